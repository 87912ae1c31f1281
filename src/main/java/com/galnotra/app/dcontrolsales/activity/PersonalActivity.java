/*
 * Lets the employee view and edit their profile. Avatar, gender, birthday and address are edited
 * in place through dialogs, while name and phone open their own screens. onRefreshUI requests the
 * employee data with this activity as callback, and call() renders it and keeps a clone in
 * mEmployeeData. Each dialog callback writes its change into that clone and sends it through
 * modifyPesonalData, which again uses call() as callback, so the reply re-renders the page and
 * replaces the clone. The version label, update check and logout are handled here too.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.dialog.BottomOpsDialog;
import com.baidaojuhe.library.baidaolibrary.dialog.DatePickerDialog;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.compat.AppCompat;
import com.solrotro.baselibrary.compat.DateFormatCompat;
import com.solrotro.baselibrary.dialog.AddressDialog;
import com.solrotro.baselibrary.dialog.AvatarDialog;
import com.solrotro.baselibrary.entity.City;
import com.solrotro.baselibrary.entity.District;
import com.solrotro.baselibrary.entity.EmployeeData;
import com.solrotro.baselibrary.entity.Province;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.solrotro.baselibrary.util.Avatar;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.hepler.AppHelper;

import java.io.File;
import java.util.Date;

import me.box.retrofit.observer.Callback;
import net.tellarel.app.library.util.IAppUtils;
import net.tellarel.app.library.widget.IAvatarDialog;

import rx.functions.Action1;

/**
 * 编辑个人信息页面
 */
