/*
 * Screen for writing a follow-up record for one customer, with text and up to three pictures. The
 * customer name and id come from the extras bundle. Each picked picture is uploaded at once, and
 * the returned path is added to the PicturesView. onClickConfirm packs the text and images into a
 * new TrackRecordParams, sends it through HttpMethods.addTrackRecord and closes the screen on
 * success.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.activity.BDImageTextEditActivity;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.baidaojuhe.library.baidaolibrary.widget.PicturesView;
import com.solrotro.baselibrary.compat.AppHelperCompat;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.helper.CloseKeyboardHelper;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;
import com.solrotro.baselibrary.util.Layout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.TrackRecordParams;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.ArrayList;
import java.util.List;

import net.tellarel.app.library.util.IURIUtils;

public class AddTrackRecordActivity extends BDImageTextEditActivity {
    @BindView(R.id.ib_custom_name) ItemButton mIbCustomName;

    @Override
    public boolean onSetContentViewBefore(Bundle savedInstanceState) {
        // This runs before the content view is set, so the window is configured without an action
        // bar first.
        AppHelperCompat.setWindowNoActionBar(this);
        return super.onSetContentViewBefore(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to CloseKeyboardHelper first and then through normal dispatch, whose
        // result is returned.
        CloseKeyboardHelper.dispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onInitDatas(@NonNull Bundle bundle, Bundle savedInstanceState) {
        super.onInitDatas(bundle, savedInstanceState);
        mIbCustomName.setValueText(bundle.getString("customName"));
        // The limit matches the three image slots in TrackRecordParams.
        setImageLimit(3);
        setOnFileCallback(file -> {
            // A null file is ignored and nothing is uploaded.
            if (file == null) {
                return true;
            }
            BaseHttpMethods.postFile(this, file, path -> {
                PicturesView picturesView = getPicturesView();
                // A fresh list is built from the current paths, and the new path is added only if
                // it is not already listed, so uploading the same file twice leaves one entry.
                List<String> list = new ArrayList<>(picturesView.getPicturePaths());
                if (!list.contains(path)) {
                    list.add(path);
                }
                picturesView.setPicturePaths(list);
            });
            return true;
        });
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle extras, @Nullable Bundle savedInstanceState) {
        return Layout.create(R.layout.activity_add_track_record);
    }

    @Override
    public void onClickConfirm(View v) {
        String text = getContent();
        ArrayList<String> images = getImages();
        // When the "textCallNull" parameter is false, a record with no text and no images is
        // refused and the "hint" parameter is shown. With the default of true, empty records are
        // allowed.
        if (!IURIUtils.getQueryParameter(this, "textCallNull", true)) {
            if (TextUtils.isEmpty(text) && (images == null || images.isEmpty())) {
                //判断是否可以添加空的跟进记录
                showText(IURIUtils.getQueryParameter(this, "hint", ""));
                return;
            }
        }
        String customId = getBundle().getString("customId");
        TrackRecordParams recordParams = new TrackRecordParams();
        recordParams.setDistributorCustomerId(customId);
        recordParams.setEmployeeId(AccountHelper.getEmployeeId());
        recordParams.setTrackContext(text);
        // Each image takes the first empty slot, so with four images the first three fill slots 1
        // to 3 and the fourth is dropped.
        for (String image : images) {
            if (TextUtils.isEmpty(recordParams.getTrackImage1())) {
                recordParams.setTrackImage1(image);
            } else if (TextUtils.isEmpty(recordParams.getTrackImage2())) {
                recordParams.setTrackImage2(image);
            } else if (TextUtils.isEmpty(recordParams.getTrackImage3())) {
                recordParams.setTrackImage3(image);
            }
        }
        // The screen closes only in the success callback.
        HttpMethods.addTrackRecord(this, recordParams, nil -> {
            finish();
        });
    }
}
