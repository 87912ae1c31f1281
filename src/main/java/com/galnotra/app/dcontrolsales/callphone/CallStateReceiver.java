/*
 * Watches telephony state and posts a GetLeastRecordEvent when an outgoing call that went off-hook
 * returns to idle. onReceive marks outgoing-call broadcasts and attaches the shared listener. The
 * listener sets isFirstCall on OFFHOOK; on IDLE it posts only if both flags are set, then clears
 * them. For example, outgoing broadcast, OFFHOOK, IDLE posts once, and a later IDLE without
 * OFFHOOK posts nothing.
 */
package com.galnotra.app.dcontrolsales.callphone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import net.tellarel.app.library.util.ILogCompat;

import org.greenrobot.eventbus.EventBus;

public class CallStateReceiver extends BroadcastReceiver {

    public static final String TAG = "CallPhone";
    /**
     * Static so the flags persist across separate receiver instances and the shared listener.
     */
    private static boolean isFirstCall;
    private static boolean isOutgoingCall;

    /**
     * One listener for all receiver instances: listening again with it replaces it instead of
     * adding another.
     */
    private static final PhoneStateListener sStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    ILogCompat.i(TAG, "挂断");
                    // isOutgoingCall stays set through an IDLE that had no preceding OFFHOOK, and
                    // is cleared only when the event is posted.
                    if (isOutgoingCall && isFirstCall) {
                        isOutgoingCall = false;
                        EventBus.getDefault().post(new GetLeastRecordEvent());
                    }
                    // Cleared on every IDLE so the next call must go off-hook again before it can
                    // post.
                    isFirstCall = false;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    ILogCompat.i(TAG, "接听");
                    isFirstCall = true;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    ILogCompat.i(TAG, "响铃:来电号码" + incomingNumber);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return;
        }
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_NEW_OUTGOING_CALL)) {
            ILogCompat.i(TAG, "拨出");
            isOutgoingCall = true;
        }
        // Every broadcast re-registers the listener.
        telephonyManager.listen(sStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

}
