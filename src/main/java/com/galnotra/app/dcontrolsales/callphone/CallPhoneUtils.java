/*
 * Places a phone call to a customer and, once the call ends, records it as a track record on the
 * server. getInstance makes a fresh instance that registers itself on EventBus; call() checks the
 * number, stores the customer id and name in mParams and mCustomName, requests permissions and
 * starts the dialer. When a GetLeastRecordEvent arrives, which CallStateReceiver posts after an
 * outgoing call hangs up, the instance unregisters, waits a second and then reads the newest call
 * log entry on the UI thread. Calls of 10 seconds or more become a track record sent through
 * HttpMethods.addTrackRecord. The activity passed in must also implement IContext and
 * RetrofitContext, because both casts rely on it.
 */
package com.galnotra.app.dcontrolsales.callphone;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.util.Utils;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.TrackRecordParams;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import me.box.retrofit.impl.RetrofitContext;

import net.tellarel.app.library.helper.IAppHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallPhoneUtils {

    private Activity mActivity;
    private String mCustomName;
    private TrackRecordParams mParams = new TrackRecordParams();

    private CallPhoneUtils(Activity activity) {
        mActivity = activity;
        // Every instance registers with EventBus here and unregisters when it handles a
        // GetLeastRecordEvent, or when no call is placed.
        EventBus.getDefault().register(this);
    }

    public static CallPhoneUtils getInstance(Activity activity) {
        return new CallPhoneUtils(activity);
    }

    public void call(@NonNull String phoneNumber, String customerId, String customName) {
        // No call is placed for an invalid number, so no event is expected and the instance
        // unregisters right away.
        if (!Utils.isMobileNo(phoneNumber)) {
            unRegister();
            return;
        }
        mParams.setDistributorCustomerId(customerId);
        mCustomName = customName;
        call(phoneNumber);
    }

    private void call(String phoneNumber) {
        // RxPermissions emits true only if every requested permission is granted; any single
        // denial leads to the else branch.
        RxPermissions.getInstance(mActivity).request(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS).subscribe(granted -> {

            if (granted) {

                // CALL_PHONE is checked directly before ACTION_CALL, which throws a
                // SecurityException without it.
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    unRegister();
                    ToastCompat.showText(R.string.prompt_no_operation_permissions);
                    return;
                }
                Intent dial = new Intent(Intent.ACTION_CALL);
                // Dashes are removed, so 138-0000-0000 is dialed as tel:13800000000.
                dial.setData(Uri.parse("tel:" + phoneNumber.replaceAll("-", "")));
                mActivity.startActivity(dial);
            } else {
                unRegister();
                ToastCompat.showText(R.string.prompt_no_operation_permissions);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void getLeastRecord(GetLeastRecordEvent event) {
        // Unregistering first means each instance handles at most one event, even if more are
        // posted later.
        unRegister();
        try {
            // Sleeping here blocks only EventBus's background thread; an interrupt just shortens
            // the wait.
            Thread.sleep(1000);
        } catch (InterruptedException ignore) {
        }
        // The rest of the work, including the permission request, runs on the UI thread.
        IAppHelper.runOnUiThread(this::getLeastRecord);
    }

    /**
     * 获取最近一条通话记录
     */
    private void getLeastRecord() {
        RxPermissions.getInstance(mActivity).request(Manifest.permission.READ_CALL_LOG).subscribe(granted -> {
            if (granted) {
                try {
                    if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                        ToastCompat.showText(R.string.prompt_no_operation_permissions);
                        return;
                    }
                    // Null here covers a missing permission, no cursor from the provider and an
                    // empty call log.
                    CallLogHelper.ICallLog callLog = CallLogHelper.getFirstCallLog(mActivity);
                    if (callLog == null) {
                        ToastCompat.showText(R.string.prompt_read_call_phone_record_failure);
                        return;
                    }
                    long duration = callLog.getDuration();
                    // 通话时间小于10s，不走后续流程
                    if (duration < 10) {
                        return;
                    }
                    AccountHelper.getEmployeeData((IContext) mActivity, false, data -> {
                        // The number comes from the newest log entry, not from the number passed
                        // to call().
                        String phone = callLog.getNumber();

                        mParams.setEmployeeId(AccountHelper.getEmployeeId());
                        // With employee name A, customer B, number 138... and duration 42, the
                        // text reads "A 呼叫 B 138...\n通话时长 42s"; the trailing s is literal.
                        mParams.setTrackContext(String.format("%1$s 呼叫 %2$s %3$s\n通话时长 %4$ss", data.getEmployeeName(), mCustomName, phone, duration));
                        HttpMethods.addTrackRecord((RetrofitContext) mActivity, mParams, null);
                    });
                } catch (Exception e) {
                    ToastCompat.showText(R.string.prompt_read_call_phone_record_failure);
                }
            } else {
                ToastCompat.showText(R.string.prompt_no_operation_permissions);
            }
        });
    }

    /**
     * Can be called more than once, because the isRegistered check skips unregister after the
     * first call.
     */
    private void unRegister() {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }
}
