/*
 * Narrows the employee picker's request with the bundle flag isAll, which defaults to false,
 * sending 1 when it is set and 2 otherwise, together with the current search text.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.List;

import rx.Observer;
import rx.Subscriber;

public class ChooseDistributionEmployeeActivity extends ChooseEmployeeActivity {

    @NonNull
    @Override
    protected Subscriber<List<EmployeeGroup>> request(@Nullable IContext context, Observer<List<EmployeeGroup>> callback) {
        // Read on every request, so the flag applies to each refresh.
        boolean isAll = getBundle().getBoolean("isAll", false);
        return HttpMethods.getDistributorEmployees(context, mBdSearchview.getQuery().toString(),
                isAll ? 1 : 2, callback
        );
    }
}
