/*
 * Bottom-sheet dialog that lists the estates of the current distributor and reports the one the
 * user taps. Calling show() does not display the sheet at once. It starts a request through
 * HttpMethods with this dialog as the Observer, and the sheet appears only when onNext delivers
 * the list. Taps come from the adapter in onItemClick, which closes the sheet and passes the
 * chosen Estate to the optional listener.
 */
package com.galnotra.app.dcontrolsales.dialog;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.compat.ToastCompat;
import com.baidaojuhe.library.baidaolibrary.dialog.BDBottomSheetDialog;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.EstateAdapter;
import com.galnotra.app.dcontrolsales.entity.Estate;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.List;

import me.box.retrofit.exception.HttpException;

import net.tellarel.app.library.adapter.IArrayAdapter;

import rx.Observer;

public class EstateDialog extends BDBottomSheetDialog implements Observer<List<Estate>>, OnItemClickListener {

    private final IContext mContext;
    /**
     * Filter value passed unchanged to the project request. The constructor annotation limits it
     * to 1 through 6.
     */
    private final int isAll;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    private final EstateAdapter mEstateAdapter;

    @Nullable
    private OnEstateSelectedListener mSelectedListener;

    public EstateDialog(@NonNull IContext context, @IntRange(from = 1, to = 6) int isAll) {
        super(context.getContext());
        setContentView(R.layout.dialog_estate);
        mContext = context;
        this.isAll = isAll;
        mEstateAdapter = new EstateAdapter();
        // mRvContent is used right after setContentView, so it must already be bound when that
        // call returns.
        mRvContent.setAdapter(mEstateAdapter);
        mEstateAdapter.setOnItemClickListener(this);

    }

    @Override
    public void show() {
        // Replaces the normal show. The sheet is displayed later from onNext, and not at all if
        // the request fails.
        HttpMethods.getCooperativeProjects(mContext, CompanyHelper.getDistributorId(), isAll, this);
    }

    @Override
    public void onError(Throwable e) {
        mEstateAdapter.clear();
        // Only an error with code 201 gets a toast saying there is no project. Any other failure
        // leaves the sheet hidden without a message.
        if (HttpException.equals(e, 201)) {
            ToastCompat.showText(R.string.prompt_no_project);
        }
    }


    @Override
    public void onNext(List<Estate> list) {
        mEstateAdapter.set(list);
        super.show();
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        // The sheet is dismissed whether or not a listener is set. The item is read from the
        // adapter that raised the click.
        dismiss();
        if (mSelectedListener != null) {
            mSelectedListener.onEstateSelected(this, (Estate) adapter.getItem(position), position);
        }
    }

    public Estate getEstate(int position) {
        return mEstateAdapter.getItem(position);
    }

    public void setOnEstateSelectedListener(OnEstateSelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }

    public interface OnEstateSelectedListener {
        void onEstateSelected(@NonNull EstateDialog dialog, @NonNull Estate estate, int position);
    }

}
