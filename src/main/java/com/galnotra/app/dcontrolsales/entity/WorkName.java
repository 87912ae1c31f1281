/*
 * Represents one work-list row, either a heading or an item tied to a WorkType, together with its
 * text.
 */
package com.galnotra.app.dcontrolsales.entity;

import com.galnotra.app.dcontrolsales.enums.WorkType;

public class WorkName {
    private boolean isTitle;
    private CharSequence text;
    private WorkType workType;

    /**
     * Package-private, so code outside the package can use only the public text constructor, which
     * always makes a heading.
     */
    WorkName(boolean isTitle, CharSequence text) {
        this.isTitle = isTitle;
        this.text = text;
    }

    WorkName(WorkType workType) {
        this(false, workType.name); // 默认标题就是菜单名称
        this.workType = workType;
    }

    public WorkName(CharSequence text) {
        this(true, text);
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public WorkType getWorkType() {
        return workType;
    }

    /**
     * Returns this so a type can be chained onto construction. It leaves isTitle unchanged, so a
     * heading that is given a type still makes onWorkClick return early.
     */
    public WorkName setWorkType(WorkType workType) {
        this.workType = workType;
        return this;
    }
}
