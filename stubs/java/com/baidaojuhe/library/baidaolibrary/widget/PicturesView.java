/*
 * Stand-in for com.baidaojuhe.library.baidaolibrary.widget.PicturesView of the baidao library,
 * which no registry serves. Written from its callers in this project and the layouts.
 * Picking a picture (camera or album) is a device: it goes through BDShadowActivity, whose
 * stand-in hands back an image file it is given.
 */
package com.baidaojuhe.library.baidaolibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidaojuhe.library.baidaolibrary.R;
import com.baidaojuhe.library.baidaolibrary.activity.BDShadowActivity;
import com.baidaojuhe.library.baidaolibrary.dialog.BottomOpsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A titled grid of pictures (local files or uploaded paths). While it holds fewer than its
 * maximum count it ends with an "add" tile, which asks for a picture from the camera or the
 * album; each picture has a remove button. Both can be handed to callbacks. Unless the layout
 * says ({@code android:editable}), the view is editable once a file callback is set, so a view
 * that nothing uploads from only shows its pictures. {@code android:maxLength} gives the most
 * pictures that can be added (9 unless given).
 */
public class PicturesView extends LinearLayout {

    private static final int CAMERA = 1;
    private static final int ALBUM = 0;

    private final TextView mTvTitle;
    private final GridLayout mLayoutPictures;
    private final List<String> mPicturePaths = new ArrayList<>();
    private int mMaxCount;
    private boolean mEditable;
    /** Whether the layout fixed mEditable. */
    private boolean mEditableGiven;
    @Nullable
    private OnFileCallback mFileCallback;
    @Nullable
    private OnFileRemoveCallback mFileRemoveCallback;

    public PicturesView(@NonNull Context context) {
        this(context, null);
    }

    public PicturesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicturesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(getResources().getColor(R.color.bd_widget_color_text));
        addView(mTvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLayoutPictures = new GridLayout(context);
        mLayoutPictures.setColumnCount(4);
        addView(mLayoutPictures, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BDPicturesView, defStyleAttr, 0);
        setTitle(a.getText(R.styleable.BDPicturesView_android_text));
        mMaxCount = a.getInt(R.styleable.BDPicturesView_android_maxLength, 9);
        mEditableGiven = a.hasValue(R.styleable.BDPicturesView_android_editable);
        mEditable = a.getBoolean(R.styleable.BDPicturesView_android_editable, false);
        a.recycle();
        refreshPictures();
    }

    public void setTitle(@Nullable CharSequence title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setLinkTextColor(int color) {
        mTvTitle.setLinkTextColor(color);
    }

    public void setHighlightColor(int color) {
        mTvTitle.setHighlightColor(color);
    }

    public void setMovementMethod(@Nullable MovementMethod movement) {
        mTvTitle.setMovementMethod(movement);
    }

    /**
     * The most pictures that can be added; pictures set by code are all shown.
     */
    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        refreshPictures();
    }

    /**
     * Replaces the pictures shown (empty paths are skipped).
     */
    public void setPicturePaths(@Nullable Collection<String> paths) {
        mPicturePaths.clear();
        if (paths != null) {
            for (String path : paths) {
                if (!TextUtils.isEmpty(path)) {
                    mPicturePaths.add(path);
                }
            }
        }
        refreshPictures();
    }

    public void setPicturePaths(String... paths) {
        setPicturePaths(paths == null ? null : java.util.Arrays.asList(paths));
    }

    /**
     * The paths of the pictures shown, in order.
     */
    @NonNull
    public List<String> getPicturePaths() {
        return Collections.unmodifiableList(new ArrayList<>(mPicturePaths));
    }

    private void addPicturePath(@NonNull String path) {
        mPicturePaths.add(path);
        refreshPictures();
    }

    /**
     * Removes the picture, unless the remove callback takes it over (returns true).
     */
    private void removePicturePath(@NonNull String path) {
        if (mFileRemoveCallback != null && mFileRemoveCallback.onFileRemove(path, mPicturePaths.size() - 1)) {
            return;
        }
        mPicturePaths.remove(path);
        refreshPictures();
    }

    /**
     * Gets each picked file first; returning true means the callback took it over and the view
     * does not add it itself.
     */
    public void setOnFileCallback(@Nullable OnFileCallback fileCallback) {
        mFileCallback = fileCallback;
        if (!mEditableGiven) {
            mEditable = fileCallback != null;
            refreshPictures();
        }
    }

    public void setOnFileRemoveCallback(@Nullable OnFileRemoveCallback fileRemoveCallback) {
        mFileRemoveCallback = fileRemoveCallback;
    }

    /**
     * Hands a picked file (null when picking was cancelled) to the callback, or adds it.
     */
    private void onPicked(@Nullable File file) {
        if (mFileCallback != null && mFileCallback.onFile(file)) {
            return;
        }
        if (file != null) {
            addPicturePath(file.getPath());
        }
    }

    /**
     * Asks for a picture from the camera or the album.
     */
    private void pick() {
        BottomOpsDialog dialog = new BottomOpsDialog(getContext());
        dialog.addAll(R.array.bd_array_camera_album);
        dialog.setOnItemClickListener((d, v, position) ->
                BDShadowActivity.Caller.call(position == 0 ? CAMERA : ALBUM, new BDShadowActivity.Callback<File>() {
                    @Override
                    public void onCallback(@Nullable File file) {
                        onPicked(file);
                    }
                }));
        dialog.show();
    }

    private void refreshPictures() {
        mLayoutPictures.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final String path : mPicturePaths) {
            View tile = inflater.inflate(R.layout.bd_widget_item_picture, mLayoutPictures, false);
            ImageView ivPicture = tile.findViewById(R.id.bd_iv_picture);
            ivPicture.setImageBitmap(decode(path, getResources().getDimensionPixelSize(R.dimen.bd_widget_picture_size)));
            View btnRemove = tile.findViewById(R.id.bd_btn_picture_remove);
            btnRemove.setVisibility(mEditable ? VISIBLE : GONE);
            btnRemove.setOnClickListener(v -> removePicturePath(path));
            mLayoutPictures.addView(tile);
        }
        if (mEditable && mPicturePaths.size() < mMaxCount) {
            View add = inflater.inflate(R.layout.bd_widget_item_picture_add, mLayoutPictures, false);
            add.setOnClickListener(v -> pick());
            mLayoutPictures.addView(add);
        }
    }

    /**
     * A local file scaled down to about the tile size; null (the placeholder colour shows) for a
     * path that is not a readable local image.
     */
    @Nullable
    private static Bitmap decode(@NonNull String path, int size) {
        if (!new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public interface OnFileCallback {
        /**
         * @return true when the file is taken over and the view adds nothing itself
         */
        boolean onFile(@Nullable File file);
    }

    public interface OnFileRemoveCallback {
        /**
         * @param count the number of pictures left once this one is removed
         * @return true when the removal is taken over and the view removes nothing itself
         */
        boolean onFileRemove(String filePath, int count);
    }
}
