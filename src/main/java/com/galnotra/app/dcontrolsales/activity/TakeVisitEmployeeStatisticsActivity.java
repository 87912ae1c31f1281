/*
 * Shows a sales team employee's customer statistics, grouped by the adapter. The title and the
 * query parameters come from the launching bundle. request() reads the parcelable
 * "takeVisitParams" and stamps it with the employee id before each load. The parcelable must
 * therefore be present, or the call to set the id fails with a NullPointerException.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.compat.BundleCompat;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.solrotro.baselibrary.activity.BaseListActivity;
import com.galnotra.app.dcontrolsales.adapter.TakeVisitEmployeeCustomGroupStatisticsAdapter;
import com.galnotra.app.dcontrolsales.entity.SaleTeamEmployeeCustom;
import com.galnotra.app.dcontrolsales.entity.TakeVisitStatisticsParams;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.List;

import rx.Observer;
import rx.Subscriber;

public class TakeVisitEmployeeStatisticsActivity extends BaseListActivity<SaleTeamEmployeeCustom> {

    private TakeVisitEmployeeCustomGroupStatisticsAdapter mCustomStatisticsAdapter;

    @Override
    public void onInitListeners(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onInitViews(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        // The bundle's "title" becomes the screen title. A missing key gives a null title.
        setTitle(bundle.getString("title"));
        mCustomStatisticsAdapter = new TakeVisitEmployeeCustomGroupStatisticsAdapter();
    }

    @Override
    public void onInitDatas(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        // This only attaches the adapter. Unlike the other lists shown here, it starts no refresh.
        setAdapter(mCustomStatisticsAdapter);
    }

    @NonNull
    @Override
    protected Subscriber<List<SaleTeamEmployeeCustom>> request(IContext context, Observer<List<SaleTeamEmployeeCustom>> observer) {
        // The parameters are read from the bundle on every request, so any earlier change made to
        // this object lasts only as long as the bundle keeps returning the same instance.
        TakeVisitStatisticsParams params = BundleCompat.getParcelable(getBundle(), "takeVisitParams");
        // The employee id is supplied separately from the parameters and is overwritten on each
        // request, even when it is null.
        params.setDistributorSaleTeamEmployeeId(getBundle().getString("distributorSaleTeamEmployeeId"));
        return HttpMethods.getSaleTeamEmployeeCustoms(context, params, observer);
    }
}
