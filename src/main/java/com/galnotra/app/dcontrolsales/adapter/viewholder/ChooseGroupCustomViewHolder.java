/*
 * Shows one selectable customer with avatar, name, optional validity label and a checkbox. The
 * checked state lives on the CustomDetail item, not in the view: a tap flips the item's flag and
 * redraws the whole list, and the next bind reads the flag back into the checkbox. Taps anywhere
 * on the row are forwarded to the checkbox, so both paths toggle the same way.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.util.AvatarUtils;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.CustomDetail;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class ChooseGroupCustomViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_avatar)
    AppCompatImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_custom_type)
    TextView mTvCustomType;
    @BindView(R.id.cb_checked)
    AppCompatCheckBox mCbChecked;

    public ChooseGroupCustomViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_choose_group_custom, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        CustomDetail custom = (CustomDetail) adapter.getItem(position);
        AvatarUtils.setCircleAvatar(custom.getCustomerPhoto(), mIvAvatar);
        mTvName.setText(custom.getCustomerName());
        String customerValidityTitle = custom.getCustomerValidityTitle();
        mTvCustomType.setText(customerValidityTitle);
        // Visibility is reset on every bind, so a recycled row does not keep the label state of
        // its previous customer.
        mTvCustomType.setVisibility(TextUtils.isEmpty(customerValidityTitle) ? View.GONE : View.VISIBLE);
        // The box always mirrors the item's flag, so a recycled row never shows the check of the
        // customer it held before.
        mCbChecked.setChecked(custom.isChecked());
        // Flipping the item before notifyDataSetChanged makes the rebind set the box from the new
        // flag. An unchecked item that is clicked becomes checked, the list redraws, and the box
        // shows checked.
        mCbChecked.setOnClickListener(v -> {
            custom.setChecked(!custom.isChecked());
            adapter.notifyDataSetChanged();
        });
        // performClick runs the checkbox's own click handling and the listener above, so a row tap
        // toggles exactly as a direct box tap does.
        itemView.setOnClickListener(v -> mCbChecked.performClick());
    }
}
