/*
 * Builds an explicit Intent for a text-input screen and carries all of its settings inside one
 * data Uri instead of extras. The Uri starts from a fixed base made of the edit scheme and the
 * app's package name and takes the path segment imagetext. It then gets one entry per setting
 * through IURIUtils.UrlCreator.
 */
package com.galnotra.app.dcontrolsales.compat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.StringRes;

import net.tellarel.app.library.helper.IAppHelper;
import net.tellarel.app.library.util.IURIUtils;

public class UrlCreatorCompat {

    private static final String URL_EDIT_TEXT = "edit://" + IAppHelper.getContext().getPackageName();

    /**
     * @param titleResId       标题
     * @param hintResId        输入的提示
     * @param confirmTextResId 保存按钮提示
     * @param inputType        输入类型, 如文本或者数字
     * @param hasImage         输入框内是否携带图片按钮
     * @param textLimit        最大输入长度
     * @param textCallNull     当输入为空时, 是否回调
     * @return 携带图文混排Uri的Intent
     */
    public static Intent createImageTextIntent(Context context, Class<?> activityClass,
                                               @StringRes int titleResId, String content, @StringRes int hintResId, @StringRes int confirmTextResId, int inputType,
                                               boolean hasImage, final int textLimit, boolean textCallNull) {
        IURIUtils.UrlCreator creator = new IURIUtils.UrlCreator(URL_EDIT_TEXT, "imagetext");
        // String resource ids are resolved here, so the receiving screen gets the text itself
        // rather than ids.
        creator.put("title", IAppHelper.getString(titleResId));
        creator.put("content", content);
        creator.put("hint", IAppHelper.getString(hintResId));
        creator.put("confirmText", IAppHelper.getString(confirmTextResId));
        creator.put("inputType", inputType);
        creator.put("hasImage", hasImage);
        creator.put("textLimit", textLimit);
        creator.put("textCallNull", textCallNull);
        return new Intent(context, activityClass).setData(Uri.parse(creator.toString()));
    }


}
