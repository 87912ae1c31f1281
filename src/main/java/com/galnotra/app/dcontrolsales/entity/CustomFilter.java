package com.galnotra.app.dcontrolsales.entity;

import com.solrotro.baselibrary.entity.SliderFilter;
import com.solrotro.baselibrary.entity.SliderSubFilter;

import java.util.List;

/**
 * One group of the customer list's slider filters, as the server sends it. The group's tag is
 * its type as an Integer, and each option's tag is the option itself, so a confirmed selection
 * turns back into a RequestCustomParams.Filter of the type and the chosen option ids.
 */
public class CustomFilter implements SliderFilter {

    private int type;
    private String groupName;
    private boolean multipleSelection;
    private List<SubItem> subitems;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public boolean isMultipleSelection() {
        return multipleSelection;
    }

    public void setMultipleSelection(boolean multipleSelection) {
        this.multipleSelection = multipleSelection;
    }

    /**
     * The type, boxed: the list screens cast the group tag back to Integer.
     */
    @Override
    public Object getTag() {
        return type;
    }

    @Override
    public List<SubItem> getSubitems() {
        return subitems;
    }

    public void setSubitems(List<SubItem> subitems) {
        this.subitems = subitems;
    }

    /**
     * One option of a filter group.
     */
    public static class SubItem implements SliderSubFilter {

        private String id;
        private String name;
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * The option itself, so the list screens can read its id from the slider's copy.
         */
        @Override
        public Object getTag() {
            return this;
        }

        /**
         * Options are equal when their ids are, so the slider finds a remembered selection again
         * after the filters are fetched anew (it keys its cache by tag).
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof SubItem)) return false;
            String otherId = ((SubItem) obj).id;
            return id == null ? otherId == null : id.equals(otherId);
        }

        @Override
        public int hashCode() {
            return id == null ? 0 : id.hashCode();
        }
    }
}
