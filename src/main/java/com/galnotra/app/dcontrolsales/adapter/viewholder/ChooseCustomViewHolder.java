/*
 * Shows one customer in a group's nested list as a round avatar, the name and a validity label.
 * The label is hidden whenever the title is null or has no characters, so no blank badge takes up
 * room in the row.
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

public class ChooseCustomViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_avatar)
    AppCompatImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_custom_type)
    TextView mTvCustomType;

    public ChooseCustomViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_choose_custom, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // Items must be Custom, otherwise the cast throws ClassCastException.
        Custom custom = (Custom) adapter.getItem(position);
        String customerValidityTitle = custom.getCustomerValidityTitle();
        AvatarUtils.setCircleAvatar(custom.getAvatar(), mIvAvatar);
        mTvName.setText(custom.getName());
        mTvCustomType.setText(customerValidityTitle);
        // Visibility is set on every bind, not only when hiding, because a recycled row may arrive
        // with the label hidden by an earlier customer. A customer with no title gets GONE; one
        // with any title text gets VISIBLE again.
        mTvCustomType.setVisibility(TextUtils.isEmpty(customerValidityTitle) ? View.GONE : View.VISIBLE);
    }
}
