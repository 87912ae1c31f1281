/*
 * Fragment base whose showLoad overloads show a progress indicator through ProgressCompat, using
 * the fragment's Context. Each overload calls getContext first. When a Context is available, it
 * delegates to the matching ProgressCompat.showLoad with the same message, resource id or theme;
 * when getContext returns null, it falls back to the BDBaseFragment implementation. Subclasses get
 * this behaviour for every showLoad variant without overriding any of them.
 */
package com.solrotro.baselibrary.fragment;

import android.content.Context;

import com.baidaojuhe.library.baidaolibrary.compat.ProgressCompat;
import com.baidaojuhe.library.baidaolibrary.fragment.BDBaseFragment;

import net.tellarel.app.library.impl.IProgressImpl;
import net.tellarel.app.library.widget.IProgress;

public abstract class BaseFragment extends BDBaseFragment {

    @Override
    public IProgressImpl showLoad(CharSequence msg) {
        // getContext returns null while the fragment is not attached to a host, which is the case
        // that sends the call to the superclass.
        final Context context = getContext();
        if (context != null) {
            return ProgressCompat.showLoad(context, msg);
        } else {
            return super.showLoad(msg);
        }
    }

    @Override
    public IProgressImpl showLoad(int msgResId) {
        final Context context = getContext();
        if (context != null) {
            return ProgressCompat.showLoad(context, msgResId);
        } else {
            return super.showLoad(msgResId);
        }
    }

    @Override
    public IProgressImpl showLoad() {
        final Context context = getContext();
        if (context != null) {
            return ProgressCompat.showLoad(context);
        } else {
            return super.showLoad();
        }
    }

    @Override
    public IProgressImpl showLoad(IProgress.Theme theme, CharSequence msg) {
        final Context context = getContext();
        if (context != null) {
            return ProgressCompat.showLoad(context, theme, msg);
        } else {
            return super.showLoad(theme, msg);
        }
    }

    @Override
    public IProgressImpl showLoad(IProgress.Theme theme, int msgResId) {
        final Context context = getContext();
        if (context != null) {
            return ProgressCompat.showLoad(context, theme, msgResId);
        } else {
            return super.showLoad(theme, msgResId);
        }
    }

    @Override
    public IProgressImpl showLoad(IProgress.Theme theme) {
        final Context context = getContext();
        if (context != null) {
            return ProgressCompat.showLoad(context, theme);
        } else {
            return super.showLoad(theme);
        }
    }
}
