/*
 * Attaches upload handlers to a PicturesView. Each handler receives the file that the view hands
 * over and returns false at once for a null file. It then posts the file through BaseHttpMethods
 * with the caller's RetrofitContext. uploads simply passes the request's string result on through
 * Callback.inclusion. cardFrontUpload chains a second request that reads the uploaded picture as
 * an identity card and passes the resulting IdCard on.
 */
package com.solrotro.baselibrary.compat;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.widget.PicturesView;
import com.solrotro.baselibrary.entity.IdCard;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;

import me.box.retrofit.impl.RetrofitContext;
import me.box.retrofit.observer.Callback;

import rx.Observer;
import rx.functions.Action1;

public class UploadCompat {

    public static void uploads(
            @NonNull RetrofitContext context,
            PicturesView picturesView,
            @Nullable final Action1<String> callback
    ) {
        // After the upload starts, this handler returns true, while cardFrontUpload returns false
        // in the same place, so the two tell the view different things.
        picturesView.setOnFileCallback(file -> {
            if (file == null) {
                return false;
            }
            BaseHttpMethods.postFile(context, file, Callback.inclusion(callback));
        return true;
        });
    }

    public static void cardFrontUpload(
            @NonNull RetrofitContext context,
            PicturesView picturesView,
            @Nullable final Action1<IdCard> callback
    ) {
        picturesView.setOnFileCallback(file -> {
            if (file == null) {
                return false;
            }
            // The ID-card request only starts inside the action that receives the uploaded path.
            // That way the path is known before recognition begins and can be written onto
            // whatever IdCard comes back.
            BaseHttpMethods.postFile(context, file.getAbsoluteFile(), path -> BaseHttpMethods.distinguishIdCard(
                    context, file, new Observer<IdCard>() {
                        @Override
                        public void onCompleted() {
                            // ignore
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Not recognised: the front is kept, and the details are typed by hand.
                            onNext(new IdCard());
                        }

                        @Override
                        public void onNext(IdCard idCard) {
                            idCard.setCertificateFront(path);//身份证正面照
                            // The callback is optional: with null, the upload and recognition
                            // still run but nothing is reported.
                            if (callback != null) {
                                callback.call(idCard);
                            }
                        }
                    }));
            // 等待ocr识别
            return false;
        });
    }
}
