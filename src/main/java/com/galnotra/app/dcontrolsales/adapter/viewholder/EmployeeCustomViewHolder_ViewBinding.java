/*
 * Binds the avatar, name and customer type views of an EmployeeCustomViewHolder by id in the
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

public class EmployeeCustomViewHolder_ViewBinding implements Unbinder {

    private EmployeeCustomViewHolder target;

    @UiThread
    public EmployeeCustomViewHolder_ViewBinding(EmployeeCustomViewHolder target, View source) {
        this.target = target;

        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", AppCompatImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCustomType = Utils.findRequiredViewAsType(source, R.id.tv_custom_type, "field 'mTvCustomType'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EmployeeCustomViewHolder target = this.target;
        // The target is null only after a previous unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the holder's view fields are null and must not be read.
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvCustomType = null;
    }
}
