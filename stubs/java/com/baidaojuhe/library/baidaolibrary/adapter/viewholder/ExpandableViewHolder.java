// Stand-in for com.baidaojuhe.library.baidaolibrary.adapter.viewholder.ExpandableViewHolder (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidaojuhe.library.baidaolibrary.R;
import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.baidaojuhe.library.baidaolibrary.adapter.ExpandableAdapter;

import net.tellarel.app.library.adapter.IArrayAdapter;

/**
 * A row with a title (bd_tv_title) over a nested list (bd_rv_content). Subclasses give the title
 * and the nested adapter of each item; the list shows only while the row is open in its
 * ExpandableAdapter, and a tap on the title opens or closes it.
 */
public abstract class ExpandableViewHolder extends BaseViewHolder {
    @NonNull
    private final TextView mTvTitle;
    @NonNull
    private final RecyclerView mRvContent;

    public ExpandableViewHolder(@NonNull ViewGroup parent) {
        this(R.layout.bd_item_expandable, parent);
    }

    public ExpandableViewHolder(@LayoutRes int layoutResId, @NonNull ViewGroup parent) {
        super(layoutResId, parent);
        mTvTitle = itemView.findViewById(R.id.bd_tv_title);
        mRvContent = itemView.findViewById(R.id.bd_rv_content);
        if (mRvContent.getLayoutManager() == null) {
            mRvContent.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        }
    }

    protected abstract String getTitle(IArrayAdapter adapter, int position);

    protected abstract ArrayAdapter<?, ?> getAdapter(IArrayAdapter adapter, int position);

    @CallSuper
    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        mTvTitle.setText(getTitle(adapter, position));
        boolean expanded = adapter instanceof ExpandableAdapter && ((ExpandableAdapter<?, ?>) adapter).isExpanded(position);
        mTvTitle.setSelected(expanded);
        mRvContent.setAdapter(expanded ? getAdapter(adapter, position) : null);
        mRvContent.setVisibility(expanded ? View.VISIBLE : View.GONE);
        mTvTitle.setOnClickListener(v -> {
            int p = getAdapterPosition();
            if (p != RecyclerView.NO_POSITION && adapter instanceof ExpandableAdapter) {
                ExpandableAdapter<?, ?> expandableAdapter = (ExpandableAdapter<?, ?>) adapter;
                expandableAdapter.setExpanded(p, !expandableAdapter.isExpanded(p));
            }
        });
    }
}
