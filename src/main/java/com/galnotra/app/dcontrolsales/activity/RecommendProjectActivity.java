/*
 * Lists cooperative projects for the current distributor. Tapping any row opens the
 * distribution-employee chooser through CustomHelper. The chosen employee comes back under
 * REQUEST_CODE_CHOOSE_DISTRIBUTOR_EMPLOYEE. After confirmation, the customers in the bundle's
 * "customIds" are recommended to that employee, the same request RecommendOtherCustomActivity
 * sends. The search view is set up in onInitDatas, and row clicks are routed to this activity in
 * onInitListeners.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.compat.BundleCompat;
import com.baidaojuhe.library.baidaolibrary.compat.DialogCompat;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseListActivity;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.RecommendProjectAdapter;
import com.galnotra.app.dcontrolsales.common.Constants;
import com.galnotra.app.dcontrolsales.entity.Employee;
import com.galnotra.app.dcontrolsales.entity.Estate;
import com.galnotra.app.dcontrolsales.entity.RecommendCustomParams;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.List;

import net.tellarel.app.library.adapter.IArrayAdapter;

import rx.Observer;
import rx.Subscriber;

public class RecommendProjectActivity extends BaseListActivity<Estate> implements
		SearchView.OnQueryTextListener,
		OnItemClickListener {

	@BindView(R.id.bd_searchview)
	SearchView mBdSearchview;
	private RecommendProjectAdapter mProjectAdapter;

	@Override
	public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
		mProjectAdapter = new RecommendProjectAdapter();
	}

	@Override
	public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
		setAdapter(mProjectAdapter);
		// Keeps the search field expanded, with no submit button and the shared content hint.
		mBdSearchview.setIconifiedByDefault(false);
		mBdSearchview.setOnQueryTextListener(this);
		mBdSearchview.setSubmitButtonEnabled(false);
		mBdSearchview.setQueryHint(getString(R.string.hint_please_input_content));
	}

	@Override
	public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
		// Registers this activity as the adapter's listener, so row taps arrive in onItemClick
		// below.
		mProjectAdapter.setOnItemClickListener(this);
	}

	@Override
	public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
		return ActionBarLayout.create(R.layout.activity_recommend_project);
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false lets the SearchView carry out its default handling for the query.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		return false;
	}

	@Override
	public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
		// Every row opens the same chooser, and its answer arrives in onActivityResult.
		CustomHelper.chooseDistributionEmployee(this, true);
	}

	@NonNull
	@Override
	protected Subscriber<List<Estate>> request(IContext client, Observer<List<Estate>> callback) {
		// The distributor id is read from CompanyHelper each time a request is made.
		return HttpMethods.getCooperativeProjects(client, CompanyHelper.getDistributorId(), 1, callback);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case Constants.RequestCode.REQUEST_CODE_CHOOSE_DISTRIBUTOR_EMPLOYEE:
				// Only RESULT_OK with an Intent shows the confirmation; a cancelled chooser leaves
				// the list as it is.
				if(resultCode == RESULT_OK && data != null){
					Employee employee = BundleCompat.getParcelable(data, "employee");

					DialogInterface.OnClickListener listener = (dialog, which) -> {
						RecommendCustomParams params = new RecommendCustomParams();
						params.setOriginatorEmployeeId(AccountHelper.getEmployeeId());
						params.setReceiverEmployeeId(employee.getEmployeeId());
						params.setCustomerId(getBundle().getStringArrayList("customIds"));
						// The screen closes only from the request's callback, not when the dialog
						// button is pressed.
						HttpMethods.recommendCustom(this, params, (nil) -> finish());
					};
					// The prompt is filled with the bundle's "customNames" first and the
					// employee's name second.
					DialogCompat.show(this, getString(R.string.label_recommend_choose_employee_prompt, getBundle().getString("customNames"), employee.getEmployeeName()), listener);
				}
				break;
			default:
				break;
		}
	}
}
