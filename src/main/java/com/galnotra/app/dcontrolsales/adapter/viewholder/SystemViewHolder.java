/*
 * Shows one SystemType as a row, with its name as text and its icon to the left. Dividers are
 * arranged so the list has a line above the first row and below every row.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.enums.SystemType;

import net.tellarel.app.library.adapter.IArrayAdapter;
import net.tellarel.app.library.util.IViewDrawable;

public class SystemViewHolder extends BaseViewHolder {

	@BindView(R.id.tv_name)
	TextView mTvName;

    public SystemViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_system, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

		SystemType systemType = (SystemType) adapter.getItem(position);

		mTvName.setText(systemType.name);
		// setCompoundDrawables draws the icon at the drawable's own bounds, so the drawable must
		// already have bounds for it to show.
		mTvName.setCompoundDrawables(IViewDrawable.getDrawable(getContext(),systemType.icon), null, null, null);

		// Position 0 shows dividers at its beginning and end, while other rows show only the end
		// one, so no line doubles between rows. The cast needs the row's root view to be a
		// LinearLayout.
		int showDivider = position == 0 ? LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_END : LinearLayout.SHOW_DIVIDER_END;
		((LinearLayout) itemView).setShowDividers(showDivider);
    }
}
