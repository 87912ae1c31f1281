package com.solrotro.baselibrary.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

/**
 * A RecyclerView that can carry a context menu for its rows, as a ListView does: when a row asks
 * for a context menu, the menu info is an AdapterView.AdapterContextMenuInfo holding that row's
 * view, adapter position and item id. The list screens register it for context menus.
 */
public class AppCompatRecyclerView extends RecyclerView {

    @Nullable
    private AdapterView.AdapterContextMenuInfo mContextMenuInfo;

    public AppCompatRecyclerView(Context context) {
        super(context);
    }

    public AppCompatRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return mContextMenuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        return updateContextMenuInfo(originalView) && super.showContextMenuForChild(originalView);
    }

    @Override
    public boolean showContextMenuForChild(View originalView, float x, float y) {
        return updateContextMenuInfo(originalView) && super.showContextMenuForChild(originalView, x, y);
    }

    /**
     * Finds the row that holds the view; false when the view belongs to no row of this list.
     */
    private boolean updateContextMenuInfo(View originalView) {
        View row = findContainingItemView(originalView);
        int position = row == null ? NO_POSITION : getChildAdapterPosition(row);
        if (position == NO_POSITION) {
            mContextMenuInfo = null;
            return false;
        }
        Adapter adapter = getAdapter();
        long id = adapter == null ? NO_ID : adapter.getItemId(position);
        mContextMenuInfo = new AdapterView.AdapterContextMenuInfo(row, position, id);
        return true;
    }
}
