/*
 * Binds ReportDetailActivity's seven text-view fields to views found by id, and unbinds them
 * again. The one-argument constructor searches the activity's window decor view; the two-argument
 * one searches any given root. unbind() releases the activity and nulls every field, so it can run
 * only once per binding.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

/**
 * ReportDetailActivity's ViewBinding.
 */
public class ReportDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is null after unbind(), and unbind() relies on that to detect a
     * second call.
     */
    private ReportDetailActivity target;

    @UiThread
    public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
        // Searches the whole window, so the layout must already be set before this binding is
        // created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
        this.target = target;

        // Butterknife's findRequiredViewAsType throws if the id is missing or the view is not a
        // TextView. The quoted field name appears in that error message.
        target.mTvReportProject = Utils.findRequiredViewAsType(source, R.id.tv_report_project, "field 'mTvReportProject'", TextView.class);
        target.mTvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'mTvProjectAddress'", TextView.class);
        target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'mTvCustomName'", TextView.class);
        target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
        target.mTvIdCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_card_number, "field 'mTvIdCardNumber'", TextView.class);
        target.mTvExpectedViewingTime = Utils.findRequiredViewAsType(source, R.id.tv_expected_viewing_time, "field 'mTvExpectedViewingTime'", TextView.class);
        target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTvRemarks'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportDetailActivity target = this.target;
        // A second unbind() fails loudly here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means the binding no longer holds the activity.
        this.target = null;

        target.mTvReportProject = null;
        target.mTvProjectAddress = null;
        target.mTvCustomName = null;
        target.mTvContactPhone = null;
        target.mTvIdCardNumber = null;
        target.mTvExpectedViewingTime = null;
        target.mTvRemarks = null;
    }
}
