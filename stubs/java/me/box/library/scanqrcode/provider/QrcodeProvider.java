/*
 * Stand-in for me.box.library.scanqrcode.provider.QrcodeProvider of the me.box scanqrcode library, which no
 * registry serves. Written from its callers in this project.
 */
package me.box.library.scanqrcode.provider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

import me.box.library.scanqrcode.Constants;

import rx.functions.Action1;

/**
 * Starts the scan screen and reads its result, and draws QR codes (zxing).
 */
public final class QrcodeProvider {

    private QrcodeProvider() {
    }

    /**
     * Starts the scan screen of config for a result; the result reaches
     * activity.onActivityResult with requestCode and is read with getScanResult.
     */
    public static void scanQrcode(@NonNull Activity activity, @NonNull QrcodeConfig config, int requestCode) {
        Intent intent = new Intent(activity, config.getSubClass());
        intent.putExtra(Constants.Key.KEY_SCAN_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * @return what the scan screen read, or null when it read nothing
     */
    @Nullable
    public static QrcodeResult getScanResult(@Nullable Intent data) {
        if (data == null) {
            return null;
        }
        Object result = data.getSerializableExtra(Constants.Key.KEY_SCAN_RESULT);
        return result instanceof QrcodeResult ? (QrcodeResult) result : null;
    }

    /**
     * Draws content (UTF-8) as a black-on-white QR code of width x height pixels and hands it to
     * callback. Content too long for a QR code draws nothing.
     */
    public static void create(@NonNull String content, int width, int height, @NonNull Action1<Bitmap> callback) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        callback.call(bitmap);
    }
}
