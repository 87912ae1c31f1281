/*
 * Slider whose filters mix local resources and a server call. Status and visit-type groups come
 * from string arrays, then a project group is added from the cooperative-project request. The list
 * reaches transform only after the request answers, with the project group on success and without
 * it on error.
 */
package com.galnotra.app.dcontrolsales.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.annimon.stream.Stream;
import com.solrotro.baselibrary.entity.SimpleSliderFilter;
import com.solrotro.baselibrary.entity.SimpleSliderSubFilter;
import com.solrotro.baselibrary.widget.Slider;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.Estate;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.ArrayList;
import java.util.List;

import me.box.retrofit.impl.RetrofitContext;

import rx.Observer;
import rx.functions.Action1;

public class ReportListSliderbar extends Slider {

    public ReportListSliderbar(Context context) {
        super(context);
    }

    public ReportListSliderbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportListSliderbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void request(RetrofitContext context, @Nullable Action1<Void> consumer) {
        // Group tags 1, 2 and 3 mark status, visit type and project, in the order the groups are
        // added.
        final List<SimpleSliderFilter> filters = new ArrayList<>();
        // 状态
        final List<SimpleSliderSubFilter> statusSubitems = new ArrayList<>();
        Stream.of(getResources().getStringArray(R.array.array_report_status)).forEach(s -> {
            SimpleSliderSubFilter subFilter = new SimpleSliderSubFilter();
            subFilter.setName(s);
            // Each sub-item's tag is the list size before adding, which is its index in the array;
            // three statuses get tags 0, 1 and 2.
            subFilter.setTag(statusSubitems.size());
            statusSubitems.add(subFilter);
        });
        SimpleSliderFilter statusFilter = new SimpleSliderFilter();
        statusFilter.setGroupName(getResources().getString(R.string.label_report_status));
        statusFilter.setSubitems(statusSubitems);
        statusFilter.setTag(1);
        filters.add(statusFilter);
        // 到访类型
        final List<SimpleSliderSubFilter> arriveTypeSubitems = new ArrayList<>();
        Stream.of(getResources().getStringArray(R.array.array_to_visit_types)).forEach(s -> {
            SimpleSliderSubFilter subFilter = new SimpleSliderSubFilter();
            subFilter.setName(s);
            subFilter.setTag(arriveTypeSubitems.size());
            arriveTypeSubitems.add(subFilter);
        });
        SimpleSliderFilter arriveTypeFilter = new SimpleSliderFilter();
        arriveTypeFilter.setGroupName(getResources().getString(R.string.label_to_visit_type));
        arriveTypeFilter.setSubitems(arriveTypeSubitems);
        arriveTypeFilter.setTag(2);
        filters.add(arriveTypeFilter);
        // 报备项目
        HttpMethods.getCooperativeProjects(context, CompanyHelper.getDistributorId(), 6,
            new Observer<List<Estate>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // On error the slider still gets the two local groups, but transform receives
                    // null and not the caller's consumer.
                    transform(filters, true, null);
                }

                @Override
                public void onNext(List<Estate> projects) {
                    final List<SimpleSliderSubFilter> projectSubitems = new ArrayList<>();
                    Stream.of(projects).forEach(estate -> {
                        SimpleSliderSubFilter subFilter = new SimpleSliderSubFilter();
                        subFilter.setName(estate.getBuildingName());
                        // Project sub-items are tagged with their building id, not an index.
                        subFilter.setTag(estate.getBuildingId());
                        projectSubitems.add(subFilter);
                    });
                    SimpleSliderFilter projectFilter = new SimpleSliderFilter();
                    projectFilter.setGroupName(getResources().getString(R.string.label_project_name));
                    projectFilter.setSubitems(projectSubitems);
                    projectFilter.setTag(3);
                    filters.add(projectFilter);
                    // Only this path passes the caller's consumer on to transform.
                    transform(filters, true, consumer);
                }

            });
    }
}
