/*
 * Stand-in for me.box.retrofit.entity.PageResponse of the me.box retrofit wrapper, which no registry serves.
 * Written from its callers in this project.
 */
package me.box.retrofit.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: its objects, its 1-based number and size as requested, the number of
 * objects in it (size) and the number of all matches (total).
 */
public class PageResponse<T> {
    private List<T> objects;
    private int pageNum;
    private int pageSize;
    private int size;
    private int total;

    /**
     * @return the objects of this page, never null
     */
    public List<T> getObjects() {
        return objects == null ? new ArrayList<>() : objects;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getSize() {
        return size;
    }

    public boolean isFirstPage() {
        return pageNum == 1;
    }
}
