/*
 * Base screen for a paged list of CustomGroup records that can be searched, sorted and filtered.
 * Subclasses supply the content layout id and, optionally, an adapter; if they return null, a
 * CustomGroupAdapter is created instead. Typing in the search view, tapping a sort header and
 * confirming sidebar filters all write into one shared RequestCustomParams and then trigger a
 * refresh. Each page load then adds the page number, page size, live query text and employee id to
 * that same object and sends it through HttpMethods.getCustoms. onInitViews must run before
 * onInitDatas, because the adapter it chooses is the one onInitDatas installs.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.solrotro.baselibrary.activity.BaseListLoadMoreActivity;
import com.solrotro.baselibrary.entity.SliderDataItem;
import com.solrotro.baselibrary.entity.SliderDataSubitem;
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

public abstract class BaseCustomListActivity extends BaseListLoadMoreActivity<CustomGroup>
    implements BottomOpsDialog.OnItemClickListener, Slider.OnSelectedListener, SearchView.OnQueryTextListener {
  @BindView(R.id.bd_searchview) SearchView mBdSearchview;
  @BindView(R.id.layout_content) View mLayoutContent;
  @BindView(R.id.sidebar) CustomSliderbar mSidebar;
  @BindView(R.id.bd_toolbar) IToolbar mToolbar;
  @BindView(R.id.layout_to_visit) View mLayoutToVisit;
  @BindView(R.id.layout_track) View mLayoutTrack;
  @BindView(R.id.tv_to_visit) TextView mTvToVisit;
  @BindView(R.id.tv_track) TextView mTvTrack;

  /**
   * Sort and filter choices live in this object between refreshes, while page, query and employee
   * id are overwritten on every request.
   */
  private final RequestCustomParams mCustomParams = new RequestCustomParams();
  private BaseCustomListAdapter mCustomAdapter;

  /**
   * 获取内容区域视图布局id
   *
   * @return resId
   */
  @LayoutRes
  public abstract int getContainerLayoutResId(@NonNull Bundle extras, @Nullable Bundle savedInstanceState);

  /**
   * 获取用于显示列表分组信息的adapter
   */
  @Nullable
  public abstract BaseCustomListAdapter getCustomAdapter();

  @Override
  @CallSuper
  public boolean onSetContentViewBefore(Bundle savedInstanceState) {
    View decorView = getWindow().getDecorView();
    // The fullscreen layout flag lets content draw under the status bar; on Lollipop and later,
    // onInitViews offsets the content by the status bar height to make up for this.
    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    return super.onSetContentViewBefore(savedInstanceState);
  }

  @CallSuper
  @Override
  public void onInitViews(@NonNull Bundle extras, @Nullable Bundle savedInstanceState) {
    mBdSearchview.setIconifiedByDefault(false);
    mBdSearchview.setOnQueryTextListener(this);
    mBdSearchview.setSubmitButtonEnabled(false);
    mBdSearchview.setQueryHint(getString(R.string.hint_please_input_custom_phone_name));

    setSupportActionBar(mToolbar);

    // 侧边栏宽度设为屏幕宽度的2/3
    ViewGroup.LayoutParams layoutParams = mSidebar.getLayoutParams();
    // The multiplication happens before the integer division, so a 1080 px wide screen gives a 720
    // px sidebar.
    layoutParams.width = IActivityCompat.getWidth(this) * 2 / 3;
    mSidebar.setLayoutParams(layoutParams);
    mCustomAdapter = getCustomAdapter();
    if (mCustomAdapter == null) {
      boolean isCurrentEmployee = isCurrentEmployee();
      // Both constructor arguments receive the same flag, which is true only when the list belongs
      // to the logged-in employee.
      mCustomAdapter = new CustomGroupAdapter(isCurrentEmployee, isCurrentEmployee);
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      ViewGroup.MarginLayoutParams contentLayoutParams = (ViewGroup.MarginLayoutParams) mLayoutContent.getLayoutParams();
      // The status bar height is used as the top margin so that the content starts below the bar
      // drawn over it.
      contentLayoutParams.topMargin = IAppUtils.getStatusBarHeight(this);
      mLayoutContent.setLayoutParams(contentLayoutParams);
    }
  }

  @CallSuper
  @Override
  public void onInitDatas(@NonNull Bundle extras, @Nullable Bundle savedInstanceState) {
    setAdapter(mCustomAdapter);
    // The initial sort state goes through the same path as a user tap. If the stored sort type is
    // 2, the track header is chosen, otherwise the to-visit header; this styles both headers, sets
    // the sort fields and loads the first page.
    onSortViewClicked(mCustomParams.getSortType() == 2 ? mLayoutTrack : mLayoutToVisit);
  }

  @CallSuper
  @Override
  public void onInitListeners(@NonNull Bundle extras, @Nullable Bundle savedInstanceState) {
    mSidebar.setOnSelectedListener(this);
  }

  @Override
  public final BDLayout getContainerLayout(@NonNull Bundle extras, @Nullable Bundle savedInstanceState) {
    return Layout.create(getContainerLayoutResId(extras, savedInstanceState));
  }

  @Override
  @CallSuper
  public void onItemClick(DialogInterface dialog, View view, int which) {
  }

  @Override
  public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
    // The cast expects every adapter item to be a CustomGroup.
    CustomGroup item = (CustomGroup) adapter.getItem(position);
    CustomHelper.viewCustomGroupDetail(this, item.getCustomGroupId(), null);
  }

  @Override
  public void onRefreshUI() {
    onRefresh();
  }

  @OnClick(R.id.layout_filter)
  public void onBaseViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_filter:
        mSidebar.open();
        break;
    }
  }

  @OnClick({ R.id.layout_to_visit, R.id.layout_track })
  public void onSortViewClicked(View v) {
    Drawable drawable = IViewDrawable.getDrawable(getContext(), R.drawable.selector_sort_black);
    Drawable redDrawable = IViewDrawable.getDrawable(getContext(), R.drawable.selector_sort_red);
    switch (v.getId()) {
      case R.id.layout_to_visit:
        // Tapping the header that is already active flips its selected state and so reverses the
        // direction; tapping the other header only switches the sort type. For example, with type
        // 1 and the to-visit header unselected, a tap selects it and sends sort 1, and a second
        // tap sends sort 2.
        if (mCustomParams.getSortType() == 1) {
          v.setSelected(!v.isSelected());
        }
        mCustomParams.setSort(v.isSelected() ? 1 : 2);
        mCustomParams.setSortType(1);

        mTvTrack.setTextColor(IAppHelper.getColor(R.color.colorTextNormal));
        mTvToVisit.setTextColor(IAppHelper.getColor(R.color.colorTheme));

        // The inactive header gets the black arrow and the active one gets the red arrow.
        mTvTrack.setCompoundDrawables(null, null, drawable, null);
        mTvToVisit.setCompoundDrawables(null, null, redDrawable, null);
        break;

      case R.id.layout_track:

        if (mCustomParams.getSortType() == 2) {
          v.setSelected(!v.isSelected());
        }
        // This is the same mapping as the to-visit case: a selected header gives sort 1 and an
        // unselected one gives sort 2.
        mCustomParams.setSort(!v.isSelected() ? 2 : 1);
        mCustomParams.setSortType(2);

        mTvToVisit.setTextColor(IAppHelper.getColor(R.color.colorTextNormal));
        mTvTrack.setTextColor(IAppHelper.getColor(R.color.colorTheme));

        mTvToVisit.setCompoundDrawables(null, null, drawable, null);
        mTvTrack.setCompoundDrawables(null, null, redDrawable, null);
        break;
      default:
        break;
    }
    // The adapter is told the new sort type before the refresh, so the reloaded rows are shown for
    // that sort.
    mCustomAdapter.setSortType(mCustomParams.getSortType());
    onRefresh();
  }

  @CallSuper
  @Override
  public void onSelected(List<SliderDataItem> items) {
    // The filters are rebuilt from scratch on each selection. A null or empty selection ends as an
    // empty list, not null.
    mCustomParams.setFilters(null);

    final List<RequestCustomParams.Filter> filters = new ArrayList<>();

    if (items != null && items.size() > 0) {
      Stream.of(items).forEach(dataItem -> {
        List<SliderDataSubitem> subitems = dataItem.getSubitems();

        // A slider group with no chosen subitems adds no Filter at all, so that group's category
        // is left unconstrained.
        if (subitems == null || subitems.isEmpty()) {
          return;
        }
        List<String> ids = new ArrayList<>();
        for (SliderDataSubitem subitem : subitems) {
          ids.add(((CustomFilter.SubItem) subitem.getTag()).getId());
        }

        // Each group's tag must be an Integer and each subitem's tag a CustomFilter.SubItem, or
        // the casts throw ClassCastException. For example, a group tagged 3 with subitems whose
        // ids are "a" and "b" becomes Filter(3, [a, b]).
        filters.add(new RequestCustomParams.Filter(((Integer) dataItem.getTag()).intValue(), ids));
      });
    }

    mCustomParams.setFilters(filters);

    onRefresh();
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Returning false leaves submit to the SearchView's default handling, since searching already
    // happens on every text change.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // Every change, including clearing the text, reloads the list; the new query is read from the
    // search view when request builds the parameters.
    onRefresh(null, 0);
    return true;
  }

  @NonNull
  @Override
  public Subscriber<PageResponse<CustomGroup>> request(@Nullable IContext context, int page,
      Observer<PageResponse<CustomGroup>> observer) {
    // The page number comes from the load-more base class, and the search text is read from the
    // view at request time rather than cached.
    mCustomParams.setPageNum(page);
    mCustomParams.setPageSize(Constants.Size.PAGE_SIZE);
    mCustomParams.setSearchStr(mBdSearchview.getQuery());
    mCustomParams.setEmployeeId(getEmployeeId());
    return request(context, mCustomParams, observer);
  }

  @NonNull
  public Subscriber<PageResponse<CustomGroup>> request(@Nullable IContext context, RequestCustomParams customParams,
      Observer<PageResponse<CustomGroup>> observer) {

    // This overload is the network hook that subclasses can override to send the same parameters
    // through a different call.
    return HttpMethods.getCustoms(context, customParams, observer);
  }

  protected String getEmployeeId() {
    // The "employeeId" extra lets a caller open another employee's list; without it, the list
    // defaults to the logged-in account.
    return getBundle().getString("employeeId", AccountHelper.getEmployeeId());
  }

  protected boolean isCurrentEmployee() {
    // TextUtils.equals treats two nulls as equal, so a missing id on both sides still counts as
    // the current employee.
    return TextUtils.equals(getEmployeeId(), AccountHelper.getEmployeeId());
  }
}
