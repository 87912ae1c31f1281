package com.galnotra.app.dcontrolsales.entity;

import java.util.List;

/**
 * Request body of the customer list: one page of an employee's customer groups, searched,
 * sorted and filtered. The list screens keep one instance and change it before every page.
 */
public class RequestCustomParams {

    private String employeeId;
    private String searchStr;
    /**
     * 1 sorts by the latest visit time, 2 by the latest track time. It starts at 1, like the
     * list adapter's sort type.
     */
    private int sortType = 1;
    /**
     * The direction within the sort type: 1 or 2.
     */
    private int sort;
    /**
     * 1-based.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Null or empty means no filtering.
     */
    private List<Filter> filters;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * The text is copied as a plain String (null stays null), so a live Editable from the search
     * view is neither kept nor serialized.
     */
    public void setSearchStr(CharSequence searchStr) {
        this.searchStr = searchStr == null ? null : searchStr.toString();
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    /**
     * One chosen filter group: its type (the CustomFilter's type) and the ids of the chosen
     * options.
     */
    public static class Filter {

        private int type;
        private List<String> ids;

        public Filter(int type, List<String> ids) {
            this.type = type;
            this.ids = ids;
        }
    }
}
