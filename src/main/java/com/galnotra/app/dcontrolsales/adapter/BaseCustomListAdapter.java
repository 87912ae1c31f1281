/*
 * Base for CustomGroup list adapters that holds a sort-type value, starting at 1, for subclasses
 * to inherit; changing the value refreshes the list.
 */
package com.galnotra.app.dcontrolsales.adapter;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;

/**
 * Custom, CustomGroup 排序适配器封装
 */

public abstract class BaseCustomListAdapter<T extends CustomGroup, VH extends BaseViewHolder>
        extends ArrayAdapter<T, VH> {

    // 排序方式
    private int mSortType = 1;

    /**
     * Stores any int without checking its range, then asks the adapter to refresh all rows.
     */
    public void setSortType(int sortType) {
        this.mSortType = sortType;
        notifyDataSetChanged();
    }

    public int getSortType() {
        return mSortType;
    }
}
