/*
 * Starts the customer-related screens by packing ids into Bundle or Intent extras under string
 * keys that the target activities read. It also keeps a per-distributor cache of customer
 * effectiveness lists. getCustomEffectiveness serves that cache according to ReadMode and fills it
 * from network replies, and editCustomData uses it as a gate before opening the editor. The cache
 * is keyed by CompanyHelper's current distributor id, so changing company changes which entry is
 * read; logout empties it.
 */
package com.galnotra.app.dcontrolsales.hepler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.solrotro.baselibrary.enums.ReadMode;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.activity.AddTrackRecordActivity;
import com.galnotra.app.dcontrolsales.activity.ChooseDistributionEmployeeActivity;
import com.galnotra.app.dcontrolsales.activity.ChooseTransferEmployeeActivity;
import com.galnotra.app.dcontrolsales.activity.CustomDetailActivity;
import com.galnotra.app.dcontrolsales.activity.EditCustomDataActivity;
import com.galnotra.app.dcontrolsales.activity.ProjectRemarksActivity;
import com.galnotra.app.dcontrolsales.activity.RecommendOtherCustomActivity;
import com.galnotra.app.dcontrolsales.activity.TransferCustomActivity;
import com.galnotra.app.dcontrolsales.common.Constants;
import com.galnotra.app.dcontrolsales.compat.UrlCreatorCompat;
import com.galnotra.app.dcontrolsales.entity.CustomEffectiveness;
import com.galnotra.app.dcontrolsales.entity.ScanResult;
import com.galnotra.app.dcontrolsales.enums.EditMode;
import com.galnotra.app.dcontrolsales.fragment.ChooseGroupCustomActivity;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.box.retrofit.exception.HttpException;
import me.box.retrofit.observer.Callback;

import net.tellarel.app.library.util.IIntentCompat;

import rx.Observer;
import rx.functions.Action1;

public class CustomHelper {
    /**
     * Maps a distributor id to its last fetched effectiveness list. HashMap accepts a null key, so
     * with no current company the list is stored and read under null.
     */
    private static final Map<String, List<CustomEffectiveness>> CUSTOM_EFFECTIVENESSES_MAP = new HashMap<>();

    /**
     * Opens the track-record screen as the text input form built by UrlCreatorCompat, then adds
     * the customer's id and name as extras for the activity to read.
     */
    public static void addTrackRecord(Context context, String customId, String customName) {
        Intent intent = UrlCreatorCompat.createImageTextIntent(context,
                AddTrackRecordActivity.class,
                R.string.title_add_track_record,
                null,
                R.string.hint_please_input_content,
                R.string.bd_btn_submit,
                InputType.TYPE_CLASS_TEXT,
                true,
                Constants.Size.SIZE_REMARKS_COUNT,
                false);
        intent.putExtra("customId", customId);
        intent.putExtra("customName", customName);
        IIntentCompat.startActivity(context, intent);
    }

    /**
     * Opens the group customer picker, passing only the customer group id.
     */
    public static void addVisitRecord(Context context, String customGroupId) {
        Bundle args = new Bundle();
        args.putString("customGroupId", customGroupId);
        IIntentCompat.startActivity(context, ChooseGroupCustomActivity.class, args);
    }

    public static void editCustomData(IContext context, EditMode editMode, @Nullable String employeeId) {
        // Delegates with no customer group id.
        editCustomData(context, editMode, null, employeeId);
    }

