/*
 * Stand-in for net.tellarel.app.library.helper.IFragmentHelper of the tellarel library, which
 * no registry serves. Written from its callers in this project.
 */
package net.tellarel.app.library.helper;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import net.tellarel.app.library.IFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the pages (support fragments implementing IFragment) of one container and shows one of
 * them at a time. Pages are added to the container when first shown and hidden, not removed,
 * when another is shown. The first page is shown as soon as pages are set.
 */
public class IFragmentHelper {
    private static final String TAG_PREFIX = "IFragmentHelper:";

    @NonNull
    private final FragmentManager mFragmentManager;
    @IdRes
    private final int mContainerId;
    private final List<IFragment> mFragments = new ArrayList<>();
    /** Pages given to the manager; a commit runs later, so isAdded() may not say so yet. */
    private final Set<IFragment> mAddedFragments = new HashSet<>();
    private int mCurrentIndex = -1;

    public IFragmentHelper(@NonNull FragmentManager fragmentManager, @IdRes int containerId) {
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
    }

    /**
     * Replaces the pages with fragments and shows the first one.
     */
    public void setFragments(IFragment... fragments) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (IFragment fragment : mAddedFragments) {
            transaction.remove((Fragment) fragment);
        }
        transaction.commitAllowingStateLoss();
        mAddedFragments.clear();
        mFragments.clear();
        mCurrentIndex = -1;
        addFragments(fragments);
    }

    /**
     * Appends pages; when none was shown yet, the first page is shown.
     */
    public void addFragments(IFragment... fragments) {
        mFragments.addAll(Arrays.asList(fragments));
        if (mCurrentIndex < 0 && !mFragments.isEmpty()) {
            showFragment(0);
        }
    }

    public IFragment getFragment(int index) {
        return mFragments.get(index);
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * Shows the page at index and hides the one shown before.
     */
    public void showFragment(int index) {
        if (index < 0 || index >= mFragments.size() || index == mCurrentIndex) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mCurrentIndex >= 0 && mCurrentIndex < mFragments.size()) {
            IFragment current = mFragments.get(mCurrentIndex);
            if (mAddedFragments.contains(current)) {
                transaction.hide((Fragment) current);
            }
        }
        IFragment page = mFragments.get(index);
        Fragment fragment = (Fragment) page;
        String tag = TAG_PREFIX + mContainerId + ":" + index;
        if (mAddedFragments.contains(page)) {
            transaction.show(fragment);
        } else {
            // A page left from before the activity was recreated would lie under the new one.
            Fragment stale = mFragmentManager.findFragmentByTag(tag);
            if (stale != null && stale != fragment && !mFragments.contains(stale)) {
                transaction.remove(stale);
            }
            transaction.add(mContainerId, fragment, tag);
            mAddedFragments.add(page);
        }
        transaction.commitAllowingStateLoss();
        mCurrentIndex = index;
    }
}
