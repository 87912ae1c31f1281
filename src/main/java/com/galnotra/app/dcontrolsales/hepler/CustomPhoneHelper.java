/*
 * Fills container views on a customer detail screen. One helper adds a row per phone number with
 * an optional call button, the other a title-and-content row per custom data entry. Both clear the
 * container first, so calling them again replaces rows rather than appending. Both hide the
 * container when there is nothing to show.
 */
package com.galnotra.app.dcontrolsales.hepler;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.solrotro.baselibrary.util.Utils;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.callphone.CallPhoneUtils;
import com.galnotra.app.dcontrolsales.entity.CustomDetail;

import java.util.List;

public class CustomPhoneHelper {

    public static void addCustomPhones(
            ViewGroup viewGroup,
            List<String> phones,
            String customGroupId,
            String employeeId,
            boolean isAuthorized) {

        Context context = viewGroup.getContext();
        viewGroup.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Each row is attached to the container before its fields are set. The row label shows the
        // 1-based position found by indexOf, so a number listed twice shows the first occurrence's
        // position on both rows; for example, [a, b, a] gives 1, 2, 1.
        Stream.of(phones).forEach(phone -> {
            final View view = layoutInflater.inflate(R.layout.layout_custom_info_phone, viewGroup, false);
            viewGroup.addView(view);

            TextView tvPhone = view.findViewById(R.id.tv_phone);
            TextView tvIndex = view.findViewById(R.id.tv_index);
            ImageButton ibCallPhone = view.findViewById(R.id.ib_call_phone);

            tvPhone.setText(phone);
            tvIndex.setText(context.getString(R.string.label_contact_phone_, phones.indexOf(phone) + 1));
            // The call button appears only when the viewer is authorized and Utils.isMobileNo
            // accepts the number.
            ibCallPhone.setVisibility(isAuthorized && Utils.isMobileNo(phone) ? View.VISIBLE : View.GONE);
            ibCallPhone.setOnClickListener(v -> {
                // A click does nothing unless the container's context is an IContext. Otherwise
                // the context is cast to Activity for CallPhoneUtils, which gets the group and
                // employee ids along with the number.
                if (!(context instanceof IContext)) {
                    return;
                }

                CallPhoneUtils.getInstance((Activity) context).call(phone, customGroupId, employeeId);
            });
        });

        // An empty list adds no rows and hides the container.
        viewGroup.setVisibility(phones.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static void addDelimitData(ViewGroup layout_delimit_data, List<CustomDetail.DelimitData> delimitDatas) {
        layout_delimit_data.removeAllViews();

        // Null and empty lists are handled alike: no rows and a hidden container.
        if (delimitDatas == null || delimitDatas.isEmpty()) {
            layout_delimit_data.setVisibility(View.GONE);
            return;
        }

        layout_delimit_data.setVisibility(View.VISIBLE);
        LayoutInflater layoutInflater = LayoutInflater.from(layout_delimit_data.getContext());

        Stream.of(delimitDatas).forEach(delimitData -> {
            View view = layoutInflater.inflate(R.layout.item_delimit_custom_data, layout_delimit_data, false);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_content = view.findViewById(R.id.tv_content);

            tv_title.setText(delimitData.getCustomTitle());
            tv_content.setText(delimitData.getDataDetail());
            layout_delimit_data.addView(view);
        });
    }
}
