/*
 * Renders the header row of one group in an expandable statistics list whose items are
 * SaleTeamEmployeeCustom objects. The base ExpandableViewHolder asks this class for a title and
 * for a child adapter at each position. Both methods cast the adapter item, so the list must hold
 * only that type, and the child rows come from the group's customs.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.ExpandableViewHolder;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.EmployeeCustomStatisticsAdapter;
import com.galnotra.app.dcontrolsales.entity.SaleTeamEmployeeCustom;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class TakeVisitEmployeeCustomGroupStatisticsViewHolder extends ExpandableViewHolder {
    @BindView(R.id.bd_divider_top)
    View mBdDividerTop;

    public TakeVisitEmployeeCustomGroupStatisticsViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_has_top_divider_expandable, parent);
    }

    @Override
    protected String getTitle(IArrayAdapter adapter, int position) {
        // Only the first row shows its top divider. The visibility is set again on every call
        // because holders are recycled: a holder moved from position 0 to position 3 must hide the
        // divider again.
        mBdDividerTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        SaleTeamEmployeeCustom employeeCustom = (SaleTeamEmployeeCustom) adapter.getItem(position);
        return employeeCustom.getCustomerValidityTitle();
    }

    @Override
    protected ArrayAdapter<?, ?> getAdapter(IArrayAdapter adapter, int position) {
        SaleTeamEmployeeCustom employeeCustom = (SaleTeamEmployeeCustom) adapter.getItem(position);
        // A new child adapter is built on every call and filled with this group's customs, so
        // children never carry over from another group.
        EmployeeCustomStatisticsAdapter customAdapter = new EmployeeCustomStatisticsAdapter();
        customAdapter.set(employeeCustom.getCustoms());
        return customAdapter;
    }
}
