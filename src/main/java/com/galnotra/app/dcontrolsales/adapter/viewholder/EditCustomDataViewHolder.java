/*
 * Binds one CustomData item into an editable row: the name and sketch fields write back to the
 * item as the user types, while the gender, effectiveness and expand controls change the item and
 * then call notifyDataSetChanged so every row is rebound from the data. The EditMode given at
 * construction decides what is shown: the delete button is hidden in EDIT, the describe field is
 * hidden in ADD, and the view-more toggle and extra delimit rows appear only outside ADD. The
 * holder keeps the text watchers it last attached so that a later bind can detach them before
 * adding new ones.
 */
package com.galnotra.app.dcontrolsales.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.adapter.viewholder.BaseViewHolder;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.EditCustomDataAdapter;
import com.galnotra.app.dcontrolsales.entity.CustomData;
import com.galnotra.app.dcontrolsales.entity.CustomEffectiveness;
import com.galnotra.app.dcontrolsales.entity.CustomData.DelimitData;
import com.galnotra.app.dcontrolsales.enums.EditMode;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;
import com.galnotra.app.dcontrolsales.hepler.DelimitDataHelper;
import com.galnotra.app.dcontrolsales.listener.TextWatcherListener;

import java.util.List;

import net.tellarel.app.library.adapter.IArrayAdapter;
import net.tellarel.app.library.helper.IAppHelper;

/**
 * 编辑客户数据Holder
 */
public class EditCustomDataViewHolder extends BaseViewHolder {
    /**
     * Fixed for the holder's lifetime and read on every bind to choose which controls are visible.
     */
    private final EditMode mEditMode;

    @BindView(R.id.ib_custom_name)
    ItemButton mIbCustomName;
    @BindView(R.id.layout_custom_phone)
    LinearLayout mLayoutCustomPhone;
    @BindView(R.id.ctv_women)
    AppCompatCheckedTextView mCtvWomen;
    @BindView(R.id.ctv_man)
    AppCompatCheckedTextView mCtvMan;
    @BindView(R.id.ib_custom_describe)
    ItemButton mIbCustomDescribe;
    @BindView(R.id.btn_delete)
    AppCompatButton mBtnDelete;
    @BindView(R.id.layout_custom_effectiveness)
    ViewGroup mLayoutCustomEffectiveness;
    @BindView(R.id.layout_delimit_data)
    ViewGroup mLayoutDelimitData;

    @BindView(R.id.tv_view_more)
    TextView mTvViewMore;
    @BindView(R.id.layout_view_more)
    ViewGroup mLayoutViewMore;

    /** 客户姓名EditText 文本监听器 */
    @Nullable private TextWatcher mCustomNameTextWatcher;
    /**
     * Plays the same role for the describe field; null until the first bind attaches one.
     */
    @Nullable private TextWatcher mCustomDescribeTextWatcher;

    /**
     * The mode must be given here because the bind logic has no other source for it.
     */
    public EditCustomDataViewHolder(@NonNull ViewGroup parent, EditMode editMode) {
        super(R.layout.item_edit_custom_data, parent);
        mEditMode = editMode;
    }

    @SuppressWarnings({"WrapperTypeMayBeePrimitive", "ConstantConditions"})
    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        // After the base bind, the dividers are set: row 0 shows only middle dividers, and each
        // later row also shows a beginning divider that separates it from the row above.
        super.onBindDatas(adapter, position);
        ((LinearLayout) this.itemView).setShowDividers(position > 0 ? LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE : LinearLayout.SHOW_DIVIDER_MIDDLE);

        final CustomData data = (CustomData) adapter.getItem(position);

        // Phone rows are built by the item's own presenter into the phone container, so this
        // holder adds none itself.
        data.getPhonePresenter().refreshPhones(mLayoutCustomPhone);

        // A null gender means no choice has been made yet, and both gender views are then left
        // unchecked below.
        Integer gender = data.getGender();

        // A recycled holder still carries the watcher from its previous bind, which writes into
        // the previous item; if it is not removed, typing here would also change that other item.
        if (mCustomNameTextWatcher != null) {
            mIbCustomName.removeTextChangedListener(mCustomNameTextWatcher);
        }

