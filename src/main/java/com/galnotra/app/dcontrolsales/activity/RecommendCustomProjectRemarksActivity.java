/*
 * Builds one visit record for a recommended customer from free text, up to three uploaded images
 * and a level picked from three checkable views, then posts it. Message, customer and building ids
 * are read in onInitViews; employee id, text and images are added when confirm is pressed. On the
 * request's callback the screen sets RESULT_OK and finishes, which lets RecommendCustomActivity
 * close as well.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.activity.BDImageTextEditActivity;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.PicturesView;
import com.solrotro.baselibrary.compat.AppHelperCompat;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.helper.CloseKeyboardHelper;
import com.solrotro.baselibrary.httprequest.BaseHttpMethods;
import com.solrotro.baselibrary.util.Layout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.RecommendCustomVisitRecordParams;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.ArrayList;
import java.util.List;

public class RecommendCustomProjectRemarksActivity extends BDImageTextEditActivity {

	@Nullable
	private AppCompatCheckedTextView mTmpToVisitLevel;
	/**
	 * One instance serves every confirm press, so a field not set again keeps its earlier value.
	 */
	private final RecommendCustomVisitRecordParams mToVisitRecordParams = new RecommendCustomVisitRecordParams();

	@Override
	public boolean onSetContentViewBefore(Bundle savedInstanceState) {
		AppHelperCompat.setWindowNoActionBar(this);
		return super.onSetContentViewBefore(savedInstanceState);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The keyboard helper sees each touch before normal dispatch continues.
		CloseKeyboardHelper.dispatchTouchEvent(this, ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onInitViews(@NonNull Bundle savedInstanceState, Bundle persistentState) {
		super.onInitViews(savedInstanceState, persistentState);

		// Bundle.getString returns null for a missing key, so an absent id leaves that field null.
		mToVisitRecordParams.setMessageId(savedInstanceState.getString("messageId"));
		mToVisitRecordParams.setDistributorCustomerId(savedInstanceState.getString("customId"));
		mToVisitRecordParams.setBuildingId(savedInstanceState.getString("buildingId"));

		// Three images matches the three track image slots filled in onClickConfirm.
		setImageLimit(3);

		setOnFileCallback(file -> {
			// A null file starts no upload, and the callback returns true in both branches.
			if(file != null){
				// The uploaded path is added to a copy of the current paths. A path already
				// present is not added again.
				BaseHttpMethods.postFile(this, file, (path) -> {
					PicturesView picturesView = getPicturesView();
					List<String> imagePaths = new ArrayList<>(picturesView.getPicturePaths());
					// For example, paths [a, b] with an upload returning b stay [a, b].
					if(!imagePaths.contains(path)) {
						imagePaths.add(path);
					}
					picturesView.setPicturePaths(imagePaths);
				});
				return true;
			}
			return true;
		});
	}

	@Override
	public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
		return Layout.create(R.layout.activity_recommend_custom_project_remarks);
	}

	@OnClick({R.id.tv_a, R.id.tv_b, R.id.tv_c})
	public void onViewClicked(View view) {
		// For example, tapping B after A unchecks A, checks B and sets the level to 2.
		if(mTmpToVisitLevel != null){
			mTmpToVisitLevel.setChecked(false);
		}
		mTmpToVisitLevel = (AppCompatCheckedTextView)view;
		mTmpToVisitLevel.setChecked(true);

		switch (view.getId()) {
			case R.id.tv_a:
				// Views a, b and c map to levels 1, 2 and 3. With no tap, setCustomerLevel is
				// never called.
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
	public void onClickConfirm(View view) {
		mToVisitRecordParams.setEmployeeId(AccountHelper.getEmployeeId());
		mToVisitRecordParams.setRemark(getContent());

		// Each image goes into the first empty slot in order. Any image after the third finds no
		// empty slot and is not sent. Slots from an earlier press are emptied first.
		mToVisitRecordParams.setTrackImage1(null);
		mToVisitRecordParams.setTrackImage2(null);
		mToVisitRecordParams.setTrackImage3(null);
		// For example, images [x, y] give slot 1 = x, slot 2 = y and leave slot 3 null.
		for(String image : getImages()){
			if(TextUtils.isEmpty(mToVisitRecordParams.getTrackImage1())){
				mToVisitRecordParams.setTrackImage1(image);
			}else if(TextUtils.isEmpty(mToVisitRecordParams.getTrackImage2())){
				mToVisitRecordParams.setTrackImage2(image);
			}else if(TextUtils.isEmpty(mToVisitRecordParams.getTrackImage3())){
				mToVisitRecordParams.setTrackImage3(image);
			}
		}

		// RESULT_OK is set before finish so the calling activity sees it in onActivityResult.
		HttpMethods.addRecommendCustomVisitRecord(this, mToVisitRecordParams, (nil) -> {
			setResult(RESULT_OK);
			finish();
		});
	}
}
