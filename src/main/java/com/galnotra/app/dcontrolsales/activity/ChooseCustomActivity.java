/*
 * Shows the parent's customer list with a picking adapter and returns the tapped customer to the
 * caller under the "custom" extra.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.BaseCustomListAdapter;
import com.galnotra.app.dcontrolsales.adapter.ChooseCustomGroupAdapter;
import com.galnotra.app.dcontrolsales.entity.Custom;

public class ChooseCustomActivity extends BaseCustomListActivity {

    private ChooseCustomGroupAdapter mCustomAdapter;

    @Override
    public void onInitViews(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        // Assigned before super.onInitViews so that getCustomAdapter already returns the adapter
        // during the parent's setup.
        mCustomAdapter = new ChooseCustomGroupAdapter();
        super.onInitViews(bundle, savedInstanceState);
    }

    @Override
    public void onInitListeners(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        super.onInitListeners(bundle, savedInstanceState);
        // Registered after the parent's listeners. A tap on a child item returns that item with
        // RESULT_OK and closes the screen.
        mCustomAdapter.setOnChildItemClickListener((adapter, view, position, id) -> {
            // The cast requires every child item of the adapter to be a Custom.
            final Custom custom = (Custom) adapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("custom", custom);
            ChooseCustomActivity.this.setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Nullable
    @Override
    public BaseCustomListAdapter getCustomAdapter() {
        return mCustomAdapter;
    }

    @Override
    public int getContainerLayoutResId(@NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_choose_custom;
    }
}
