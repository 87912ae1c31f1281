/*
 * Slider whose filter groups come from the server's custom filter list and are not built locally.
 */
package com.galnotra.app.dcontrolsales.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.solrotro.baselibrary.entity.SliderDataSubitem;
import com.solrotro.baselibrary.widget.Slider;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.Map;

import me.box.retrofit.impl.RetrofitContext;

import rx.functions.Action1;

public class CustomSliderbar extends Slider {

    private final SparseArray<Map<String, SliderDataSubitem>> mCachesArray = new SparseArray<>();

    public CustomSliderbar(Context context) {
        super(context);
    }

    public CustomSliderbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSliderbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void request(RetrofitContext context, @Nullable Action1<Void> consumer) {
        // The fetched list goes to Slider's transform with true and the caller's consumer, which
        // may be null.
        HttpMethods.getCustomFilters(context, customFilters -> transform(customFilters, true, consumer));
    }

}
