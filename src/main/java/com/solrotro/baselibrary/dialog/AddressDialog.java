/*
 * Province, city and district picker built on LinkageDialog. The first show() asks AddressHelper
 * for the data, passing this dialog as the Action1 receiver. call() then turns the provinces into
 * a three-level Linkage tree, caches it in mLinkages and opens the dialog, so later show() calls
 * reuse the tree without another request. On confirm, the selected positions are mapped back to
 * the entity objects stored as each Linkage's tag and handed to OnSelectedListener.
 */
package com.solrotro.baselibrary.dialog;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.baidaojuhe.library.baidaolibrary.dialog.LinkageDialog;
import com.baidaojuhe.library.baidaolibrary.entity.Linkage;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.entity.City;
import com.solrotro.baselibrary.entity.District;
import com.solrotro.baselibrary.entity.Province;
import com.solrotro.baselibrary.helper.AddressHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 省市区选择
 */
public class AddressDialog extends LinkageDialog implements Action1<List<Province>> {

    @Nullable
    private OnSelectedListener mSelectedListener;
    @Nullable
    private List<Linkage>      mLinkages;
    /**
     * Kept as an IContext rather than a plain Context because AddressHelper.getAddress takes it.
     */
    @NonNull
    private IContext           mContext;

    public AddressDialog(@NonNull IContext context) {
        super(context.getContext());
        mContext = context;
        this.setTitle(R.string.title_at_area);
        this.setConfirmVisibility(View.VISIBLE);
    }

    @Override
    @Nullable
    public Linkage getDefaultLinkage() {
        return null;
    }

    @Override
    public List<Linkage> getLinkages() {
        return mLinkages;
    }

    public void show() {
        // A null tree means no data has arrived yet. An empty province list still yields an empty,
        // non-null tree, so it is never fetched again.
        if (mLinkages == null) {
            AddressHelper.getAddress(mContext, this);
        } else {
            super.show();
        }
    }

    public void onConfirm(View view) {
        super.onConfirm(view);
        // Each level is read only when the level above it resolved. For example, a missing city
        // entry gives null for both city and district, even if a district slot exists.
        Linkage[] linkages = getLinkages(getSelectedPositions());
        Province province = linkages[0] == null ? null : (Province) linkages[0].getTag();
        City     city     = (province == null || linkages[1] == null) ? null : (City) linkages[1].getTag();
        District area     = (city == null || linkages[2] == null) ? null : (District) linkages[2].getTag();
        if (mSelectedListener != null) {
            mSelectedListener.onSelected(province, city, area);
        }
    }

    public void setOnSelectedListener(OnSelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }

    @Override
    public void call(List<Province> provinces) {
        // Despite their names, cities holds the province level, districts the city level and areas
        // the district level. Each Linkage keeps its entity as the tag that onConfirm casts back.
        List<Linkage> cities = new ArrayList<>();
        for (Province province : provinces) {
            Linkage provinceLinkage = Linkage.create(province.getName(), province);
            cities.add(provinceLinkage);

            List<City> cityList = province.getCities();
            // A province with no city list gets a Linkage with no children, because continue also
            // skips the setLinkages call below; cities with no district list are handled the same
            // way.
            if (cityList == null) {
                continue;
            }

            List<Linkage> districts = new ArrayList<>();
            for (City city : cityList) {
                Linkage cityLinkage = Linkage.create(city.getName(), city);
                districts.add(cityLinkage);

                List<District> districtList = city.getDistricts();
                if (districtList == null) {
                    continue;
                }

                List<Linkage> areas = new ArrayList<>();
                for (District district : districtList) {
                    Linkage districtLinkage = Linkage.create(district.getName(), district);
                    areas.add(districtLinkage);
                }
                cityLinkage.setLinkages(areas);
            }
            provinceLinkage.setLinkages(districts);
        }
        mLinkages = cities;
        this.setLinkages(cities);
        super.show();
    }

    public interface OnSelectedListener {
        void onSelected(
                @Nullable Province province,
                @Nullable City city,
                @Nullable District area
        );
    }
}
