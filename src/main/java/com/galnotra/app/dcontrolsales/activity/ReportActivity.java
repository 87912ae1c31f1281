/*
 * Reports a customer to a chosen estate project. Picking a project in the estate dialog fills in
 * its name and address and fetches that project's cooperative rule. The rule comes back in call,
 * which rebuilds the report-way section from one of two layouts and looks up the optional name,
 * phone, viewing-time and ID card views again. Values flow into the single mReportParams object as
 * they are picked: project, remarks, viewing time, chosen customer and scanned card. On submit,
 * the current text of the optional views is copied in, the params are validated and sent, and a
 * successful send closes the screen.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.activity.BDShadowActivity;
import com.baidaojuhe.library.baidaolibrary.compat.BundleCompat;
import com.baidaojuhe.library.baidaolibrary.compat.DateFormatCompat;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.common.Constants;
import com.galnotra.app.dcontrolsales.dialog.EstateDialog;
import com.galnotra.app.dcontrolsales.entity.CooperativeRule;
import com.galnotra.app.dcontrolsales.entity.Custom;
import com.galnotra.app.dcontrolsales.entity.DistributorCustomReportParams;
import com.galnotra.app.dcontrolsales.entity.Estate;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;
import com.galnotra.app.dcontrolsales.widget.HideNumberEditText;

import java.util.Date;

import me.box.retrofit.observer.Callback;

import net.tellarel.app.library.widget.IDateTimeDialog;

import rx.functions.Action1;

/**
 * This activity serves as its own estate listener, date listener and receiver of the cooperative
 * rule, so all three results land in this one object.
 */