        // The new watcher captures this bind's data, so each edit is stored straight into the item
        // and no save step is needed.
        mIbCustomName.addTextChangedListener(mCustomNameTextWatcher = new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                data.setCustomerName(s.toString());
            }
        });

        mIbCustomName.setValueText(data.getCustomerName());
        // On focus, the cursor is moved to the end of the existing text, so further typing appends
        // to it.
        mIbCustomName.setOnValueFocusChangedListener((v, hasFocus) -> {
            if (hasFocus) {
                Editable editable = mIbCustomName.getEditableText();
                Selection.setSelection(editable, editable.length());
            }
        });


        // The describe watcher is removed for the same reason as the name watcher, so edits never
        // reach an item bound earlier.
        if (mCustomDescribeTextWatcher != null) {
            mIbCustomDescribe.removeTextChangedListener(mCustomDescribeTextWatcher);
        }

        mIbCustomDescribe.addTextChangedListener(mCustomDescribeTextWatcher = new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                data.setCustomerSketch(s.toString());
            }
        });

        mIbCustomDescribe.setValueText(data.getCustomerSketch());
        mIbCustomDescribe.setOnValueFocusChangedListener((v, hasFocus) -> {
            if (hasFocus) {
                Editable editable = mIbCustomDescribe.getEditableText();
                Selection.setSelection(editable, editable.length());
            }
        });

        // The delete button shows in every mode except EDIT.
        mBtnDelete.setVisibility(mEditMode == EditMode.EDIT ? View.GONE : View.VISIBLE);
        // The position is captured at bind time, and the cast means this holder must be used by an
        // EditCustomDataAdapter, or the click throws ClassCastException.
        mBtnDelete.setOnClickListener(v -> ((EditCustomDataAdapter) adapter).deleteCustom(position));

        // The effectiveness options are rebuilt on every bind and checked against the item's
        // current validity id.
        addCustomEffectiveness(adapter, data, data.getCustomerValidityId());

        if (mEditMode == EditMode.ADD) {
            mIbCustomDescribe.setVisibility(View.GONE);
        } else {
            mIbCustomDescribe.setVisibility(View.VISIBLE);
        }

        // One listener serves both gender views: man stores 1 and women stores 2, and the full
        // rebind that follows redraws the checked states from the data instead of toggling them
        // here.
        final View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.ctv_man:
                    data.setGender(1);
                    break;
                case R.id.ctv_women:
                    data.setGender(2);
                    break;
            }

            adapter.notifyDataSetChanged();
        };

        mCtvMan.setOnClickListener(onClickListener);
        mCtvWomen.setOnClickListener(onClickListener);

        // For example, gender 2 checks only the women view; a value other than 1 or 2 checks
        // neither view.
        if (gender != null) {
            mCtvMan.setChecked(gender == 1);
            mCtvWomen.setChecked(gender == 2);
        } else {
            mCtvMan.setChecked(false);
            mCtvWomen.setChecked(false);
        }

        addDelimitData(adapter, data, mLayoutDelimitData);
    }

    /**
     * Builds one checked text view for each cached effectiveness option; if the cache returns
     * null, the container is left empty.
     */
    private void addCustomEffectiveness(IArrayAdapter adapter, final CustomData data, @Nullable final String customValidityId) {
        // Old option views from a previous bind are cleared first; without this, the options would
        // pile up each time the holder is rebound.
        mLayoutCustomEffectiveness.removeAllViews();
        final List<CustomEffectiveness> effectivenesses = CustomHelper.getCacheCustomEffectivenesses();

        if (effectivenesses != null) {
            for (CustomEffectiveness effectiveness : effectivenesses) {
                AppCompatCheckedTextView textView = (AppCompatCheckedTextView) inflate(R.layout.item_custom_effectiveness, mLayoutCustomEffectiveness);

                // The same left margin, taken from a dimension resource, is applied to every
                // option, the first one included.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                layoutParams.leftMargin = IAppHelper.getDimensionPixelSize(R.dimen.sizeCustomEffectiveness);
                mLayoutCustomEffectiveness.addView(textView, layoutParams);

                final String id = effectiveness.getId();
                final String title = effectiveness.getCustomerValidityTitle();

                textView.setText(title);
                // TextUtils.equals treats two nulls as equal, so an option with a null id is
                // checked when the item has no validity id.
                textView.setChecked(TextUtils.equals(customValidityId, id));
                // A click stores both the id and the title on the item, then redraws the list so
                // only the new choice appears checked.
                textView.setOnClickListener(v -> {
                    data.setCustomerValidityId(id);
                    data.setCustomerValidityTitle(title);

                    adapter.notifyDataSetChanged();
                });
            }
        }
    }

    /**
     * Shows the view-more toggle and, when the item is expanded, one editable row for each
     * DelimitData.
     */
    private void addDelimitData(@NonNull IArrayAdapter adapter, CustomData data, ViewGroup layout_delimit_data) {
        List<DelimitData> delimitDatas = data.getDelimitDatas();
        boolean isExpanded = data.isExpanded();

        // The label shows collapse while the item is expanded and edit-more otherwise.
        mTvViewMore.setText(isExpanded ? R.string.btn_collapse_more : R.string.btn_edit_more);
        // The toggle shows only in EDIT mode and only when the item has at least one delimit
        // entry.
        mLayoutViewMore.setVisibility(mEditMode == EditMode.EDIT && delimitDatas != null && !delimitDatas.isEmpty() ? View.VISIBLE : View.GONE);
        mLayoutViewMore.setSelected(isExpanded);
        // The click flips the isExpanded value captured at this bind and rebinds, which rebuilds
        // the rows below.
        mLayoutViewMore.setOnClickListener(v -> {
            data.setExpanded(!isExpanded);

            adapter.notifyDataSetChanged();
        });

        // Rows are always cleared first, so collapsing or rebinding never leaves rows from a
        // previous state.
        layout_delimit_data.removeAllViews();

        // Rows are built only when the mode is not ADD, the list is non-empty and the item is
        // expanded; any other case hides the container.
        if (mEditMode != EditMode.ADD && delimitDatas != null && !delimitDatas.isEmpty() && isExpanded) {
            layout_delimit_data.setVisibility(View.VISIBLE);

            Stream.of(delimitDatas).forEach(delimitData -> {
                ItemButton view = (ItemButton) inflate(R.layout.item_delimit_edit_custom_data, layout_delimit_data);

                view.setPromptText(delimitData.getCustomTitle());
                view.setValueText(delimitData.getDataDetail());
                view.setHint(delimitData.getCustomTips());

                layout_delimit_data.addView(view);

                view.setOnClickListener(v -> {
                    final DelimitDataHelper.DelimitType delimitType = delimitData.getDelimitType();

                    // An entry without a delimit type has no editor, so clicking its row does
                    // nothing.
                    if (delimitType == null) return;

                    // The helper edits the entry in a dialog, and the callback ignores its
                    // arguments and just redraws the list; the cast requires the holder's context
                    // to implement IContext.
                    DelimitDataHelper.show((IContext) getContext(), delimitData, delimitType, (type, data1) -> adapter.notifyDataSetChanged());
                });
            });
        } else {
            layout_delimit_data.setVisibility(View.GONE);
        }
    }
}
