/*
 * Receives push broadcasts and logs each known action. For a notification that arrives or is
 * tapped, it parses the JSON extra into an entity chosen by MessageType. An arrival either stores
 * scan results through CustomHelper or posts the parsed entity on the default EventBus. A tap
 * opens the matching activity, or posts the entity when that activity is already on top. Both
 * paths read the integer under "messageType" to pick the case, so a new type needs a case in each
 * switch it should reach.
 */
package com.galnotra.app.dcontrolsales.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solrotro.baselibrary.enums.MessageType;
import com.solrotro.baselibrary.util.Utils;
import com.galnotra.app.dcontrolsales.activity.CooperativeRuleChangeActivity;
import com.galnotra.app.dcontrolsales.activity.EmployeeTurnoverActivity;
import com.galnotra.app.dcontrolsales.activity.ToVisitActivity;
import com.galnotra.app.dcontrolsales.entity.CooperativeRuleChange;
import com.galnotra.app.dcontrolsales.entity.EmployeeTurnover;
import com.galnotra.app.dcontrolsales.entity.ScanResult;
import com.galnotra.app.dcontrolsales.entity.ToVisit;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;

import net.tellarel.app.library.util.IIntentCompat;
import net.tellarel.app.library.util.IJsonDecoder;
import net.tellarel.app.library.util.ILogCompat;

import org.greenrobot.eventbus.EventBus;

public class SalesReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Push";
    /**
     * Key in the notification's JSON extra whose integer value picks the MessageType for both
     * notification handlers.
     */
    private static final String KEY_MESSAGE_TYPE = "messageType";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any Exception thrown by the branches below, including while parsing the extra, is caught
        // and dropped, so handling a bad push ends quietly inside onReceive.
        try {
            Bundle bundle = intent.getExtras();
            // An intent with no extras is ignored outright, even for the connection action, whose
            // flag is read from the intent and not from the bundle.
            if (bundle == null) {
                return;
            }

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                ILogCompat.d(TAG, "[" + SalesReceiver.class.getSimpleName() + "] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                String content = bundle.getString("cn.jpush.android.MESSAGE");
                ILogCompat.d(TAG, "[" + SalesReceiver.class.getSimpleName() + "] 接收到推送下来的自定义消息: " + content);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                ILogCompat.d(TAG, "[" + SalesReceiver.class.getSimpleName() + "] 接收到推送下来的通知");
                // Bundle.getInt yields 0 when the id key is absent, so a logged 0 means no id was
                // sent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                ILogCompat.d(TAG, "[" + SalesReceiver.class.getSimpleName() + "] 接收到推送下来的通知的ID: " + notifactionId);
                onNotificationRecevied(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                ILogCompat.d(TAG, "[" + SalesReceiver.class.getSimpleName() + "] 用户点击打开了通知");
                onNotificationClicked(context, bundle);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                ILogCompat.d(TAG, "[" + SalesReceiver.class.getSimpleName() + "] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                ILogCompat.w(TAG, "[" + SalesReceiver.class.getSimpleName() + "]" + intent.getAction() + " connected state change to " + connected);

            } else {
                ILogCompat.d(TAG, "[" + SalesReceiver.class.getSimpleName() + "] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles a notification that has arrived but has not been tapped. Scan results go to
     * CustomHelper and are not posted. Visit, rule-change and turnover payloads are parsed into
     * their entity and posted on the default EventBus. Any other type, or a payload that parses to
     * null, posts nothing.
     */
    private void onNotificationRecevied(Context context, Bundle bundle) {
        Object object = null;
        String json = bundle.getString("cn.jpush.android.EXTRA");
        MessageType messageType = MessageType.valueOf(IJsonDecoder.getInt(json, KEY_MESSAGE_TYPE));
        switch (messageType) {

            case DISTRIBUTOR_ASSISTANT_SCAN:
                ScanResult result = IJsonDecoder.jsonToObject(json, ScanResult.class);
                // A payload that does not parse as a ScanResult is skipped and never reaches
                // CustomHelper.
                if (result == null) {
                    break;
                }
                CustomHelper.addProjectRemarks(context, result);
                break;

            case DISTRIBUTOR_CUSTOMER_VISIT:
                object = IJsonDecoder.jsonToObject(json, ToVisit.class);
                break;

            case DISTRIBUTOR_RULE_MODIFY:
                object = IJsonDecoder.jsonToObject(json, CooperativeRuleChange.class);
                break;

            case EMPLOYEE_LEAVE:
                object = IJsonDecoder.jsonToObject(json, EmployeeTurnover.class);
                break;

            default:
                break;
        }
        // object stays null in the scan case and the default case, so only the three entity cases
        // can post.
        if (object != null) {
            EventBus.getDefault().post(object);
        }
    }

    /**
     * Handles a tap on a notification; each handled type pairs a target activity with its parsed
     * entity.
     */
    private void onNotificationClicked(Context context, Bundle bundle) {
        Class clazz = null;
        Object object = null;
        // Read before the switch and later compared with the target class's full name.
        String topActivityClassName = Utils.getTopActivityClassName();
        String json = bundle.getString("cn.jpush.android.EXTRA");
        MessageType messageType = MessageType.valueOf(IJsonDecoder.getInt(json, KEY_MESSAGE_TYPE));
        switch (messageType) {

            case DISTRIBUTOR_CUSTOMER_VISIT:
                clazz = ToVisitActivity.class;
                object = IJsonDecoder.jsonToObject(json, ToVisit.class);
                break;

            case DISTRIBUTOR_RULE_MODIFY:
                clazz = CooperativeRuleChangeActivity.class;
                object = IJsonDecoder.jsonToObject(json, CooperativeRuleChange.class);
                break;

            case EMPLOYEE_LEAVE:
                clazz = EmployeeTurnoverActivity.class;
                object = IJsonDecoder.jsonToObject(json, EmployeeTurnover.class);
                break;

            default:
                break;
        }
        // Example: a DISTRIBUTOR_RULE_MODIFY tap starts CooperativeRuleChangeActivity when it is
        // not on top, passing only the class and not the entity. The same tap while that activity
        // is on top posts the parsed CooperativeRuleChange instead. In the default case both
        // values are null, so nothing happens.
        if (clazz != null && !TextUtils.equals(topActivityClassName, clazz.getName())) {
            IIntentCompat.startActivity(context, clazz);
        } else if (object != null) {
            EventBus.getDefault().post(object);
        }
    }

}
