/*
 * Shows one customer who is waiting for a visit: the creation time, customer name, contact phone,
 * project and employee. Each value except the time is put into a string resource, and the result
 * is parsed with Html.fromHtml, so any markup in those resources is rendered.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.compat.DateFormatCompat;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.ToVisitCustom;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class ToVisitCustomViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_custom_name)
    TextView mTvCustomName;
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @BindView(R.id.tv_to_visit_project)
    TextView mTvToVisitProject;
    @BindView(R.id.tv_to_visit_employee)
    TextView mTvToVisitEmployee;

    public ToVisitCustomViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_to_visit_custom, parent);
    }

    /**
     * The single-argument form of Html.fromHtml is deprecated on newer platforms, so that warning
     * is suppressed here.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        ToVisitCustom custom = (ToVisitCustom) adapter.getItem(position);
        mTvTime.setText(DateFormatCompat.formatYMDHM(custom.getCreateDateTime()));
        // The customer name is put into the resource before parsing. Any markup characters inside
        // the name, phone, project or employee values are therefore parsed as HTML too.
        mTvCustomName.setText(Html.fromHtml(getString(R.string.label_html_edit_custom_name_,
                custom.getCustomerName())));
        mTvContactPhone.setText(Html.fromHtml(getString(R.string.label_html_edit_contact_phone_,
                custom.getCustomerMobile1())));
        mTvToVisitProject.setText(Html.fromHtml(getString(R.string.label_html_edit_to_visit_project_,
                custom.getBuildingName())));
        mTvToVisitEmployee.setText(Html.fromHtml(getString(R.string.label_html_edit_to_visit_employee_,
                custom.getEmployeeName())));
    }
}
