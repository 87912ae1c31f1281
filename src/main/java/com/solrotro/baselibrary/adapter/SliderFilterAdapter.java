/*
 * Holds filter groups, each with subitems whose selected flags are toggled by the nested row
 * views. reset clears every flag and hands the same groups back to set. getSelectedDataItems
 * builds a detached result of cloned groups, each holding clones of only its selected subitems.
 */
package com.solrotro.baselibrary.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.solrotro.baselibrary.adapter.viewholder.SliderFilterViewHolder;
import com.solrotro.baselibrary.entity.SliderDataItem;
import com.solrotro.baselibrary.entity.SliderDataSubitem;

import java.util.ArrayList;
import java.util.List;

public class SliderFilterAdapter extends ArrayAdapter<SliderDataItem, SliderFilterViewHolder> {
    @NonNull
    @Override
    public SliderFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SliderFilterViewHolder(parent);
    }

    public void reset() {
        List<SliderDataItem> items = getItems();

        // Flags are cleared in place on the existing subitem objects. The same groups are then
        // passed to set inside a new ArrayList.
        Stream.of(items)
                .flatMap(sliderDataItem -> Stream.of(sliderDataItem.getSubitems()))
                .forEach(sliderDataSubitem -> sliderDataSubitem.setSelected(false));

        set(new ArrayList<SliderDataItem>(items));
    }

    public List<SliderDataItem> getSelectedDataItems() {
        List<SliderDataItem> result = new ArrayList<>();

        // If any clone throws, the loop stops and the groups collected so far are returned.
        try {
            for (SliderDataItem sliderDataItem : getItems()) {
                // The group is cloned so that setSubitems below replaces the clone's list rather
                // than the adapter's own.
                sliderDataItem = sliderDataItem.clone();

                List<SliderDataSubitem> subitems = sliderDataItem.getSubitems();
                List<SliderDataSubitem> selectedSubitems = new ArrayList<>();
                for (SliderDataSubitem subitem : subitems) {
                    if (subitem.isSelected()) {
                        selectedSubitems.add(subitem.clone());
                    }
                }

                sliderDataItem.setSubitems(selectedSubitems);

                // Groups with nothing selected are dropped. For example, A with 2 of 3 selected
                // and B with none gives a one-element list holding A with its 2 subitems.
                if (!selectedSubitems.isEmpty()) {
                    result.add(sliderDataItem);
                }
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return result;
    }
}
