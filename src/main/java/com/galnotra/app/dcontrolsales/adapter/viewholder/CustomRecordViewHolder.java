/*
 * Renders one dated block of customer records: the block's date as text and, below it, a nested
 * list of its sub records. Each bind builds a new CustomRecordSubAdapter, fills it with the
 * block's SubCustomRecord list and sets it on the inner RecyclerView.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.CustomRecordSubAdapter;
import com.galnotra.app.dcontrolsales.entity.CustomRecord;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class CustomRecordViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.rv_purchase_record)
    RecyclerView mRvPurchaseRecord;

    public CustomRecordViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_custom_record, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // Items of the outer adapter must be CustomRecord, or this cast throws.
        CustomRecord item = (CustomRecord) adapter.getItem(position);
        mTvDate.setText(item.getDate());
        // A new inner adapter on every bind keeps a recycled holder from showing an earlier
        // block's records.
        CustomRecordSubAdapter subAdapter = new CustomRecordSubAdapter();
        subAdapter.set(item.getSubCustomRecords());
        mRvPurchaseRecord.setAdapter(subAdapter);
    }
}
