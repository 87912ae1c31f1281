/*
 * Pages through the employee's report orders, filtered by the search text and by a slide-out
 * filter panel. Each page request reads the current query and the three filters in
 * mReportListParams. Typing in the search view or confirming a selection in the panel resets the
 * list through the base class's refresh, so changed criteria apply from the first page. Tapping a
 * row opens ReportDetailActivity with that order's id.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.IToolbar;
import com.solrotro.baselibrary.activity.BaseListLoadMoreActivity;
import com.solrotro.baselibrary.entity.SliderDataItem;
import com.solrotro.baselibrary.entity.SliderDataSubitem;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.util.Layout;
import com.solrotro.baselibrary.widget.Slider;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.ReportListAdapter;
import com.galnotra.app.dcontrolsales.entity.ReportListParams;
import com.galnotra.app.dcontrolsales.entity.ReportOrder;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;
import com.galnotra.app.dcontrolsales.widget.ReportListSliderbar;

import java.util.List;

import me.box.retrofit.entity.PageResponse;

import net.tellarel.app.library.adapter.IArrayAdapter;
import net.tellarel.app.library.util.IActivityCompat;
import net.tellarel.app.library.util.IAppUtils;

import rx.Observer;
import rx.Subscriber;

/**
 * 报备列表
 */
public class ReportListActivity extends BaseListLoadMoreActivity<ReportOrder> implements
        SearchView.OnQueryTextListener, Slider.OnSelectedListener {

    @BindView(R.id.bd_toolbar)
    IToolbar mBdToolbar;
    @BindView(R.id.bd_searchview)
    SearchView mBdSearchview;
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.sidebar)
    ReportListSliderbar mSidebar;

    /**
     * Holds the panel's current filters. onSelected rewrites it, and request() reads it on every
     * page load. Its defaults are 0, 0 and null.
     */
    private final ReportListParams mReportListParams = new ReportListParams();

    @Override
    @SuppressWarnings("deprecation")
    public boolean onSetContentViewBefore(Bundle savedInstanceState) {
        // Adds the layout flags before the content view is set, so the layout extends under the
        // status bar. onInitViews then compensates with a top margin.
        View decorView = getWindow().getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(systemUiVisibility);
        return super.onSetContentViewBefore(savedInstanceState);
    }

    @Override
    public void onInitViews(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = mSidebar.getLayoutParams();
        // The panel is two thirds of the activity width. The multiplication comes first to keep
        // precision, so 1080 gives 1080 * 2 / 3 = 720.
        layoutParams.width = IActivityCompat.getWidth(this) * 2 / 3;
        mSidebar.setLayoutParams(layoutParams);

        // The margin is only applied from Lollipop on. It pushes the content below the status bar
        // that the flags let it draw under.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.MarginLayoutParams contentLayoutParams = (ViewGroup.MarginLayoutParams) mLayoutContent.getLayoutParams();
            contentLayoutParams.topMargin = IAppUtils.getStatusBarHeight(this);
            mLayoutContent.setLayoutParams(contentLayoutParams);
        }
        setSupportActionBar(mBdToolbar);
        mBdSearchview.setIconifiedByDefault(false);
        mBdSearchview.setOnQueryTextListener(this);
        mBdSearchview.setSubmitButtonEnabled(false);
        // The search view is always expanded and has no submit button. Filtering happens as the
        // user types, in onQueryTextChange.
        mBdSearchview.setQueryHint(getString(R.string.hint_please_input_custom_phone_name_project_name));
    }

    @Override
    public void onInitDatas(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        setAdapter(new ReportListAdapter());
        // The adapter must be set before the first refresh so the first page has somewhere to go.
        onRefresh();
    }

    @Override
    public void onInitListeners(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        mSidebar.setOnSelectedListener(this);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        return Layout.create(R.layout.activity_report_list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu holds the filter item, which onOptionsItemSelected turns into opening the
        // panel.
        getMenuInflater().inflate(R.menu.menu_filter_gray, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            mSidebar.open();
        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public Subscriber<PageResponse<ReportOrder>> request(@Nullable IContext context, int page, Observer<PageResponse<ReportOrder>> observer) {
        // Every page uses the latest query text and filter values, together with the logged-in
        // employee's id.
        return HttpMethods.getReportOrders(context, AccountHelper.getEmployeeId(), mBdSearchview.getQuery(), mReportListParams.getReportResult(), mReportListParams.getVisitStatus(), mReportListParams.getBuildingId(), page, observer);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the default handling. Searching is driven by text
        // changes alone.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke restarts the list, so an empty query reloads it unfiltered.
        onRefresh(null, 0);
        return true;
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The "reportId" key is the one ReportDetailActivity reads in onInitDatas.
        bundle.putString("reportId", ((ReportOrder) adapter.getItem(position)).getId());
        startActivity(ReportDetailActivity.class, bundle);
    }

    @Override
    public void onSelected(List<SliderDataItem> sliderDataItems) {
        // All filters are reset first, so a group with no chosen subitem falls back to its
        // default. Only the first subitem of each group is used.
        mReportListParams.setReportResult(0);
        mReportListParams.setVisitStatus(0);
        mReportListParams.setBuildingId(null);
        Stream.of(sliderDataItems).forEach(sliderDataItem -> {
            List<SliderDataSubitem> subitems = sliderDataItem.getSubitems();
            if (subitems != null && !subitems.isEmpty()) {
                Object tag = subitems.get(0).getTag();
                // The group tag picks the field: 1 is the report result, 2 the visit status, and 3
                // the building id. Any other tag is ignored. For example, a group tagged 2 whose
                // first subitem is tagged 3 sets the visit status to 3 and leaves the report
                // result at 0. Tags for 1 and 2 must be Integers and tags for 3 must be Strings,
                // or these casts throw.
                switch ((int) sliderDataItem.getTag()) {
                    case 1:
                        mReportListParams.setReportResult((int) tag);
                        break;
                    case 2:
                        mReportListParams.setVisitStatus((int) tag);
                        break;
                    case 3:
                        mReportListParams.setBuildingId((String) tag);
                        break;
                }
            }
        });
        // The filters are applied only once, after every group is read, and reload the list a
        // single time.
        onRefresh();
    }
}
