/*
 * Screen for recording a visit for one or more customers. The user picks a date and time, picks a
 * project in an EstateDialog, picks a customer level A, B or C, and may add text and up to three
 * pictures. Every choice goes straight into one ToVisitRecordParams that lives as long as the
 * screen. onClickConfirm adds the employee, remark and images, checks isValid, and sends the
 * params through HttpMethods.addToVisitRecord, closing the screen on success. The dialogs are
 * built in onInitViews and are then configured and wired in the later init hooks.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.activity.BDImageTextEditActivity;
import com.baidaojuhe.library.baidaolibrary.compat.DateFormatCompat;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.baidaojuhe.library.baidaolibrary.widget.PicturesView;
import com.solrotro.baselibrary.compat.AppHelperCompat;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.helper.CloseKeyboardHelper;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;
import com.solrotro.baselibrary.util.Layout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.dialog.EstateDialog;
import com.galnotra.app.dcontrolsales.entity.Estate;
import com.galnotra.app.dcontrolsales.entity.ToVisitRecordParams;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tellarel.app.library.widget.IDateTimeDialog;

public class AddVisitRecordActivity extends BDImageTextEditActivity
        implements IDateTimeDialog.OnDateTimeSetListener, EstateDialog.OnEstateSelectedListener {
    @BindView(R.id.ib_custom_name) ItemButton mIbCustomName;
    @BindView(R.id.ib_time) ItemButton mIbTime;
    @BindView(R.id.ib_visit_project) ItemButton mIbVisitProject;
    /**
     * This is the level view that is now checked; it stays null until the first level is tapped.
     */
    @Nullable
    private AppCompatCheckedTextView mTmpToVisitLevel;
    private IDateTimeDialog mDateTimeDialog;
    private EstateDialog mCooperativeProjectDialog;
    /**
     * The dialogs, the level buttons and confirm fill this object piece by piece, and it is reused
     * across confirm presses.
     */
    private final ToVisitRecordParams mToVisitRecordParams =
            new ToVisitRecordParams(1);

    @Override
    public boolean onSetContentViewBefore(Bundle savedInstanceState) {
        AppHelperCompat.setWindowNoActionBar(this);
        return super.onSetContentViewBefore(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        CloseKeyboardHelper.dispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onInitViews(@NonNull Bundle bundle, Bundle savedInstanceState) {
        super.onInitViews(bundle, savedInstanceState);
        // onInitDatas and onInitListeners both use these dialogs, so they must be created here
        // first.
        mDateTimeDialog = new IDateTimeDialog(this);
        mDateTimeDialog.setTitle(R.string.label_choose_time);
        mCooperativeProjectDialog = new EstateDialog(this, 1);
        mCooperativeProjectDialog.setTitle(R.string.label_to_visit_project);
    }

    @Override
    public void onInitDatas(@NonNull Bundle bundle, Bundle savedInstanceState) {
        super.onInitDatas(bundle, savedInstanceState);
        // The names arrive as one display string, while the ids arrive as a list under "customIds"
        // and are passed to the params whole.
        mIbCustomName.setValueText(bundle.getString("customNames"));
        mDateTimeDialog.setMode(IDateTimeDialog.Mode.DATE_TIME);
        mToVisitRecordParams .setDistributorCustomerId(bundle.getStringArrayList("customIds"));
        setImageLimit(3);
        // A null file is skipped. Otherwise the file is uploaded, and its path is appended to the
        // PicturesView unless it is already present.
        setOnFileCallback(file -> {
            if (file == null) {
                return true;
            }
            BaseHttpMethods.postFile(this, file, path -> {
                PicturesView picturesView = getPicturesView();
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
    public void onInitListeners(@NonNull Bundle bundle, Bundle savedInstanceState) {
        super.onInitListeners(bundle, savedInstanceState);
        // Results from both dialogs come back to this activity.
        mDateTimeDialog.setOnDateTimeSetListener(this);
        mCooperativeProjectDialog.setOnEstateSelectedListener(this);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle extras, @Nullable Bundle savedInstanceState) {
        return Layout.create(R.layout.activity_add_visit_record);
    }

    @Override
    public void onClickConfirm(View v) {
        mToVisitRecordParams.setEmployeeId(AccountHelper.getEmployeeId());
        mToVisitRecordParams.setRemark(getContent());
        // The params object outlives each press, so the slots are emptied first and filled with
        // the images shown now. At most three images are ever sent.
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

        // If isValid rejects the params, nothing is sent and the screen stays open.
        if (!mToVisitRecordParams.isValid()) {
            return;
        }
        HttpMethods.addToVisitRecord(this, mToVisitRecordParams, nil -> {
            finish();
        });
    }

    /**
     * Both rows open a dialog, and the chosen value comes back through onDateSet or
     * onEstateSelected.
     */
    @OnClick({R.id.ib_time, R.id.ib_visit_project})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ib_time:
                mDateTimeDialog.show();
                break;
            case R.id.ib_visit_project:
                mCooperativeProjectDialog.show();
                break;
        }
    }

    @OnClick({R.id.tv_a, R.id.tv_b, R.id.tv_c})
    public void onToVisitLevelClicked(View v) {
        // Unchecking the previous view first keeps only one level checked at a time.
        if (mTmpToVisitLevel != null) {
            mTmpToVisitLevel.setChecked(false);
        }
        // The cast assumes that tv_a, tv_b and tv_c are AppCompatCheckedTextView.
        mTmpToVisitLevel = (AppCompatCheckedTextView) v;
        mTmpToVisitLevel.setChecked(true);

        // tv_a gives level 1, tv_b gives 2 and tv_c gives 3. For example, tapping tv_b after tv_a
        // unchecks tv_a and sets level 2.
        switch (v.getId()) {
            case R.id.tv_a:
                mToVisitRecordParams.setCustomerLevel(1);
                break;
            case R.id.tv_b:
                mToVisitRecordParams.setCustomerLevel(2);
                break;
            case R.id.tv_c:
                mToVisitRecordParams.setCustomerLevel(3);
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, Date date, Date time, String itemFormat, String moreFormat) {
        // Only date is formatted, by formatYMDHM, so the shown text and the sent string hold the
        // same year-month-day-hour-minute value; the time argument is not read.
        mIbTime.setValueText(DateFormatCompat.formatYMDHM(date));
        mToVisitRecordParams.setCreateDateTime(DateFormatCompat.formatYMDHM(date).toString());
    }

    @Override
    public void onEstateSelected(@NonNull EstateDialog dialog, @NonNull Estate model, int level) {
        // The building id is sent while the building name is only displayed, and the level
        // argument is not used.
        mToVisitRecordParams.setBuildingId(model.getBuildingId());
       mIbVisitProject.setValueText(model.getBuildingName());
    }
}
