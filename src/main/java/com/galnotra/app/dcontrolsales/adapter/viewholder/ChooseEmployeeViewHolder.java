/*
 * Shows one employee row inside a team's list and reports a tap through OnChooseEmployeeImpl,
 * paired with the EmployeeGroup given at construction. Because that group is fixed for the life of
 * the holder, a holder reports the right team only while it is used in the list of that same
 * group. Dividers above and below the row are switched on position so the list has one at each
 * end.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.util.AvatarUtils;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.Employee;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;
import com.galnotra.app.dcontrolsales.impl.OnChooseEmployeeImpl;

import net.tellarel.app.library.adapter.IArrayAdapter;

public class ChooseEmployeeViewHolder extends BaseViewHolder {
    @BindView(R.id.divider_top)
    View mDividerTop;
    @BindView(R.id.iv_avatar)
    AppCompatImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.divider_bottom)
    View mDividerBottom;
    /**
     * Fixed at construction and reported with every tap, whichever employee is shown.
     */
    private EmployeeGroup mEmployeeGroup;
    @Nullable
    private OnChooseEmployeeImpl mChooseEmployee;

    public ChooseEmployeeViewHolder(@NonNull ViewGroup parent,
                                    @NonNull EmployeeGroup employeeGroup,
                                    @Nullable OnChooseEmployeeImpl chooseEmployee) {
        super(R.layout.item_choose_employee, parent);
        mEmployeeGroup = employeeGroup;
        mChooseEmployee = chooseEmployee;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        // The first row hides its top divider and only the last row shows a bottom divider. With 3
        // items, position 0 shows neither, 1 shows top only and 2 shows both; with a single item,
        // position 0 shows only the bottom one.
        mDividerTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mDividerBottom.setVisibility(position == adapter.getItemCount() - 1 ? View.VISIBLE : View.GONE);
        Employee employee = (Employee) adapter.getItem(position);
        AvatarUtils.setCircleAvatar(employee.getHeadImage(), mIvAvatar);
        mTvName.setText(employee.getEmployeeName());
        // The lambda captures this bind's employee and the listener is replaced on each bind, so a
        // recycled row reports the employee it shows now. With no callback the tap does nothing.
        itemView.setOnClickListener(v -> {
            if (mChooseEmployee != null) {
                mChooseEmployee.onItemClick(mEmployeeGroup, employee);
            }
        });
    }
}
