// Stand-in for com.baidaojuhe.library.baidaolibrary.util.BDUtils (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;

import com.baidaojuhe.library.baidaolibrary.R;
import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;

/**
 * Small shared helpers.
 */
public class BDUtils {
    /** Length of a mainland mobile number. */
    private static final int PHONE_LENGTH = 11;
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean nonNull(@Nullable Object object) {
        return object != null;
    }

    /**
     * Input filters for a phone number field: digits only, at most 11 of them.
     */
    @NonNull
    public static InputFilter[] getPhoneFilters() {
        return new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    StringBuilder digits = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        if (Character.isDigit(source.charAt(i))) {
                            digits.append(source.charAt(i));
                        }
                    }
                    return digits.length() == end - start ? null : digits;
                },
                new InputFilter.LengthFilter(PHONE_LENGTH)
        };
    }

    /**
     * Opens WeChat; when it is not installed a message says so.
     */
    public static void startWechat(@NonNull IContext context) {
        Context c = context.getContext();
        if (c == null) {
            return;
        }
        Intent intent = c.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        try {
            if (intent == null) {
                throw new ActivityNotFoundException(WECHAT_PACKAGE);
            }
            c.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastCompat.showText(R.string.bd_prompt_wechat_not_installed);
        }
    }
}
