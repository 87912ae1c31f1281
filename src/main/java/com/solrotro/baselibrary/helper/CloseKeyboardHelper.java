/*
 * Hides the soft keyboard when a touch starts outside the focused text field; an activity forwards
 * its dispatchTouchEvent calls here.
 */
package com.solrotro.baselibrary.helper;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 关闭键盘辅助类
 */
public class CloseKeyboardHelper {

    public static void dispatchTouchEvent(Activity activity, MotionEvent ev) {
        //获取当前得到焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View focusView = activity.getCurrentFocus();
            // A null focus is not an EditText and gives false, so getWindowToken is called only on
            // a focused EditText.
            if (isShouldHideKeyboard(focusView, ev)) {

                IBinder token = focusView.getWindowToken();
                //隐藏软键盘
                hideKeyboard(activity, token);
            }
        }
    }

    /**
     * 是否应该隐藏键盘
     */
    private static boolean isShouldHideKeyboard(View viewFocus, MotionEvent event) {

        //如果焦点是输入框类型的视图,点击事件取消焦点
        if (viewFocus instanceof EditText) {
            //获得视图在窗口中的位置(x,y)
            int coordinate[] = {0, 0};
            viewFocus.getLocationInWindow(coordinate);
            int xMin = coordinate[0];
            int yMin = coordinate[1];
            int yMax = yMin + viewFocus.getHeight();
            int xMax = xMin + viewFocus.getWidth();

            //如果点击的区域在焦点输入框的范围内,则不做任何响应,
            //这么做的好处是,点击输入框的时候,输入框不会一闪一闪的
            boolean isInEditTextView = (event.getX() > xMin && event.getX() < xMax && event.getY() > yMin && event.getY() < yMax);
            return !isInEditTextView;
        }

        return false;
    }

    /**
     * 隐藏软键盘.
     */
    private static void hideKeyboard(Activity context, IBinder token) {

        // Without a window token the keyboard cannot be hidden, so nothing is done.
        if (token == null) {
            return;
        }
        InputMethodManager inputMethodMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodMgr != null) {
            inputMethodMgr.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
