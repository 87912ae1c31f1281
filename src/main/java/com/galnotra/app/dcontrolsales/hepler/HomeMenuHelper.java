/*
 * Supplies the home menu list for a distributor id from three layers: a static in-memory map, a
 * per-account preference store and a network request. getHomeMenus reads memory, then storage, and
 * may answer the observer at once depending on ReadMode. Otherwise it fetches from the network and
 * writes the result back to both layers.
 */
package com.galnotra.app.dcontrolsales.hepler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.helper.PrefrenceHelper;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.solrotro.baselibrary.enums.ReadMode;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.galnotra.app.dcontrolsales.entity.Company;
import com.galnotra.app.dcontrolsales.entity.HomeMenu;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.box.retrofit.exception.HttpException;
import me.box.retrofit.observer.Callback;

import rx.Observer;

public class HomeMenuHelper {

    private static final Map<String, List<HomeMenu>> HOME_MENUS_ARRAY = new HashMap<>();

    public static void getHomeMenus(IContext context, Company company, @NonNull ReadMode mode, @Nullable Observer<List<HomeMenu>> observer) {
        // A null company ends the call with ERROR_NOT_DATA and sends no request.
        if (company == null) {
            if (observer != null) {
                observer.onError(HttpException.ERROR_NOT_DATA);
            }
            return;
        }

        final String distributorId = company.getDistributorId();
        List<HomeMenu> list = HOME_MENUS_ARRAY.get(distributorId);
        // An empty list in memory counts as a miss, so the preference store is read again.
        if (list == null || list.isEmpty()) {
            list = getCacheHomeMenus(distributorId);
        }

        if (list != null) {
            HOME_MENUS_ARRAY.put(distributorId, list);
        }

        if (mode != ReadMode.ONLY_NETWORK && list != null && !list.isEmpty()) {
            if (observer != null) {
                observer.onNext(list);
                observer.onCompleted();
            }

            // ONLY_CACHE stops here only when cached menus were found; with none it still falls
            // through to the network request.
            if (mode == ReadMode.ONLY_CACHE) {
                return;
            }
        }

        // Any mode other than ONLY_CACHE also reaches here after the cached list was sent, so the
        // observer can hear from both the cache and the network.
        HttpMethods.getHomeMenus(context, distributorId, new Callback<List<HomeMenu>>(observer) {
            @Override
            public void onNext(List <HomeMenu> list) {
                cacheHomeMenus(distributorId, list);
                HOME_MENUS_ARRAY.put(distributorId, list);
                super.onNext(list);
            }
        });
    }

    /**
     * Stores the list under homeMenu_ plus the id, so id 42 gives homeMenu_42. A null list deletes
     * that entry, and no account store means nothing is written.
     */
    private static void cacheHomeMenus(String distributorId, List<HomeMenu> list) {
        PrefrenceHelper helper = AccountHelper.getAccountPrefrenceHelper();
        if (helper == null) {
            return;
        }

        final String key = "homeMenu_" + distributorId;
        if (list == null) {
            helper.remove(key);
        } else {
            helper.putParcelables(key, list);
        }
    }

    private static List<HomeMenu> getCacheHomeMenus(String distributorId) {
        PrefrenceHelper helper = AccountHelper.getAccountPrefrenceHelper();
        if (helper == null) {
            return null;
        }

        return helper.getParcelables("homeMenu_" + distributorId, HomeMenu.CREATOR);
    }

    /**
     * Removes stored menus only for the current distributor, but clears every in-memory entry.
     */
    static void logout() {
        cacheHomeMenus(CompanyHelper.getDistributorId(), null);
        HOME_MENUS_ARRAY.clear();
    }
}
