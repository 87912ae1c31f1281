/*
 * Read-only view of a filter group: its name, multi-select flag, tag and subitems.
 */
package com.solrotro.baselibrary.entity;

import java.util.List;

public interface SliderFilter {
    String getGroupName();

    boolean isMultipleSelection();

    Object getTag();

    List<? extends SliderSubFilter> getSubitems();
}
