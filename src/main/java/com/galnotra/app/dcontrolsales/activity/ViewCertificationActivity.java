/*
 * Loads the user's identity certification through BaseHttpMethods and fills the avatar, name,
 * number, address and three photo views with it. The activity itself is the Action1 callback
 * passed to the request, so call receives the result and also stores it in mCertification. The
 * modify button asks for confirmation, then hands the stored certification to
 * CertificationActivity and closes this screen.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.util.AvatarUtils;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.baidaojuhe.library.baidaolibrary.widget.PicturesView;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.compat.AlertDialogCompat;
import com.solrotro.baselibrary.entity.Certification;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;

import rx.functions.Action1;

public class ViewCertificationActivity extends BaseActivity implements Action1<Certification> {

    @BindView(R.id.iv_avatar)
    AppCompatImageView mIvAvatar;
    @BindView(R.id.ib_real_name)
    ItemButton mIbRealName;
    @BindView(R.id.ib_id_no)
    ItemButton mIbIdNo;
    @BindView(R.id.ib_id_address)
    ItemButton mIbIdAddress;
    @BindView(R.id.bd_divider_large)
    View mBdDividerLarge;
    @BindView(R.id.pv_positive)
    PicturesView mPvPositive;
    @BindView(R.id.pv_negative)
    PicturesView mPvNegative;
    @BindView(R.id.pv_handle)
    PicturesView mPvHandle;

    /**
     * Null until call runs; only the request callback sets it.
     */
    @Nullable
    private Certification mCertification;

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle argBundle) {

    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle argBundle) {

    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle argBundle) {
        // The activity is passed twice: as the first argument and as the Action1 that receives the
        // fetched Certification.
        BaseHttpMethods.getCertification(this, this);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle argBundle) {
        return ActionBarLayout.create(R.layout.activity_view_certification);
    }

    @OnClick(R.id.btn_modify_certification)
    public void onViewClicked() {
        AlertDialogCompat.showConfirm(this, R.string.label_you_confirm_modify_certification, ((dialog, which) -> {
            Bundle bundle = new Bundle();
            // If the user confirms before the request has returned, the bundle carries a null
            // certification under this key.
            bundle.putParcelable("certification", mCertification);
            startActivity(CertificationActivity.class, bundle);
            // Finishing removes this screen, so leaving CertificationActivity does not return to
            // the data shown before the edit.
            finish();
        }));
    }

    @Override
    public void call(Certification certification) {
        mCertification = certification;
        AvatarUtils.setCircleAvatar(certification.getFacePhoto(), mIvAvatar);
        mIbRealName.setValueText(certification.getCertificateName());
        mIbIdNo.setValueText(certification.getCertificateNumber());
        mIbIdAddress.setValueText(certification.getCertificateAddress());
        // The three picture views receive the certificate's front, back and face images, each from
        // its own getter.
        mPvPositive.setPicturePaths(certification.getCertificateFront());
        mPvNegative.setPicturePaths(certification.getCertificateBack());
        mPvHandle.setPicturePaths(certification.getCertificateFace());
    }
}
