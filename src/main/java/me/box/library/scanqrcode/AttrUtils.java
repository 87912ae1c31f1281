package me.box.library.scanqrcode;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Attribute读取工具类
 */
class AttrUtils {

    /**
     * 获取基于dimension属性的数据的int值(单位为pixel), 并设置默认值
     *
     * @param context   Context对象
     * @param attr      基于dimension属性引用资源id
     * @param default_  默认值(单位为pixel)
     */
    public static int getValue(Context context, int attr, int default_) {
        // The attribute is resolved against the context's theme. The one-element array means index
        // 0 below.
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        // default_ is returned when the theme does not define the attribute. Dimensions are
        // converted to whole pixels.
        int value = ta.getDimensionPixelSize(0, default_);
        // The TypedArray must not be used after recycle, so the value is read first.
        ta.recycle();
        return value;
    }

    /**
     * 获取基于color属性的颜色值, 并设置默认值
     *
     * @param context   Context对象
     * @param attr      基于color属性引用资源id
     * @param default_  默认值
     */
    public static int getColor(Context context, int attr, int default_) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        int color = ta.getColor(0, default_);
        ta.recycle();
        return color;
    }

    /**
     * 获取基于<item></item>属性的引用资源的ID, 并设置默认值
     *
     * @param context   Context对象
     * @param attr      基于<item></item>属性定义的资源所在的attr id
     * @param default_  默认值
     */
    public static int getResourceId(Context context, int attr, int default_) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        int resourceId = ta.getResourceId(0, default_);
        ta.recycle();
        return resourceId;
    }

    /**
     * 获取基于boolean属性的boolean值,并设置默认值
     *
     * @param context   Context对象
     * @param attr      基于boolean属性引用资源id
     * @param default_  默认值
     */
    public static boolean getBoolean(Context context, int attr, boolean default_) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        boolean value = ta.getBoolean(0, default_);
        ta.recycle();
        return value;
    }
}
