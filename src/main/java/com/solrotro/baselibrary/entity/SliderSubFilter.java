/*
 * Read-only view of one option in a filter group: its name, tag and selection state.
 */
package com.solrotro.baselibrary.entity;

public interface SliderSubFilter {

    boolean isSelected();

    String getName();

    Object getTag();
}
