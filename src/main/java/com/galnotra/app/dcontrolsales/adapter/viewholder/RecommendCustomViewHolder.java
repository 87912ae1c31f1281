/*
 * Shows one recommended customer in a list row. The RecommendCustom at the given position supplies
 * an avatar, name, gender, customer level title and phone entries, and the phone entries are built
 * into a container layout.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.util.AvatarUtils;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.RecommendCustom;
import com.galnotra.app.dcontrolsales.hepler.CustomPhoneHelper;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class RecommendCustomViewHolder  extends BaseViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.layout_custom_phone)
    LinearLayout mLayoutCustomPhone;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_custom_level)
    TextView mTvCustomLevel;


    public RecommendCustomViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_recommend_custom, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        // The cast requires every adapter item to be a RecommendCustom.
        RecommendCustom recommendCustom = (RecommendCustom) adapter.getItem(position);
        AvatarUtils.setCircleAvatar(recommendCustom.getCustomerPhoto(), mIvAvatar);
        mTvName.setText(recommendCustom.getCustomerName());
        // Only a gender of 1 shows the man label; 0 or any other value shows the women label.
        mTvGender.setText(recommendCustom.getGender() ==1 ? R.string.label_man:R.string.label_women);
        mTvCustomLevel.setText(recommendCustom.getCustomerValidityTitle());
        // CustomPhoneHelper renders the phone entries into mLayoutCustomPhone; it is called on
        // each bind with the current item's phones.
        CustomPhoneHelper.addCustomPhones(mLayoutCustomPhone, recommendCustom.getPhones(), null, null, false);
    }
}
