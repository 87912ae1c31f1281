/*
 * Shows one visit notification message: the time, customer avatar and name, project, party size
 * and a confirm button. The message's customData string is decoded from JSON into a ToVisit, which
 * supplies most of the shown values. The time and the visit flag come from the Message itself. The
 * button's listener passes the message id, building id and customer id in a Bundle to
 * RecommendCustomActivity.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.compat.DateFormatCompat;
import com.baidaojuhe.library.baidaolibrary.util.AvatarUtils;
import com.solrotro.baselibrary.entity.Message;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.activity.RecommendCustomActivity;
import com.galnotra.app.dcontrolsales.entity.ToVisit;

import net.tellarel.app.library.adapter.IArrayAdapter;
import net.tellarel.app.library.util.IIntentCompat;
import net.tellarel.app.library.util.IJsonDecoder;

public class ToVisitViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.iv_avatar)
    AppCompatImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.btn_confirm_to_visit)
    AppCompatButton mBtnConfirmToVisit;
    @BindView(R.id.tv_group_count)
    TextView mTvGroupCount;

    public ToVisitViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_to_visit, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // Every item in the adapter must be a Message, or this cast throws.
        Message item = (Message) adapter.getItem(position);
        String customData = item.getCustomData();
        int status = item.getVisitFlag();
        // customData must hold JSON that matches ToVisit. The lines below use the decoded object
        // directly.
        ToVisit toVisit = IJsonDecoder.jsonToObject(customData, ToVisit.class);
        int peopleNum = toVisit.getPeopleNum();
        mTvTime.setText(DateFormatCompat.formatYMDHM(item.getCreateDateTime()));
        mTvState.setText(R.string.label_take_visit_valid);
        mTvState.setVisibility(View.GONE);
        AvatarUtils.setCircleAvatar(toVisit.getCustomerPhoto(), mIvAvatar);
        mTvName.setText(toVisit.getCustomerName());
        mTvProjectName.setText(toVisit.getVisitBuildingName());
        // The head-count label shows only for groups. A peopleNum of 0 or 1 hides it, while a
        // peopleNum of 3 shows it with 3 filled into label_person_.
        mTvGroupCount.setVisibility(peopleNum <= 1 ? View.GONE : View.VISIBLE);
        mTvGroupCount.setText(getString(R.string.label_person_, peopleNum));
        // A visit flag of 1 enables the button with the confirm text. Any other value disables it
        // and shows the confirmed text.
        mBtnConfirmToVisit.setEnabled(status == 1);
        if (status == 1) {
            mBtnConfirmToVisit.setText(R.string.btn_confirm_to_visit);
        } else {
            mBtnConfirmToVisit.setText(R.string.btn_confirmed);
        }
        // The listener is set again on every bind and captures this position's item and toVisit. A
        // recycled holder therefore always opens the message it currently shows.
        mBtnConfirmToVisit.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("messageId", item.getId());
            bundle.putString("buildingId", toVisit.getVisitBuildingId());
            bundle.putString("customId", toVisit.getDeveloperCustomerId());
            IIntentCompat.startActivity(getContext(), RecommendCustomActivity.class, bundle);
        });
        mBtnConfirmToVisit.setVisibility(View.GONE);
    }
}
