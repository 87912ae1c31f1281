/*
 * Holds the identity data an employee submits: a face photo, the front, back and face images of an
 * ID card, and the name, number and address on it. submit first runs isValid, which checks fields
 * one at a time and shows a toast for the first missing one. Only after that check passes is the
 * employee id filled in from AccountHelper and the object sent through BaseHttpMethods. On success
 * a confirmation dialog appears, and dismissing it finishes the calling screen. As a Parcelable,
 * the object writes and reads its nine strings in one fixed order.
 */
package com.solrotro.baselibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.compat.AlertDialogCompat;
import com.solrotro.baselibrary.enums.AuthStatus;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;

public class Certification implements Parcelable {

    /**
     * Used by callers that fill the fields through setters; every field starts null.
     */
    public Certification() {
    }

    /**
     * Rebuilds instances through the Parcel constructor below.
     */
    public static final Creator<Certification> CREATOR = new Creator<Certification>() {
        @Override
        public Certification createFromParcel(Parcel source) {
            return new Certification(source);
        }

        @Override
        public Certification[] newArray(int size) {
            return new Certification[size];
        }
    };

    /**
     * employeeId :
     * facePhoto : 用户人脸上传
     * faceImage : 用户人脸图
     * certificateNumber : 身份证号
     * certificateAddress : 身份证地址地址
     * certificateName : 姓名
     * certificateFront : 身份证front
     * certificateBack : 身份证back
     * certificateFace : 身份证faceIV
     */

    private String employeeId;
    private String facePhoto;
    /**
     * Carried through the parcel but, unlike facePhoto, not checked by isValid.
     */
    private String faceImage;
    private String certificateNumber;
    private String certificateAddress;
    private String certificateName;
    private String certificateFront;
    private String certificateBack;
    private String certificateFace;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getFacePhoto() {
        return facePhoto;
    }

    public void setFacePhoto(String facePhoto) {
        this.facePhoto = facePhoto;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getCertificateAddress() {
        return certificateAddress;
    }

    public void setCertificateAddress(String certificateAddress) {
        this.certificateAddress = certificateAddress;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificateFront() {
        return certificateFront;
    }

    public void setCertificateFront(String certificateFront) {
        this.certificateFront = certificateFront;
    }

    public String getCertificateBack() {
        return certificateBack;
    }

    public void setCertificateBack(String certificateBack) {
        this.certificateBack = certificateBack;
    }

    public String getCertificateFace() {
        return certificateFace;
    }

    public void setCertificateFace(String certificateFace) {
        this.certificateFace = certificateFace;
    }

    /**
     * Checks required fields in a fixed order and stops at the first empty one, showing its
     * prompt. If both the front image and the name are missing, only the front-image prompt
     * appears. The face photo is required only while AccountHelper reports AuthStatus.NONE.
     * TextUtils.isEmpty treats null and "" alike.
     */
    public boolean isValid() {
        if (AccountHelper.getAuthStatus() == AuthStatus.NONE && TextUtils.isEmpty(facePhoto)) {
            ToastCompat.showText(R.string.prompt_match_face);
            return false;
        }
        if (TextUtils.isEmpty(certificateFront)) {
            ToastCompat.showText(R.string.prompt_upload_card_front);
            return false;
        }
        if (TextUtils.isEmpty(certificateName)) {
            ToastCompat.showText(R.string.prompt_input_certification_name);
            return false;
        }
        if (TextUtils.isEmpty(certificateNumber)) {
            ToastCompat.showText(R.string.prompt_input_certification_number);
            return false;
        }
        if (TextUtils.isEmpty(certificateAddress)) {
            ToastCompat.showText(R.string.prompt_input_certification_address);
            return false;
        }
        if (TextUtils.isEmpty(certificateBack)) {
            ToastCompat.showText(R.string.prompt_upload_card_back);
            return false;
        }
        if (TextUtils.isEmpty(certificateFace)) {
            ToastCompat.showText(R.string.prompt_upload_card_face);
            return false;
        }
        return true;
    }

    /**
     * When validation fails, the method returns after the toast. The employee id is set only after
     * validation passes and overwrites any value already present.
     */
    public void submit(IContext context) {
        if (!isValid()) {
            return;
        }
        setEmployeeId(AccountHelper.getEmployeeId());
        // The callback's argument is not read; its arrival alone triggers the confirmation dialog.
        BaseHttpMethods.submitCertification(context, this, t -> {
            AlertDialog alertDialog = AlertDialogCompat.showConfirm(context.getContext(), R.string.prompt_certification_info_submited, null);
            // Back presses and outside taps cannot close the dialog. Whatever does close it fires
            // the dismiss listener, which finishes the screen.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setOnDismissListener(dialog -> context.finish());
        });
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.employeeId);
        dest.writeString(this.facePhoto);
        dest.writeString(this.faceImage);
        dest.writeString(this.certificateNumber);
        dest.writeString(this.certificateAddress);
        dest.writeString(this.certificateName);
        dest.writeString(this.certificateFront);
        dest.writeString(this.certificateBack);
        dest.writeString(this.certificateFace);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    protected Certification(Parcel in) {
        this.employeeId = in.readString();
        this.facePhoto = in.readString();
        this.faceImage = in.readString();
        this.certificateNumber = in.readString();
        this.certificateAddress = in.readString();
        this.certificateName = in.readString();
        this.certificateFront = in.readString();
        this.certificateBack = in.readString();
        this.certificateFace = in.readString();
    }
}
