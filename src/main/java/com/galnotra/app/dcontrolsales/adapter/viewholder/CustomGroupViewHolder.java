/*
 * Renders one group in a customer list as a header line with a time label and a nested list of
 * that group's customers. Each bind builds a new CustomAdapter from the two flags given at
 * construction, fills it with the group's customers and attaches it to the inner RecyclerView. The
 * outer adapter must be a BaseCustomListAdapter, because its sort type picks which label frames
 * the group's date. Taps on inner customer rows are passed on as a click on this group's own row.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageButton;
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

public class CustomGroupViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ib_add_record)
    AppCompatImageButton mIbAddRecord;
    @BindView(R.id.rv_custom)
    RecyclerView mRvCustom;

    /**
     * Both flags are passed unchanged into every CustomAdapter built during binding.
     */
    private boolean hasCellphone;
    private final boolean isCurrentEmployee;

    public CustomGroupViewHolder(@NonNull ViewGroup parent, boolean hasCellphone,boolean isCurrentEmployee) {
        super(R.layout.item_custom_group, parent);
        this.hasCellphone = hasCellphone;
        this.isCurrentEmployee = isCurrentEmployee;
    }

    /**
     * Lets same-package subclasses supply another layout, which must still contain tv_time,
     * ib_add_record and rv_custom or binding fails.
     */
    CustomGroupViewHolder(int layoutRes, ViewGroup parent, boolean hasCellphone,boolean isCurrentEmployee) {
        super(layoutRes, parent);
        this.hasCellphone = hasCellphone;
        this.isCurrentEmployee = isCurrentEmployee;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        CustomGroup item = (CustomGroup) adapter.getItem(position);
        // A fresh inner adapter per bind means nothing from a previously bound group survives when
        // this holder is recycled.
        CustomAdapter customAdapter = new CustomAdapter(hasCellphone,isCurrentEmployee);
        customAdapter.set(item.getCustoms());
        mRvCustom.setAdapter(customAdapter);


        // This cast throws ClassCastException if the holder is used under any adapter that is not
        // a BaseCustomListAdapter.
        BaseCustomListAdapter customListAdapter = (BaseCustomListAdapter) adapter;

        String customTime = item.getDate();

        // sort type 1 shows the latest visit time, otherwise the latest track time
        int labelRes = customListAdapter.getSortType() == 1 ? R.string.label_lately_visit_time_ : R.string.label_lately_track_time_;
        // The group's date is the format argument of the chosen label, so a sort type of 0 or 2
        // both take the track-time label.
        mTvTime.setText(getString(labelRes, customTime));


        mIbAddRecord.setOnClickListener(v -> {
        });
        // performClick runs whatever click listener is set on this group's itemView, so an inner
        // row tap acts like a tap on the group.
        customAdapter.setOnItemClickListener((adapter1, view, position1, id) -> {
            itemView.performClick();
        });
    }

}
