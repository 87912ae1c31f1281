/*
 * Merge-row holder that adds a checkable mark on top of the parent group row. The parent bind
 * fills the shared views, then this bind reflects the group's checked flag and toggles it.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;

import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class MergeCustomGroupViewHolder extends EmployeeCustomGroupViewHolder {
    @BindView(R.id.cb_checked)
    CheckedTextView mCbChecked;

    public MergeCustomGroupViewHolder(@NonNull ViewGroup parent, boolean isCurrentEmployee) {
        super(R.layout.item_merge_custom_group, parent, isCurrentEmployee);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        CustomGroup item = (CustomGroup) adapter.getItem(position);
        mCbChecked.setChecked(item.isChecked());
        // Flips the flag on the item itself and redraws the whole list; the rebind then sets the
        // mark from the flag.
        mCbChecked.setOnClickListener(view -> {
            item.setChecked(!item.isChecked());
            adapter.notifyDataSetChanged();
        });
        // A tap anywhere on the row goes through the mark's click, so both paths toggle the same
        // way.
        itemView.setOnClickListener(view -> mCbChecked.performClick());
    }
}
