/*
 * Filter panel shown as a drawer inside a DrawerLayout parent: a header with cancel, reset and
 * confirm buttons sits over a RecyclerView driven by SliderFilterAdapter. Subclasses load data by
 * overriding request, which the constructor calls once and open calls again, and they turn loaded
 * filters into rows with transform. Confirm caches the current rows in mCachesArray and passes
 * them to the listener, so a later transform with isReadLast true can restore those selections.
 */
package com.solrotro.baselibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.annimon.stream.Stream;
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.adapter.SliderFilterAdapter;
import com.solrotro.baselibrary.entity.SliderDataItem;
import com.solrotro.baselibrary.entity.SliderDataSubitem;
import com.solrotro.baselibrary.entity.SliderFilter;
import com.solrotro.baselibrary.entity.SliderSubFilter;
import com.solrotro.baselibrary.helper.RetrofitContextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.box.retrofit.impl.RetrofitContext;

import net.tellarel.app.library.util.IAppUtils;

import rx.functions.Action1;

public class Slider extends FrameLayout {
    private SliderFilterAdapter mFilterAdapter;

    @Nullable
    private OnSelectedListener mSelectedListener;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Slider(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast means the slider can only be built from an Activity context; any other context
        // throws ClassCastException.
        mContextHelper = new RetrofitContextHelper((Activity) context);
        mContextHelper.setMessage(null);

        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.layout_sliderbar, this);
        RecyclerView recyclerData = findViewById(R.id.rv_slider_data);
        FrameLayout layoutHeader = findViewById(R.id.layout_header);
        View.OnClickListener listener = v -> {
            int id = v.getId();
            if (id == R.id.btn_cancel) {
                close();
            } else if (id == R.id.btn_reset) {
                mFilterAdapter.reset();
            } else if (id == R.id.btn_confirm) {
                // Without a listener, confirm neither caches nor reports the selection, but the
                // panel still closes.
                if (mSelectedListener != null) {
                    List<SliderDataItem> sliderDataItems = mFilterAdapter.getSelectedDataItems();
                    onConfirmClicked(sliderDataItems);
                    mSelectedListener.onSelected(sliderDataItems);
                }
                close();
            }
        };
        findViewById(R.id.btn_cancel).setOnClickListener(listener);
        findViewById(R.id.btn_reset).setOnClickListener(listener);
        findViewById(R.id.btn_confirm).setOnClickListener(listener);
        // From Lollipop on, the header grows by the status bar height and pads its top by the same
        // amount. For example, a 24px status bar with a 48px sizeSliderbarHeight gives a 72px
        // header with 24px of top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = IAppUtils.getStatusBarHeight((Activity) getContext());
            ViewGroup.LayoutParams layoutParams = layoutHeader.getLayoutParams();
            layoutParams.height = statusBarHeight + getResources().getDimensionPixelSize(R.dimen.sizeSliderbarHeight);
            layoutHeader.setLayoutParams(layoutParams);
            layoutHeader.setPadding(
                    layoutHeader.getPaddingStart(),
                    statusBarHeight,
                    layoutHeader.getPaddingEnd(),
                    0);
        }
        mFilterAdapter = new SliderFilterAdapter();
        recyclerData.setAdapter(mFilterAdapter);

        // A first load runs at construction, with no follow-up action.
        request(mContextHelper, null);
    }

    @Override
    protected void onAttachedToWindow() {
        // Locking the parent closed stops swipes from opening the panel, and the parent must be a
        // DrawerLayout or the cast throws.
        super.onAttachedToWindow();
        ((DrawerLayout) getParent()).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void setSliderDataItems(@NonNull List<SliderDataItem> items) {
        mFilterAdapter.set(items);
    }

    /**
     * 上下文助手
     */
    private final RetrofitContextHelper mContextHelper;

    /**
     * 打开滑动条
     */
    public void open() {
        // The drawer opens only when request calls the given action, which lets a subclass load
        // data first.
        request(mContextHelper, aVoid -> ((DrawerLayout) getParent()).openDrawer(this));
    }

    /**
     * 关闭滑动条
     */
    public void close() {
        ((DrawerLayout) getParent()).closeDrawer(this);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mSelectedListener = listener;
    }

    /**
     * This is empty here; a subclass can load filters and pass them with action to transform,
     * which calls action when done.
     */
    protected void request(RetrofitContext context, @Nullable Action1<Void> action) {
    }

    public interface OnSelectedListener {
        /**
         * 选择逻辑结束
         *
         * @param sliderDataItems 多组的选启项数据
         */
        void onSelected(List<SliderDataItem> sliderDataItems);
    }

    /**
     * 转化并显示sliderItems
     *
     * @param sliders    带显示数据
     * @param isReadLast 是否读取上次缓存启选中数据项
     */
    protected void transform(@NonNull List<? extends SliderFilter> sliders,
                             boolean isReadLast,
                             @Nullable Action1<Void> action) {
        List<SliderDataItem> sliderDataItems = new ArrayList<>();

        // Each filter group becomes one SliderDataItem that keeps its tag, group name and
        // multiple-selection flag.
        Stream.of(sliders).forEach(slider -> {
            Object tag = slider.getTag();

            SliderDataItem sliderDataItem = new SliderDataItem();
            sliderDataItem.setMultipleSelection(slider.isMultipleSelection());
            sliderDataItem.setTag(tag);
            sliderDataItem.setGroupName(slider.getGroupName());
            sliderDataItems.add(sliderDataItem);

            List<? extends SliderSubFilter> filters = slider.getSubitems();
            // A group without subitems is still added, only with no subitem list.
            if (filters == null) return;

            // Cached selections are looked up by group tag and then by subitem tag, and an unknown
            // group gets an empty map, so every lookup misses.
            Map<Object, SliderDataSubitem> cachesMap = mCachesArray.get(tag);
            if (cachesMap == null) {
                cachesMap = new HashMap<>();
            }

            List<SliderDataSubitem> sliderDataSubitems = new ArrayList<>();
            for (SliderSubFilter f : filters) {
                Object subTag = f.getTag();
                SliderDataSubitem cache = cachesMap.get(subTag);
                SliderDataSubitem sliderDataSubitem = new SliderDataSubitem();
                sliderDataSubitem.setName(f.getName());
                sliderDataSubitem.setTag(subTag);
                // With isReadLast, selection comes only from the cache and a subitem missing from
                // it becomes unselected; otherwise the filter's own isSelected is copied.
                if (isReadLast) {
                    sliderDataSubitem.setSelected(cache != null && cache.isSelected());
                } else {
                    sliderDataSubitem.setSelected(f.isSelected());
                }
                sliderDataSubitems.add(sliderDataSubitem);
            }
            sliderDataItem.setSubitems(sliderDataSubitems);
        });
        setSliderDataItems(sliderDataItems);

        // The action runs after the rows are shown, with a null argument.
        if (action != null) action.call(null);
    }

    /**
     * Holds confirmed rows keyed by group tag and then by subitem tag.
     */
    private final Map<Object, Map<Object, SliderDataSubitem>> mCachesArray = new HashMap<>();

    protected void cacheSelectedItems(@NonNull List<SliderDataItem> sliderDataItems) {
        // Clearing first keeps only the latest confirm.
        mCachesArray.clear();
        for (SliderDataItem item : sliderDataItems) {
            Object tag = item.getTag();

            // After the clear, a map is found here only when an earlier group in this list had the
            // same tag, so groups with duplicate tags merge and the later subitem wins.
            Map<Object, SliderDataSubitem> caches = mCachesArray.get(tag);
            if (caches == null) {
                caches = new HashMap<>();
            }
            List<SliderDataSubitem> dataItems = item.getSubitems();
            // Groups without subitems are skipped and get no map.
            if (dataItems == null) continue;
            for (SliderDataSubitem dataItem : dataItems) {
                Object subTag = dataItem.getTag();
                // Whole subitems are stored whether selected or not, and transform reads their
                // isSelected later.
                caches.put(subTag, dataItem);
            }
            mCachesArray.put(tag, caches);
        }
    }

    /**
     * This is called on confirm just before the listener, so an override that skips super stops
     * the caching.
     */
    protected void onConfirmClicked(@NonNull List<SliderDataItem> sliderDataItems) {
        cacheSelectedItems(sliderDataItems);
    }
}
