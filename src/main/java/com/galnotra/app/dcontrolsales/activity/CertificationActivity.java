/*
 * Collects identity-verification data: front and back ID card pictures, a holder photo, a face
 * photo, and the name, number and address. All of it is kept in one Certification record that
 * every callback writes into. The record comes from the launch bundle, or starts empty, and is
 * replaced by the server copy when the account's auth status is a refusal. Uploads, typing and the
 * face-match result update the record, and refreshDatas copies its values back onto the views.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.util.AvatarUtils;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.baidaojuhe.library.baidaolibrary.widget.PicturesView;
import com.baidaojuhe.library.baidaolibrary.widget.rxwidget.RxItemButton;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.compat.MatchFaceCompat;
import com.solrotro.baselibrary.compat.UploadCompat;
import com.solrotro.baselibrary.entity.Certification;
import com.solrotro.baselibrary.enums.AuthStatus;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.common.Constants;

import rx.functions.Action1;

/**
 * Implements Action1 so the activity itself can be the callback of the server certification
 * request, which then arrives in call.
 */
public class CertificationActivity extends BaseActivity implements Action1<Certification> {

    @BindView(R.id.pv_positive)
    PicturesView mPvPositive;
    @BindView(R.id.ib_name)
    ItemButton mIbRealName;
    @BindView(R.id.ib_id_card_number)
    ItemButton mIbIdNo;
    @BindView(R.id.ib_id_card_address)
    ItemButton mIbIdAddress;
    @BindView(R.id.pv_negative)
    PicturesView mPvNegative;
    @BindView(R.id.pv_holder)
    PicturesView mPvHandle;
    @BindView(R.id.tv_match)
    TextView mTvMatch;
    @BindView(R.id.iv_avatar)
    AppCompatImageView mIvAvatar;

    /**
     * The one record all views and callbacks share. call replaces the whole record, and the
     * lambdas read this field each time they run, so they always write into the current record.
     */
    private Certification mCertification;