    public static void editCustomData(IContext context, EditMode editMode, @Nullable String customGroupId, @Nullable String employeeId) {
        // The editor opens only once effectivenesses are available. ONLY_CACHE answers at once
        // from the cache; with no cached list, getCustomEffectiveness falls through to a network
        // fetch whose reply also fills the cache.
        getCustomEffectiveness(context,
                ReadMode.ONLY_CACHE,
                new Callback<List<CustomEffectiveness>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // An error matching code 201 still opens the editor. Any other error
                        // leaves the screen unopened without a message.
                        if (HttpException.equals(throwable, 201)) {
                            intent();
                        }
                    }

                    @Override
                    public void onNext(List<CustomEffectiveness> customEffectivenesses) {
                        intent();
                    }

                    // editMode must be Serializable to go into the Bundle. Null group or employee
                    // ids are stored as null extras.
                    private void intent() {
                        Bundle args = new Bundle();
                        args.putSerializable("editMode", editMode);
                        args.putString("customGroupId", customGroupId);
                        args.putString("employeeId", employeeId);
                        IIntentCompat.startActivity(context, EditCustomDataActivity.class, args);
                    }
                });
    }

    public static void recommondCustom(IContext context, String customGroupId, String employeeId) {
        // Loads the customer details for this employee and group, then opens the recommend screen
        // with isAll set to true. It passes every customer id and a comma-joined name list; for
        // example, names A and B give "A,B".
        HttpMethods.getCustomDatas(context,
                employeeId,
                customGroupId,
                customDetails -> {
                    ArrayList<String> customIds = new ArrayList<>();
                    StringBuilder stringBuilder = new StringBuilder();

                    Stream.of(customDetails).forEach(customDetail -> {
                        customIds.add(customDetail.getId());

                        // The comma is added only once the builder already holds a name, so it
                        // never leads the string.
                        if (!TextUtils.isEmpty(stringBuilder)) {
                            stringBuilder.append(",");
                        }

                        stringBuilder.append(customDetail.getCustomerName());
                    });

                    Bundle args = new Bundle();
                    args.putStringArrayList("customIds", customIds);
                    args.putString("customNames", stringBuilder.toString());
                    args.putBoolean("isAll", true);
                    context.startActivity(RecommendOtherCustomActivity.class, args);
                });
    }

    public static void chooseDistributionEmployee(IContext context, boolean isAll) {
        Bundle args = new Bundle();
        args.putBoolean("isAll", isAll);
        // The result arrives in the caller's onActivityResult under
        // REQUEST_CODE_CHOOSE_DISTRIBUTOR_EMPLOYEE.
        context.startActivityForResult(ChooseDistributionEmployeeActivity.class, args, Constants.RequestCode.REQUEST_CODE_CHOOSE_DISTRIBUTOR_EMPLOYEE);
    }

    public static void transferCustom(IContext context, @Nullable String customGroupId, @Nullable String employeeId) {
        // A null or empty group id opens the transfer screen for choosing customers and passes the
        // employee id along. A set id goes straight to picking the target employee for that single
        // group.
        if (TextUtils.isEmpty(customGroupId)) {
            Bundle args = new Bundle();
            args.putString("customGroupId", customGroupId);
            args.putString("employeeId", employeeId);
            context.startActivity(TransferCustomActivity.class, args);
        } else {
            CustomHelper.chooseTransferCustomEmployee(context, Collections.singletonList(customGroupId));
        }
    }

    public static void chooseTransferCustomEmployee(IContext context, @NonNull List<String> customGroupIds) {
        // An empty list shows a prompt instead of opening the picker.
        if (customGroupIds.isEmpty()) {
            context.showText(R.string.prompt_please_choose_custom_group);
            return;
        }

        Bundle args = new Bundle();
        args.putBoolean("isAll", true);
        // Copied into an ArrayList because putStringArrayList requires one. Callers may pass other
        // list types, such as the singletonList from transferCustom.
        args.putStringArrayList("customGroupIds", new ArrayList<>(customGroupIds));
        context.startActivityForResult(ChooseTransferEmployeeActivity.class, args, Constants.RequestCode.REQUEST_CODE_CHOOSE_TRANSFER_EMPLOYEE);
    }

    /**
     * Uses the same text input form as addTrackRecord, but for project remarks. The scan result
     * travels as an Intent extra, so its type must be one that putExtra accepts.
     */
    public static void addProjectRemarks(Context context, @NonNull ScanResult scanResult) {
        Intent intent = UrlCreatorCompat.createImageTextIntent(context,
                ProjectRemarksActivity.class,
                R.string.title_project_remarks,
                null,
                R.string.hint_please_input_content,
                R.string.bd_btn_submit,
                InputType.TYPE_CLASS_TEXT,
                true,
                Constants.Size.SIZE_REMARKS_COUNT,
                false);
        intent.putExtra("scanResult", scanResult);
        IIntentCompat.startActivity(context, intent);
    }

    public static void getCustomEffectiveness(IContext context,
                                              ReadMode readMode,
                                              @Nullable Action1<List<CustomEffectiveness>> action) {
        // Callback.inclusion adapts the action into an Observer for the overload below.
        getCustomEffectiveness(context, readMode, Callback.inclusion(action));
    }

    public static void getCustomEffectiveness(
            IContext context,
            ReadMode readMode,
            @Nullable Observer<List<CustomEffectiveness>> observer) {
        // The id is read once and captured by the callback. A network reply is therefore stored
        // under the distributor that was current when the request started, even if the company
        // changes meanwhile.
        String distributorId = CompanyHelper.getDistributorId();
        List<CustomEffectiveness> customEffectivenesses = CUSTOM_EFFECTIVENESSES_MAP.get(distributorId);

        // Cached lists are delivered unless the mode is ONLY_NETWORK. Outside ONLY_CACHE the
        // request still runs afterwards, so the observer can receive the cached list and then the
        // fresh one. A null observer still triggers the fetch, which then only refreshes the
        // cache.
        if (readMode != ReadMode.ONLY_NETWORK && customEffectivenesses != null) {
            if (observer != null) {
                observer.onNext(customEffectivenesses);
                observer.onCompleted();
            }

            if (readMode == ReadMode.ONLY_CACHE) {
                return;
            }
        }

        HttpMethods.getCustomEffectiveness(context,
                distributorId,
                new Callback<List<CustomEffectiveness>>(observer) {
                    @Override
                    public void onNext(List<CustomEffectiveness> customEffectivenesses) {
                        // The cache is updated before Callback's own onNext runs, so code reacting
                        // to the reply already sees the new entry through
                        // getCacheCustomEffectivenesses.
                        CUSTOM_EFFECTIVENESSES_MAP.put(distributorId, customEffectivenesses);
                        super.onNext(customEffectivenesses);
                    }
                });
    }

    @Nullable
    public static List<CustomEffectiveness> getCacheCustomEffectivenesses() {
        String distributorId = CompanyHelper.getDistributorId();
        return CUSTOM_EFFECTIVENESSES_MAP.get(distributorId);
    }

    /**
     * Opens the detail screen for one customer, keyed by customId. viewCustomGroupDetail opens the
     * same activity with customGroupId and employeeId instead.
     */
    public static void viewCustomDetail(IContext context, @NonNull String customId) {
        Bundle args = new Bundle();
        args.putString("customId", customId);
        context.startActivity(CustomDetailActivity.class, args);
    }

    public static void viewCustomGroupDetail(
            IContext context,
            @NonNull String customGroupId,
            @Nullable String employeeId) {
        Bundle args = new Bundle();
        args.putString("customGroupId", customGroupId);
        args.putString("employeeId", employeeId);
        context.startActivity(CustomDetailActivity.class, args);
    }

    /**
     * Drops the lists for every distributor, not only the current one.
     */
    public static void logout() {
        CUSTOM_EFFECTIVENESSES_MAP.clear();
    }
}
