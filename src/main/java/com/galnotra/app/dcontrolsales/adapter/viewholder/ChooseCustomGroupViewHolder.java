/*
 * Binds one group row of a customer-picking list: a nested list of the group's customers and a
 * caption built from the group's date. Each bind creates a fresh child adapter, fills it from the
 * group and hands it the click listener given at construction, so taps on single customers go to
 * that listener. The outer adapter has to be a BaseCustomListAdapter, because its sort type
 * chooses the caption wording.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.BaseCustomListAdapter;
import com.galnotra.app.dcontrolsales.adapter.ChooseCustomAdapter;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class ChooseCustomGroupViewHolder extends BaseViewHolder {
    @BindView(R.id.rv_custom)
    RecyclerView mRvCustom;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * Passed unchanged to every nested adapter built in onBindDatas, and may be null.
     */
    @Nullable
    private OnItemClickListener mChildItemClickListener;

    public ChooseCustomGroupViewHolder(@NonNull ViewGroup parent, @Nullable OnItemClickListener onItemClickListener) {
        super(R.layout.item_choose_custom_group, parent);
        mChildItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // The cast assumes the outer adapter holds CustomGroup items; any other item type throws
        // ClassCastException here.
        CustomGroup group = (CustomGroup) adapter.getItem(position);
        // A new adapter on each bind keeps a recycled row from showing the customers of the group
        // it held before.
        ChooseCustomAdapter customAdapter = new ChooseCustomAdapter();
        customAdapter.set(group.getCustoms());
        mRvCustom.setAdapter(customAdapter);
        // Sort type 1 groups by latest visit time, anything else by latest track time
        mTvTime.setText(getString(
                ((BaseCustomListAdapter) adapter).getSortType() == 1
                        ? R.string.label_lately_visit_time_
                        : R.string.label_lately_track_time_, group.getDate()));
        customAdapter.setOnItemClickListener(mChildItemClickListener);
        // The empty listener still makes the row clickable and replaces any listener left from an
        // earlier bind.
        itemView.setOnClickListener(v -> {
        });
    }
}
