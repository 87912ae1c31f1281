/*
 * Keeps the signed-in account's current company in a static field. The company is loaded lazily
 * from the account preferences under the "company" key, and getCompany refreshes it from the
 * network. Every other getter goes through getCurrentCompany, so each returns null or 0 until a
 * company has been stored or fetched. getRoleNames derives a space-joined string from that company
 * and memoizes it. logout clears both static caches so the next read goes back to preferences.
 */
package com.galnotra.app.dcontrolsales.hepler;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.baidaojuhe.library.baidaolibrary.helper.PrefrenceHelper;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.solrotro.baselibrary.enums.ReadMode;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.galnotra.app.dcontrolsales.entity.Company;
import com.galnotra.app.dcontrolsales.entity.DataRange;
import com.galnotra.app.dcontrolsales.entity.Role;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.List;

import me.box.retrofit.observer.Callback;

import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;

public class CompanyHelper {

    /**
     * In-memory copy of the company. It stays null until it is first read from preferences or set
     * by a fetch, and logout resets it.
     */
    @Nullable
    private static Company sCurrentCompany;
    /**
     * Memoized result of getRoleNames. logout resets it so a later account does not see the
     * previous account's roles.
     */
    @Nullable
    private static String sRoleNames;

    @Nullable
    public static Company getCurrentCompany() {
        PrefrenceHelper accountPrefrenceHelper = AccountHelper.getAccountPrefrenceHelper();

        // Preferences are read only while the memory copy is empty. Once it is set, preference
        // writes made elsewhere are not seen until logout clears it. With no account preferences,
        // the method returns whatever is in memory, possibly null.
        if (accountPrefrenceHelper != null && sCurrentCompany == null) {
            sCurrentCompany = accountPrefrenceHelper.getParcelable("company", Company.CREATOR);
        }

        return sCurrentCompany;
    }

    public static String getDistributorId() {
        Company currentCompany = getCurrentCompany();
        return currentCompany == null ? null : currentCompany.getDistributorId();
    }

    public static String getDistributorEmployeeId() {
        Company currentCompany = getCurrentCompany();
        return currentCompany == null ? null : currentCompany.getDistributorEmployeeId();
    }

    @Nullable
    public static String getRoleNames() {
        Company currentCompany = getCurrentCompany();

        // A null or empty memo triggers a rebuild. A company whose roles yield no text therefore
        // rebuilds the empty string on every call.
        if (TextUtils.isEmpty(sRoleNames) && currentCompany != null) {
            List<Role> roleVos = currentCompany.getRoleVos();
            StringBuilder stringBuilder = new StringBuilder();

            for (Role role : roleVos) {
                // A space goes before each name once the builder holds text, so roles "A" and "B"
                // give "A B".
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(" ");
                }

                stringBuilder.append(role.getRoleName());
            }

            sRoleNames = stringBuilder.toString();
        }

        return sRoleNames;
    }

    @Nullable
    public static Subscriber<Company> getCompany(
            IContext context,
            @NonNull ReadMode readMode,
            @Nullable Action1<Company> action) {
        return getCompany(context, readMode, Callback.inclusion(action));
    }

    @Nullable
    public static Subscriber<Company> getCompany(
            IContext context,
            @NonNull ReadMode readMode,
            @Nullable Observer<Company> callback) {
        // Wraps the caller's observer so that each company delivered, whether cached or fetched,
        // is stored in memory and in preferences before the caller sees it.
        Observer<Company> observer = new Observer<Company>() {
            @Override
            public void onCompleted() {
                if (callback != null) {
                    callback.onCompleted();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (callback != null) {
                    callback.onError(throwable);
                }
            }

            @Override
            public void onNext(Company company) {
                sCurrentCompany = company;

                PrefrenceHelper accountPrefrenceHelper = AccountHelper.getAccountPrefrenceHelper();
                if (accountPrefrenceHelper != null) {
                    accountPrefrenceHelper.putParcelable("company", company);
                }

                if (callback != null) {
                    callback.onNext(company);
                }
            }
        };

        Company company = CompanyHelper.getCurrentCompany();

        // Serve the cached company first unless only network data is wanted
        if (readMode != ReadMode.ONLY_NETWORK && company != null) {
            observer.onNext(company);
            observer.onCompleted();

            // ONLY_CACHE stops here only when a cached company exists; with no cache it still
            // falls through to the network request. In the default mode, the callback gets the
            // cached company and onCompleted first, and later the fetched company as well.
            if (readMode == ReadMode.ONLY_CACHE) {
                return null;
            }
        }

        // Returns the request's Subscriber, which the caller can unsubscribe. The result is null
        // only for a cache hit under ONLY_CACHE.
        return HttpMethods.getCompany(context, observer);
    }

    /**
     * Looks up the data range configured for one application slot (1 to 3 per the annotation).
     * Null entries are skipped and the first entry with a matching application wins. Returns 0
     * when there is no company or no match.
     */
    public static int getDataRange(@IntRange(from = 1, to = 3) int dataRangeApplication) {
        Company company = getCurrentCompany();

        if (company != null) {
            List<DataRange> dataRanges = company.getDataRanges();

            for (DataRange dataRange : dataRanges) {
                if (dataRange == null) {
                    continue;
                }
                if (dataRange.getDataRangeApplication() == dataRangeApplication) {
                    return dataRange.getDataRange();
                }
            }
        }

        return 0;
    }

    public static int getSaleTeamEmployee() {
        Company company = getCurrentCompany();
        return company != null ? company.getSaleTeamEmployee() : 0;
    }

    /**
     * Package-private. Clears both memory caches but leaves the stored preference entry, so a
     * later getCurrentCompany reads preferences again.
     */
    static void logout() {
        sCurrentCompany = null;
        sRoleNames = null;
    }
}
