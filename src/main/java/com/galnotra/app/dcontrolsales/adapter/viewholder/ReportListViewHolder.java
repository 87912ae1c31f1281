/*
 * Fills one report order row. The project name and review result are set as plain text, while the
 * customer name, phone, project address and visit state are set as HTML built from formatted
 * string resources. A large divider separates the rows but is hidden after the last one.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.ReportOrder;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class ReportListViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_review_state)
    TextView mTvReviewState;
    @BindView(R.id.tv_custom_name)
    TextView mTvCustomName;
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @BindView(R.id.tv_project_address)
    TextView mTvProjectAddress;
    @BindView(R.id.tv_to_visit_state)
    TextView mTvToVisitState;
    @BindView(R.id.bd_divider_large)
    View mBdDividerLarge;

    public ReportListViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_report_list, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        ReportOrder reportOrder = (ReportOrder) adapter.getItem(position);
        // The divider is hidden only at the last position: with 5 items, position 4 gets GONE and
        // positions 0 to 3 get VISIBLE. Setting it on every bind keeps recycled holders correct.
        mBdDividerLarge.setVisibility(position == (adapter.getItemCount()-1)?View.GONE:View.VISIBLE);

        mTvProjectName.setText(reportOrder.getBuildingName());
        mTvReviewState.setText(reportOrder.getReportResultDescribe());
        // Each value is placed into an HTML format string and then parsed by Html.fromHtml, so
        // markup in the resource styles the label while the value fills its argument.
        mTvCustomName.setText(Html.fromHtml(getString(R.string.label_html_edit_custom_name_,reportOrder.getCustomerName())));
        mTvContactPhone.setText(Html.fromHtml(getString(R.string.label_html_edit_contact_phone_,reportOrder.getCustomerMobile())));
        mTvProjectAddress.setText(Html.fromHtml(getString(R.string.label_html_edit_project_address_,reportOrder.getAddress())));
        mTvToVisitState.setText(Html.fromHtml(getString(R.string.label_html_edit_to_visit_state_,reportOrder.getVisitStatusDescribe())));
    }
}
