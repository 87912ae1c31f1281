/*
 * Confirms customer visits. The activity lists the distributor's cooperative projects, filtered by
 * the search text. Tapping a project remembers it and opens the QR scanner. onActivityResult turns
 * the scanned code into a customer id and reports the scan against the remembered project's
 * building. A successful scan shows a message and reloads the list. The tap must therefore come
 * before the scan result: the selection in mSelectedEstate is the state the two steps share.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseListActivity;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.ResidentConfirmAdapter;
import com.galnotra.app.dcontrolsales.common.Constants;
import com.galnotra.app.dcontrolsales.entity.Estate;
import com.galnotra.app.dcontrolsales.entity.Qrcode;
import com.galnotra.app.dcontrolsales.hepler.AppHelper;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.List;

import me.box.library.scanqrcode.provider.QrcodeProvider;
import me.box.library.scanqrcode.provider.QrcodeResult;

import net.tellarel.app.library.adapter.IArrayAdapter;
import net.tellarel.app.library.util.IJsonDecoder;

import rx.Observer;
import rx.Subscriber;

/**
 * 到访确认
 */
public class ResidentConfirmActivity extends BaseListActivity<Estate> implements SearchView.OnQueryTextListener {

    @BindView(R.id.bd_searchview)
    SearchView mBdSearchview;
    /**
     * Created in onInitViews and attached in onInitDatas, which relies on the views step running
     * first.
     */
    private ResidentConfirmAdapter mResidentConfirmAdapter;
    /**
     * This is null until the first row tap. The scan result is checked against it.
     */
    @Nullable
    private Estate mSelectedEstate;

    @Override
    public void onInitListeners(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onInitViews(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        mResidentConfirmAdapter = new ResidentConfirmAdapter();
    }

    @Override
    public void onInitDatas(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        // The search view is set up before the first refresh, because request() reads its query.
        mBdSearchview.setIconifiedByDefault(false);
        mBdSearchview.setOnQueryTextListener(this);
        mBdSearchview.setSubmitButtonEnabled(false);
        mBdSearchview.setQueryHint(getString(R.string.hint_please_input_project_name));
        setAdapter(mResidentConfirmAdapter);
        onRefresh();
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        return ActionBarLayout.create(R.layout.activity_resident_confirm);
    }

    @NonNull
    @Override
    protected Subscriber<List<Estate>> request(IContext context, Observer<List<Estate>> observer) {
        // Uses the current distributor's id, the fixed value 1 and the live query text. An empty
        // query therefore gives the unfiltered list.
        return HttpMethods.getCooperativeProjects(context, CompanyHelper.getDistributorId(), 1, mBdSearchview.getQuery(), observer);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each change in the text reloads the list.
        onRefresh(null);
        return true;
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        mSelectedEstate = ((Estate) adapter.getItem(position));
        // The project is stored before scanning, because the scanner's answer comes back later in
        // onActivityResult.
        AppHelper.scanQrcode(this);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code used by AppHelper.scanQrcode
        if (requestCode == Constants.RequestCode.REQUEST_CODE_SCAN_QRCODE) {
            // A scan that returns with no project chosen only shows a prompt. Nothing is sent.
            if (mSelectedEstate == null) {
                showText(R.string.prompt_please_first_choose_project);
            } else {
                // The result is null when the scan was cancelled or gave nothing. The method then
                // ends silently.
                QrcodeResult qrcodeResult = QrcodeProvider.getScanResult(data);
                if (qrcodeResult != null && mSelectedEstate != null) {
                    // The scanned text is decoded as JSON into a Qrcode and its id is sent with
                    // the project's building id. The selection is never cleared, so later scans
                    // reuse it. A code that is no customer's is refused with a message.
                    Qrcode qrcode = IJsonDecoder.jsonToObject(qrcodeResult.getResult(), Qrcode.class);
                    // The text failed to decode as a Qrcode, for example because it came from some
                    // other QR code.
                    if (qrcode == null) {
                        showText(R.string.prompt_qrcode_not_custom);
                        return;
                    }
                    // The success callback ignores the server's value. It only confirms with a
                    // message and refreshes, so the list reflects the new visit.
                    HttpMethods.scan(this, qrcode.getId(), mSelectedEstate.getBuildingId(), nil -> {
                        showText(R.string.prompt_scan_success);
                        onRefresh();
                    });
                }
            }
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit falls back to the default handling. The search runs on text changes.
        return false;
    }
}
