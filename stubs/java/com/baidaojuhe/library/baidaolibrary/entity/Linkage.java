// Stand-in for com.baidaojuhe.library.baidaolibrary.entity.Linkage (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.entity;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * One entry of a linked choice (province, then its cities, then their districts): a name, the
 * object it stands for and the entries of the next level.
 */
public class Linkage {
    private final CharSequence mName;
    @Nullable
    private Object mTag;
    @Nullable
    private List<Linkage> mLinkages;

    private Linkage(CharSequence name, @Nullable Object tag) {
        mName = name;
        mTag = tag;
    }

    public static Linkage create(CharSequence name) {
        return new Linkage(name, null);
    }

    public static Linkage create(CharSequence name, @Nullable Object tag) {
        return new Linkage(name, tag);
    }

    public CharSequence getName() {
        return mName;
    }

    @Nullable
    public Object getTag() {
        return mTag;
    }

    public void setTag(@Nullable Object tag) {
        mTag = tag;
    }

    @Nullable
    public List<Linkage> getLinkages() {
        return mLinkages;
    }

    public void setLinkages(@Nullable List<Linkage> linkages) {
        mLinkages = linkages;
    }

    @Override
    public String toString() {
        return String.valueOf(mName);
    }
}
