/*
 * Shows one employee's row in the project statistics. Each bind reads the employee at the position
 * and fills the name plus four counts. Each count is formatted as an integer and placed into its
 * own label string.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.compat.FormatCompat;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsEmployee;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class ProejectStatisticsEmployeeViewHolder extends BaseViewHolder {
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

    public ProejectStatisticsEmployeeViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_project_statistics, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        // The adapter must hold ProjectStatisticsEmployee.Employee items; any other type fails
        // this cast.
        ProjectStatisticsEmployee.Employee item = (ProjectStatisticsEmployee.Employee) adapter.getItem(position);
        mTvName.setText(item.getEmployeeName());
        // Formatting happens before the label is filled, so the label resource needs one argument
        // that takes the formatted text.
        mTvA.setText(getString(R.string.label_edit_a_type_, FormatCompat.formatInteger(item.getCategoryA())));
        mTvB.setText(getString(R.string.label_edit_b_type_, FormatCompat.formatInteger(item.getCategoryB())));
        mTvC.setText(getString(R.string.label_edit_c_type_, FormatCompat.formatInteger(item.getCategoryC())));
        // The unselected count goes through the same format-then-label steps as the three category
        // counts above.
        mTvUncheck.setText(getString(R.string.label_edit_uncheck_, FormatCompat.formatInteger(item.getUnselected())));
    }
}
