/*
 * Shows one cooperating project by its building name, with a button that opens its cooperation
 * rules and a divider under every row but the last.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.Estate;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class CooperationProjectViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.btn_view_cooperation_rules)
    Button mBtnViewCooperationRules;
    @BindView(R.id.divider_bottom)
    View mDividerBottom;

    public CooperationProjectViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_cooperation_project, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // Items must be Estate, otherwise the cast throws ClassCastException.
        Estate estate = (Estate) adapter.getItem(position);
        // With 4 items, positions 0 to 2 show the bottom divider and position 3 hides it; a single
        // item shows none.
        mDividerBottom.setVisibility(position == adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
        mTvProjectName.setText(estate.getBuildingName());
        // Both rule texts are read at tap time, not at bind time, from the Estate captured by this
        // bind, and then passed with the context to viewDetail.
        mBtnViewCooperationRules.setOnClickListener(v -> {
            String cooperationBuildingGeneral = estate.getCooperationBuildingGeneral();
            String cooperationBuildingDynamic = estate.getCooperationBuildingDynamic();
            estate.viewDetail(getContext(), cooperationBuildingGeneral, cooperationBuildingDynamic);
        });
    }
}
