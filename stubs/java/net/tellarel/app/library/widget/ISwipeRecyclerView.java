/*
 * Stand-in for net.tellarel.app.library.widget.ISwipeRecyclerView of the tellarel library, which
 * no registry serves. Written from its callers in this project (ListLoadMoreHelper).
 */
package net.tellarel.app.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.solrotro.baselibrary.widget.AppCompatRecyclerView;

/**
 * A list that asks for the next page when it is scrolled to its end. Pages are numbered from 1;
 * page 0 stands for "nothing loaded yet" (a refresh). The owner tells the list the page it got
 * ({@link #setCurrentPage}), how many items that page held ({@link #setResultSize}, -1 after a
 * failure: no more pages are asked for until a refresh) and when a load is over
 * ({@link #setComplete}); while a load runs no other is asked for. A footer line below the last
 * item says that more is loading. A long-pressed row gives its context menu the row's
 * AdapterContextMenuInfo, as the app's {@link AppCompatRecyclerView} does.
 */
public class ISwipeRecyclerView extends AppCompatRecyclerView {

    private static final String LOADING = "Loading more…";

    /** The page last set by the owner. */
    private int mCurrentPage;
    /** The page whose load runs or ran last. */
    private int mRequestPage;
    private int mResultSize;
    private boolean mComplete = true;
    @Nullable
    private OnLoadMoreListener mLoadMoreListener;
    private final Paint mFooterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @ColorInt
    private int mFooterBackground;

    public ISwipeRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ISwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ISwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        mFooterPaint.setTextAlign(Paint.Align.CENTER);
        mFooterPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        mFooterPaint.setColor(0xFF999999);
        addItemDecoration(new FooterDecoration());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                loadMoreIfAtEnd();
            }
        });
    }

    public void setOnLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    /**
     * The page just received (0 before a refresh's first page).
     */
    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
        mRequestPage = currentPage;
    }

    /**
     * Whether the load that runs or ran last is for the first page.
     */
    public boolean isFirstPage() {
        return mRequestPage <= 1;
    }

    /**
     * The number of items of the page received; -1 after a failed load.
     */
    public void setResultSize(int resultSize) {
        mResultSize = resultSize;
        invalidateItemDecorations();
    }

    /**
     * False while a load runs, true once it is over.
     */
    public void setComplete(boolean complete) {
        mComplete = complete;
        invalidateItemDecorations();
    }

    /**
     * The colour behind the footer line (0: none).
     */
    public void setFooterViewBackground(@ColorInt int color) {
        mFooterBackground = color;
        invalidateItemDecorations();
    }

    private boolean hasMore() {
        return mCurrentPage > 0 && mResultSize > 0;
    }

    private void loadMoreIfAtEnd() {
        if (mLoadMoreListener == null || !mComplete || !hasMore()) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        if (!(layoutManager instanceof LinearLayoutManager) || adapter == null) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible != NO_POSITION && lastVisible >= adapter.getItemCount() - 1) {
            mComplete = false;
            mRequestPage = mCurrentPage + 1;
            mLoadMoreListener.onLoadMore(mRequestPage);
        }
    }

    /** Leaves room below the last item and writes "loading" there while the next page loads. */
    private class FooterDecoration extends ItemDecoration {

        private int getFooterHeight() {
            return (int) (mFooterPaint.getTextSize() * 3);
        }

        private boolean isLoadingMore() {
            return !mComplete && mRequestPage > 1;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            int position = parent.getChildAdapterPosition(view);
            boolean isLast = position != NO_POSITION && position == state.getItemCount() - 1;
            outRect.set(0, 0, 0, isLast && isLoadingMore() ? getFooterHeight() : 0);
        }

        @Override
        public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull State state) {
            if (!isLoadingMore() || parent.getChildCount() == 0) {
                return;
            }
            View last = parent.getChildAt(parent.getChildCount() - 1);
            if (parent.getChildAdapterPosition(last) != state.getItemCount() - 1) {
                return;
            }
            float top = last.getBottom();
            float bottom = top + getFooterHeight();
            if (mFooterBackground != 0) {
                Paint background = new Paint();
                background.setColor(mFooterBackground);
                canvas.drawRect(0, top, parent.getWidth(), bottom, background);
            }
            canvas.drawText(LOADING, parent.getWidth() / 2f, (top + bottom) / 2f + mFooterPaint.getTextSize() / 3f, mFooterPaint);
        }
    }

    public interface OnLoadMoreListener {
        /**
         * @param page the number (from 1) of the page to load
         */
        void onLoadMore(int page);
    }
}
