/*
 * Shows one group of customs with a time label, a nested list and a check box that stands for the
 * whole group. Each bind builds a new CustomAdapter for the group's customs. Clicks on the row or
 * on any nested item are routed to the check box. That click flips the group's checked flag in the
 * model and refreshes the outer adapter.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.BaseCustomListAdapter;
import com.galnotra.app.dcontrolsales.adapter.CustomAdapter;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class TransferCustomGroupViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rv_custom)
    RecyclerView mRvCustom;
    @BindView(R.id.cb_checked)
    AppCompatCheckBox mCbChecked;
    /**
     * Fixed at construction and passed as the second argument to every nested CustomAdapter this
     * holder creates.
     */
    private final boolean isCurrentEmployee;

    public TransferCustomGroupViewHolder(@NonNull ViewGroup parent, boolean isCurrentEmployee) {
        super(R.layout.item_transfer_custom_group, parent);
        this.isCurrentEmployee = isCurrentEmployee;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        CustomGroup group = (CustomGroup) adapter.getItem(position);
        // A new nested adapter is made on each bind, so a recycled holder never shows customs from
        // another group.
        CustomAdapter customAdapter = new CustomAdapter(false,isCurrentEmployee);
        customAdapter.set(group.getCustoms());
        mRvCustom.setAdapter(customAdapter);
        mCbChecked.setChecked(group.isChecked());
        // The outer adapter must be a BaseCustomListAdapter, or this cast throws. Sort type 1
        // selects the visit-time label; any other value selects the track-time label.
        int sortType = ((BaseCustomListAdapter) adapter).getSortType();
        // sort type 1 orders by visit time
        mTvTime.setText(getString(sortType == 1
                ? R.string.label_lately_visit_time_ : R.string.label_lately_track_time_, group.getDate()));
        // The click flips the model flag, not only the box. notifyDataSetChanged then rebinds the
        // rows, so setChecked above shows the new group state.
        mCbChecked.setOnClickListener(v -> {
            group.setChecked(!group.isChecked());
            adapter.notifyDataSetChanged();
        });
        // A tap anywhere on the row acts as a tap on the check box.
        itemView.setOnClickListener(v -> mCbChecked.performClick());
        // A click on a nested custom goes to itemView and then to the check box. Tapping any
        // custom in the group therefore toggles the whole group.
        customAdapter.setOnItemClickListener((parent, view, position1, id) -> itemView.performClick());
    }
}
