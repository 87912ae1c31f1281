/*
 * Creates a web fragment that carries its page address in its argument bundle.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.solrotro.baselibrary.fragment.BaseWebFragment;

public class WebFragment extends BaseWebFragment {
    public static WebFragment newInstance(@Nullable String url) {
        Bundle args = new Bundle();
        // The url is stored under the key "content", and a null url is stored as given.
        args.putString("content", url);

        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
