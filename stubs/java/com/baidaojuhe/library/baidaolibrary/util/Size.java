// Stand-in for com.baidaojuhe.library.baidaolibrary.util.Size (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.util;

/**
 * A width and a height in pixels.
 */
public class Size {
    private final int mWidth;
    private final int mHeight;

    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