    @Override
    public void onInitViews(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        // Builds the holder-photo title as the label followed by a link that opens the ID card
        // template screen.
        CharSequence textFormat = getText(R.string.label_handle);
        SpannableStringBuilder sb = new SpannableStringBuilder(textFormat);
        sb.append(Html.fromHtml(getString(R.string.btn_click_to_look)));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(IdCardTemplateActivity.class);
            }
        };
        // The link starts two characters past the end of the label, so the first two appended
        // characters are not clickable. For example, a 10-character label puts the link from index
        // 12 to the end.
        sb.setSpan(clickableSpan, textFormat.length() + 2, sb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mPvHandle.setTitle(sb);
        mPvHandle.setLinkTextColor(Color.BLUE);
        mPvHandle.setHighlightColor(Color.BLUE);
        // Without LinkMovementMethod the ClickableSpan would be drawn but would not react to taps.
        mPvHandle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onInitDatas(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        // Caps the number field at Constants.Size.CARD_LENGTH characters.
        mIbIdNo.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(Constants.Size.CARD_LENGTH)
        });
        mTvMatch.setText(R.string.label_recognition);
        // When the bundle has no record, a blank one is shown and the face label keeps its
        // recognition text. A record from the bundle goes through call instead, which marks the
        // face as recorded.
        mCertification = bundle.getParcelable("certification");
        if (mCertification == null) {
            mCertification = new Certification();
            refreshDatas(mCertification);
        } else {
            call(mCertification);
        }
        // After a refusal the stored record is fetched again, and when it arrives through call it
        // replaces whatever the bundle supplied.
        if (AccountHelper.getAuthStatus() == AuthStatus.AUTH_REFUSAL) {
            BaseHttpMethods.getCertification(this, this);
        }
    }

    @Override
    public void onInitListeners(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        // Reading the card front fills in the address, name and number along with the picture
        // path, then refreshes so the text fields show them.
        UploadCompat.cardFrontUpload(this, mPvPositive, result -> {
            mCertification.setCertificateAddress(result.getAddress());
            mCertification.setCertificateName(result.getName());
            mCertification.setCertificateNumber(result.getNumber());
            mCertification.setCertificateFront(result.getCertificateFront());
            refreshDatas(mCertification);
        });
        // Removing the front picture also clears the fields it filled in.
        mPvPositive.setOnFileRemoveCallback((filePath, count) -> {
            mCertification.setCertificateFront(null);
            mCertification.setCertificateAddress(null);
            mCertification.setCertificateName(null);
            mCertification.setCertificateNumber(null);
            refreshDatas(mCertification);
            return false;
        });
        UploadCompat.uploads(this, mPvNegative, result -> {
            mCertification.setCertificateBack(result);
            refreshDatas(mCertification);
        });
        // Removing the back or holder picture only clears its path; nothing is refreshed here.
        mPvNegative.setOnFileRemoveCallback((filePath, count) -> {
            mCertification.setCertificateBack(null);
            return false;
        });
        UploadCompat.uploads(this, mPvHandle, result -> {
            mCertification.setCertificateFace(result);
            refreshDatas(mCertification);
        });
        mPvHandle.setOnFileRemoveCallback((filePath, count) -> {
            mCertification.setCertificateFace(null);
            return false;
        });
        // Typing writes each field straight into the record, so manual edits stand until the next
        // front upload overwrites them.
        RxItemButton.textChanges(mIbRealName).subscribe(charSequence ->
                mCertification.setCertificateName(charSequence.toString()));
        RxItemButton.textChanges(mIbIdNo).subscribe(charSequence ->
                mCertification.setCertificateNumber(charSequence.toString()));
        RxItemButton.textChanges(mIbIdAddress).subscribe(charSequence ->
                mCertification.setCertificateAddress(charSequence.toString()));
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        return ActionBarLayout.create(R.layout.activity_certification);
    }

    @OnClick({R.id.layout_record_face, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_record_face:
                // The request code must match the case in onActivityResult.
                startActivityForResult(FaceMatchExplainActivity.class, Constants.RequestCode.REQUEST_CODE_EXPLAIN);
                break;
            case R.id.btn_submit:
                mCertification.submit(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the face label and avatar stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constants.RequestCode.REQUEST_CODE_EXPLAIN:
                    // The match gets the current record; its result becomes the face photo and is
                    // drawn as a circular avatar.
                    MatchFaceCompat.matchFace(this, mCertification, result -> {
                        mTvMatch.setText(R.string.label_recorded);
                        mCertification.setFacePhoto(result);
                        AvatarUtils.setCircleAvatar(result, mIvAvatar);
                    });
                    break;
            }
        }
    }

    /**
     * Used both for the server response and for a record passed in the bundle: adopts the given
     * record, marks the face as recorded, then refreshes the views.
     */
    @Override
    public void call(final Certification certification) {
        mCertification = certification;
        mTvMatch.setText(R.string.label_recorded);
        refreshDatas(certification);
    }

    /**
     * Sets the avatar and the three text fields every time. A picture view is set only when its
     * path is non-empty, so a null or empty path leaves that view unchanged rather than clearing
     * it.
     */
    private void refreshDatas(Certification certification) {
        AvatarUtils.setCircleAvatar(certification.getFacePhoto(), mIvAvatar);
        mIbRealName.setValueText(certification.getCertificateName());
        mIbIdNo.setValueText(certification.getCertificateNumber());
        mIbIdAddress.setValueText(certification.getCertificateAddress());
        String certificateFront = certification.getCertificateFront();
        String certificateBack = certification.getCertificateBack();
        String certificateFace = certification.getCertificateFace();
        if (!TextUtils.isEmpty(certificateFront)) {
            mPvPositive.setPicturePaths(certificateFront);
        }
        if (!TextUtils.isEmpty(certificateBack)) {
            mPvNegative.setPicturePaths(certificateBack);
        }
        if (!TextUtils.isEmpty(certificateFace)) {
            mPvHandle.setPicturePaths(certificateFace);
        }
    }

}
