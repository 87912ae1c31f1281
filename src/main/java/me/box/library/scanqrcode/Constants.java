/*
 * Shared keys and a request code for the scanner package; each key's value equals its own name.
 */
package me.box.library.scanqrcode;

public final class Constants {

    public interface Key {

        String KEY_SCAN_CONFIG = "KEY_SCAN_CONFIG";
        String KEY_SCAN_BITMAP = "KEY_SCAN_BITMAP";
        String KEY_SCAN_RESULT = "KEY_SCAN_RESULT";
    }

    interface RequestCode {
        /**
         * 相机权限的请求(确保打开相机时进行相应权限的授权的)RequestCode
         */
        int REQUEST_CODE_CAMERA = 0x0000;
    }
}
