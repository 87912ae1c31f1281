/*
 * Shows one notice that a project's cooperation rules changed. Each item is a Message whose custom
 * data holds JSON, decoded on every bind into a CooperativeRuleChange that supplies the building
 * name and id. The time comes from the message's own creation time, formatted as year, month, day,
 * hour and minute. The button opens the rules of that building, and the divider settings depend on
 * the row's position.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.compat.DateFormatCompat;
import com.solrotro.baselibrary.entity.Message;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.CooperativeRuleChange;
import com.galnotra.app.dcontrolsales.entity.Estate;

import net.tellarel.app.library.adapter.IArrayAdapter;
import net.tellarel.app.library.util.IJsonDecoder;

public class CooperativeRuleChangeViewHolder extends BaseViewHolder {
    @BindView(R.id.btn_view_rule)
    AppCompatButton mBtnViewRule;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.bd_divider_large)
    View mBdDividerLarge;

    public CooperativeRuleChangeViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_cooperative_rule_change, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // The large divider is hidden under the last item only; with 2 items it shows under
        // position 0 and not under 1.
        mBdDividerLarge.setVisibility(position == adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
        Message message = (Message) adapter.getItem(position);
        // The decoded object is used without a null check, so each message's custom data must
        // decode to a CooperativeRuleChange.
        CooperativeRuleChange change = IJsonDecoder.jsonToObject(message.getCustomData(), CooperativeRuleChange.class);
        mTvContent.setText(change.getBuildingName());
        mTvTime.setText(DateFormatCompat.formatYMDHM(message.getCreateDateTime()));
        // The building id comes from the decoded custom data, not from the Message itself.
        mBtnViewRule.setOnClickListener(v -> Estate.viewCooperativeRule(getContext(), change.getBuildingId()));
        // Only the first item also draws a divider at its top
        int showDividers = position == 0
                ? LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END
                : LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END;
        ((LinearLayout) itemView).setShowDividers(showDividers);
    }
}
