/*
 * Binds Legend entries to rows that show a color swatch beside a name. The swatch shape is fixed
 * when the adapter is built. Each bind shows the circle or the square view and hides the other.
 * Both views get the same ColorDrawable, built from the legend's color for that row position.
 */
package com.solrotro.baselibrary.adapter;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.widget.CircleImageView;
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.entity.Legend;
import com.solrotro.baselibrary.enums.LegendStyle;

public class LegendAdapter extends ArrayAdapter<Legend, LegendAdapter.LegendViewHolder> {
    private final LegendStyle mLegendStyle;

    /**
     * With no argument the style defaults to CIRCLE.
     */
    public LegendAdapter() {
        this(LegendStyle.CIRCLE);
    }

    public LegendAdapter(LegendStyle legendStyle) {
        mLegendStyle = legendStyle;
    }

    @NonNull
    @Override
    public LegendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LegendViewHolder(parent);
    }

    class LegendViewHolder extends BaseViewHolder {
        private TextView mTvName;
        private CircleImageView mIvCircleColor;
        private AppCompatImageView mIvSquareColor;

        LegendViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_legend, parent);

            mTvName = findById(R.id.tv_name);
            mIvCircleColor = findById(R.id.iv_circle_color);
            mIvSquareColor = findById(R.id.iv_square_color);
        }

        @Override
        public void onBindDatas(int position) {
            super.onBindDatas(position);

            // For CIRCLE or SQUARE exactly one swatch is visible. For any other LegendStyle value
            // both views are GONE and only the name shows.
            mIvCircleColor.setVisibility(LegendAdapter.this.mLegendStyle == LegendStyle.CIRCLE ? View.VISIBLE : View.GONE);
            mIvSquareColor.setVisibility(LegendAdapter.this.mLegendStyle == LegendStyle.SQUARE ? View.VISIBLE : View.GONE);

            Legend legend = LegendAdapter.this.getItem(position);
            // The row position is passed to getColor, so the legend decides how its color depends
            // on position. One drawable is shared by both views, and only the visible one shows
            // it.
            Drawable colorDrawable = new ColorDrawable(legend.getColor(position));
            mIvCircleColor.setImageDrawable(colorDrawable);
            mIvSquareColor.setImageDrawable(colorDrawable);
            mTvName.setText(legend.getName());
        }
    }
}
