/*
 * Shows one report's details. onInitDatas asks HttpMethods for the report whose id arrived under
 * "reportId", and passes the activity itself as the Action1 callback. The server's answer then
 * reaches call(), which fills the seven bound text views. The views must already be bound when
 * that answer arrives, because call() writes to them directly.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.ReportDetail;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import rx.functions.Action1;

/**
 * 报备详情
 */
public class ReportDetailActivity extends BaseActivity implements Action1<ReportDetail> {

    @BindView(R.id.tv_report_project)
    TextView mTvReportProject;
    @BindView(R.id.tv_project_address)
    TextView mTvProjectAddress;
    @BindView(R.id.tv_custom_name)
    TextView mTvCustomName;
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @BindView(R.id.tv_id_card_number)
    TextView mTvIdCardNumber;
    @BindView(R.id.tv_expected_viewing_time)
    TextView mTvExpectedViewingTime;
    @BindView(R.id.tv_remarks)
    TextView mTvRemarks;

    @Override
    public void onInitListeners(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onInitViews(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onInitDatas(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        // The "reportId" key matches the one ReportListActivity.onItemClick puts in the bundle. If
        // the key is absent, a null id is sent.
        HttpMethods.getReportDetail(this, bundle.getString("reportId"), this);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        return ActionBarLayout.create(R.layout.activity_report_detail);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void call(ReportDetail reportDetail) {
        // The card number is read once because it is used twice: once as the text and once to
        // decide whether its row shows.
        String customerCard = reportDetail.getCustomerCard();
        mTvReportProject.setText(reportDetail.getBuildingName());
        mTvProjectAddress.setText(reportDetail.getAddress());
        mTvCustomName.setText(reportDetail.getCustomerName());
        mTvContactPhone.setText(reportDetail.getCustomerMobile());
        // The next line hides the whole parent row, label and value together, when the card number
        // is null or "", and shows it otherwise. For example, a report without a card number loses
        // the row rather than showing an empty value.
        mTvIdCardNumber.setText(customerCard);
        ((View) mTvIdCardNumber.getParent()).setVisibility(TextUtils.isEmpty(customerCard) ? View.GONE : View.VISIBLE);
        // Time and remarks are shown as the server sent them, with no formatting.
        mTvExpectedViewingTime.setText(reportDetail.getExpectVisitTime());
        mTvRemarks.setText(reportDetail.getRemark());
    }
}
