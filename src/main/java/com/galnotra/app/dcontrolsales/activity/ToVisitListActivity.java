/*
 * Shows a paged list of customers to visit, filtered by estate, date range and search text. The
 * chosen estate is saved under "selectedEstate" in the account preferences and restored on start,
 * and the range starts as the first of this month through now. Any filter change calls onRefresh,
 * and request sends nothing until an estate and both dates are set. Both filter buttons open
 * dialogs whose selection callbacks are this activity.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.compat.DateFormatCompat;
import com.baidaojuhe.library.baidaolibrary.helper.PrefrenceHelper;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.solrotro.baselibrary.activity.BaseListLoadMoreActivity;
import com.solrotro.baselibrary.dialog.CalendarDialog;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.ToVisitCustomAdapter;
import com.galnotra.app.dcontrolsales.dialog.EstateDialog;
import com.galnotra.app.dcontrolsales.entity.Estate;
import com.galnotra.app.dcontrolsales.entity.ToVisitCustom;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.Calendar;
import java.util.Date;

import me.box.retrofit.entity.PageResponse;

import rx.Observer;
import rx.Subscriber;
import rx.observers.Subscribers;

public class ToVisitListActivity extends BaseListLoadMoreActivity<ToVisitCustom>
        implements CalendarDialog.OnDateSelectedListener, EstateDialog.OnEstateSelectedListener,
                    SearchView.OnQueryTextListener {
    @BindView(R.id.bd_searchview)
    SearchView mBdSearchview;
    @BindView(R.id.ib_project)
    ItemButton mIbProject;
    @BindView(R.id.ib_time)
    ItemButton mIbTime;

    private EstateDialog mEstateDialog;
    private CalendarDialog mCalendarDialog;
    /**
     * Both stay null until a range is chosen; request skips loading while either is null.
     */
    @Nullable
    private Date mStartDate, mEndDate;
    /**
     * Null when no estate was saved or chosen yet.
     */
    @Nullable
    private Estate mSelectedEstate;

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle paramBundle) {
        // The search view stays expanded without a submit button, because searching happens on
        // each text change.
        mBdSearchview.setIconifiedByDefault(false);
        mBdSearchview.setOnQueryTextListener(this);
        mBdSearchview.setSubmitButtonEnabled(false);
        mBdSearchview.setQueryHint(getString(R.string.hint_please_input_custom_phone_name));

        mEstateDialog = new EstateDialog(this, 1);
        mCalendarDialog = new CalendarDialog(this);
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle paramBundle) {
        setAdapter(new ToVisitCustomAdapter());

        mIbProject.setValueDrawable(null);
        PrefrenceHelper prefrenceHelper = AccountHelper.getAccountPrefrenceHelper();
        if (prefrenceHelper != null) {
            // If the preference helper is null, the estate stays null and the prompt asks the user
            // to choose.
            mSelectedEstate = prefrenceHelper.getParcelable("selectedEstate", Estate.CREATOR);
        }
        if (mSelectedEstate != null) {
            mIbProject.setPromptText(mSelectedEstate.getBuildingName());
        } else {
            mIbProject.setPromptText(R.string.hint_please_choose);
        }

        // Only the day is changed, so time of day is kept: called on the 17th at 10:30, start is
        // the 1st at 10:30 and end is the 17th at 10:30.
        Calendar calendar = Calendar.getInstance();
        Date todayDate = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date monthDate = calendar.getTime();

        // Calling the dialog callback directly reuses its prompt text, field update and refresh,
        // which also triggers the first load.
        onDateSelected(mCalendarDialog, CalendarDay.from(monthDate), CalendarDay.from(todayDate));
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle paramBundle) {
        mEstateDialog.setOnEstateSelectedListener(this);
        mCalendarDialog.setOnDateSelectedListener(this);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle paramBundle) {
        return ActionBarLayout.create(R.layout.activity_to_visit_list);
    }

    @NonNull
    @Override
    public Subscriber<PageResponse<ToVisitCustom>> request(@Nullable IContext iContext, int page, Observer<PageResponse<ToVisitCustom>> observer) {
        // Without an estate or a full range, an empty subscriber is returned and no request is
        // sent.
        if (mSelectedEstate == null || mStartDate == null || mEndDate == null) {
            return Subscribers.empty();
        }

        // Dates are sent as year-month-day strings and the search text is read from the view at
        // request time.
        return HttpMethods.getToVisitCustoms(iContext,
                mSelectedEstate.getBuildingId(),
                DateFormatCompat.formatYMD(mStartDate),
                DateFormatCompat.formatYMD(mEndDate),
                mBdSearchview.getQuery(),
                page,
                observer);
    }

    @OnClick({R.id.ib_project, R.id.ib_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_project:
                mEstateDialog.show();
                break;
            case R.id.ib_time:
                mCalendarDialog.show();
                break;
        }
    }

    @Override
    public void onEstateSelected(@NonNull EstateDialog dialog, @NonNull Estate estate, int selectedIndex) {
        mIbProject.setPromptText(estate.getBuildingName());
        mSelectedEstate = estate;

        PrefrenceHelper prefrenceHelper = AccountHelper.getAccountPrefrenceHelper();
        // Saving happens only when a preference helper exists; the estate stays selected in memory
        // either way.
        if (prefrenceHelper != null && mSelectedEstate != null) {
            prefrenceHelper.putParcelable("selectedEstate", mSelectedEstate);
        }

        // Reloads with the new estate after it is saved.
        onRefresh();
    }

    @Override
    public void onDateSelected(CalendarDialog dialog, CalendarDay start, CalendarDay end) {
        // The prompt is built from label_to_ with the start and end dates.
        mIbTime.setPromptText(getString(R.string.label_to_, DateFormatCompat.formatYMD(start.getDate()), DateFormatCompat.formatYMD(end.getDate())));
        mStartDate = start.getDate();
        mEndDate = end.getDate();
        onRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            startActivity(AddResidentProjectActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the search view's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Every text change reloads; the new text is not taken from s but read from the search
        // view inside request.
        onRefresh(null, 0);
        return true;
    }
}
