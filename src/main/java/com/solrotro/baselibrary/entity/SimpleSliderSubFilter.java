/*
 * Mutable implementation of SliderSubFilter that holds a name, an opaque tag and a selection flag,
 * each set through its own setter.
 */
package com.solrotro.baselibrary.entity;

public class SimpleSliderSubFilter implements SliderSubFilter {

    private String name;
    /**
     * transient keeps the selection flag out of Java serialization, so a deserialized instance
     * starts unselected.
     */
    private transient boolean selected;
    private Object tag;

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
