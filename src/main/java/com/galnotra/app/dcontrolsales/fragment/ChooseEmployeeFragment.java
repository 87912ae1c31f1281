/*
 * Employee chooser screen that shows server-loaded employee groups, filtered by the text in the
 * search view, and returns a tapped employee to the calling activity as its result. onInitViews
 * builds the adapter and sizes a status-bar spacer. onInitDatas configures the search box,
 * installs the adapter and starts the first load. Each later query change reloads through request,
 * which reads the current query text. The adapter receives this fragment as its
 * OnChooseEmployeeImpl, which is how taps reach onItemClick.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.IToolbar;
import com.solrotro.baselibrary.fragment.BaseListFragment;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.ChooseEmployeeGroupAdapter;
import com.galnotra.app.dcontrolsales.entity.Employee;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;
import com.galnotra.app.dcontrolsales.impl.OnChooseEmployeeImpl;

import java.util.List;

import net.tellarel.app.library.util.IAppUtils;

import rx.Observer;
import rx.Subscriber;

/**
 * ChooseEmployeeFragment
 *
 */

public class ChooseEmployeeFragment extends BaseListFragment<EmployeeGroup>
        implements SearchView.OnQueryTextListener, OnChooseEmployeeImpl {
    /**
     * The adapter is created in onInitViews and installed in onInitDatas, so onInitViews must run
     * first.
     */
    private ChooseEmployeeGroupAdapter mEmployeeGroupAdapter;

    /**
     * These fields are package-visible so the binding class in this package can assign them.
     */
    @BindView(R.id.bd_toolbar)
    IToolbar mIToolbar;
    @BindView(R.id.bd_searchview)
    SearchView mBdSearchview;
    @BindView(R.id.status_bar_latest_event_content)
    View mStatusBarLatestEventContent;

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {
        mEmployeeGroupAdapter = new ChooseEmployeeGroupAdapter(this);
        ViewGroup.LayoutParams layoutParams = mStatusBarLatestEventContent.getLayoutParams();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The spacer height is set to the status bar height. With no attached activity, the
            // existing params are set back unchanged.
            layoutParams.height = IAppUtils.getStatusBarHeight(activity);
        }
        mStatusBarLatestEventContent.setLayoutParams(layoutParams);
        mIToolbar.setNavigationIcon(null);
        mIToolbar.setTitle(R.string.title_choose_employee);
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {
        // The search view is shown expanded with no submit button, so filtering happens only
        // through text changes.
        mBdSearchview.setIconifiedByDefault(false);
        mBdSearchview.setOnQueryTextListener(this);
        mBdSearchview.setSubmitButtonEnabled(false);
        mBdSearchview.setQueryHint(getString(R.string.hint_please_input_employee_name));
        setAdapter(mEmployeeGroupAdapter);
        onRefresh();
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {
        return ActionBarLayout.create(R.layout.fragment_choose_employee);
    }

    @NonNull
    @Override
    protected Subscriber<List<EmployeeGroup>> request(@Nullable IContext context, Observer<List<EmployeeGroup>> requestCaller) {
        // The query is read when the request is made, so each refresh uses the current text. An
        // empty box sends an empty string.
        return HttpMethods.getDistributorEmployees(context, mBdSearchview.getQuery().toString(), requestCaller);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submission to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Each text change triggers a full reload. Returning true marks the change as handled.
        onRefresh(null);
        return true;
    }

    @Override
    public void onItemClick(EmployeeGroup employeeGroup, Employee employee) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent();
        intent.putExtra("employeeGroup", employeeGroup);
        intent.putExtra("employee", employee);
        // CustomFragment reads the "employee" extra back as a Parcelable when the request code
        // matches.
        activity.setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
