/*
 * Stand-in for net.tellarel.app.library.helper.ICountDownHelper of the tellarel library, which
 * no registry serves. Written from its callers in this project.
 */
package net.tellarel.app.library.helper;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;

/**
 * Counts down a time in whole seconds on the main thread and reports each second and the end.
 */
public class ICountDownHelper {
    private static final long INTERVAL = 1000L;

    private final CountDownTimer mTimer;

    public interface Callback {
        /**
         * @param text                the seconds left, as text (for example "59")
         * @param millisUntilFinished the milliseconds left
         */
        void onTick(CharSequence text, long millisUntilFinished);

        void onFinish();
    }

    public ICountDownHelper(long millisInFuture, @NonNull Callback callback) {
        mTimer = new CountDownTimer(millisInFuture, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished + INTERVAL - 1) / INTERVAL;
                callback.onTick(String.valueOf(seconds), millisUntilFinished);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        };
    }

    public ICountDownHelper start() {
        mTimer.start();
        return this;
    }

    /**
     * Stops the count; neither a tick nor the end is reported after it.
     */
    public void cancel() {
        mTimer.cancel();
    }
}
