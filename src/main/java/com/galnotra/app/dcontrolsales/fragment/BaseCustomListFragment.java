/*
 * Provides a paged, searchable, sortable and filterable list of customer groups that subclasses
 * specialize by supplying a layout and optionally an adapter. One RequestCustomParams instance
 * holds the query state: sort clicks set sort and sortType, the side filter panel sets filters,
 * and request fills in page, page size, search text and employee id before calling
 * HttpMethods.getCustoms. Every one of these inputs ends by calling onRefresh, so any change
 * reloads the list from its first request. Item taps open the tapped group's detail through
 * CustomHelper.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.dialog.BottomOpsDialog;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.IToolbar;
import com.solrotro.baselibrary.entity.SliderDataItem;
import com.solrotro.baselibrary.entity.SliderDataSubitem;
import com.solrotro.baselibrary.fragment.BaseListLoadMoreFragment;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.util.Layout;
import com.solrotro.baselibrary.widget.Slider;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.BaseCustomListAdapter;
import com.galnotra.app.dcontrolsales.adapter.CustomGroupAdapter;
import com.galnotra.app.dcontrolsales.common.Constants;
import com.galnotra.app.dcontrolsales.entity.CustomFilter;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;
import com.galnotra.app.dcontrolsales.entity.RequestCustomParams;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;
import com.galnotra.app.dcontrolsales.widget.CustomSliderbar;

import java.util.ArrayList;
import java.util.List;

import me.box.retrofit.entity.PageResponse;

import net.tellarel.app.library.adapter.IArrayAdapter;
import net.tellarel.app.library.helper.IAppHelper;
import net.tellarel.app.library.util.IActivityCompat;
import net.tellarel.app.library.util.IAppUtils;
import net.tellarel.app.library.util.IViewDrawable;

import rx.Observer;
import rx.Subscriber;

/**
 * The layout from getContainerLayoutResId must contain every bound view below, plus layout_filter,
 * layout_to_visit and layout_track used by the click handlers.
 */
