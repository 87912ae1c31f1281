/*
 * Shows the work menu as a grid and reloads it on pull-to-refresh. Setup sizes a status bar
 * spacer, builds the adapter with a three-column span rule, and starts a load through onRefresh.
 * The fragment observes that load itself: onNext keeps only the work entries and fills the
 * adapter, while onError and onCompleted stop the spinner and update the prompt view. Tapping an
 * item hands its entry to Work.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.IToolbar;
import com.baidaojuhe.library.baidaolibrary.widget.LoadPromptView;
import com.solrotro.baselibrary.enums.ReadMode;
import com.solrotro.baselibrary.fragment.BaseFragment;
import com.solrotro.baselibrary.util.Layout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.WorkAdapter;
import com.galnotra.app.dcontrolsales.entity.HomeMenu;
import com.galnotra.app.dcontrolsales.entity.Work;
import com.galnotra.app.dcontrolsales.entity.WorkName;
import com.galnotra.app.dcontrolsales.enums.HomeMenuType;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;
import com.galnotra.app.dcontrolsales.hepler.HomeMenuHelper;

import java.util.ArrayList;
import java.util.List;

import me.box.retrofit.exception.HttpException;

import net.tellarel.app.library.adapter.IArrayAdapter;
import net.tellarel.app.library.util.IAppUtils;

import rx.Observer;

public class WorkFragment extends BaseFragment implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, Observer<List<HomeMenu>> {
    /**
     * Number of grid columns; a title item spans all of them.
     */
    private static final int SPAN_SIZE = 3;

    @BindView(R.id.status_bar_latest_event_content)
    View mStatusBarLatestEventContent;
    @BindView(R.id.bd_toolbar)
    IToolbar mBdToolbar;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.bd_load_prompt_view)
    LoadPromptView mLoadPromptView;

    private WorkAdapter mWorkAdapter;

    @Override
    public void onInitViews(@NonNull Bundle bundle, @Nullable Bundle savedIntanceState) {
        mBdToolbar.setTitle(getString(R.string.title_work));
        mBdToolbar.setNavigationIcon(null);

        ViewGroup.LayoutParams layoutParams = mStatusBarLatestEventContent.getLayoutParams();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The spacer gets the status bar height only while an activity is attached; otherwise
            // it keeps its layout height, though the params are set back either way.
            layoutParams.height = IAppUtils.getStatusBarHeight(activity);
        }
        mStatusBarLatestEventContent.setLayoutParams(layoutParams);
    }

    @Override
    public void onInitDatas(@NonNull Bundle bundle, @Nullable Bundle savedIntanceState) {
        // Titles return SPAN_SIZE and so fill a whole row, while other items take one column,
        // which puts three items in each row under a title.
        mWorkAdapter = new WorkAdapter(getContext(), new WorkAdapter.WorkSpanSizeLookup(SPAN_SIZE) {
            @Override
            public int getSpanSize(WorkName bean, int position) {
                return bean.isTitle() ? SPAN_SIZE : 1;
            }
        });
        mRvContent.setLayoutManager(mWorkAdapter.getLayoutManager());
        mRvContent.setAdapter(mWorkAdapter);

        // The first load starts here, after the adapter exists, because the results are written
        // into it.
        onRefresh();
    }

    @Override
    public void onInitListeners(@NonNull Bundle bundle, @Nullable Bundle savedIntanceState) {
        // Uses the adapter created in onInitDatas; if it were still null, this line would throw.
        mWorkAdapter.setOnItemClickListener(this);
        mRefresh.setOnRefreshListener(this);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle bundle, @Nullable Bundle savedIntanceState) {
        return Layout.create(R.layout.fragment_work);
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long subPosition) {
        Work.onWorkClick(this, mWorkAdapter.getItem(position));
    }


    @Override
    public void onCompleted() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        // Shows the error in the prompt view and empties the grid so that stale entries do not
        // stay visible.
        mLoadPromptView.setError(e, true);
        mWorkAdapter.clear();
        mRefresh.setRefreshing(false);
    }

    @Override
    public void onNext(List<HomeMenu> list) {
        List<HomeMenu> workMenuList = new ArrayList<>();
        // Only menus of type Work contribute, and all of their children are merged into one list
        // in the order received.
        for (HomeMenu homeMenu : list) {
            if (homeMenu.geHomeMenuType() == HomeMenuType.Work) {
                workMenuList.addAll(homeMenu.getChildrens());
            }
        }

        List<WorkName> workNames = Work.getWorkNames(workMenuList);

        mWorkAdapter.set(workNames);

        // An empty result goes through onError with the no-data error, which also clears the
        // adapter and stops the spinner.
        if (workNames.isEmpty()) {
            onError(HttpException.ERROR_NOT_DATA);
        } else {
            mLoadPromptView.setSuccess();
        }
    }

    @Override
    public void onRefresh() {
        // Passes this fragment both as the caller and as the observer that receives the menus.
        HomeMenuHelper.getHomeMenus(this, CompanyHelper.getCurrentCompany(), ReadMode.SIMULTANEOUSLY, this);
    }
}
