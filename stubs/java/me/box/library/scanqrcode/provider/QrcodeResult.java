/*
 * Stand-in for me.box.library.scanqrcode.provider.QrcodeResult of the me.box scanqrcode library, which no
 * registry serves. Written from its callers in this project.
 */
package me.box.library.scanqrcode.provider;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * The text read from a QR code.
 */
public class QrcodeResult implements Serializable {
    private static final long serialVersionUID = 1L;

    @NonNull
    private final String mResult;

    public QrcodeResult(@NonNull String result) {
        mResult = result;
    }

    @NonNull
    public String getResult() {
        return mResult;
    }
}
