/*
 * Plays a short sound from the app's assets once, using a new SoundPool on each call; any failure,
 * such as a missing asset, ends the call silently.
 */
package com.solrotro.baselibrary.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

public class Media {

    public static void start(Context context, String assetName) {
        try {
            AssetFileDescriptor afd = context.getAssets().openFd(assetName);
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
            int soundId = soundPool.load(afd, 1);
            // SoundPool loads asynchronously, so playback waits for the load-complete callback,
            // then plays once without looping at normal rate.
            soundPool.setOnLoadCompleteListener((pool, sampleId, status) ->
                    pool.play(soundId, 2, 2, 0, 0, 1));
        } catch (Exception e) {

        }
    }

}
