/*
 * Sets up, when the app is created, one default circle avatar drawable and one square default size
 * for both AvatarUtils and Avatar, with the size read from a dimension resource.
 */
package com.solrotro.baselibrary;

import com.baidaojuhe.library.baidaolibrary.BDApplication;
import com.baidaojuhe.library.baidaolibrary.util.AvatarUtils;
import com.baidaojuhe.library.baidaolibrary.util.Size;
import com.solrotro.baselibrary.util.Avatar;

public abstract class BaseApplication extends BDApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // The dimension is read once, in pixels, and used as both width and height, so default
        // avatars are always square.
        int size = getResources().getDimensionPixelSize(R.dimen.sizeAvatarLarge);
        AvatarUtils.setDefaultCircleAvart(R.drawable.ic_default_avatar);
        AvatarUtils.setDefaultSize(new Size(size, size));
        Avatar.setDefaultCircleAvart(R.drawable.ic_default_avatar);
        Avatar.setDefaultSize(new Size(size, size));
    }
}
