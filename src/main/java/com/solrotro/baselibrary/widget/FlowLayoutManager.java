package com.solrotro.baselibrary.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays its items out like words in a paragraph: left to right, starting a new row when an item
 * no longer fits, with fixed gaps between items and between rows. Rows stack downwards and the
 * list scrolls vertically; with a wrap_content height the list grows to show every row.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final int mOrientation;
    private final int mHorizontalInterval;
    private final int mVerticalInterval;
    private int mScrollOffset;
    private int mContentHeight;

    /**
     * @param orientation        RecyclerView.VERTICAL (1): rows stack and scroll vertically
     * @param horizontalInterval gap between two items of a row, in pixels
     * @param verticalInterval   gap between two rows, in pixels
     */
    public FlowLayoutManager(int orientation, int horizontalInterval, int verticalInterval) {
        mOrientation = orientation;
        mHorizontalInterval = horizontalInterval;
        mVerticalInterval = verticalInterval;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * Lays out every item (filter lists are short), each shifted up by the scroll offset.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount == 0) {
            mScrollOffset = 0;
            mContentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // A row always takes its first item, even one wider than the row.
            if (x > left && x + width > right) {
                x = left;
                y += rowHeight + mVerticalInterval;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y - mScrollOffset, x + width, y + height - mScrollOffset);
            x += width + mHorizontalInterval;
            rowHeight = Math.max(rowHeight, height);
        }
        mContentHeight = y + rowHeight + getPaddingBottom();
        // Keeps the offset valid when the content has shrunk.
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        if (mScrollOffset > maxOffset) {
            offsetChildrenVertical(mScrollOffset - maxOffset);
            mScrollOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        int consumed = Math.max(-mScrollOffset, Math.min(dy, maxOffset - mScrollOffset));
        mScrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
