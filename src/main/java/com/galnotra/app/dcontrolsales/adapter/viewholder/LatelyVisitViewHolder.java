/*
 * Shows one recent-visit row. Each bind takes the visit at the position from the adapter and fills
 * five text views. Each text comes from a label string resource formatted with one field and
 * rendered as HTML, so markup in the label shows as styled text.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.compat.DateFormatCompat;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.LatelyVisit;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class LatelyVisitViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_visit_time)
    TextView mTvVisitTime;
    @BindView(R.id.tv_visit_project)
    TextView mTvVisitProject;
    @BindView(R.id.tv_visit_level)
    TextView mTvVisitLevel;
    @BindView(R.id.tv_property_consultant)
    TextView mTvPropertyConsultant;
    @BindView(R.id.tv_custom_rating)
    TextView mTvCustomRating;

    public LatelyVisitViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_lately_visit, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        LatelyVisit item = (LatelyVisit) adapter.getItem(position);
        // The creation time is turned into text first, because the label takes the formatted
        // string rather than the raw value.
        String visitTime = DateFormatCompat.formatYMDHM(item.getCreateDateTime());
        mTvVisitTime.setText(Html.fromHtml(getString(R.string.label_edit_visit_time_, visitTime)));
        mTvVisitProject.setText(Html.fromHtml(getString(R.string.label_edit_visit_project_, item.getBuildingName())));
        mTvVisitLevel.setText(Html.fromHtml(getString(R.string.label_edit_visit_level_, item.getCustomerDescribe())));
        mTvPropertyConsultant.setText(Html.fromHtml(getString(R.string.label_property_consultant_, item.getDeveloperEmployeeName())));
        // Every line follows the same pattern. A new field needs a label resource with one format
        // argument and markup that Html.fromHtml accepts.
        mTvCustomRating.setText(Html.fromHtml(getString(R.string.label_edit_custom_rating_, item.getConsultantRating())));
    }
}
