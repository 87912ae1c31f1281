/*
 * Describes one filter group: a group name, whether several subitems may be chosen together, an
 * opaque tag and the list of subitems. clone copies the item and gives the copy its own list of
 * cloned subitems, so a caller can change a copy's subitems without touching the original's.
 */
package com.solrotro.baselibrary.entity;

import java.util.ArrayList;
import java.util.List;

public class SliderDataItem implements Cloneable {

    private String groupName;
    private boolean multipleSelection;
    private Object tag;
    private List<SliderDataSubitem> subitems;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isMultipleSelection() {
        return multipleSelection;
    }

    public void setMultipleSelection(boolean multipleSelection) {
        this.multipleSelection = multipleSelection;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public List<SliderDataSubitem> getSubitems() {
        return subitems;
    }

    public void setSubitems(List<SliderDataSubitem> subitems) {
        this.subitems = subitems;
    }

    @Override
    public SliderDataItem clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so at this point the clone still shares the
        // subitems list and the tag with the original.
        SliderDataItem sliderDataItem = (SliderDataItem) super.clone();
        List<? extends SliderDataSubitem> subitems = sliderDataItem.getSubitems();
        // A null list stays null in the clone; otherwise a fresh ArrayList is filled with each
        // subitem's clone in the same order, while the tag stays shared.
        if (subitems != null) {
            List<SliderDataSubitem> clonedSubitems = new ArrayList<>();
            for (SliderDataSubitem subitem : subitems) {
                clonedSubitems.add(subitem.clone());
            }
            sliderDataItem.setSubitems(clonedSubitems);
        }
        return sliderDataItem;
    }
}
