/*
 * Bottom sheet offering the two entries of the camera/album array. Picking one starts
 * BDShadowActivity.Caller with this dialog as the callback, and the File it returns is forwarded
 * to the OnSaveListener as a path.
 */
package com.solrotro.baselibrary.dialog;

import android.content.Context;
import android.support.annotation.Nullable;

import com.baidaojuhe.library.baidaolibrary.R;
import com.baidaojuhe.library.baidaolibrary.activity.BDShadowActivity;
import com.baidaojuhe.library.baidaolibrary.dialog.BottomOpsDialog;

import java.io.File;

import net.tellarel.app.library.widget.IAvatarDialog;

public class AvatarDialog extends BottomOpsDialog implements BDShadowActivity.Callback<File> {

    @Nullable
    private IAvatarDialog.OnSaveListener mSaveListener;

    public AvatarDialog(Context context) {
        super(context);
        this.addAll(R.array.bd_array_camera_album);
        this.setOnItemClickListener((dialog, v, position) -> {
            // Position 0 passes code 1 and position 1 passes code 0, so reordering the array
            // entries means swapping these codes as well.
            switch (position) {
                case 0:
                    BDShadowActivity.Caller.call(1, this);
                    break;
                case 1:
                    BDShadowActivity.Caller.call(0, this);
                    break;
            }
        });
    }

    public void setOnSaveListener(IAvatarDialog.OnSaveListener saveListener) {
        mSaveListener = saveListener;
    }

    @Override
    public void onCallback(@Nullable File file) {
        // A null file or an unset listener drops the result silently.
        if (mSaveListener != null && file != null) {
            mSaveListener.onSave(file.getPath());
        }
    }
}
