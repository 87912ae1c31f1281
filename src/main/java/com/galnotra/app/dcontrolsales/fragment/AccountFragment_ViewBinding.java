/*
 * Binds the account fragment's views and click handlers to a root view, and clears them again on
 * unbind. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the target. The two clickable views get debounced listeners that forward to
 * onViewClicked, and are kept here so unbind can remove those listeners.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.galnotra.app.dcontrolsales.R;

/**
 * 我的
 */
public class AccountFragment_ViewBinding implements Unbinder {
    private AccountFragment target;

    private View ibRealnameVerifiedView;
    private View layoutAccountView;

    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the layout; the quoted text names the
        // field in that error message.
        target.mLayoutHeader = Utils.findRequiredView(source, R.id.layout_header, "field 'mLayoutHeader'");
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", AppCompatImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        View view;
        // The certification button is both a field and a click target, so it is found once as a
        // plain View, then cast, and that same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.ib_realname_verified, "field 'mIbRealnameVerified' and method 'onViewClicked'");
        target.mIbRealnameVerified = Utils.castView(view, R.id.ib_realname_verified, "field 'mIbRealnameVerified'", ItemButton.class);
        ibRealnameVerifiedView = view;
        // The debouncing listener ignores clicks that follow an earlier one too quickly, so a
        // double tap does not open two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIbDepartment = Utils.findRequiredViewAsType(source, R.id.ib_department, "field 'mIbDepartment'", ItemButton.class);
        target.mIbRole = Utils.findRequiredViewAsType(source, R.id.ib_role, "field 'mIbRole'", ItemButton.class);
        target.mRvCooprationProject = Utils.findRequiredViewAsType(source, R.id.rv_coopration_project, "field 'mRvCooprationProject'", RecyclerView.class);
        // The account layout has no field on the target; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.layout_account, "method 'onViewClicked'");
        layoutAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AccountFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLayoutHeader = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvCompany = null;
        target.mIbRealnameVerified = null;
        target.mIbDepartment = null;
        target.mIbRole = null;
        target.mRvCooprationProject = null;

        // Removing the listeners drops the views' references to the fragment, which the anonymous
        // listeners hold through the captured target.
        ibRealnameVerifiedView.setOnClickListener(null);
        ibRealnameVerifiedView = null;
        layoutAccountView.setOnClickListener(null);
        layoutAccountView = null;
    }
}
