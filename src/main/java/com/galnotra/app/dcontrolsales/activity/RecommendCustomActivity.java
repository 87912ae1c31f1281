/*
 * Shows the recommended customers loaded for the "customId" in this activity's bundle and lets the
 * user pick one, either from the list or from a separate customer chooser. Both routes end in
 * recommendCustom. That method asks for confirmation and then opens the remarks screen with
 * request code REQUEST_CODE_CONFIRM_TO_VISIT. When the remarks screen returns RESULT_OK, this
 * activity finishes as well. The adapter is built in onInitViews and attached in onInitDatas, so
 * that order of calls is needed.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;

import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.compat.BundleCompat;
import com.baidaojuhe.library.baidaolibrary.compat.DialogCompat;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseListActivity;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.RecommendCustomAdapter;
import com.galnotra.app.dcontrolsales.common.Constants;
import com.galnotra.app.dcontrolsales.compat.UrlCreatorCompat;
import com.galnotra.app.dcontrolsales.entity.Custom;
import com.galnotra.app.dcontrolsales.entity.RecommendCustom;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.List;

import net.tellarel.app.library.adapter.IArrayAdapter;

import rx.Observer;
import rx.Subscriber;

public class RecommendCustomActivity extends BaseListActivity<RecommendCustom> {

	/**
	 * Created in onInitViews; onInitDatas hands it to the base list, so it must not still be null
	 * by then.
	 */
	private RecommendCustomAdapter mRecommendCustomAdapter;

	@Override
	public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
		mRecommendCustomAdapter = new RecommendCustomAdapter();
	}

	@Override
	public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
		setAdapter(mRecommendCustomAdapter);
		onRefresh();
	}

	@Override
	public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {

	}

	@Override
	public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
		return ActionBarLayout.create(R.layout.activity_recommend_custom);
	}

	@OnClick(R.id.btn_re_election_custom)
	public void onViewClicked() {
		// The chooser's answer comes back through onActivityResult under
		// REQUEST_CODE_CHOOSE_CUSTOM.
		startActivityForResult(ChooseCustomActivity.class, Constants.RequestCode.REQUEST_CODE_CHOOSE_CUSTOM);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case Constants.RequestCode.REQUEST_CODE_CHOOSE_CUSTOM:
				// The chooser's result is used only on RESULT_OK with an Intent. A cancelled or
				// empty return shows no dialog.
				if(resultCode == RESULT_OK && data != null){
					Custom custom = BundleCompat.getParcelable(data, "custom");
					recommendCustom(custom.getId(), custom.getName());
					
				}
				break;
			case Constants.RequestCode.REQUEST_CODE_CONFIRM_TO_VISIT:
				// RESULT_OK from the remarks screen closes this list too. Any other result code
				// keeps it open for another pick.
				if(resultCode == RESULT_OK){
					finish();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
		// List rows give the name through getCustomerName, while the chooser route uses
		// Custom.getName; both feed the same prompt.
		RecommendCustom item = (RecommendCustom) adapter.getItem(position);
		recommendCustom(item.getId(), item.getCustomerName());
	}

	@NonNull
	@Override
	protected Subscriber<List<RecommendCustom>> request(IContext client, Observer<List<RecommendCustom>> callback) {
		// The id comes from the bundle this activity was started with, and that same bundle is
		// forwarded to the remarks screen.
		return HttpMethods.getRecommendCustoms(client, getBundle().getString("customId"), callback);
	}

	private void recommendCustom(final String customId, String customName){
		// Runs when the confirmation dialog calls it back. Until then nothing is started.
		DialogInterface.OnClickListener listener = (dialog, which) -> {
			Intent intent = UrlCreatorCompat.createImageTextIntent(this, RecommendCustomProjectRemarksActivity.class, R.string.title_project_remarks, null,
					R.string.hint_please_input_content, R.string.bd_btn_submit, InputType.TYPE_CLASS_TEXT, true,
					Constants.Size.SIZE_REMARKS_COUNT, false);
			// The whole incoming bundle is copied first, so the "customId" put next overrides any
			// "customId" it held. For example, incoming "customId" = A and chosen customer B means
			// the remarks screen receives B.
			intent.putExtras(getBundle());
			intent.putExtra("customId", customId);
			startActivityForResult(intent, Constants.RequestCode.REQUEST_CODE_CONFIRM_TO_VISIT);
		};
		// customName fills the placeholder in the confirmation prompt.
		DialogCompat.show(this, getString(R.string.label_to_visit_custom_prompt, customName), listener);
	}
}
