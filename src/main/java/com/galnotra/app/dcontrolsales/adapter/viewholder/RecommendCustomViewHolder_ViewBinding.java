/*
 * Looks up the avatar image, name, phone container, gender and level views of
 * RecommendCustomViewHolder by id, checks each one against its expected class, and clears all five
 * references when unbind() runs.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class RecommendCustomViewHolder_ViewBinding implements Unbinder {
    private RecommendCustomViewHolder target;

    @UiThread
    public RecommendCustomViewHolder_ViewBinding(RecommendCustomViewHolder target, View source) {
        this.target = target;

        // Each call throws if the id is absent from source or the view found is not of the given
        // class; the quoted field name appears in that error message.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mLayoutCustomPhone = Utils.findRequiredViewAsType(source, R.id.layout_custom_phone, "field 'mLayoutCustomPhone'", LinearLayout.class);
        target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
        target.mTvCustomLevel = Utils.findRequiredViewAsType(source, R.id.tv_custom_level, "field 'mTvCustomLevel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendCustomViewHolder target = this.target;
        // Target is set to null before the fields are cleared, so only the first unbind() succeeds
        // and later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mTvName = null;
        target.mLayoutCustomPhone = null;
        target.mTvGender = null;
        target.mTvCustomLevel = null;
    }
}
