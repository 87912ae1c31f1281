/*
 * Stand-in for me.box.library.scanqrcode.ScanQrcodeActivity of the me.box scanqrcode library, which no
 * registry serves. Written from its callers in this project.
 */
package me.box.library.scanqrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import me.box.library.scanqrcode.provider.QrcodeConfig;
import me.box.library.scanqrcode.provider.QrcodeResult;

/**
 * Stand-in for the camera scan screen: there is no camera here, so it reads the QR code from a
 * picture instead. The picture is the data URI (or plain file path) of the starting intent;
 * without one, and when the config allows scanning a picture, the user chooses one. A code that
 * is read finishes with RESULT_OK and Constants.Key.KEY_SCAN_RESULT (a QrcodeResult), plus the
 * picture under KEY_SCAN_BITMAP when the config asks for it; otherwise it finishes with
 * RESULT_CANCELED.
 */
public class ScanQrcodeActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_PICK_IMAGE = 0x0001;
    /** Pictures are read at most this wide and high; also the size of a returned bitmap. */
    private static final int MAX_SIZE = 1024;
    private static final int RESULT_BITMAP_SIZE = 400;

    private QrcodeConfig mConfig;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Object config = getIntent().getSerializableExtra(Constants.Key.KEY_SCAN_CONFIG);
        mConfig = config instanceof QrcodeConfig ? (QrcodeConfig) config : new QrcodeConfig();
        if (mConfig.getTheme() != 0) {
            setTheme(mConfig.getTheme());
        }
        super.onCreate(savedInstanceState);

        TextView prompt = new TextView(this);
        prompt.setGravity(Gravity.CENTER);
        prompt.setBackgroundColor(Color.BLACK);
        prompt.setTextColor(mConfig.getTextColor());
        prompt.setTextSize(TypedValue.COMPLEX_UNIT_SP, mConfig.getTextSize());
        prompt.setText(mConfig.getPrompt());
        setContentView(prompt);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(mConfig.isDisplayHomeAsUpEnabled());
        }

        if (savedInstanceState != null) {
            return;
        }
        Uri image = getImageUri(getIntent());
        if (image != null) {
            scan(image);
        } else if (mConfig.isCanScanImage()) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(pick, REQUEST_CODE_PICK_IMAGE);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PICK_IMAGE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            scan(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    private static Uri getImageUri(@NonNull Intent intent) {
        Uri data = intent.getData();
        if (data != null && data.getScheme() == null && data.getPath() != null) {
            // A plain file path.
            return Uri.fromFile(new File(data.getPath()));
        }
        return data;
    }

    private void scan(@NonNull Uri image) {
        Bitmap bitmap = readBitmap(image);
        String text = bitmap == null ? null : decode(bitmap);
        if (text == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra(Constants.Key.KEY_SCAN_RESULT, new QrcodeResult(text));
        if (mConfig.isNeedResultBitmap()) {
            float scale = Math.min(1f, (float) RESULT_BITMAP_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            result.putExtra(Constants.Key.KEY_SCAN_BITMAP, Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true));
        }
        setResult(RESULT_OK, result);
        finish();
    }

    @Nullable
    private Bitmap readBitmap(@NonNull Uri image) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(image)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(image)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * @return the text of the QR code in bitmap, or null when it holds none
     */
    @Nullable
    private static String decode(@NonNull Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
