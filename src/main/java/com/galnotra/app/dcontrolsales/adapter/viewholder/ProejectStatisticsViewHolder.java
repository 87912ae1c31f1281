/*
 * Fills one row of a project statistics list. The adapter's item at the given position is read as
 * a ProjectStatistics, and its building name plus four formatted counts are written into the five
 * bound text views.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.compat.FormatCompat;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.ProjectStatistics;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class ProejectStatisticsViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_a)
    TextView mTvA;
    @BindView(R.id.tv_b)
    TextView mTvB;
    @BindView(R.id.tv_c)
    TextView mTvC;
    @BindView(R.id.tv_uncheck)
    TextView mTvUncheck;

    public ProejectStatisticsViewHolder(@NonNull ViewGroup parent) {
        // Inflates item_project_statistics into parent; the @BindView ids in this class must exist
        // in that layout.
        super(R.layout.item_project_statistics, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        // The cast assumes every item in the adapter is a ProjectStatistics; any other type throws
        // ClassCastException here.
        ProjectStatistics statistics = (ProjectStatistics) adapter.getItem(position);

        mTvName.setText(statistics.getBuildingName());
        // Each count is formatted first and then placed into a label format string, so each of
        // these string resources has to accept one argument.
        mTvA.setText(getString(R.string.label_edit_a_type_, FormatCompat.formatInteger(statistics.getCategoryA())));
        mTvB.setText(getString(R.string.label_edit_b_type_, FormatCompat.formatInteger(statistics.getCategoryB())));
        mTvC.setText(getString(R.string.label_edit_c_type_,FormatCompat.formatInteger(statistics.getCategoryC())));
        mTvUncheck.setText(getString(R.string.label_edit_uncheck_, FormatCompat.formatInteger(statistics.getUnselected())));
    }
}
