/*
 * Shows the hot-rank theme list in a vertical RecyclerView inside a refresh layout that allows
 * only load-more, and serves as the view the presenter reports back to. The first request runs
 * once, when lazyLoad finds the views initialized and the tab visible. After that, more pages come
 * from onLoadMore, and the retry button on the default layout sends the request again. Results
 * arrive through showHotThemes and hasMore, which update the adapter and the footer state, while
 * onError only closes the load-more footer. Tapping an item records a click event and opens the
 * list screen for that theme.
 */
package com.android.theme.xiu.app.hotrank.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.hotrank.list.HotRankListActivity;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.HotThemeInfo;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.adapter.RankHomeAdapter;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import analytics.Analytics;

import app.injection.HotRankHomeComponent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import hotrank.HotRankView;

import java.util.ArrayList;
import java.util.List;

import app.di.HotRankHomeModule;

import analytics.AnalyticsTracker;

import util.Logger;
import app.util2.NetworkUtils;
import com.jess.arms.di.component.AppComponent;

/**
 * Hot-rank home tab. The first data request is made only from lazyLoad, which runs from
 * setUserVisibleHint and from initData once the views are set up.
 */
public class HotRankHomeFragment extends BaseFragment<HotRankHomePresenter> implements HotRankView, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    /**
     * HotRankHomeFragment_ViewBinding sets these four views and later sets them to null in unbind,
     * which is why the loading and footer callbacks check them for null.
     */
    @BindView(R.id.tv_load)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.rv_videos)
    RecyclerView mRvVideos;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    private RankHomeAdapter adapter;
    /**
     * Passed to the adapter when it is built; later updates reach the adapter through setNewData
     * with the presenter's list, not through this field.
     */
    private List<HotThemeInfo> themes = new ArrayList<>();
    /**
     * Mirrors getUserVisibleHint and is updated in setUserVisibleHint.
     */
    protected boolean visible;
    // 视图是否已初始化
    protected boolean initialized;
    // 视图是否等待加载状态
    protected boolean loadPending = true;

    // 仅在视图已初始化、可见且尚未加载过时请求一次数据
    private void lazyLoad() {
        Logger.debug("morgan", TAG + " -> lazyLoad");
        try {
            // All three flags must hold. If the tab becomes visible before initData runs,
            // initialized is still false, and the later call from initData makes the request
            // instead.
            if (initialized && visible && loadPending) {
                // Cleared before the network check, so the offline branch also uses up the single
                // lazy load; after that, only the retry button or load-more request again.
                loadPending = false;
                if (!NetworkUtils.getInstance().isConnected()) {
                    mLayoutDefault.setVisibility(View.VISIBLE);
                    hideLoading();
                    Analytics.onEvent("action_network_erro_page",
                            "显示网络异常缺省页");
                } else {
                    mLayoutDefault.setVisibility(View.GONE);
                    // The spinner is shown only when a presenter exists to make the request;
                    // showHotThemes hides it again.
                    if (mPresenter != null) {
                        showLoading();
                        mPresenter.requestHotThemes();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        try {
            // Pull-to-refresh is turned off, so further pages come only from the load-more footer
            // through onLoadMore.
            mLayoutRefresh.setOnLoadMoreListener(this);
            mLayoutRefresh.setEnableRefresh(false);
            mLayoutRefresh.setEnableLoadMore(true);

            LinearLayoutManager lm = new LinearLayoutManager(getActivity());
            lm.setOrientation(LinearLayoutManager.VERTICAL);
            lm.setSmoothScrollbarEnabled(true);
            mRvVideos.setLayoutManager(lm);
            // The adapter starts out holding the empty themes list.
            adapter = new RankHomeAdapter(getActivity(), themes);
            mRvVideos.setAdapter(adapter);

            adapter.setOnItemClickListener((hotThemeInfo, position) -> {
                onThemeClicked(hotThemeInfo, position);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onThemeClicked(HotThemeInfo hotThemeInfo, int position) {
        Logger.debug("morgan", " -> hotThemeInfo : " + hotThemeInfo.toString());
        // Records the click with the item's position and theme id before the list screen opens.
        reportClick("ev.theme.click",
                position,
                hotThemeInfo.getId());

        Intent intent = new Intent(mContext, HotRankListActivity.class);
        intent.putExtra("data_title", hotThemeInfo.getName());
        intent.putExtra("data_theme_id", hotThemeInfo.getId());
        // data_from is always 1 for launches from this tab.
        intent.putExtra("data_from", 1);
        startActivity(intent);
    }

    private void reportClick(String evName, int postion, int themeId) {
        // Builds a tracker event tagged with the hot-rank tab code and the ACCESS operate type,
        // then calls flush on the same shared tracker instance.
        new AnalyticsTracker.Builder(AnalyticsTracker.getInstance())
                .withDefaults()
                .event(evName)
                .operateType(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .position(postion)
                .tabType(EnumTabType.热榜.getCode())
                .themeId(themeId)
                .logType("save_columns_log")
                .build();
        AnalyticsTracker.getInstance().flush();
    }

    @Override
    public void hasMore(boolean exist) {
        if (mLayoutRefresh != null) {
            if (!exist) {
                mLayoutRefresh.finishLoadMoreWithNoMoreData();
            } else {
                mLayoutRefresh.finishLoadMore();
                mLayoutRefresh.setNoMoreData(false);
            }
        }
    }

    @Override
    public void showHotThemes(List<HotThemeInfo> list, int loadStart, int newCount) {
        hideLoading();
        mLayoutDefault.setVisibility(View.GONE);
        Logger.debug("morgan", TAG + " -> onHotSearchSuccess");
        // A null or empty list leaves the adapter untouched, but the spinner and default layout
        // have already been hidden above.
        if (list != null && list.size() > 0 && adapter != null) {
            adapter.setNewData(list, loadStart, newCount);
        }
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishLoadMore();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with a module that holds this fragment as the view, then
        // injects this fragment.
        HotRankHomeComponent.builder().setComponent(appComponent).setModule(new HotRankHomeModule(this)).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_rank, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initialized is set before lazyLoad runs, so a tab that is already visible loads its data
        // here.
        initialized = true;
        initViews();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass instead of using the argument. Hiding the tab
        // only clears visible and never resets loadPending.
        visible = getUserVisibleHint();
        Logger.debug("morgan", TAG + " -> getUserVisibleHint: " + visible);
        if (visible) {
            lazyLoad();
        }
    }

    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    public void hideLoading() {
        // Skipped when the activity is gone or finishing, so a late response leaves a closing
        // screen alone.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void initParam(Bundle bundle) {
    }

    @Override
    public void onError(Throwable e) {
        // Only ends the load-more footer; the loading spinner and the default layout stay as they
        // were.
        mLayoutRefresh.finishLoadMore();
    }

    @OnClick(R.id.tv_refresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                // When offline, the tap does nothing and the default layout stays shown.
                if (NetworkUtils.getInstance().isConnected() && mPresenter != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                    mPresenter.requestHotThemes();
                    Analytics.onEvent("action_network_erro_page_refresh",
                            "网络异常缺省页-刷新");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshl) {
        // When offline, the default layout appears and the footer closes at once instead of
        // spinning; when online, the presenter fetches the page at its current page index.
        if (!NetworkUtils.getInstance().isConnected()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshl.finishLoadMore();
            Analytics.onEvent("action_network_erro_page", "显示网络异常缺省页");
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.requestHotThemes();
            }
        }
    }
}
