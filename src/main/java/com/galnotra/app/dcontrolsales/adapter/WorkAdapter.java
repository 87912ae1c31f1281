/*
 * Shows WorkName entries in a grid in which header rows fill a whole line and Work entries fill
 * single cells. A WorkSpanSizeLookup from the caller decides each entry's width, and the adapter
 * reads that width back to choose the view type, so the lookup, the GridLayoutManager and the
 * adapter must stay linked. The constructor builds the layout manager and exposes it through
 * getLayoutManager() for the RecyclerView to use.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.Work;
import com.galnotra.app.dcontrolsales.entity.WorkName;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class WorkAdapter extends ArrayAdapter<WorkName, BaseViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * This grid both lays out the list and answers view-type queries. It is replaced by the
     * RecyclerView's own grid manager when the adapter is attached to one.
     */
    private GridLayoutManager mLayoutManager;

    /**
     * The column count comes from spanSizeLookup.spanSize. The lookup is pointed at this adapter
     * before it is installed, because its getSpanSize(int) reads entries from the adapter.
     */
    public WorkAdapter(Context context, WorkSpanSizeLookup spanSizeLookup) {
        mLayoutManager = new GridLayoutManager(context, spanSizeLookup.spanSize);
        spanSizeLookup.setWorkAdapter(this);
        mLayoutManager.setSpanSizeLookup(spanSizeLookup);
    }

    public GridLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    /**
     * A row is a title exactly when its span equals the column count. For example, with 4 columns,
     * a lookup answering 4 gives TYPE_TITLE, and one answering 1 gives TYPE_ITEM, so four items
     * share a row.
     */
    @Override
    public int getItemViewType(int position) {
        GridLayoutManager.SpanSizeLookup spanSizeLookup = mLayoutManager.getSpanSizeLookup();
        if (spanSizeLookup.getSpanSize(position) == mLayoutManager.getSpanCount()) {
            return TYPE_TITLE;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Adopts the RecyclerView's grid manager so that later view-type checks use the span count and
     * lookup that actually lay out the list. Any other kind of manager leaves the constructor's
     * grid in place.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            mLayoutManager = (GridLayoutManager) layoutManager;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(parent);
        } else {
            return new WorkViewHolder(parent);
        }
    }

    /**
     * Subclasses give each entry's width through the two-argument getSpanSize. The one-argument
     * form first fetches the entry from the linked adapter, so it must not run before a
     * WorkAdapter has been built with this lookup.
     */
    public static abstract class WorkSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        private WorkAdapter mWorkAdapter;

        public final int spanSize;

        public WorkSpanSizeLookup(int spanSize) {
            this.spanSize = spanSize;
        }

        @Override
        public int getSpanSize(int position) {
            WorkName workName = mWorkAdapter.getItem(position);
            return getSpanSize(workName, position);
        }

        /**
         * Only WorkAdapter calls this. A lookup given to a second adapter ends up reading that
         * later adapter's entries.
         */
        private void setWorkAdapter(WorkAdapter workAdapter) {
            mWorkAdapter = workAdapter;
        }

        public abstract int getSpanSize(WorkName workName, int position);

    }

    /**
     * The holder is an inner class, not a static one, so binding can read entries through the
     * enclosing adapter's getItem.
     */
    class TitleViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.divider)
        View divider;

        TitleViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_work_title, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            // The first row has no divider above it, while later headings are separated from the
            // cells before them.
            divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            tvTitle.setText(WorkAdapter.this.getItem(position).getText());

            // These run after the base binding, so headings never react to taps or long presses,
            // whatever the base call set up.
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
            itemView.setClickable(false);
        }
    }

    class WorkViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_text)
        TextView tvName;

        @BindView(R.id.tv_badge)
        TextView mTvBadge;

        WorkViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_work, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            WorkName item = WorkAdapter.this.getItem(position);
            // Plain WorkName entries get no icon, because resource id 0 means none, and they get
            // an unread count of 0.
            final boolean isWork = item instanceof Work;
            final int unreadCount = isWork ? ((Work) item).getUnreadCount() : 0;
            ivIcon.setImageResource(isWork ? ((Work) item).getIcon() : 0);
            tvName.setText(item.getText());
            // The badge shows only for a positive count. For example, 3 shows "3", while 0 or any
            // negative count hides it.
            mTvBadge.setText(String.valueOf(unreadCount));
            mTvBadge.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

}
