/*
 * Shows an Estate in a resident confirmation row: the building name on one line, and the province,
 * city and district joined without separators on the other.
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

public class ResidentConfirmViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;


    public ResidentConfirmViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_resident_confirm, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        // The cast requires every item in the adapter to be an Estate.
        Estate estate = (Estate) adapter.getItem(position);
        mTvName.setText(estate.getBuildingName());
        // For province "P", city "C" and district "D", the address reads "PCD".
        mTvAddress.setText(estate.getProvince()+""+estate.getCity()+""+estate.getDistrict());
    }

}
