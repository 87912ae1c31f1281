/*
 * Shows one employee turnover message: the message's JSON custom data is decoded into an
 * EmployeeTurnover that supplies the employee name, the number of customers waiting for transfer
 * and the employee id used by the transfer button. The message's assign flag decides whether the
 * waiting count and the button appear, and whether the button is enabled. The first row also draws
 * a beginning divider, and the last row hides the large bottom divider.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.compat.DateFormatCompat;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.solrotro.baselibrary.entity.Message;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.EmployeeTurnover;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;

import net.tellarel.app.library.adapter.IArrayAdapter;
import net.tellarel.app.library.util.IJsonDecoder;

public class EmployeeTurnoverViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_employee_turnover)
    TextView mTvEmployeeTurnover;
    @BindView(R.id.tv_distributed_custom)
    TextView mTvDistributedCustom;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.btn_transfer_custom)
    AppCompatButton mBtnTransferCustom;
    @BindView(R.id.bd_divider_large)
    View mBdDividerLarge;

    public EmployeeTurnoverViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_employee_turnover, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        // For example, with 5 items, position 4 hides the large divider, so nothing is drawn below
        // the last row.
        mBdDividerLarge.setVisibility(position == adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);

        Message message = (Message) adapter.getItem(position);

        final String customData = message.getCustomData();
        final int assignCustomerFlag = message.getAssignCustomerFlag();

        // The custom data is decoded again on every bind; the name, waiting count and employee id
        // all come from this object.
        final EmployeeTurnover employeeTurnover = IJsonDecoder.jsonToObject(customData, EmployeeTurnover.class);

        mTvEmployeeTurnover.setText(getString(R.string.label_employee_turnover_, employeeTurnover.getEmployeeName()));
        mTvDistributedCustom.setText(getString(R.string.label_to_distributed_custom_, employeeTurnover.getWaitCustomerNum()));
        // A flag of 0 hides the waiting count; any other value shows it.
        mTvDistributedCustom.setVisibility(assignCustomerFlag == 0 ? View.GONE : View.VISIBLE);

        mTvTime.setText(DateFormatCompat.formatYMDHM(message.getCreateDateTime()));
        // A flag of 0 hides the button, 1 shows it enabled, and any other nonzero value, such as
        // 2, shows it disabled.
        mBtnTransferCustom.setVisibility(assignCustomerFlag != 0 ? View.VISIBLE : View.GONE);
        mBtnTransferCustom.setEnabled(assignCustomerFlag == 1);
        // The transfer passes a null in place of a customer and the departed employee's id, with
        // the holder's context cast to IContext.
        mBtnTransferCustom.setOnClickListener(v -> CustomHelper.transferCustom((IContext) getContext(), null, employeeTurnover.getEmployeeId()));

        ((LinearLayout) this.itemView).setShowDividers(position == 0 ? LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END : LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);

    }

}
