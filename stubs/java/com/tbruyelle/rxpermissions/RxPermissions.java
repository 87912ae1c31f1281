/*
 * Stand-in for com.tbruyelle.rxpermissions.RxPermissions (0.9.x), which no registry serves.
 * Written from its callers in this project.
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Asks Android for runtime permissions and emits whether all were granted. Permissions already
 * granted answer at once; the others are requested from the activity (through a headless
 * fragment that receives the answer). A context that is no FragmentActivity cannot ask, so it
 * answers with what is granted.
 */
public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissions";

    @NonNull
    private final Context mContext;

    private RxPermissions(@NonNull Context context) {
        mContext = context;
    }

    public static RxPermissions getInstance(@NonNull Context context) {
        return new RxPermissions(context);
    }

    /**
     * @return an Observable emitting once whether all permissions are granted, then completing
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            if (!(mContext instanceof FragmentActivity)) {
                return Observable.just(false);
            }
            FragmentManager manager = ((FragmentActivity) mContext).getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
            }
            return fragment.request(missing.toArray(new String[0]));
        });
    }

    /**
     * Requests permissions for RxPermissions and passes the answers on.
     */
    public static class RequestFragment extends Fragment {
        private final List<PublishSubject<Boolean>> mPending = new ArrayList<>();
        private int mNextRequestCode = 1;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        Observable<Boolean> request(String[] permissions) {
            PublishSubject<Boolean> subject = PublishSubject.create();
            int requestCode = mNextRequestCode++ & 0xff;
            while (mPending.size() <= requestCode) {
                mPending.add(null);
            }
            mPending.set(requestCode, subject);
            requestPermissions(permissions, requestCode);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode >= mPending.size() || mPending.get(requestCode) == null) {
                return;
            }
            PublishSubject<Boolean> subject = mPending.set(requestCode, null);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(granted);
            subject.onCompleted();
        }
    }
}
