/*
 * Multi-select list of the customers in one customer group, from which the user goes on to add a
 * visit record for the checked customers. request loads the list using the logged-in employee id
 * and the customGroupId string from the launch bundle. onViewClicked gathers the checked rows from
 * the adapter and launches AddVisitRecordActivity with their ids and names.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;

import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseListActivity;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.activity.AddVisitRecordActivity;
import com.galnotra.app.dcontrolsales.adapter.ChooseGroupCustomAdapter;
import com.galnotra.app.dcontrolsales.common.Constants;
import com.galnotra.app.dcontrolsales.compat.UrlCreatorCompat;
import com.galnotra.app.dcontrolsales.entity.CustomDetail;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscriber;

public class ChooseGroupCustomActivity extends BaseListActivity<CustomDetail> {
    /**
     * The adapter is created in onInitViews and used both for loading and for reading checked
     * rows, so it must exist before onInitDatas runs.
     */
    private ChooseGroupCustomAdapter mCustomAdapter;

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {
        mCustomAdapter = new ChooseGroupCustomAdapter();
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {
        setAdapter(mCustomAdapter);
        onRefresh();
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle bundle) {
        return ActionBarLayout.create(R.layout.activity_choose_group_custom);
    }

    @NonNull
    @Override
    protected Subscriber<List<CustomDetail>> request(IContext context, Observer<List<CustomDetail>> requestCaller) {
        // Bundle.getString returns null when customGroupId is absent, and that null is passed
        // through as the group id.
        return HttpMethods.getCustomDatas(context, AccountHelper.getEmployeeId(),
                getBundle().getString("customGroupId"), requestCaller);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Ids go into a list and names into one space-separated string, in adapter order. For
        // example, rows A, B and C with only A and C checked give ids [idA, idC] and names "A C".
        ArrayList<String> customIds = new ArrayList<>();
        StringBuilder customNames = new StringBuilder();
        Stream.of(mCustomAdapter.getItems())
                .forEach(customDetail -> {
                    if (customDetail.isChecked()) {
                        customIds.add(customDetail.getId());
                        // The separator is added only once the builder holds text, so the string
                        // has no leading space.
                        if (!TextUtils.isEmpty(customNames)){
                            customNames.append(" ");
                        }
                        customNames.append(customDetail.getCustomerName());
                    }
                });

        // With nothing checked, a prompt is shown and the screen stays open.
        if (customIds.isEmpty()) {
            showText(R.string.prompt_please_choose_custom);
            return;
        }
        Intent intent = UrlCreatorCompat.createImageTextIntent(this,
                AddVisitRecordActivity.class,
                R.string.title_add_visit_record,
                null,
                R.string.hint_please_input_content,
                R.string.bd_btn_submit,
                InputType.TYPE_CLASS_TEXT, true,
                Constants.Size.SIZE_REMARKS_COUNT,
                false);
        // The ids are added as an ArrayList<String> extra and the names as one string, next to the
        // extras the intent already carries.
        intent.putExtra("customIds", customIds);
        intent.putExtra("customNames", customNames.toString());
        startActivity(intent);
        // Finishing removes this screen, so going back from the visit record does not return here.
        finish();
    }
}