public class ReportActivity extends BaseActivity
        implements EstateDialog.OnEstateSelectedListener, IDateTimeDialog.OnDateTimeSetListener, Action1<CooperativeRule> {

    @BindView(R.id.ib_report_project) ItemButton mIbReportProject;
    @BindView(R.id.ib_project_address) ItemButton mIbProjectAddress;
    @BindView(R.id.ib_report_time) ItemButton mIbReportTime;
    @BindView(R.id.ib_report_validity_period) ItemButton mIbReportValidityPeriod;
    @BindView(R.id.layout_report_way) ViewGroup mLayoutReportWay;
    @BindView(R.id.et_remarks) AppCompatEditText mEtRemarks;
    @BindView(R.id.divider_report_way) View mDividerReportWay;

    /**
     * The four nullable views come from the inflated report-way layout, not from the bound fields.
     * Each is null until a rule with mode 1, 2 or 3 arrives, and may stay null if the inflated
     * layout lacks its id.
     */
    @Nullable
    private ItemButton mIbCustomName;
    @Nullable
    private ItemButton mIbExpectedViewingTime;
    @Nullable
    private HideNumberEditText mIbContactPhone;
    @Nullable
    private HideNumberEditText mIbIdCardNumber;
    private EstateDialog mEstateDialog;
    private IDateTimeDialog mExpectedViewingTimeDialog;
    /**
     * Shared by every handler for the whole session and never replaced, so values set earlier stay
     * until something overwrites them.
     */
    private final DistributorCustomReportParams mReportParams = new DistributorCustomReportParams();

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle arguments) {
        // The dialogs are built here because onInitListeners attaches this activity to them and
        // needs them to exist.
        mEstateDialog = new EstateDialog(this, 6);
        mExpectedViewingTimeDialog = new IDateTimeDialog(this);
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle arguments) {
        // The report-way section stays hidden until a project's rule says which fields it needs.
        mLayoutReportWay.setVisibility(View.GONE);
        mDividerReportWay.setVisibility(View.GONE);
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle arguments) {
        mEstateDialog.setOnEstateSelectedListener(this);
        mExpectedViewingTimeDialog.setOnDateTimeSetListener(this);
        // Every edit of the remarks is copied straight into the params, so submit never reads this
        // field.
        RxTextView.afterTextChangeEvents(mEtRemarks).subscribe(event -> {
            mReportParams.setRemark(event.editable().toString());
        });
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle arguments) {
        return ActionBarLayout.create(R.layout.activity_report);
    }

    @OnClick({R.id.ib_report_project, R.id.btn_submit_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_report_project:
                mEstateDialog.show();
                break;
            case R.id.btn_submit_report:
                // A project must be picked first; the building id is set only in onEstateSelected.
                if (TextUtils.isEmpty(mReportParams.getBuildingId())) {
                    showText(R.string.prompt_please_choose_report_project);
                    break;
                }
                // The optional views are read only at submit time, so the text shown last wins
                // over values stored earlier, such as those from a chosen customer.
                if (mIbCustomName != null) {
                    mReportParams.setCustomerName(mIbCustomName.getValue().toString());
                }
                if (mIbContactPhone != null) {
                    mReportParams.setCustomerMobile(mIbContactPhone.getText().toString());
                }
                if (mIbIdCardNumber != null) {
                    mReportParams.setCustomerCard(mIbIdCardNumber.getText().toString());
                }
                mReportParams.setDistributorId(CompanyHelper.getDistributorId());
                mReportParams.setEmployeeId(AccountHelper.getEmployeeId());
                // If isValid rejects the params, no request is sent.
                if (!mReportParams.isValid()) {
                    break;
                }
                // The screen closes only once the report request succeeds.
                HttpMethods.distributorCustomReport(this, mReportParams, nil -> finish());
                break;
        }
    }

    @Override
    public void onEstateSelected(@NonNull EstateDialog sender, @NonNull Estate estate, int position) {
        // Stores the building and developer ids for submit and shows the address as province, city
        // and district joined without separators. It then requests the project's cooperative rule,
        // which comes back to call because this activity is passed as the callback.
        mIbReportProject.setValueText(estate.getBuildingName());
        mReportParams.setBuildingId(estate.getBuildingId());
        mReportParams.setDeveloperId(estate.getDeveloperId());
        mIbProjectAddress.setValueText(estate.getProvince() + estate.getCity() + estate.getDistrict());
        HttpMethods.viewCooperativeRule(this, estate.getBuildingId(), this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_report_history:
                // The history entry opens the report list; the call still falls through to the
                // base handling.
                startActivity(ReportListActivity.class);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled; anything else is ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // result of ChooseCustomActivity
                case Constants.RequestCode.REQUEST_CODE_CHOOSE_CUSTOM:
                    // The picked customer's name, id and first mobile number go into both the
                    // params and the views.
                    Custom custom = BundleCompat.getParcelable(data, "custom");
                    String mobile = custom.getCustomerMobile1();
                    int length = mobile.length();
                    mReportParams.setCustomerName(custom.getName());
                    mReportParams.setDistributorCustomerId(custom.getId());
                    mReportParams.setCustomerMobile(mobile);
                    if (mIbCustomName != null) {
                        mIbCustomName.setValueText(custom.getName());
                    }
                    if (mIbContactPhone != null) {
                        mIbContactPhone.setText(mobile);
                        // The full number is set first, then the two-part setText gets its first
                        // PHONE_START and last PHONE_END characters. For example, if those were 3
                        // and 4, an 11-character number would give characters 0–2 and 7–10.
                        mIbContactPhone.setText(mobile.substring(0, Constants.Size.PHONE_START), mobile.substring(length - Constants.Size.PHONE_END, length));
                    }
                    break;
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, Date date, Date time, String itemFormat, String moreFormat) {
        if (mIbExpectedViewingTime != null) {
            // Only the date argument is used. The view shows it to the minute, while the params
            // store it with seconds.
            mIbExpectedViewingTime.setValueText(DateFormatCompat.formatYMDHM(date));
        }
        mReportParams.setExpectVisitTime(DateFormatCompat.formatYMDHMS(date).toString());
    }

    @Override
    public void call(CooperativeRule rule) {
        // Rebuilds the report-way section for the new rule. The section is hidden and emptied
        // first, so views from an earlier project's rule never remain beside the new ones.
        mReportParams.setReportMode(rule.getReportMode());
        mReportParams.setReportModeDescribe(rule.getReportModeDescribe());
        mIbReportTime.setValueText(getString(R.string.label_minute_, String.valueOf(rule.getReportTime())));
        mIbReportValidityPeriod.setValueText(rule.getReportEffectiveTypeDescribe());
        mLayoutReportWay.setVisibility(View.GONE);
        mDividerReportWay.setVisibility(View.GONE);
        mLayoutReportWay.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Modes 2 and 3 inflate the same layout with the ID card field; mode 1 inflates the
        // phone-only layout.
        switch (rule.getReportMode()) {
            case 1:
                inflater.inflate(R.layout.layout_report_phone, mLayoutReportWay);
                break;
            case 2:
                inflater.inflate(R.layout.layout_report_phone_id_card, mLayoutReportWay);
                break;
            case 3:
                inflater.inflate(R.layout.layout_report_phone_id_card, mLayoutReportWay);
                break;
            default:
                // For any other mode the section stays hidden and has no fields, so those of the
                // previous rule are let go.
                mIbCustomName = null;
                mIbContactPhone = null;
                mIbExpectedViewingTime = null;
                mIbIdCardNumber = null;
                return;
        }
        // Shown again only for a known mode. The views are looked up fresh because removeAllViews
        // discarded the earlier ones.
        mLayoutReportWay.setVisibility(View.VISIBLE);
        mDividerReportWay.setVisibility(View.VISIBLE);
        mIbCustomName = findViewById(R.id.ib_custom_name);
        mIbContactPhone = findViewById(R.id.et_contact_phone);
        mIbExpectedViewingTime = findViewById(R.id.ib_expected_viewing_time);
        mIbIdCardNumber = findViewById(R.id.et_id_card_number);
        if (mIbCustomName != null) {
            // Tapping the name item's value drawable opens the customer picker, whose result
            // arrives in onActivityResult.
            mIbCustomName.setValueDrawableClickListener(v -> startActivityForResult(ChooseCustomActivity.class, Constants.RequestCode.REQUEST_CODE_CHOOSE_CUSTOM));
        }
        if (mIbExpectedViewingTime != null) {
            // The viewing time comes from the dialog created in onInitViews, and its result lands
            // in onDateSet.
            mIbExpectedViewingTime.setOnClickListener(v -> mExpectedViewingTimeDialog.show());
        }
        if (mIbContactPhone != null) {
            int reportMobile = rule.getReportMobile();
            // 2: the number is reported with its middle part hidden
            mIbContactPhone.setHide(reportMobile == 2);
            // Single-field numeric input is set first. In hidden mode the field splits into start
            // and end parts, and each part gets its own hint and numeric input type.
            mIbContactPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
            mIbContactPhone.setLength(Constants.Size.PHONE_LENGTH);
            mIbContactPhone.setHideChar("****");
            if (reportMobile == 2) {
                mIbContactPhone.setHideRule(Constants.Size.PHONE_START, Constants.Size.PHONE_END);
                mIbContactPhone.setHint(getString(R.string.label_top_three), getString(R.string.label_last_four));
                mIbContactPhone.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_NUMBER);
            }
        }
        if (mIbIdCardNumber != null) {
            // reportCard follows the same value convention as reportMobile. Here the hidden form
            // keeps CARD_START leading and CARD_END trailing characters.
            mIbIdCardNumber.setLength(Constants.Size.CARD_LENGTH);
            mIbIdCardNumber.setHint(getString(R.string.hint_please_input_id_card_number));
            int reportCard = rule.getReportCard();
            mIbIdCardNumber.setHide(reportCard == 2);
            mIbIdCardNumber.setHideChar("********");
            if (reportCard == 2) {
                mIbIdCardNumber.setHideRule(Constants.Size.CARD_START, Constants.Size.CARD_END);
                mIbIdCardNumber.setHint(getString(R.string.label_top_six), getString(R.string.label_last_four));
            }
            // The scan button is looked up only when the ID card field exists. The picked image
            // file is sent for recognition, and a null file stops here.
            findViewById(R.id.ib_scan_id_card).setOnClickListener(v -> BDShadowActivity.Caller.call(0, file -> {
                if (file == null) {
                    return;
                }
                BaseHttpMethods.distinguishIdCard(this, file, Callback.inclusion(card -> {
                    // A later rule can null this field while recognition is still pending, and in
                    // that case the result is dropped.
                    if (mIbIdCardNumber == null) {
                        return;
                    }
                    String number = card.getNumber();
                    int end = number.length();
                    // The full recognised number goes into the params. The field then gets the
                    // full text, followed by its first CARD_START and last CARD_END characters for
                    // the split display.
                    mReportParams.setCustomerCard(number);
                    mIbIdCardNumber.setText(number);
                    mIbIdCardNumber.setText(number.substring(0, Constants.Size.CARD_START), number.substring(end - Constants.Size.CARD_END, end));
                }));
            }));
        }
    }
}
