/*
 * Stand-in for com.baidaojuhe.library.baidaolibrary.dialog.LinkageDialog of the baidao library,
 * which no registry serves. Written from its callers in this project (AddressDialog).
 */
package com.baidaojuhe.library.baidaolibrary.dialog;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.baidaojuhe.library.baidaolibrary.R;
import com.baidaojuhe.library.baidaolibrary.entity.Linkage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A chooser over a tree of linkages (for example province → city → district): one picker column
 * per level, each listing the children of the item picked in the column before it. Picking in a
 * column resets the columns after it to their first item. The content layout must hold a
 * ViewGroup with the id {@code bd_layout_linkage}; the columns are added into it.
 */
public abstract class LinkageDialog extends ChooseDialog {

    private final ViewGroup mLayoutLinkage;
    private final List<NumberPicker> mPickers = new ArrayList<>();
    @Nullable
    private List<Linkage> mLinkages;
    /** The picked position in each column. */
    private int[] mPositions = new int[0];

    public LinkageDialog(@NonNull Context context) {
        super(context);
        setContentView(getContentViewId());
        mLayoutLinkage = findViewById(R.id.bd_layout_linkage);
        setConfirmVisibility(View.GONE);
        setCancelVisibility(View.GONE);
    }

    /**
     * The linkages to show; when they differ from the ones shown, {@link #show()} shows them.
     */
    @Nullable
    public abstract List<Linkage> getLinkages();

    /**
     * A linkage to pick when linkages are set, found anywhere in the tree; null picks the first
     * item of each column.
     */
    @Nullable
    public abstract Linkage getDefaultLinkage();

    @LayoutRes
    protected int getContentViewId() {
        return R.layout.bd_widget_dialog_linkage;
    }

    @Override
    public void show() {
        List<Linkage> linkages = getLinkages();
        if (linkages != null && linkages != mLinkages) {
            setLinkages(linkages);
        }
        super.show();
    }

    /**
     * Shows a new tree: one column per level of its deepest branch, the first item (or the
     * default linkage) picked.
     */
    public void setLinkages(@Nullable List<Linkage> linkages) {
        mLinkages = linkages;
        int depth = getDepth(linkages);
        mPositions = new int[depth];
        mPickers.clear();
        mLayoutLinkage.removeAllViews();
        for (int level = 0; level < depth; level++) {
            final int column = level;
            NumberPicker picker = new NumberPicker(getContext());
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                mPositions[column] = newVal;
                Arrays.fill(mPositions, column + 1, mPositions.length, 0);
                refreshColumns(column + 1);
            });
            mLayoutLinkage.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mPickers.add(picker);
        }
        List<Integer> path = new ArrayList<>();
        Linkage defaultLinkage = getDefaultLinkage();
        if (defaultLinkage != null && findPath(linkages, defaultLinkage, path)) {
            for (int i = 0; i < path.size() && i < mPositions.length; i++) {
                mPositions[i] = path.get(i);
            }
        }
        refreshColumns(0);
    }

    /**
     * Picks the given position in each column, from the first; columns past the array get their
     * first item, and a position beyond a column's items picks its last.
     */
    public void setItemSelected(@NonNull Integer[] positions) {
        Arrays.fill(mPositions, 0);
        List<?> items = mLinkages;
        for (int level = 0; level < mPositions.length && level < positions.length; level++) {
            int size = items == null ? 0 : items.size();
            Integer position = positions[level];
            mPositions[level] = size == 0 || position == null ? 0 : Math.max(0, Math.min(position, size - 1));
            items = size == 0 ? null : ((Linkage) items.get(mPositions[level])).getLinkages();
        }
        refreshColumns(0);
    }

    /**
     * The picked position of each column, first column first.
     */
    @NonNull
    public Integer[] getSelectedPositions() {
        Integer[] positions = new Integer[mPositions.length];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = mPositions[i];
        }
        return positions;
    }

    /**
     * The linkage at the given position of each column; null where a column has no such item.
     */
    @NonNull
    public Linkage[] getLinkages(@NonNull Integer[] positions) {
        Linkage[] linkages = new Linkage[positions.length];
        List<?> items = mLinkages;
        for (int level = 0; level < positions.length; level++) {
            Integer position = positions[level];
            if (items == null || position == null || position < 0 || position >= items.size()) {
                break;
            }
            linkages[level] = (Linkage) items.get(position);
            items = linkages[level].getLinkages();
        }
        return linkages;
    }

    /** Fills the columns from the given one on with the children of the items picked before. */
    private void refreshColumns(int fromLevel) {
        List<?> items = mLinkages;
        for (int level = 0; level < mPickers.size(); level++) {
            if (level >= fromLevel) {
                fillColumn(mPickers.get(level), items, mPositions[level]);
            }
            boolean hasItem = items != null && mPositions[level] < items.size();
            items = hasItem ? ((Linkage) items.get(mPositions[level])).getLinkages() : null;
        }
    }

    private static void fillColumn(NumberPicker picker, @Nullable List<?> items, int position) {
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            names[i] = String.valueOf(((Linkage) items.get(i)).getName());
        }
        // The displayed values must never be shorter than the range, so clear them first.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(Math.min(position, names.length - 1));
        picker.setEnabled(size > 0);
    }

    private static int getDepth(@Nullable List<?> items) {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        int depth = 0;
        for (Object item : items) {
            depth = Math.max(depth, getDepth(((Linkage) item).getLinkages()));
        }
        return depth + 1;
    }

    private static boolean findPath(@Nullable List<?> items, @NonNull Linkage target, @NonNull List<Integer> path) {
        if (items == null) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            Linkage item = (Linkage) items.get(i);
            path.add(i);
            if (target.equals(item) || findPath(item.getLinkages(), target, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }
}
