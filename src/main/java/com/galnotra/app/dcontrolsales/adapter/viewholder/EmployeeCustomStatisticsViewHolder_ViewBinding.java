/*
 * Binds the avatar, name and time views of an EmployeeCustomStatisticsViewHolder by id in the
 * constructor, and clears them in unbind. unbind throws IllegalStateException if it is called a
 * second time.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class EmployeeCustomStatisticsViewHolder_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; the null value marks the bindings as cleared.
     */
    private EmployeeCustomStatisticsViewHolder target;

    @UiThread
    public EmployeeCustomStatisticsViewHolder_ViewBinding(
            EmployeeCustomStatisticsViewHolder target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", AppCompatImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EmployeeCustomStatisticsViewHolder target = this.target;
        // A repeated unbind is rejected instead of being skipped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvTime = null;
        target.mIvAvatar = null;
    }
}
