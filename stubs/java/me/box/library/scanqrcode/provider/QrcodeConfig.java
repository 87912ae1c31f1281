/*
 * Stand-in for me.box.library.scanqrcode.provider.QrcodeConfig of the me.box scanqrcode library, which no
 * registry serves. Written from its callers in this project.
 */
package me.box.library.scanqrcode.provider;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;

import java.io.Serializable;

import me.box.library.scanqrcode.ScanQrcodeActivity;

/**
 * How the scan screen looks and behaves; every setter returns this config. It travels to the
 * screen in the starting intent.
 */
public class QrcodeConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    @StyleRes
    private int mTheme;
    @ColorInt
    private int mBorderColor = Color.GREEN;
    private boolean mCanScanImage;
    /** Whether the camera screen offers its light; the image-reading stand-in has none. */
    private boolean mHasFlashLight;
    @Nullable
    private String mPrompt;
    private float mTextSize = 14;
    @ColorInt
    private int mTextColor = Color.WHITE;
    private Class<? extends ScanQrcodeActivity> mSubClass = ScanQrcodeActivity.class;
    private boolean mNeedResultBitmap;
    private boolean mDisplayHomeAsUpEnabled;

    public QrcodeConfig setTheme(@StyleRes int theme) {
        mTheme = theme;
        return this;
    }

    public QrcodeConfig setBorderColor(@ColorInt int borderColor) {
        mBorderColor = borderColor;
        return this;
    }

    /**
     * Whether a QR code may be read from a picture chosen by the user.
     */
    public QrcodeConfig setCanScanImage(boolean canScanImage) {
        mCanScanImage = canScanImage;
        return this;
    }

    public QrcodeConfig setHasFlashLight(boolean hasFlashLight) {
        mHasFlashLight = hasFlashLight;
        return this;
    }

    public QrcodeConfig setPrompt(@Nullable String prompt) {
        mPrompt = prompt;
        return this;
    }

    /**
     * @param textSize the prompt's size in sp
     */
    public QrcodeConfig setTextSize(float textSize) {
        mTextSize = textSize;
        return this;
    }

    public QrcodeConfig setTextColor(@ColorInt int textColor) {
        mTextColor = textColor;
        return this;
    }

    /**
     * The scan screen to start: ScanQrcodeActivity or a subclass of it.
     */
    public QrcodeConfig setSubClass(Class<? extends ScanQrcodeActivity> subClass) {
        mSubClass = subClass;
        return this;
    }

    /**
     * Whether the result also carries the scanned picture (Constants.Key.KEY_SCAN_BITMAP).
     */
    public QrcodeConfig setNeedResultBitmap(boolean needResultBitmap) {
        mNeedResultBitmap = needResultBitmap;
        return this;
    }

    public QrcodeConfig setDisplayHomeAsUpEnabled(boolean displayHomeAsUpEnabled) {
        mDisplayHomeAsUpEnabled = displayHomeAsUpEnabled;
        return this;
    }

    @StyleRes
    public int getTheme() {
        return mTheme;
    }

    @ColorInt
    public int getBorderColor() {
        return mBorderColor;
    }

    public boolean isCanScanImage() {
        return mCanScanImage;
    }

    @Nullable
    public String getPrompt() {
        return mPrompt;
    }

    public float getTextSize() {
        return mTextSize;
    }

    @ColorInt
    public int getTextColor() {
        return mTextColor;
    }

    public Class<? extends ScanQrcodeActivity> getSubClass() {
        return mSubClass == null ? ScanQrcodeActivity.class : mSubClass;
    }

    public boolean isNeedResultBitmap() {
        return mNeedResultBitmap;
    }

    public boolean isDisplayHomeAsUpEnabled() {
        return mDisplayHomeAsUpEnabled;
    }
}
