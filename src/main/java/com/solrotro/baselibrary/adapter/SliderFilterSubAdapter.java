/*
 * Lists the subitems of one filter group. It gives that owning group to every view holder it
 * creates, so a click can read the group's selection mode.
 */
package com.solrotro.baselibrary.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.solrotro.baselibrary.adapter.viewholder.SliderFilterSubViewHolder;
import com.solrotro.baselibrary.entity.SliderDataItem;
import com.solrotro.baselibrary.entity.SliderDataSubitem;

public class SliderFilterSubAdapter extends ArrayAdapter<SliderDataSubitem, SliderFilterSubViewHolder> {
    /**
     * The group whose subitems are shown, shared by all holders this adapter creates.
     */
    @NonNull
    private final SliderDataItem mSliderDataItem;

    public SliderFilterSubAdapter(@NonNull SliderDataItem sliderDataItem) {
        mSliderDataItem = sliderDataItem;
    }

    @NonNull
    @Override
    public SliderFilterSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SliderFilterSubViewHolder(parent, mSliderDataItem);
    }
}
