/*
 * Shows one filter group: its name above a nested list of its subitems. The nested list uses
 * FlowLayoutManager with equal spacing on both axes. Each bind gives the nested list a fresh
 * SliderFilterSubAdapter built around the group, so clicks in the nested rows act on that group's
 * subitems.
 */
package com.solrotro.baselibrary.adapter.viewholder;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.adapter.SliderFilterSubAdapter;
import com.solrotro.baselibrary.entity.SliderDataItem;
import com.solrotro.baselibrary.widget.FlowLayoutManager;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class SliderFilterViewHolder extends BaseViewHolder {
    private final TextView mTvGroupName;
    private final RecyclerView mRvChild;

    public SliderFilterViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_slider_filter, parent);

        mTvGroupName = findById(R.id.tv_group_name);
        mRvChild = findById(R.id.rv_child);

        Resources resources = parent.getResources();
        // One pixel gap from the dimension resource is used for both spacing arguments.
        int flowLayoutInterval = resources.getDimensionPixelSize(R.dimen.flowLayoutInterval);
        mRvChild.setLayoutManager(new FlowLayoutManager(RecyclerView.VERTICAL, flowLayoutInterval, flowLayoutInterval));
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        SliderDataItem sliderDataItem = (SliderDataItem) adapter.getItem(position);
        mTvGroupName.setText(sliderDataItem.getGroupName());

        // A new adapter is built on every bind, so a recycled holder drops the previous group's
        // adapter.
        SliderFilterSubAdapter sliderFilterSubAdapter = new SliderFilterSubAdapter(sliderDataItem);
        // The group's own subitem list is handed over, so selection changes land on the objects
        // that SliderFilterAdapter later walks.
        sliderFilterSubAdapter.set(sliderDataItem.getSubitems());

        mRvChild.setAdapter(sliderFilterSubAdapter);
    }
}
