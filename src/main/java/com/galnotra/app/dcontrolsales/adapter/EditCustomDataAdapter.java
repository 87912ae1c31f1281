/*
 * Editable list of CustomData entries: new entries are created with the activity passed at
 * construction, every row holder gets the fixed edit mode, and deleting the only entry replaces it
 * rather than emptying the list.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.galnotra.app.dcontrolsales.adapter.viewholder.EditCustomDataViewHolder;
import com.galnotra.app.dcontrolsales.entity.CustomData;
import com.galnotra.app.dcontrolsales.enums.EditMode;

import java.util.ArrayList;
import java.util.List;

public class EditCustomDataAdapter extends ArrayAdapter<CustomData, EditCustomDataViewHolder> {

    private final BaseActivity mActivity;
    private final EditMode mEditMode;

    public EditCustomDataAdapter(BaseActivity activity, EditMode editMode) {
        this.mActivity = activity;
        this.mEditMode = editMode;
    }

    public void addCustom() {
        add(new CustomData(mActivity));
    }

    public void deleteCustom(int position) {
        setNotifyOnChange(false);
        // Deleting the sole entry swaps in a blank CustomData. With one item, deleting position 0
        // still leaves one item, now blank; with three items, deleting position 0 removes it and
        // leaves two.
        if (position == 0 && getItemCount() <= 1) {
            List<CustomData> list = new ArrayList<>(getItems());
            list.set(position, new CustomData(mActivity));
            set(list);
        } else {
            remove(getItem(position));
        }
        // Notify-on-change is switched off above, so this one call is what refreshes the list
        // after either branch.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EditCustomDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EditCustomDataViewHolder(parent, mEditMode);
    }
}
