package com.solrotro.baselibrary.entity;

import android.support.annotation.NonNull;

/**
 * One option of a slider filter group as the slider shows it: a name, a tag and whether it is
 * selected. clone() gives an independent copy, so a confirmed selection is not changed by later
 * taps.
 */
public class SliderDataSubitem implements Cloneable {

    private String name;
    private Object tag;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A shallow copy: the tag is shared with the original.
     */
    @NonNull
    @Override
    public SliderDataSubitem clone() throws CloneNotSupportedException {
        return (SliderDataSubitem) super.clone();
    }
}
