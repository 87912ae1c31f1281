/*
 * Renders one customer row with a circular avatar, the name, a second text line, a validity badge
 * and a call button. Two constructor flags steer it: isCurrentEmployee picks between the
 * customer's remarks and a data-integrity percentage for the second line, and hasCellphone is one
 * of the conditions for showing the call button. Pressing the button hands the customer's first
 * mobile number, id and name to CallPhoneUtils.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.compat.FormatCompat;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.solrotro.baselibrary.util.Avatar;
import com.solrotro.baselibrary.util.Utils;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.callphone.CallPhoneUtils;
import com.galnotra.app.dcontrolsales.entity.Custom;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class CustomViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_avatar)
    AppCompatImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_custom_type)
    TextView mTvCustomType;

    @BindView(R.id.tv_data_integrity)
    TextView mTvDataIntegrity;
    @BindView(R.id.ib_callphone)
    AppCompatImageButton mIbCallphone;

    /**
     * Fixed per holder, so every row bound by this holder uses the same two choices.
     */
    private final boolean hasCellphone;
    private final boolean isCurrentEmployee;

    public CustomViewHolder(@NonNull ViewGroup parent, boolean hasCellphone,boolean isCurrentEmployee) {
        super(R.layout.item_custom, parent);
        this.hasCellphone = hasCellphone;
        this.isCurrentEmployee = isCurrentEmployee;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        Custom item = (Custom) adapter.getItem(position);
        // Kept final so the click listener below dials the number of the item bound at that
        // moment.
        final String customerMobile = item.getCustomerMobile1();

        Avatar.setCircleAvatar(item.getAvatar(), mIvAvatar);
        mTvName.setText(item.getName());
        if(isCurrentEmployee){
            mTvDataIntegrity.setText(item.getRemarks());
        }else{
            // Dividing by 100f turns the stored value into a float fraction, so a value of 85
            // reaches formatPercent as 0.85.
            mTvDataIntegrity.setText(getString(R.string.label_data_integrity_
                    , FormatCompat.formatPercent(item.getDataIntegrity() / 100f)));
        }


        String customerValidityTitle = item.getCustomerValidityTitle();
        mTvCustomType.setText(customerValidityTitle);

        // GONE rather than INVISIBLE, so an empty or null title leaves no blank space in the row.
        mTvCustomType.setVisibility(TextUtils.isEmpty(customerValidityTitle) ? View.GONE : View.VISIBLE);
        // The button shows only when all three hold: the number is non-empty, hasCellphone is
        // true, and Utils.isMobileNo accepts the number; if hasCellphone is false it stays hidden
        // for any number.
        mIbCallphone.setVisibility(TextUtils.isEmpty(customerMobile) || !hasCellphone
                || !Utils.isMobileNo
                (customerMobile)
                ? View.GONE : View.VISIBLE);
        // The listener is replaced on every bind, so a recycled holder never dials a previous
        // customer.
        mIbCallphone.setOnClickListener(v -> {
            Context context = getContext();
            // Nothing happens on a tap unless the hosting context implements IContext.
            if (context instanceof IContext){
                CallPhoneUtils.getInstance((Activity) context).call(customerMobile,item.getId(),item.getName());
            }
        });
    }
}
