/*
 * Shows an example image of an identity card as a square half the screen wide, with a button that
 * closes the screen. The title is set from a string resource in onInitViews, and onInitDatas sizes
 * the image.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;

public class IdCardTemplateActivity extends BaseActivity {

    @BindView(R.id.iv_content)
    ImageView mIvContent;
    @BindView(R.id.layout_container)
    LinearLayout mLayoutContainer;

    @Nullable
    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        return ActionBarLayout.create(R.layout.activity_id_card_template);
    }

    @Override
    public boolean onSetContentViewBefore(Bundle savedInstanceState) {
        // Returns false unconditionally; how BaseActivity uses this value is decided there.
        return false;
    }

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        setTitle(R.string.title_look_id_card_template);
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        // The width comes from the current display metrics in pixels, so the image scales with the
        // screen and orientation.
        int width = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = mIvContent.getLayoutParams();
        // Integer division sets the size, e.g. a width of 1080 gives 540 × 540 and 1081 also gives
        // 540. Height copies width, so the image is always square.
        layoutParams.width = width / 2;
        layoutParams.height = layoutParams.width;
        // The changed params are assigned back, so the view is laid out again at the new size.
        mIvContent.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.btn_got_it)
    public void onViewClicked(View view) {
        // The switch has a single case because btn_got_it is the only id bound to this handler.
        switch (view.getId()) {
            case R.id.btn_got_it:
                finish();
                break;
        }
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {

    }
}
