/*
 * Shows the visit statistics of one sale-team employee: the name, then one text line for each
 * validity entry with its title and visit count. Each bind casts the adapter item to
 * SaleTeamEmployee, empties the validity container and inflates a new TextView for each entry. The
 * number of lines therefore always matches the current data.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.compat.FormatCompat;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.SaleTeamEmployee;

import java.text.MessageFormat;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class TakeVisitSaleTeamEmployeeStatisticsViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.layout_validity)
    LinearLayout mLayoutValidity;

    public TakeVisitSaleTeamEmployeeStatisticsViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_take_visit_statistics, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        SaleTeamEmployee employee = (SaleTeamEmployee) adapter.getItem(position);
        mTvName.setText(employee.getEmployeeName());
        // Clearing first keeps a recycled holder from keeping the lines of an earlier employee.
        // With an empty validity list, the container stays empty.
        mLayoutValidity.removeAllViews();
        for (SaleTeamEmployee.Validity validity : employee.getValidityVos()) {
            TextView textView = (TextView) inflate(R.layout.layout_list_validity, mLayoutValidity);
            // The title and the count are joined by a full-width colon. The count is first
            // formatted by FormatCompat.formatInteger and then placed in the {1} slot.
            textView.setText(MessageFormat.format("{0}：{1}", validity.getCustomerValidityTitle(),
                    FormatCompat.formatInteger(validity.getVisitNum())));
            mLayoutValidity.addView(textView);
        }
    }
}
