/*
 * Shows a customer's detail card. Each bind fills the avatar, name, gender, validity and sketch,
 * adds phone and delimit entries through helper classes, and loads recent visits into a nested
 * list. Click handlers capture the bound item and position; they open the avatar or a QR code
 * image, add a track record, or toggle the item's expanded flag and redraw the list. The first row
 * shows only middle dividers, and later rows also get a top one. The isCurrentEmployee flag
 * decides whether the QR and record buttons appear and is passed to the phone helper.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.compat.ImageCompat;
import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.baidaojuhe.library.baidaolibrary.util.AvatarUtils;
import com.baidaojuhe.library.baidaolibrary.util.FileUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.LatelyVisitAdapter;
import com.galnotra.app.dcontrolsales.common.Constants;
import com.galnotra.app.dcontrolsales.entity.CustomDetail;
import com.galnotra.app.dcontrolsales.entity.Qrcode;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;
import com.galnotra.app.dcontrolsales.hepler.CustomPhoneHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;

import me.box.library.scanqrcode.provider.QrcodeProvider;

import net.tellarel.app.library.IContext;
import net.tellarel.app.library.adapter.IArrayAdapter;
import net.tellarel.app.library.util.IJsonDecoder;

public class PersonalDataViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ib_qrcode)
    AppCompatImageButton mIbQrcode;
    @BindView(R.id.ib_add_record)
    AppCompatImageButton mIbAddRecord;
    @BindView(R.id.layout_custom_phone)
    LinearLayout mLayoutCustomPhone;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_custom_effectiveness)
    TextView mTvCustomEffectiveness;
    @BindView(R.id.tv_custom_describe)
    TextView mTvCustomDescribe;
    @BindView(R.id.rv_lately_visit)
    RecyclerView mRvLatelyVisit;
    @BindView(R.id.layout_delimit_data)
    ViewGroup mLayoutDelimitData;
    @BindView(R.id.tv_view_more)
    TextView mTvViewMore;
    @BindView(R.id.layout_view_more)
    View mLayoutViewMore;

    /**
     * Fixed for the holder's lifetime, since it is set only in the constructor.
     */
    private boolean isCurrentEmployee;

    public PersonalDataViewHolder(@NonNull ViewGroup parent, boolean isCurrentEmployee) {
        super(R.layout.item_personal_data, parent);
        this.isCurrentEmployee = isCurrentEmployee;
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        CustomDetail item = (CustomDetail) adapter.getItem(position);
        // Kept in a local so the avatar click handler below sees the same URL that was drawn.
        String avatarUrl = item.getCustomerPhoto();
        AvatarUtils.setCircleAvatar(avatarUrl, mIvAvatar);
        mTvName.setText(item.getCustomerName());
        // Gender code 1 shows the man label. Any other value, including 0, shows the women label.
        mTvGender.setText(item.getGender() == 1 ? R.string.label_man : R.string.label_women);
        mTvCustomEffectiveness.setText(item.getCustomerValidityTitle());
        mTvCustomDescribe.setText(item.getCustomerSketch());
        // Null and empty numbers are dropped. For example, mobiles "A", null and "" give a
        // one-entry list.
        List<String> phoneList = Stream.of(item.getCustomerMobile1()
                , item.getCustomerMobile2()
                , item.getCustomerMobile3())
                .filter(s -> !TextUtils.isEmpty(s))
                .collect(Collectors.toList());
        CustomPhoneHelper.addCustomPhones(mLayoutCustomPhone, phoneList, item.getId(), item.getCustomerName(), isCurrentEmployee);

        List<CustomDetail.DelimitData> delimitDatas = item.getDelimitDatas();
        CustomPhoneHelper.addDelimitData(mLayoutDelimitData, delimitDatas);

        // Storage write permission is asked for on every tap. A denied result shows a toast and
        // stops there.
        mIbQrcode.setOnClickListener(view -> RxPermissions.getInstance(getContext())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(result -> {
                    if (!result) {
                        ToastCompat.showText(R.string.prompt_no_operation_permissions);
                        return;
                    }
                    // Reuse the cached QR code image if it was generated before
                    File qrcodeFile = Constants.FileConfig.create(item.getId() + ".jpg");
                    if (qrcodeFile.exists()) {
                        // The context must implement IContext, or this cast fails.
                        ImageCompat.openImages((IContext) getContext(), view, position, Collections.singletonList(qrcodeFile.getAbsolutePath()));
                        return;
                    }

                    // Otherwise the QR content is the JSON of a Qrcode holding the customer's id
                    // and name, drawn at 400 by 400 pixels.
                    Qrcode qrcode = new Qrcode();
                    qrcode.setId(item.getId());
                    qrcode.setName(item.getCustomerName());
                    QrcodeProvider.create(IJsonDecoder.objectToJson(qrcode)
                            , 400
                            , 400
                            , bitmap -> {
                                // The bitmap is written to the file before opening, so the viewer
                                // gets a file path and the next tap finds the cached file.
                                FileUtils.writeFile(bitmap, qrcodeFile);
                                ImageCompat.openImages((IContext) getContext(), view, position, Collections.singletonList(qrcodeFile.getAbsolutePath()));
                            });
                }));
        mIbAddRecord.setOnClickListener(view -> {
            CustomHelper.addTrackRecord(getContext(), item.getId(), item.getCustomerName());
        });
        mIvAvatar.setOnClickListener(view -> {
            // With no photo URL, the tap does nothing.
            if (TextUtils.isEmpty(avatarUrl)) return;
            ImageCompat.openImages((IContext) getContext(), view, position, Collections.singletonList(avatarUrl));
        });

        ((LinearLayout) itemView).setShowDividers(position <= 0 ? LinearLayout.SHOW_DIVIDER_MIDDLE
                : LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A new adapter is built on every bind, so recycled rows never show the previous
        // customer's visits.
        LatelyVisitAdapter latelyVisitAdapter = new LatelyVisitAdapter();
        latelyVisitAdapter.addAll(item.getDataList());
        mRvLatelyVisit.setAdapter(latelyVisitAdapter);
        mIbQrcode.setVisibility(isCurrentEmployee ? View.VISIBLE : View.GONE);
        mIbAddRecord.setVisibility(isCurrentEmployee ? View.VISIBLE : View.GONE);

        // The expanded state is read once here. The click below writes its inverse, so a rebind
        // must happen before the next tap reads fresh state.
        boolean isExpanded = item.isExpanded();
        // Delimit data is shown only when the row is expanded and the data is non-empty. Null or
        // empty data keeps it hidden even if the flag is set.
        mLayoutDelimitData.setVisibility(isExpanded && delimitDatas != null && !delimitDatas.isEmpty()
                ? View.VISIBLE : View.GONE);
        mTvViewMore.setText(isExpanded ? R.string.btn_collapse_more : R.string.btn_view_more);
        // The toggle itself is hidden whenever there is no delimit data to expand.
        mLayoutViewMore.setVisibility(delimitDatas != null && !delimitDatas.isEmpty()
                ? View.VISIBLE : View.GONE);
        mLayoutViewMore.setSelected(isExpanded);
        mLayoutViewMore.setOnClickListener(view -> {
            item.setExpanded(!isExpanded);
            // Redrawing the whole list re-runs this bind, which recomputes the visibility, label
            // and selection from the new flag.
            adapter.notifyDataSetChanged();
        });
    }
}
