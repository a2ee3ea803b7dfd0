/*
 * Loads a list of ring categories through the injected presenter and shows each one as a tab whose
 * page is a RingFragment made by initFragment. If loading is impossible or fails, it shows a
 * default page instead. initParam hands the parent column id from the arguments to the presenter.
 * Every reload path calls mPresenter.dropDown() and hides the default page first: initData,
 * pull-to-refresh, the retry click, the network-error event and lazyLoad. The presenter answers
 * through onSuccess, which builds the tabs, or onError, which shows the default page. Moving to a
 * different tab posts a stop event through RingHelper.
 */
package com.android.ring.mvp.ui.fragment;

import com.android.ring.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.ring.entity.RingCategory;
import com.android.ring.mvp.presenter.RingCategoryPresenter;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.widget.TabHorizontalScrollView;
import com.jess.arms.base.BaseFragment;

import app.callback.FragmentFactory;

import contract.RingCategoryView;

import com.jess.arms.di.component.AppComponent;

import app.event.KeyedData;

import app.util.ContextChecker;

import injection.DaggerRingCategoryComponent;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.simple.eventbus.Subscriber;

import ring2.RingHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import analytics.Analytics;

import util.Logger;
import app.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class RingCategoryFragment extends BaseFragment<RingCategoryPresenter>
        implements RingCategoryView, OnRefreshListener, FragmentFactory {
    /**
     * Hosts the tab row and the child pages. It is filled in RingCategoryFragment_ViewBinding and
     * set to null again on unbind.
     */
    @BindView(2131233253)
    TabHorizontalScrollView mViewTabList;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault; // 默认页
    /**
     * Read from the "data_pcolumns_id" argument in initParam and passed on to the presenter. It is
     * zero when the argument is absent.
     */
    private int pcolumnsId;
    protected boolean isVisibleToUser;
    /**
     * Starts true. lazyLoad clears it, so lazyLoad makes its request at most once per instance.
     */
    protected boolean isDataLoadNeeded = true;
    /**
     * One of the three flags lazyLoad requires. It starts false.
     */
    protected boolean isPrepared;
    //当前切换到的Fragment所对应的position
    private int currentPage;
    private RingCategory selectedCategory; // 当前选中的

    /**
     * Requests data only when the fragment is prepared, visible and still needs data.
     */
    private void lazyLoad() {
        if (isPrepared && isVisibleToUser && isDataLoadNeeded) {
            // The flag is cleared before the request, so another visibility callback that arrives
            // during the load does not start a second dropDown.
            isDataLoadNeeded = false;
            mLayoutDefault.setVisibility(View.GONE);
            mPresenter.dropDown();
        }
    }

    /**
     * An empty list is ignored, which leaves the current tabs and selectedCategory as they were.
     * addAll into List<ItabData> compiles only because RingCategory is an ItabData subtype.
     */
    private void bindTabs(List<RingCategory> categoryList) {
        if (categoryList.size() > 0) {
            List<ItabData> datas = new ArrayList<>();
            datas.addAll(categoryList);
            // The first category becomes the selection. Its columns id is what setupTabs receives
            // as the starting tab.
            selectedCategory = categoryList.get(0);
            mViewTabList.setTabsEnabled(true);
            // Old tabs are cleared before setupTabs, so each successful load rebuilds the row.
            mViewTabList.clearTabs();
            mViewTabList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Only a real change of page stops playback. With currentPage 0, selecting
                    // page 2 posts the stop event and sets currentPage to 2. Selecting page 2
                    // again posts nothing.
                    if (currentPage != position) {
                        RingHelper.postStopEvent(getActivity());
                    }
                    currentPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Passing this as the FragmentFactory makes the tab view call initFragment for each
            // page.
            mViewTabList.setupTabs(datas, selectedCategory.getColumns_id(), getChildFragmentManager(), this);
        }
    }

    /**
     * Only pcolumnsId goes into the arguments, under the key that initParam reads back.
     */
    public static RingCategoryFragment newInstance(int pcolumnsId, String name) {
        RingCategoryFragment fragment = new RingCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("data_pcolumns_id", pcolumnsId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses ContextChecker for connectivity. When offline it only shows the default page and makes
     * no request.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //网络状态
        if (!ContextChecker.isNetworkAvailable(getActivity())) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            mPresenter.dropDown();
        }
    }

    /**
     * 返回ItabData对应的Fragment
     */
    @Override
    public Fragment initFragment(int position, int dataId, String dataTitle, ItabData itabData) {
        // isFirstTab is always false here, so these child pages never ask for banners. Only
        // position 0 is marked isFirstCategoryTab, which makes it load in its own initData even
        // before it is visible.
        RingFragment fragment = RingFragment.newInstance(dataId, dataTitle, false, position == 0);
        return fragment;
    }

    @Override
    public void initParam(Bundle bundle) {
        // The presenter receives the id only if it is already injected at this point; otherwise it
        // is stored only in the field.
        this.pcolumnsId = bundle.getInt("data_pcolumns_id");
        if (mPresenter != null) {
            mPresenter.initParams(this.pcolumnsId);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131427696, container, false);
    }

    @Override
    public void onError(Throwable e) {
        // Tabs that were already bound stay behind the default page.
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    /**
     * Delivered by the event bus because useEventBus returns true. Any KeyedData without the
     * "action_network_error" key is ignored. A failure during the reload is logged rather than
     * thrown back into the bus.
     */
    @Subscriber
    public void onEventMainThread(KeyedData event) {
        if (!event.hasKey("action_network_error")) {
            return;
        }
        try {
            mLayoutDefault.setVisibility(View.GONE);
            mPresenter.dropDown();
        } catch (Exception e) {
            Logger.e("neil", RingCategoryFragment.class.getSimpleName() + " -> onEventMainThread", e);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Analytics.onEvent("action_drop_down", "下拉刷新");
        // Both paths call finishRefresh, so the pull gesture is ended.
        if (!NetworkUtils.getInstance().isConnected()) {// 网络断开
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
        } else {// 网络正常
            // With no presenter, the default page keeps its current visibility, but the refresh
            // gesture still ends.
            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                mPresenter.dropDown();
            }
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSuccess(List<RingCategory> categoryList) {
        this.mLayoutDefault.setVisibility(View.GONE);
        bindTabs(categoryList);
    }

    /**
     * When offline the click does nothing: the default page stays visible and no analytics event
     * is sent.
     */
    @OnClick(R.id.tv_retry)
    public void onViewClicked() {
        //网络状态
        if (NetworkUtils.getInstance().isConnected()) {
            mLayoutDefault.setVisibility(View.GONE);
            mPresenter.dropDown();
            //埋点  --采集 网络异常缺省页-刷新点击量
            Analytics.onEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is read back from getUserVisibleHint() rather than taken from the parameter.
        // lazyLoad is tried only when the fragment becomes visible.
        this.isVisibleToUser = getUserVisibleHint();
        if (this.isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true registers the @Subscriber methods with the event bus.
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter and binds this fragment as the RingCategoryView the presenter
        // talks to.
        DaggerRingCategoryComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
