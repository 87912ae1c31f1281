/*
 * Shows one visit record in a list: the customer's round avatar, name and visit time. Tapping the
 * row opens that customer's detail by distributor customer id.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.AvatarUtils;
import com.solrotro.baselibrary.compat.DateFormatCompat;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.EmployeeCustom;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;

import net.tellarel.app.library.adapter.IArrayAdapter;

/**
 * 员工客户统计Holder
 */
public class EmployeeCustomStatisticsViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_avatar)
    AppCompatImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    public EmployeeCustomStatisticsViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_employee_custom_statistics, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        EmployeeCustom custom = (EmployeeCustom) adapter.getItem(position);

        AvatarUtils.setCircleAvatar(custom.getCustomerPhoto(), mIvAvatar);
        mTvName.setText(custom.getCustomerName());
        // The visit time is shown as year, month, day, hour and minute.
        mTvTime.setText(DateFormatCompat.formatYMDHM(custom.getVisitTime()));

        // The listener captures this bind's item, and the cast requires the holder's context to
        // implement IContext.
        itemView.setOnClickListener(v -> CustomHelper.viewCustomDetail((IContext) getContext(), custom.getDistributorCustomerId()));
    }
}
