/*
 * Records a visit to a project from a scanned result. It fills a visit record from the scanned
 * customer, building and assistant, and the user picks a customer level A, B or C. Chosen images
 * are uploaded at once and their server paths added to the picture view. Confirm copies the text
 * and up to three image paths into the record, submits it, and closes the screen on success.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.activity.BDImageTextEditActivity;
import com.baidaojuhe.library.baidaolibrary.compat.BundleCompat;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.PicturesView;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;
import com.solrotro.baselibrary.util.Layout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.ScanResult;
import com.galnotra.app.dcontrolsales.entity.ToVisitRecordParams;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拜访项目备注
 */
public class ProjectRemarksActivity extends BDImageTextEditActivity {

    /**
     * One record per screen. onInitDatas, the level buttons and onClickConfirm each fill part of
     * it before it is submitted.
     */
    @NonNull private final ToVisitRecordParams mToVisitRecordParams = new ToVisitRecordParams(2);

    @BindView(R.id.tv_resident_name) TextView mTvResidentName;
    @BindView(R.id.tv_custom_name) TextView mTvCustomName;
    @BindView(R.id.tv_visit_project) TextView mTvVisitProject;
    @BindView(R.id.tv_visit_state) TextView mTvVisitState;

    /**
     * The level button now checked; null until the first tap. Keeping it lets the next tap uncheck
     * it, so at most one level shows as checked.
     */
    @Nullable private AppCompatCheckedTextView mTmpProjectEffectiveness;

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle intentData) {
        super.onInitDatas(savedInstanceState, intentData);
        // The activity must be started with a "scanResult" parcelable; every field below is read
        // from it.
        ScanResult scanResult = BundleCompat.getParcelable(this, "scanResult");
        mToVisitRecordParams.setCreateDateTime(scanResult.getSendTime());
        mToVisitRecordParams.setEmployeeId(AccountHelper.getEmployeeId());
        mToVisitRecordParams.setBuildingId(scanResult.getBuildingId());
        // The record takes a list of customer ids, so the single scanned customer is wrapped in a
        // one-element list.
        mToVisitRecordParams.setDistributorCustomerId(Collections.singletonList(scanResult.getCustomerId()));
        mToVisitRecordParams.setAssistantEmployeeName(scanResult.getAssistantEmployeeName());
        // Html.fromHtml renders any markup in the formatted label resources as styled text.
        mTvResidentName.setText(Html.fromHtml(getString(R.string.label_edit_resident_name_, scanResult.getAssistantEmployeeName())));
        mTvCustomName.setText(Html.fromHtml(getString(R.string.label_edit_custom_name_, scanResult.getCustomerName())));
        mTvVisitProject.setText(Html.fromHtml(getString(R.string.label_edit_to_visit_project_, scanResult.getBuildingName())));
        // The visit state line always shows the fixed "visited" label, whatever the scan result
        // holds.
        mTvVisitState.setText(Html.fromHtml(getString(R.string.label_edit_to_visit_state_, getString(R.string.label_visited))));
        // Three images, matching the three track image slots filled in onClickConfirm.
        setImageLimit(3);
        setOnFileCallback(file -> {
            // A null file is accepted and nothing is uploaded.
            if (file == null) return true;
            BaseHttpMethods.postFile(this, file, path -> {
                PicturesView picturesView = getPicturesView();
                // The returned server path is added to a copy of the current paths only if it is
                // not already there, so the same path never appears twice, and the copy then
                // replaces the view's list.
                List<String> imagePaths = new ArrayList<>(picturesView.getPicturePaths());
                if (!imagePaths.contains(path)) imagePaths.add(path);
                picturesView.setPicturePaths(imagePaths);
            });
            return true;
        });
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle intentData) {
        return Layout.create(R.layout.activity_project_remarks);
    }

    @Override
    public void onClickConfirm(View view) {
        // The remark is whatever text the editor holds at the moment of the press.
        mToVisitRecordParams.setRemark(getContent());
        // Each image goes into the first empty slot, in the order 1, 2, 3. Any image beyond the
        // third slot is dropped. Slots from an earlier press are emptied first.
        mToVisitRecordParams.setTrackImage1(null);
        mToVisitRecordParams.setTrackImage2(null);
        mToVisitRecordParams.setTrackImage3(null);
        for (String image : getImages()) {
            if (TextUtils.isEmpty(mToVisitRecordParams.getTrackImage1())) {
                mToVisitRecordParams.setTrackImage1(image);
            } else if (TextUtils.isEmpty(mToVisitRecordParams.getTrackImage2())) {
                mToVisitRecordParams.setTrackImage2(image);
            } else if (TextUtils.isEmpty(mToVisitRecordParams.getTrackImage3())) {
                mToVisitRecordParams.setTrackImage3(image);
            }
        }

        // The screen closes only from the success callback, so it stays open if the submit does
        // not succeed.
        HttpMethods.addToVisitRecord(this, mToVisitRecordParams, nil -> finish());
    }

    @OnClick({R.id.tv_a, R.id.tv_b, R.id.tv_c})
    public void onProjectEffectivenessClicked(View view) {
        // Unchecks the previous choice before checking the tapped view; the cast assumes only the
        // three level views are bound here.
        if (mTmpProjectEffectiveness != null) mTmpProjectEffectiveness.setChecked(false);
        (mTmpProjectEffectiveness = (AppCompatCheckedTextView) view).setChecked(true);

        // The tapped view's id maps to a level: tv_a gives 1, tv_b 2, tv_c 3. For example, tapping
        // tv_b after tv_a unchecks A, checks B and sets level 2.
        switch (view.getId()) {
            case R.id.tv_a: {
                mToVisitRecordParams.setCustomerLevel(1);
                break;
            }
            case R.id.tv_b: {
                mToVisitRecordParams.setCustomerLevel(2);
                break;
            }
            case R.id.tv_c: {
                mToVisitRecordParams.setCustomerLevel(3);
                break;
            }
        }
    }
}
