/*
 * Shows a hot-search tab strip whose pages are WordFragment instances. initData calls lazyLoad,
 * which shows the default layout and stops the loading animation when offline, and otherwise asks
 * the presenter for hot searches. The presenter answers through showHotSearches, which caches the
 * list, copies it into tabs and sets up the tab view, or through onError, which reveals the
 * default layout. The refresh button on that layout repeats the request once the network is
 * available.
 */
package com.android.theme.xiu.app.hotrank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import analytics.Analytics;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.FragmentFactory;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.hotrank.hotword.WordFragment;
import com.android.theme.xiu.model.entity.HotSearchInfo;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;
import com.jess.arms.base.BaseFragment;

import app.di.HotRankModule;

import app.hotlist.HotSearchView;

import app.injection.DaggerHotRankComponent;

import java.util.ArrayList;
import java.util.List;

import util.DataCache;
import util.Logger;
import app.util2.NetworkUtils;
import com.jess.arms.di.component.AppComponent;

public class HotRankFragment extends BaseFragment<HotRankPresenter> implements HotSearchView, FragmentFactory, ViewPager.OnPageChangeListener {


    @BindView(R.id.mLoadingLottie)
    LottieAnimationView mLoadingLottie;

    @BindView(R.id.mTabListView)
    TabHorizontalScrollView1 mTabListView;
    @BindView(R.id.mLayoutDefault)
    LinearLayout mLayoutDefault;
    /**
     * Holds the latest hot-search entries; it is cleared before each refill so reloads do not
     * duplicate tabs.
     */
    List<ItabData> tabs=new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module holding this view and injects the presenter
        // into this fragment.
        DaggerHotRankComponent.builder()
                .appComponent(appComponent)
                .module(new HotRankModule(this))
                .build()
                .inject(this);

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The hot-search request starts as soon as data initialisation runs, not on first
        // visibility.
        lazyLoad();
    }

    private void initTabView() {
        Logger.d("neil", TAG + " -> initTabView");
        // The bound view can be null once bindings are cleared, so tab setup is skipped then.
        if (mTabListView != null) {
            mTabListView.setTabEnabled(true);
            // Normal and selected tabs use the same size, 17, so selecting a tab does not change
            // its size.
            mTabListView.setTabSize(17);
            mTabListView.setSelectTabSize(17);
            mTabListView.setTabLeftRightPadding(24);
            mTabListView.setOnPageChangeListener(this);
            // initTabs runs after all tab settings and the page listener are applied.
            mTabListView.initTabs();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_hot_rank_tab, container, false);
    }


    public void hideLoading() {
        if (mLoadingLottie != null) {
            // Skips touching the animation while the activity is finishing.
            if(getActivity() != null && !getActivity().isFinishing()){
                mLoadingLottie.cancelAnimation();
                mLoadingLottie.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onError(Throwable t) {
        // Receives null as well as real errors, since the presenter reports empty or unsuccessful
        // responses this way; it only reveals the default layout.
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    /**
     * 懒加载方法
     */
    private void lazyLoad() {
        Logger.d("neil", TAG + " -> lazyLoad");
        try {
            // Offline, no request is made: the default layout is shown, the animation stopped and
            // the event recorded.
            if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
                hideLoading();
                Analytics.onEvent("action_network_erro_page", "显示网络异常缺省页");
                return;
            }
            mLayoutDefault.setVisibility(View.GONE);
            // The presenter may be absent if injection has not happened.
            if (mPresenter != null) {
                mPresenter.loadHotSearch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPageScrolled(int position, float offset, int offsetPixel) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        Logger.d("neil", "onPageSelected" + position);
    }


    @OnClick(R.id.mBtnRefresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtnRefresh:
                // Offline clicks do nothing, so the default layout stays visible.
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    if (mPresenter != null) {
                        mLayoutDefault.setVisibility(View.GONE);
                        mPresenter.loadHotSearch();
                        Analytics.onEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
                    }
                }
                break;
        }
    }

    @Override
    public Fragment initFragment(int pos, int id, String tabName, ItabData data) {
        // Only the tab id selects the page content; the other arguments are used only for logging
        // or not at all.
        Logger.d("neil", TAG + " -> initFragment"+" -> position: "+pos+", id: "+id);
        return WordFragment.newInstance(id);
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void showHotSearches(List<HotSearchInfo> searchInfos) {
        // Loading and the default layout are hidden for every response, but tabs are rebuilt only
        // for a non-empty list.
        hideLoading();
        mLayoutDefault.setVisibility(View.GONE);
        Logger.d("neil", TAG + " -> onHotSearchSuccess");
        if (searchInfos != null && searchInfos.size() > 0) {
            // Stores the list in DataCache under "data_hot_word_list" before the tabs are rebuilt.
            DataCache.getInstance().put("data_hot_word_list", searchInfos);
            tabs.clear();
            tabs.addAll(searchInfos);
            initTabView();

        }
    }
}
