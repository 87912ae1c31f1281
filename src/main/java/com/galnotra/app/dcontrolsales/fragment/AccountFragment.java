/*
 * Shows an employee profile page: avatar, name, real-name certification state, company,
 * department, roles and a list of cooperation projects. The project adapter is created in
 * onInitViews and attached in onInitDatas, which also starts the company lookup whose callback
 * fills the company fields. Employee data arrives through call, because the fragment itself is the
 * Action1 handed to AccountHelper.getEmployeeData on each onRefreshUI. Clicks open certification
 * pages chosen by the current auth status, or the personal page.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.solrotro.baselibrary.entity.EmployeeData;
import com.solrotro.baselibrary.enums.AuthStatus;
import com.solrotro.baselibrary.enums.ReadMode;
import com.solrotro.baselibrary.fragment.BaseFragment;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.helper.UIHelper;
import com.solrotro.baselibrary.util.Avatar;
import com.solrotro.baselibrary.util.Layout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.activity.CertificationActivity;
import com.galnotra.app.dcontrolsales.activity.PersonalActivity;
import com.galnotra.app.dcontrolsales.activity.ViewCertificationActivity;
import com.galnotra.app.dcontrolsales.adapter.CooperationProjectAdapter;
import com.galnotra.app.dcontrolsales.entity.Company;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;

import rx.functions.Action1;

/**
 * 我的
 */
public class AccountFragment extends BaseFragment implements Action1<EmployeeData> {
    @BindView(R.id.layout_header)
    View mLayoutHeader;
    @BindView(R.id.iv_avatar)
    AppCompatImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView           mTvName;
    @BindView(R.id.tv_company)
    TextView           mTvCompany;
    @BindView(R.id.ib_realname_verified)
    ItemButton         mIbRealnameVerified;
    @BindView(R.id.ib_department)
    ItemButton         mIbDepartment;
    @BindView(R.id.ib_role)
    ItemButton         mIbRole;
    @BindView(R.id.rv_coopration_project)
    RecyclerView       mRvCooprationProject;

    /**
     * Created in onInitViews and used by onNextCompany, so the company callback relies on
     * onInitViews having run first.
     */
    private CooperationProjectAdapter mProjectAdapter;

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle fragmentBundle) {
        UIHelper.fitContainer(mLayoutHeader);
        mProjectAdapter = new CooperationProjectAdapter();
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle fragmentBundle) {
        // Default text shown until call receives the employee's real-name flag and replaces it.
        mIbRealnameVerified.setValueText(R.string.label_not_certified);
        mRvCooprationProject.setAdapter(mProjectAdapter);
        // Company fields are filled only from this callback, through onNextCompany.
        CompanyHelper.getCompany(this, ReadMode.SIMULTANEOUSLY, company -> onNextCompany(company));
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle fragmentBundle) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle fragmentBundle) {
        return Layout.create(R.layout.fragment_account);
    }

    @Override
    public void onRefreshUI() {
        // Passing this as the Action1 routes each employee result into call below.
        AccountHelper.getEmployeeData(this, true, this);
    }

    /** 点击事件 */
    @OnClick({R.id.ib_realname_verified, R.id.layout_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_realname_verified:
                // The switch on an enum throws NullPointerException if this status is null.
                AuthStatus status = AccountHelper.getAuthStatus();
                switch (status) {
                    // Only NONE opens the certification form; every other status opens
                    // ViewCertificationActivity.
                    case NONE:
                        startActivity(CertificationActivity.class);
                        break;

                    default:
                        startActivity(ViewCertificationActivity.class);
                        break;
                }
                break;

            case R.id.layout_account:
                startActivity(PersonalActivity.class);
                break;
        }
    }

    /** 获取员工信息 */
    @Override
    public void call(EmployeeData employee) {
        int realNameFlag = employee.getRealNameFlag();
        Avatar.setCircleAvatar(employee.getHeadImage(), mIvAvatar);
        mTvName.setText(employee.getEmployeeName());

        // Any flag outside 1 to 3, such as 0, falls through to the not-certified default.
        switch (realNameFlag) {
            case 1:// 待审核
                mIbRealnameVerified.setValueText(R.string.label_state_certified);
                break;

            case 2:// 通过
                mIbRealnameVerified.setValueText(R.string.label_certification_passed);
                break;

            case 3:// 拒绝
                // The refusal text is a format string filled with the remark, then parsed as HTML
                // so its markup renders; a null remark is formatted as the word null.
                mIbRealnameVerified.setValueText(Html.fromHtml(getString(R.string.label_certification_refuse_, employee.getRealNameRemark())));
                break;

            default:// 未认证
                mIbRealnameVerified.setValueText(R.string.label_not_certified);
                break;
        }
    }

    /** 更新公司信息 */
    private void onNextCompany(Company company) {
        // Runs on each company callback; the role text comes from CompanyHelper, not from the
        // company passed in.
        mTvCompany.setText(company.getDistributorName());
        mIbDepartment.setValueText(company.getDepartmentName());
        mIbRole.setValueText(CompanyHelper.getRoleNames());
        mProjectAdapter.set(company.getBuildings());
    }
}
