/*
 * Lists customer detail records on a list screen in one of two modes, chosen by which factory
 * built the fragment: one customer by id, or a customer group for an employee. The ids live in
 * fields and are kept in the saved state. request picks the mode, and in either mode the base list
 * class receives a List of CustomDetail through its observer.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.fragment.BaseListFragment;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.PersonalDataAdapter;
import com.galnotra.app.dcontrolsales.entity.CustomDetail;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.Collections;
import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.observers.Subscribers;

public class PersonalDataFragment extends BaseListFragment<CustomDetail> {
    private PersonalDataAdapter mDataAdapter;
    private String mEmployeeId;
    private String mCustomGroupId;
    /**
     * Set only by the single-customer factory; when non-empty it overrides the group and employee
     * ids in request.
     */
    @Nullable
    private String mCustomId;

    /**
     * Group mode: lists the group's customers for the given employee.
     */
    public static PersonalDataFragment newInstance(String groupId, String employeeId) {
        PersonalDataFragment personalDataFragment = new PersonalDataFragment();
        personalDataFragment.mCustomGroupId = groupId;
        personalDataFragment.mEmployeeId = employeeId;
        return personalDataFragment;
    }

    /**
     * Single mode: shows one customer's detail; the employee and group ids stay null.
     */
    public static PersonalDataFragment newInstance(String customId) {
        PersonalDataFragment personalDataFragment = new PersonalDataFragment();
        personalDataFragment.mCustomId = customId;
        return personalDataFragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("customGroupId", mCustomGroupId);
        outState.putString("employeeId", mEmployeeId);
        // All three ids are saved, nulls included, so the recreated fragment keeps the mode it was
        // built in.
        outState.putString("customId", mCustomId);
    }

    @Override
    public void onInitViews(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCustomGroupId = savedInstanceState.getString("customGroupId");
            mEmployeeId = savedInstanceState.getString("employeeId");
            mCustomId = savedInstanceState.getString("customId");
        }
        // The adapter flag is true when the viewed employee is the signed-in one; TextUtils.equals
        // counts two nulls as equal.
        mDataAdapter = new PersonalDataAdapter(TextUtils.equals(mEmployeeId, AccountHelper.getEmployeeId()));
    }

    @Override
    public void onInitDatas(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {
        setAdapter(mDataAdapter);
    }

    @Override
    public void onInitListeners(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {
        return ActionBarLayout.create(R.layout.fragment_personal_data);
    }

    @Override
    public void onRefreshUI() {
        onRefresh();
    }

    @NonNull
    @Override
    protected Subscriber<List<CustomDetail>> request(IContext context, Observer<List<CustomDetail>> observer) {
        // A null or empty customer id falls through to group mode below.
        if (!TextUtils.isEmpty(mCustomId)) {
            // A single customer's detail is wrapped into a one-element list
            HttpMethods.getCustomDetail(this, mCustomId, new Observer<CustomDetail>() {
                @Override
                public void onCompleted() {
                    // Completion and errors pass straight through to the base observer.
                    observer.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    observer.onError(e);
                }

                @Override
                public void onNext(CustomDetail consumerDetail) {
                    observer.onNext(Collections.singletonList(consumerDetail));
                }
            });
            // Returns an empty subscriber in place of one tied to the detail call, so the base
            // class holds no handle on that request.
            return Subscribers.empty();
        }
        // Group mode hands the base observer directly to the list request and returns that
        // request's subscriber.
        return HttpMethods.getCustomDatas(context, mEmployeeId, mCustomGroupId, observer);
    }
}