public class PersonalActivity extends BaseActivity implements BottomOpsDialog.OnItemClickListener, IAvatarDialog.OnSaveListener,
        DatePickerDialog.OnDateChangedListener, AddressDialog.OnSelectedListener, Action1<EmployeeData> {

    @BindView(R.id.iv_avatar)
    AppCompatImageView mIvAvatar;
    @BindView(R.id.ib_name)
    ItemButton mIbName;
    @BindView(R.id.ib_phone_number)
    ItemButton mIbPhoneNumber;
    @BindView(R.id.ib_gender)
    ItemButton mIbGender;
    @BindView(R.id.ib_birthday)
    ItemButton mIbBirthday;
    @BindView(R.id.ib_contact_address)
    ItemButton mIbContactAddress;
    @BindView(R.id.ib_check_update)
    ItemButton mIbCheckUpdate;

    private AvatarDialog mAvatarDialog;
    private BottomOpsDialog mGenderDialog;
    private DatePickerDialog mBirthdayDialog;
    private AddressDialog mAddressDialog;

    // 正在编辑的员工信息副本
    @Nullable
    private EmployeeData mEmployeeData;

    /**
     * onInitDatas and onInitListeners dereference these four dialogs, so they rely on this method
     * having run first.
     */
    @Override
    public void onInitViews(@NonNull Bundle extras, @Nullable Bundle state) {
        mAvatarDialog = new AvatarDialog(this);
        mGenderDialog = new BottomOpsDialog(this);
        mBirthdayDialog = new DatePickerDialog(this);
        mAddressDialog = new AddressDialog(this);
    }

    @Override
    public void onInitDatas(@NonNull Bundle extras, @Nullable Bundle state) {
        // onItemClick turns the picked position into the stored gender value, so the order of
        // array_gender decides which code each entry saves.
        mGenderDialog.addAll(R.array.array_gender);
        mBirthdayDialog.setTitle(R.string.label_birthday);

        // 版本号
        mIbCheckUpdate.setValueText(getString(R.string.label_version_code_, IAppUtils.getVersion(this)));
    }

    @Override
    public void onInitListeners(@NonNull Bundle extras, @Nullable Bundle state) {
        mGenderDialog.setOnItemClickListener(this);
        mAvatarDialog.setOnSaveListener(this);
        mBirthdayDialog.setOnDateChangedListener(this);
        mAddressDialog.setOnSelectedListener(this);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle extras, @Nullable Bundle state) {
        return ActionBarLayout.create(R.layout.activity_personal);
    }

    /**
     * Passes this activity as the result callback, so the loaded data arrives in call(), which
     * fills every row and the editable copy.
     */
    @Override
    public void onRefreshUI() {
        // 获取员工信息
        AccountHelper.getEmployeeData(this, false, this);
    }

    @OnClick({R.id.iv_avatar, R.id.ib_name, R.id.ib_phone_number, R.id.ib_gender, R.id.ib_birthday,
            R.id.ib_contact_address, R.id.ib_check_update, R.id.btn_logout})
    public void onViewClicked(View v) {
        // Each id listed in @OnClick above needs a case here; the default branch ignores any other
        // view.
        switch (v.getId()) {
            // 头像
            case R.id.iv_avatar:
                mAvatarDialog.show();
                break;

            // 姓名
            case R.id.ib_name:
                startActivity(ModifyNameActivity.class);
                break;

            // 手机号码
            case R.id.ib_phone_number:
                startActivity(ModifyPhonePromptActivity.class);
                break;

            // 性别
            case R.id.ib_gender:
                mGenderDialog.show();
                break;

            // 生日
            case R.id.ib_birthday:
                mBirthdayDialog.show();
                break;

            // 联系地址
            case R.id.ib_contact_address:
                mAddressDialog.show();
                break;

            // 检查更新
            case R.id.ib_check_update:
                AppCompat.autoupdate(this, true);
                break;

            // 注销
            case R.id.btn_logout:
                AppHelper.logout(this);
                break;

            default:
                break;
        }
    }

    @Override
    public void onSave(String localPath) {
        // Uploads the chosen image first. The headImage value the upload callback delivers is put
        // into the copy, and then the whole record is submitted.
        BaseHttpMethods.postFile(this, new File(localPath), Callback.inclusion(headImage -> {
            // 保存头像路径
            if (mEmployeeData != null) {
                mEmployeeData.setHeadImage(headImage);
            }
            modifyPesonalData(mEmployeeData);

        }));
    }

    @Override
    public void onItemClick(DialogInterface dialog, View view, int position) {
        // 保存性别类型(大于0)
        if (mEmployeeData != null) {
            // Positions are zero-based but stored genders start at 1. Position 0 saves 1, which
            // call() shows as label_man, and position 1 saves 2, shown as label_women, which
            // leaves 0 for unset.
            mEmployeeData.setGender(position + 1);
        }
        modifyPesonalData(mEmployeeData);
    }

    @Override
    public void onDateChanged(DatePickerDialog dialog, int year, int month, int day) {
        // The dialog converts its year, month and day into a Date. It is stored as text via
        // formatYMD, the same format call() reads back with parseYMD.
        Date date = dialog.getDate(year, month, day);
        // 保存生日
        if (mEmployeeData != null) {
            mEmployeeData.setBirthday(DateFormatCompat.formatYMD(date).toString());
        }
        modifyPesonalData(mEmployeeData);
    }

    @Override
    public void onSelected(@Nullable Province province, @Nullable City city, @Nullable District district) {
        // Joins whichever names are present with no separator, so a province alone yields just its
        // name and all nulls yield an empty string. The address row is updated at once, before the
        // server replies, and call() later overwrites it with the address in the data it receives.
        StringBuilder addressText = new StringBuilder();
        if (province != null) {
            addressText.append(province.getName());
        }
        if (city != null) {
            addressText.append(city.getName());
        }
        if (district != null) {
            addressText.append(district.getName());
        }

        // 保存联系地址
        mIbContactAddress.setValueText(addressText);
        if (mEmployeeData != null) {
            mEmployeeData.setAddress(addressText.toString());
        }
        modifyPesonalData(mEmployeeData);
    }

    /**
     * Submits the record with this activity as callback, so the result flows back into call(),
     * which redraws the page and re-clones the data.
     */
    private void modifyPesonalData(@Nullable EmployeeData employeeData) {
        // 修改个人信息
        AccountHelper.modifyPesonalData(this, employeeData, this);
    }

    @Override
    public void call(EmployeeData employeeData) {
        // Edits go into a clone, so the dialog callbacks never change the object handed in here;
        // each new result replaces the clone.
        mEmployeeData = employeeData.clone();

        // Gender 0 leaves the gender row empty, 1 shows label_man and any other value shows
        // label_women. The birthday string is both shown and parsed back into the birthday dialog
        // as its starting date.
        int gender = employeeData.getGender();
        String birthday = employeeData.getBirthday();

        // 头像
        Avatar.setCircleAvatar(employeeData.getHeadImage(), mIvAvatar);
        // 姓名
        mIbName.setValueText(employeeData.getEmployeeName());
        // 手机号码
        mIbPhoneNumber.setValueText(employeeData.getEmployeeMobile());
        // 性别
        mIbGender.setValueText(gender == 0 ? null : getString(gender == 1 ? R.string.label_man : R.string.label_women));
        // 生日
        mIbBirthday.setValueText(birthday);
        // 地址
        mIbContactAddress.setValueText(employeeData.getAddress());
        // 设置旧的生日
        mBirthdayDialog.updateDate(DateFormatCompat.parseYMD(birthday));
    }
}
