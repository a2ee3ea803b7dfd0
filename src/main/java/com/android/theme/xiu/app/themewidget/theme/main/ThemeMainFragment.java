/*
 * Shows a grid of themes with pull-to-refresh and load-more, and sends every query to
 * ThemeMainPresenter, which answers through the View callbacks. getInstance stores a source flag
 * and a column id, and initParam reads them back. When the flag is 1, the first load waits until
 * both initData(Bundle) has run and the fragment is visible to the user; otherwise it starts at
 * once. A load rebuilds the grid, checks the network and asks the presenter for page 1. Later
 * pages are requested only while the last hasMore said true. onSuccess, hasMore and onFailed stop
 * the refresh indicators and the loading animation.
 */
package com.android.theme.xiu.app.themewidget.theme.main;

import analytics.AnalyticsTracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.ThemeMainAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.account.AppConfig2;

import app.injection.ThemeMainComponent2;

import java.util.List;

import app.di.ThemeMainModule;

import util.Logger;
import app.util2.NetworkUtils;

public class ThemeMainFragment extends BaseFragment<ThemeMainPresenter> implements ThemeMainContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rl_root_view)
    RelativeLayout mRlRootView;
    @BindView(R.id.ani_loading_item)
    LottieAnimationView mLoadingLottie;

    @BindView(R.id.rv_theme)
    RecyclerView mRvTheme;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;

    /**
     * Holds the simple name of the runtime class and is used only to prefix debug logs.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Becomes true in initData(Bundle). Until then lazyLoad does nothing, even if the fragment is
     * already visible.
     */
    protected boolean mIsPrepared;
    protected boolean mIsVisible;
    private ThemeMainAdapter mAdapter;
    /**
     * Cleared by lazyLoad before it loads, so lazyLoad's own path loads at most once per instance.
     */
    protected boolean mIsFirst = true;
    /**
     * Holds the last value given to hasMore. It starts false, so load-more requests nothing before
     * the first page says more exist.
     */
    protected boolean mHasMore;
    /**
     * Holds the data_from argument, 0 when absent. The value 1 selects lazy loading and the extra
     * bottom padding.
     */
    private int mFrom;
    private int mColumnsId;
    private List<ThemeInfo> mThemeList;

    /**
     * The two values go into the arguments under data_from and data_columns_id, which initParam
     * reads back.
     */
    public static ThemeMainFragment getInstance(int type, int columnsId) {
        ThemeMainFragment fragment = new ThemeMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_from", type);
        bundle.putInt("data_columns_id", columnsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setData(@Nullable Object data) {

    }

    /**
     * With mFrom 1 this only tries lazyLoad, which proceeds only if setUserVisibleHint has already
     * reported visible.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mIsPrepared = true;
        if (mFrom == 1) {
            lazyLoad();
        } else {
            initData();
        }
    }

    /**
     * The column id reaches the presenter only if mPresenter is already injected when this runs.
     * Any exception, such as a null bundle, is printed and swallowed, so the fields keep their
     * defaults.
     */
    @Override
    public void initParam(Bundle bundle) {
        try {
            mFrom = bundle.getInt("data_from", 0);
            mColumnsId = bundle.getInt("data_columns_id");
            if (mPresenter != null) {
                mPresenter.initParams(mColumnsId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_theme_main, container, false);
    }

    /**
     * This can run before or after initData(Bundle). For example, if visibility comes first,
     * lazyLoad is a no-op because mIsPrepared is false, and the later initData(Bundle) with mFrom
     * 1 calls lazyLoad again, which now passes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = getUserVisibleHint();
        Logger.debug("dev", TAG + " -> getUserVisibleHint: " + mIsVisible);
        if (mIsVisible) {
            lazyLoad();
        }
    }

    private void lazyLoad(){
        if (mIsPrepared && mIsVisible && mIsFirst) {
            mIsFirst = false;
            initData();
        }
    }

    /**
     * Each call makes a new layout manager and a new adapter with null data, so rows shown before
     * are gone until the next onSuccess.
     */
    private void initData() {
        initRecycleView();

        if (mFrom == 1) {
            // Adds 90dp of bottom padding to the root view, converted to pixels for the device
            // density.
            mRlRootView.setPadding(0, 0, 0, ArmsUtils.dip2px(GlobalApp.getContext(), 90.0F));
        }
        // 网络可用，则进行查询
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            // Offline, only the default layout is shown. No request is made and no loading
            // animation starts.
            mLayoutDefault.setVisibility(View.VISIBLE);

        } else {
            mLayoutDefault.setVisibility(View.GONE);
            // The animation started here is stopped by hideLoading, which onSuccess and onFailed
            // both call.
            showLoading();
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }
    }

    /**
     * When mHasMore is false nothing is requested.
     */
    private void loadMoreData() {
        Logger.debug("dev", TAG + " -> loadMoreData");
        if (mPresenter != null && mHasMore) {
            mPresenter.doQueryThemeList();
        }
    }
    /**
     * Builds the screen's component with a module wrapping this fragment, then injects mPresenter
     * into it.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ThemeMainComponent2.builder()
                .appComponent(appComponent)
                .themeMainModule(new ThemeMainModule(this))
                .build()
                .inject(this);
    }

    private void initRecycleView() {
        int sortOrder = AppConfig2.getInstance().getSortOrder();
        // A sort order of 2 gives three columns, and any other value gives two. For example, 1
        // gives a two-column grid. The same value is handed to the adapter.
        int spanCount = sortOrder == 2 ? 3 : 2;
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvTheme.setHasFixedSize(true);
        mRvTheme.setLayoutManager(layoutManager);
        mAdapter = new ThemeMainAdapter(getActivity(),null, sortOrder);
        mRvTheme.setAdapter(mAdapter);
        // Each tap logs a page_click action with the theme id as biz_id and biz_type 6, then opens
        // ThemeDetailActivity with the ThemeInfo in the "data" extra.
        mAdapter.setItemClickListener((adapter, view,themeInfo, position) -> {
            Logger.debug("dev", TAG + " -> themeInfo : " + themeInfo.toString());
            AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "MainActivity")
                    .buildProperties("click_location", "theme")
                    .buildProperties("biz_id", themeInfo.getId())
                    .buildProperties("biz_type", 6));
            Intent intent = new Intent(getActivity(), ThemeDetailActivity.class);
            intent.putExtra("data", themeInfo);
            startActivity(intent);
        });
        // The listeners are attached only here, so refresh and load-more gestures reach this
        // fragment only after a load has built the grid.
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void showLoading() {
        // The null check covers a view that was never bound or has been cleared by unbind.
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    @Override
    public void hideLoading() {
        // Hiding is skipped when the fragment has no activity or its activity is finishing.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed(){
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        hideLoading();
    }

    @Override
    public void hasMore(boolean hasMore){
        Logger.debug("dev", TAG + " -> hasMore : " + hasMore);
        mHasMore = hasMore;
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if (!hasMore){
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

     @Override
    public void onSuccess(List<ThemeInfo> list, int curPosition,int insertCount) {
        if (list != null && list.size() > 0 && mAdapter != null) {
            mAdapter.setNewData(list,curPosition,insertCount);
        }
        mThemeList = list;
        hideLoading();
    }

    @Override
    public void killMyself() {
        ThemeMainContract.View.super.killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ThemeMainContract.View.super.launchActivity(intent);
    }

    /**
     * Shows the message in a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onError(Throwable throwable) {
        ThemeMainContract.View.super.onError(throwable);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Logger.debug("dev", TAG + " -> onRefresh");
        if (!NetworkUtils.getInstance().isNetworkAvailable()){
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                mPresenter.dropDown();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Logger.debug("dev", TAG + " -> onLoadMore");
        if (!NetworkUtils.getInstance().isNetworkAvailable()){
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                loadMoreData();
            }
        }
    }

}
