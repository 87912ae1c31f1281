/*
 * Shows one customer in a salesperson's list: the round avatar, the name and the validity title.
 * The title view is hidden whenever the title is empty.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.util.AvatarUtils;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.Custom;

import net.tellarel.app.library.adapter.IArrayAdapter;

/**
 * 销售的客户列表Holder
 */
public class EmployeeCustomViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_avatar)
    AppCompatImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_custom_type)
    TextView mTvCustomType;

    public EmployeeCustomViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_employee_custom, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        Custom custom = (Custom) adapter.getItem(position);

        String customType = custom.getCustomerValidityTitle();

        AvatarUtils.setCircleAvatar(custom.getAvatar(), mIvAvatar);
        mTvName.setText(custom.getName());
        mTvCustomType.setText(customType);

        // TextUtils.isEmpty treats null and "" alike, so a customer without a validity title takes
        // no space in the row rather than showing a blank line.
        if (TextUtils.isEmpty(customType)) {
            mTvCustomType.setVisibility(View.GONE);
        } else {
            mTvCustomType.setVisibility(View.VISIBLE);
        }
    }
}
