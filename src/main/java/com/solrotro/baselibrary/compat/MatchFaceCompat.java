/*
 * Gets an image file through BDShadowActivity.Caller and stores it Base64-encoded on the
 * Certification. It then uploads the file with BaseHttpMethods.postFile and passes the response
 * string to the optional callback. Any exception while encoding or starting the upload shows a
 * failure prompt instead.
 */
package com.solrotro.baselibrary.compat;

import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.activity.BDShadowActivity;
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.entity.Certification;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;
import com.solrotro.baselibrary.util.Base64Utils;

import java.io.File;

import rx.functions.Action1;

public class MatchFaceCompat {
    public static void matchFace(BaseActivity activity, Certification certification, @Nullable Action1<String> callback) {
        BDShadowActivity.Caller.call(0,
                targetFile -> matchFace(activity, targetFile, certification, callback));
    }

    private static void matchFace(BaseActivity activity, File imageFile, Certification certification, @Nullable Action1<String> callback) {
        // With no image file it returns silently, and the callback is not called.
        if (imageFile == null) {
            return;
        }

        try {
            certification.setFaceImage(Base64Utils.encodeBase64File(imageFile));
            BaseHttpMethods.postFile(activity, imageFile, response -> {
                // The file is marked for deletion at VM exit, and only after a response arrives.
                imageFile.deleteOnExit();

                if (callback != null) {
                    callback.call(response);
                }
            });
        } catch (Exception e) {
            // On failure the callback is never called; the user only sees the prompt.
            activity.showText(R.string.prompt_face_match_failure);
        }
    }
}