public abstract class BaseCustomListFragment extends BaseListLoadMoreFragment<CustomGroup>
        implements BottomOpsDialog.OnItemClickListener, Slider.OnSelectedListener, SearchView.OnQueryTextListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.sidebar)
    CustomSliderbar    mSidebar;
    @BindView(R.id.bd_toolbar)
    IToolbar           mToolbar;
    @BindView(R.id.bd_searchview)
    SearchView         mBdSearchview;
    @BindView(R.id.tv_to_visit)
    TextView           mTvToVisit;
    @BindView(R.id.layout_to_visit)
    View               mLayoutToVisit;
    @BindView(R.id.tv_track)
    TextView           mTvTrack;
    @BindView(R.id.layout_track)
    View               mLayoutTrack;
    @BindView(R.id.layout_content)
    View               mLayoutContent;

    /** 客户适配器 */
    private   BaseCustomListAdapter mCustomAdapter;
    /**
     * Final and shared by every request, so sort and filter choices persist across refreshes and
     * pages, while request overwrites the paging, search and employee fields on each call.
     */
    private final RequestCustomParams mCustomParams = new RequestCustomParams();

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle fragmentBundle) {
        mBdSearchview.setIconifiedByDefault(false);
        mBdSearchview.setOnQueryTextListener(this);
        mBdSearchview.setSubmitButtonEnabled(false);
        mBdSearchview.setQueryHint(getString(R.string.hint_please_input_custom_phone_name));

        ViewGroup.LayoutParams params = mSidebar.getLayoutParams();
        // Sizes the side panel to two thirds of the width from IActivityCompat.getWidth; for
        // example 1080 becomes 1080 * 2 / 3 = 720, multiplying first so the division truncates
        // only once.
        params.width = IActivityCompat.getWidth(getContext()) * 2 / 3;
        mSidebar.setLayoutParams(params);

        mCustomAdapter = getCustomAdapter();

        // A null from the subclass falls back to a group adapter, with both constructor flags set
        // to whether the list belongs to the current employee.
        if (mCustomAdapter == null) {
            boolean isMy = isCurrentEmployee();
            mCustomAdapter = new CustomGroupAdapter(isMy, isMy);
        }

        // From Lollipop on, the content's top margin is set to the status bar height so the
        // content starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mLayoutContent.getLayoutParams();
            lp.topMargin = IAppUtils.getStatusBarHeight(getActivity());
            mLayoutContent.setLayoutParams(lp);
        }
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle fragmentBundle) {
        setAdapter(mCustomAdapter);
        // Runs the sort handler once to style the tabs and start the first load; a stored sortType
        // of 2 picks the track tab, anything else the to-visit tab. If that tab is already the
        // stored sortType, this call also toggles its selected state.
        onSortViewClicked(mCustomParams.getSortType() == 2 ? mLayoutTrack : mLayoutToVisit);
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle fragmentBundle) {
        mSidebar.setOnSelectedListener(this);
    }

    @Override
    public final BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle fragmentBundle) {
        // Final, so subclasses choose a layout only through getContainerLayoutResId.
        return Layout.create(getContainerLayoutResId(savedInstanceState, fragmentBundle));
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        // The cast relies on the adapter holding CustomGroup items, matching the list's type
        // parameter.
        CustomGroup group = (CustomGroup) adapter.getItem(position);
        CustomHelper.viewCustomGroupDetail(this, group.getCustomGroupId(), null);
    }

    /**
     * Empty hook for bottom sheet choices; overriding methods must call super because of
     * CallSuper.
     */
    @CallSuper
    @Override
    public void onItemClick(DialogInterface dialog, View view, int position) {

    }

    @Override
    public void onRefreshUI() {
        onRefresh();
    }

    /** 点击事件 */
    @OnClick(R.id.layout_filter)
    public void onBaseViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_filter:
                mSidebar.open();
                break;
        }
    }

    /** 排序 */
    @OnClick({R.id.layout_to_visit, R.id.layout_track})
    public void onSortViewClicked(View view) {
        Drawable blackSortDrawable = IViewDrawable.getDrawable(getContext(), R.drawable.selector_sort_black);
        Drawable redSortDrawable = IViewDrawable.getDrawable(getContext(), R.drawable.selector_sort_red);

        switch (view.getId()) {
            case R.id.layout_to_visit:
                // Clicking the tab that is already active flips its selected state, reversing the
                // direction; switching from the other tab keeps this view's previous selected
                // state.
                if (mCustomParams.getSortType() == 1) {
                    view.setSelected(!view.isSelected());
                }
                // Selected maps to sort 1 and unselected to sort 2. For example, with to-visit
                // active and unselected, a click selects it and sets sort to 1.
                mCustomParams.setSort(view.isSelected() ? 1 : 2);
                mCustomParams.setSortType(1);

                mTvTrack.setTextColor(IAppHelper.getColor(R.color.colorTextNormal));
                mTvToVisit.setTextColor(IAppHelper.getColor(R.color.colorTheme));
                mTvTrack.setCompoundDrawables(null, null, blackSortDrawable, null);
                mTvToVisit.setCompoundDrawables(null, null, redSortDrawable, null);
                break;

            case R.id.layout_track:
                if (mCustomParams.getSortType() == 2) {
                    view.setSelected(!view.isSelected());
                }
                mCustomParams.setSort(view.isSelected() ? 1 : 2);
                mCustomParams.setSortType(2);

                mTvToVisit.setTextColor(IAppHelper.getColor(R.color.colorTextNormal));
                mTvTrack.setTextColor(IAppHelper.getColor(R.color.colorTheme));
                mTvToVisit.setCompoundDrawables(null, null, blackSortDrawable, null);
                mTvTrack.setCompoundDrawables(null, null, redSortDrawable, null);
                break;
        }
        // The adapter is told the active sort column before the list reloads.
        mCustomAdapter.setSortType(mCustomParams.getSortType());
        onRefresh();
    }

    /** 侧边菜单选中 */
    @CallSuper
    @Override
    public void onSelected(List<SliderDataItem> datas) {
        mCustomParams.setFilters(null);

        // A null or empty selection ends with an empty filter list being set, not null.
        List<RequestCustomParams.Filter> filters = new ArrayList<>();

        if (datas != null && datas.size() > 0) {
            Stream.of(datas).forEach(item -> {
                List<SliderDataSubitem> subitems = item.getSubitems();

                // Groups with no chosen subitems add no filter at all.
                if (subitems == null || subitems.isEmpty()) {
                    return;
                }

                List<String> ids = new ArrayList<>();

                for (SliderDataSubitem subitem : subitems) {
                    // Each subitem's tag must be a CustomFilter.SubItem, and each item's tag must
                    // unbox to an int; any other tag throws a cast exception, and a null item tag
                    // throws NullPointerException.
                    ids.add(((CustomFilter.SubItem) subitem.getTag()).getId());
                }
                // For example, an item tagged 3 whose chosen subitems have ids a and b becomes
                // Filter(3, [a, b]).
                filters.add(new RequestCustomParams.Filter((int) item.getTag(), ids));
            });
        }
        mCustomParams.setFilters(filters);
        onRefresh();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; searching already
        // happens as the text changes.
        return false;
    }

    /** 查询文字改变 */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Every text change reloads the list; request reads the query from the view, not from
        // newText.
        onRefresh(null, 0);
        return true;
    }

    /** 列表加载监听 */
    @NonNull
    @Override
    public Subscriber<PageResponse<CustomGroup>> request(@Nullable IContext context, int page, Observer<PageResponse<CustomGroup>> observer) {
        // The page comes from the base list's paging, and the other fields are copied in just
        // before sending, so the shared params carry the current query and employee on each
        // request.
        mCustomParams.setPageNum(page);
        mCustomParams.setPageSize(Constants.Size.PAGE_SIZE);
        mCustomParams.setSearchStr(mBdSearchview.getQuery());
        mCustomParams.setEmployeeId(getEmployeeId());
        // Delegates to the overridable three-argument request, so a subclass can change the
        // endpoint while keeping this parameter setup.
        return request(context, mCustomParams, observer);
    }

    /**
     * 列表加载监听
     */
    @NonNull
    public Subscriber<PageResponse<CustomGroup>> request(@Nullable IContext context, RequestCustomParams params,
                                                         Observer<PageResponse<CustomGroup>> observer) {
        return HttpMethods.getCustoms(context, params, observer);
    }

    /** 获取客户适配器 */
    @Nullable
    public abstract BaseCustomListAdapter getCustomAdapter();

    /** 获取容器布局 */
    @LayoutRes
    public abstract int getContainerLayoutResId(@NonNull Bundle savedInstanceState, @Nullable Bundle fragmentBundle);

    /** 获取员工ID */
    protected String getEmployeeId() {
        // An employeeId in the fragment arguments selects another employee's list; without one,
        // the current employee's id is used.
        return getBundle().getString("employeeId", AccountHelper.getEmployeeId());
    }

    /** 是否是我自己 */
    protected boolean isCurrentEmployee() {
        String employeeId = getEmployeeId();
        // TextUtils.equals treats two nulls as equal, so a null id from both sources counts as the
        // current employee.
        return TextUtils.equals(employeeId, AccountHelper.getEmployeeId());
    }
}
