/*
 * Shows a recommended project row with the Estate's building name and an address made of its
 * province, city and district.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.Estate;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class RecommendProjectViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;


    public RecommendProjectViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_recommend_project, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        // The cast requires every adapter item to be an Estate.
        Estate estate = (Estate) adapter.getItem(position);
        mTvName.setText(estate.getBuildingName());
        // The three parts are joined with nothing between them: province "P", city "C" and
        // district "D" give "PCD".
        mTvAddress.setText(estate.getProvince()+""+estate.getCity()+""+estate.getDistrict());
    }

}
