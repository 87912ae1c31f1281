/*
 * A mutable SliderFilter whose getters return whatever the setters last stored. With no declared
 * constructor, every field starts null or false.
 */
package com.solrotro.baselibrary.entity;

import java.util.List;

public class SimpleSliderFilter implements SliderFilter {

    private String groupName;
    private boolean isMultipleSelection;
    private Object tag;
    private List<? extends SliderSubFilter> subitems;

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public boolean isMultipleSelection() {
        return isMultipleSelection;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public List<? extends SliderSubFilter> getSubitems() {
        return subitems;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMultipleSelection(boolean multipleSelection) {
        isMultipleSelection = multipleSelection;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Keeps the list reference passed in, so later changes to that list show through getSubitems.
     */
    public void setSubitems(List<? extends SliderSubFilter> subitems) {
        this.subitems = subitems;
    }
}
