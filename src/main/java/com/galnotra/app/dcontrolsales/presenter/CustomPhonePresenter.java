/*
 * Keeps an editable list of contact phones and shows it as one inflated row per entry in a
 * caller-supplied ViewGroup. Every add or remove clears the container and builds it again. Empty
 * rows hold the shared NULL_MOBILE placeholder, which getPhones filters out. Each row's text
 * watcher writes its edits back to the list at that row's index and rejects numbers already in the
 * list, while rows whose Phone is valid stay read-only. plusPhone() and setPhones(List) change
 * only the list, so the screen updates only after refreshPhones or the ViewGroup overloads.
 */
package com.galnotra.app.dcontrolsales.presenter;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.presenter.BasePresenter;
import com.baidaojuhe.library.baidaolibrary.util.BDUtils;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.common.Constants;
import com.galnotra.app.dcontrolsales.entity.Phone;
import com.galnotra.app.dcontrolsales.listener.TextWatcherListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomPhonePresenter extends BasePresenter<BaseActivity> {
    /**
     * Placeholder for a row with no number yet, matched with equals; several rows can hold this
     * same instance.
     */
    private static final Phone NULL_MOBILE = new Phone("NULL_MOBILE");
    /**
     * Also the maximum number of entries that plusPhone allows.
     */
    private List<Phone> mPhones = new ArrayList<>(Constants.Size.SIZE_CUSTOM_PHONE);

    public CustomPhonePresenter(@NonNull BaseActivity activity) {
        super(activity);
    }

    public void refreshPhones(ViewGroup viewGroup) {
        refreshCustomPhoneToContainer(viewGroup);
    }

    public void plusPhone() {
        // Once the list reaches SIZE_CUSTOM_PHONE entries, further adds do nothing, and the
        // ViewGroup overload still rebuilds the same rows.
        if (mPhones.size() >= Constants.Size.SIZE_CUSTOM_PHONE) {
            return;
        }
        mPhones.add(NULL_MOBILE);
    }

    public void plusPhone(ViewGroup viewGroup) {
        plusPhone();
        refreshCustomPhoneToContainer(viewGroup);
    }

    public void setPhones(List<Phone> phones) {
        // Clears before the null check, so passing null leaves an empty list and no rows.
        mPhones.clear();
        if (phones == null) return;
        mPhones.addAll(phones);
    }

    public void setPhones(List<Phone> phones, ViewGroup viewGroup) {
        setPhones(phones);
        refreshCustomPhoneToContainer(viewGroup);
    }

    public List<Phone> getPhones() {
        // Filters a copy and returns a read-only result, for example [A, NULL_MOBILE, B] becomes
        // [A, B].
        return Collections.unmodifiableList(Stream.of(new ArrayList<>(mPhones))
                .filter(phone -> !NULL_MOBILE.equals(phone))
                .collect(Collectors.toList()));
    }

    private void reducePhone(ViewGroup viewGroup, int position) {
        // Always keeps at least one row, so the last row cannot be removed.
        if (mPhones.size() <= 1) {
            return;
        }
        mPhones.remove(position);
        refreshCustomPhoneToContainer(viewGroup);
    }

    private void refreshCustomPhoneToContainer(ViewGroup viewGroup) {
        // A full rebuild is needed because each row's listeners capture its index, and after a
        // removal the old indices no longer match the list.
        viewGroup.removeAllViews();
        for (int position = 0; position < mPhones.size(); position++) {
            View customPhone = createPhoneView(viewGroup, position);
            viewGroup.addView(customPhone);
        }
    }

    private View createPhoneView(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.item_custom_phone, viewGroup, false);
        TextView tvName = view.findViewById(R.id.tv_name);
        EditText etPhone = view.findViewById(R.id.et_phone);
        ImageButton ibPlus = view.findViewById(R.id.ib_plus);
        ImageButton ibReduce = view.findViewById(R.id.ib_reduce);
        Phone phone = mPhones.get(position);
        String phoneNumber = phone.getPhone();
        boolean valid = phone.isValid();
        // Rows are labelled from 1, so index 0 shows as the first phone.
        tvName.setText(Html.fromHtml(getActivity().getString(R.string.label__edit_contact_phone_, position + 1)));
        // The text is set before the watcher is added below, so filling the row does not write
        // back into the list.
        etPhone.setText(NULL_MOBILE.equals(phone) ? null : phoneNumber);
        etPhone.setEnabled(!valid); //手机号码有效，则不可再编辑手机号码
        etPhone.setFilters(BDUtils.getPhoneFilters());
        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etPhone.setSelection(etPhone.length());
            }
        });
        ibPlus.setOnClickListener(v -> {
            plusPhone(viewGroup);
        });
        ibReduce.setOnClickListener(v -> {
            reducePhone(viewGroup, position);
        });

        // Visibility and enabled state depend on the list size at the time the row is built, which
        // is why every size change rebuilds all rows.
        refreshPlusReduceButtonStatus(ibPlus, ibReduce, position, valid);
        etPhone.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                Phone phone;
                if (TextUtils.isEmpty(s)) {
                    phone = NULL_MOBILE;
                } else {
                    phone = new Phone(s.toString());
                }
                // contains compares by equals. A non-empty number that matches any entry in the
                // list is refused: the field is cleared and a prompt is shown. Clearing fires this
                // watcher again with empty text, which stores the placeholder at this index.
                if (!NULL_MOBILE.equals(phone) && mPhones.contains(phone)) {
                    phone = NULL_MOBILE;
                    etPhone.getText().clear();
                    getActivity().showText(R.string.prompt_phone_exists);
                }
                // A valid row never writes back, so its stored Phone stays unchanged even if its
                // text changes.
                if (valid) {
                    return;
                }
                mPhones.set(position, phone);
            }
        });
        return view;
    }

    /**
     * 更新加减按钮的状态
     *
     * @param ibPlus   加按钮
     * @param ibReduce 减按钮
     * @param position 当前位置
     * @param valid    手机号码是否有效
     */
    private void refreshPlusReduceButtonStatus(View ibPlus, View ibReduce, int position, boolean valid) {
        // With 1 row, only plus is shown. With 2 or 3 rows, row 0 shows only reduce. With 2 rows,
        // row 1 shows both buttons. With 3 rows, rows 1 and 2 show only reduce. Any other count
        // leaves the layout's default visibility. Reduce is disabled for valid rows.
        int count = mPhones.size();
        switch (count) {
            case 1:
                ibPlus.setVisibility(View.VISIBLE);
                ibReduce.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                if (position == 0) {
                    ibPlus.setVisibility(View.GONE);
                    ibReduce.setVisibility(View.VISIBLE);
                    ibReduce.setEnabled(!valid);
                } else {
                    if (count == 2) {
                        ibPlus.setVisibility(View.VISIBLE);
                        ibReduce.setVisibility(View.VISIBLE);
                        ibReduce.setEnabled(!valid);
                    } else {
                        ibPlus.setVisibility(View.GONE);
                        ibReduce.setVisibility(View.VISIBLE);
                        ibReduce.setEnabled(!valid);
                    }
                }
                break;
        }
    }
}
