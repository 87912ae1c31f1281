/*
 * Shows one estate row. The holder inflates its row layout through the base class, and each bind
 * reads the estate at the given position from the adapter and fills the name and address text.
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

public class EstateViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    public EstateViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_estate, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        // The adapter must hold Estate items here, or this cast fails.
        Estate item = (Estate) adapter.getItem(position);
        mTvName.setText(item.getBuildingName());
        // Province, city and district are joined with no separator between them.
        mTvAddress.setText(item.getProvince() + item.getCity() + item.getDistrict());
    }
}
