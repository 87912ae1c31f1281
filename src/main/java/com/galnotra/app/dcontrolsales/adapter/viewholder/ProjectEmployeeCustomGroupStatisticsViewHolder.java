/*
 * Supplies an expandable group row for employee customer statistics. The group's type string
 * becomes the title, and the group's employee entries go into a fresh child adapter shown under
 * it. A top divider appears only on the first group.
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
import com.galnotra.app.dcontrolsales.entity.EmployeeCustom;
import com.galnotra.app.dcontrolsales.entity.EmployeeCustomGroup;

import java.util.List;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class ProjectEmployeeCustomGroupStatisticsViewHolder extends ExpandableViewHolder {

	@BindView(R.id.bd_divider_top)
	View mBdDividerTop;

	public ProjectEmployeeCustomGroupStatisticsViewHolder(@NonNull ViewGroup parent) {
		super(R.layout.item_has_top_divider_expandable, parent);
	}

	@Override
	protected String getTitle(IArrayAdapter adapter, int position) {
		// Visibility is set on every call, so a recycled holder that was at position 0 and now
		// sits lower hides the divider again.
		mBdDividerTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		EmployeeCustomGroup employeeCustomGroup = (EmployeeCustomGroup) adapter.getItem(position);
		return employeeCustomGroup.getType();
	}

	@Override
	protected ArrayAdapter<?, ?> getAdapter(IArrayAdapter adapter, int position) {
		EmployeeCustomGroup employeeCustomGroup = (EmployeeCustomGroup) adapter.getItem(position);
		// A new child adapter is built on each call; when the list is null it stays empty rather
		// than failing.
		EmployeeCustomStatisticsAdapter employeeCustomAdapter = new EmployeeCustomStatisticsAdapter();
		List<EmployeeCustom> employeeCustomList = employeeCustomGroup.getEmployeeCustoms();
		if (employeeCustomList != null) {
			employeeCustomAdapter.set(employeeCustomList);
		}

		return employeeCustomAdapter;
	}
}
