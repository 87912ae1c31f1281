/*
 * Keeps the province list in memory and in the app-wide preferences under the key address, and
 * requests it from the server only when no non-empty list is cached.
 */
package com.solrotro.baselibrary.helper;

import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.solrotro.baselibrary.entity.Province;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;

import java.util.List;

import rx.functions.Action1;

/**
 * 地址辅助类
 */
public class AddressHelper {

    @Nullable
    private static List<Province> sProvinces;

    public static List<Province> getCacheProvinces() {

        // While the field is null it is read again from preferences on each call.
        if (sProvinces == null) {
            sProvinces = AccountHelper.getAppPrefrenceHelper().getParcelables("address", Province.CREATOR);
        }
        return sProvinces;
    }

    /**
     * 获取地址
     */
    public static void getAddress(IContext context, @Nullable Action1<List<Province>> action1) {

        List<Province> provinces = AddressHelper.getCacheProvinces();
        // An empty cached list counts as none and starts a new request.
        if (provinces != null && !provinces.isEmpty()) {
            if (action1 != null) {
                action1.call(provinces);
            }
            return;
        }

        BaseHttpMethods.getAddress(context, loadedProvinces -> {

            // Preferences and the memory field are both updated before the caller's callback runs.
            AccountHelper.getAppPrefrenceHelper().putParcelables("address", loadedProvinces);
            AddressHelper.sProvinces = loadedProvinces;

            if (action1 != null) {
                action1.call(loadedProvinces);
            }
        });
    }
}
