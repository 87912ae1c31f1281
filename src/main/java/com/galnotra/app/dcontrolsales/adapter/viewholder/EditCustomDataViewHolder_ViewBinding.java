/*
 * Binds the views of an EditCustomDataViewHolder: the constructor looks up each view by id in the
 * source view and stores it into the holder's package-visible fields. unbind clears those fields
 * and can run only once, because a second call throws IllegalStateException.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.galnotra.app.dcontrolsales.R;

public class EditCustomDataViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; the null value is what marks the bindings as
     * cleared.
     */
    private EditCustomDataViewHolder target;

    /**
     * findRequiredViewAsType fails with an exception naming the field if the id is missing from
     * the layout or the view has a different type, so the layout must contain all ten views.
     */
    @UiThread
    public EditCustomDataViewHolder_ViewBinding(EditCustomDataViewHolder target,
                                                View source) {
        this.target = target;

        target.mIbCustomName = Utils.findRequiredViewAsType(source, R.id.ib_custom_name, "field 'mIbCustomName'", ItemButton.class);
        target.mLayoutCustomPhone = Utils.findRequiredViewAsType(source, R.id.layout_custom_phone, "field 'mLayoutCustomPhone'", LinearLayout.class);
        target.mCtvWomen = Utils.findRequiredViewAsType(source, R.id.ctv_women, "field 'mCtvWomen'", AppCompatCheckedTextView.class);
        target.mCtvMan = Utils.findRequiredViewAsType(source, R.id.ctv_man, "field 'mCtvMan'", AppCompatCheckedTextView.class);
        target.mIbCustomDescribe = Utils.findRequiredViewAsType(source, R.id.ib_custom_describe, "field 'mIbCustomDescribe'", ItemButton.class);
        target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", AppCompatButton.class);
        target.mLayoutCustomEffectiveness = Utils.findRequiredViewAsType(source, R.id.layout_custom_effectiveness, "field 'mLayoutCustomEffectiveness'", ViewGroup.class);
        target.mLayoutDelimitData = Utils.findRequiredViewAsType(source, R.id.layout_delimit_data, "field 'mLayoutDelimitData'", ViewGroup.class);
        target.mTvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'mTvViewMore'", TextView.class);
        target.mLayoutViewMore = Utils.findRequiredViewAsType(source, R.id.layout_view_more, "field 'mLayoutViewMore'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EditCustomDataViewHolder target = this.target;
        // A second unbind is rejected instead of being silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the holder's references to the views; the fields must not be
        // used after this point.
        target.mIbCustomName = null;
        target.mLayoutCustomPhone = null;
        target.mCtvWomen = null;
        target.mCtvMan = null;
        target.mIbCustomDescribe = null;
        target.mBtnDelete = null;
        target.mLayoutCustomEffectiveness = null;
        target.mLayoutDelimitData = null;
        target.mTvViewMore = null;
        target.mLayoutViewMore = null;
    }
}
