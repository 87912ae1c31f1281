/*
 * Shows one subitem's name as a selectable label and flips its selected flag on click. For a group
 * without multiple selection, the click first clears every subitem in the adapter, so at most one
 * stays selected. All rows are then refreshed.
 */
package com.solrotro.baselibrary.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.entity.SliderDataItem;
import com.solrotro.baselibrary.entity.SliderDataSubitem;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class SliderFilterSubViewHolder extends BaseViewHolder {
    private final TextView mTvName;
    @NonNull
    private final SliderDataItem mSliderDataItem;

    public SliderFilterSubViewHolder(@NonNull ViewGroup parent, @NonNull SliderDataItem sliderDataItem) {
        super(R.layout.item_sub_slider_filter, parent);

        mTvName = findById(R.id.tv_name);

        mSliderDataItem = sliderDataItem;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        SliderDataSubitem sliderDataSubitem = (SliderDataSubitem) adapter.getItem(position);
        mTvName.setText(sliderDataSubitem.getName());
        mTvName.setSelected(sliderDataSubitem.isSelected());
        // The listener is replaced on every bind and captures this row's subitem.
        mTvName.setOnClickListener(view -> {
            // Single-selection trace: if X is selected and clicked, the loop sets X to false, then
            // the toggle sets it back to true. So X stays selected. In multiple mode the same
            // click deselects X.
            if (!mSliderDataItem.isMultipleSelection()) {
                for (Object item : adapter.getItems()) {
                    // Entries that are not subitems are skipped rather than cast.
                    if (!(item instanceof SliderDataSubitem)) {
                        continue;
                    }

                    ((SliderDataSubitem) item).setSelected(false);
                }
            }

            sliderDataSubitem.setSelected(!sliderDataSubitem.isSelected());
            adapter.notifyDataSetChanged();
        });
    }
}
