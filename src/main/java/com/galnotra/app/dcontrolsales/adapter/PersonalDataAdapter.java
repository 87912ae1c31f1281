/*
 * Adapter that lists CustomDetail entries and passes the flag given at construction into each
 * PersonalDataViewHolder, so every row of one adapter gets the same value.
 */
package com.galnotra.app.dcontrolsales.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.adapter.viewholder.PersonalDataViewHolder;
import com.galnotra.app.dcontrolsales.entity.CustomDetail;

/**
 * 个人信息管理 Adapter
 */

public class PersonalDataAdapter extends ArrayAdapter<CustomDetail, PersonalDataViewHolder> {

    // 是否管理自己的个人数据
    private boolean isCurrentEmployee;

    public PersonalDataAdapter(boolean isCurrentEmployee) {
        this.isCurrentEmployee = isCurrentEmployee;
    }

    @NonNull
    @Override
    public PersonalDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The flag is not final, but nothing here changes it after construction.
        return new PersonalDataViewHolder(parent, isCurrentEmployee);
    }
}
