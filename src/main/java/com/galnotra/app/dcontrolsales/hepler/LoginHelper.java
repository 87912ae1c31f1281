/*
 * Drives the login screen: it shows a progress dialog, sends the login request and, once the base
 * helper has handled a successful login, fetches the company from the network. A company, or an
 * ERROR_NOT_DATA answer, opens MainActivity and finishes the current screen; any other error
 * clears the saved login entity. When the context implements LifecycleImpl, both requests are
 * added to its CompositeSubscription, which ties them to its lifecycle.
 */
package com.galnotra.app.dcontrolsales.hepler;

import android.support.annotation.NonNull;

import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.widget.Progress;
import com.solrotro.baselibrary.entity.LoginEntity;
import com.solrotro.baselibrary.enums.ReadMode;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.helper.BaseLoginHelper;
import com.galnotra.app.dcontrolsales.activity.MainActivity;
import com.galnotra.app.dcontrolsales.entity.Company;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import me.box.retrofit.exception.HttpException;
import me.box.retrofit.impl.LifecycleImpl;

import rx.Observer;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class LoginHelper extends BaseLoginHelper {

    private final Progress mProgress;

    public LoginHelper(@NonNull IContext context) {
        super(context);

        mProgress = new Progress(context.getContext());
        mProgress.setMessage(null);
    }

    @Override
    public void onLogin(@NonNull IContext context, String account, String password, rx.Observer<LoginEntity> observer) {
        mProgress.show();

        CompositeSubscription compositeSubscription = null;
        // Other contexts provide no subscription group, so the request then runs unattached.
        if (context instanceof LifecycleImpl) {
            compositeSubscription = ((LifecycleImpl) context).getCompositeSubscription();
        }
        // No RetrofitContext is passed, and the caller's observer receives the login result
        // directly.
        Subscriber<LoginEntity> subscriber = HttpMethods.login(null, account, password, observer);

        if(null != compositeSubscription){
            compositeSubscription.add(subscriber);
        }
    }

    /**
     * Left empty, so the dialog is dismissed in onError or by the company lookup instead.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        mProgress.dismiss();
    }

    @Override
    public void onNext(LoginEntity entity) {
        // The base helper handles the entity before the company lookup starts.
        super.onNext(entity);
        final IContext context = getContext();

        CompositeSubscription compositeSubscription = null;
        if (context instanceof LifecycleImpl) {
            compositeSubscription = ((LifecycleImpl) context).getCompositeSubscription();
        }
        Subscriber<Company> companySubscriber = CompanyHelper.getCompany(null, ReadMode.ONLY_NETWORK, new Observer<Company>() {
            @Override
            public void onCompleted() {
                mProgress.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                mProgress.dismiss();
                // A missing company still counts as a usable login and proceeds to MainActivity.
                if (HttpException.equals(e, HttpException.ERROR_NOT_DATA)) {
                    context.startActivity(MainActivity.class);
                    context.finish();
                } else {
                    AccountHelper.setLoginEntity(null);
                }
            }

            @Override
            public void onNext(Company result) {
                mProgress.dismiss();
                context.startActivity(MainActivity.class);
                context.finish();
            }
        });
        // A null subscriber returned by getCompany is not added.
        if(null != compositeSubscription && null != companySubscriber){
            compositeSubscription.add(companySubscriber);
        }
    }
}
