/*
 * Shows a vertical list of function ranks and, when the ad config allows, a cached feed ad above
 * or beside it. Loading is lazy: initData marks the view as created, setUserVisibleHint records
 * visibility, and both call lazyLoad, which runs once per created view only when both flags hold.
 * lazyLoad either shows the offline default layout or asks the presenter to load, and the
 * presenter answers through onSuccess or onError. Tapping a row logs a user action and opens a
 * list screen for that rank. onDestroyView resets the flags so that a recreated view loads again.
 */
package com.android.theme.xiu.app.wallpaper.rank.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ads.AdConfigManager;
import ads.FeedAdCache;

import analytics.Analytics;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.model.entity.FunctionRankInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.FunctionRankAdapter;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumListType;

import com.jess.arms.di.component.AppComponent;

import app.di.FunctionRankModule;

import app.event.KeyedData;

import app.feedad.FeedAdUtils;

import app.functionrank.FunctionRankView;

import app.injection.FunctionRankComponent;

import java.util.List;

import org.simple.eventbus.EventBus;

import analytics.AnalyticsTracker;

import util.Logger;
import app.util2.NetworkUtils;

/**
 * 功能榜单
 */
public class FunctionRankFragment extends BaseFragment<FunctionRankPresenter> implements FunctionRankView {

    /**
     * These four view fields are filled by FunctionRankFragment_ViewBinding when the view is bound
     * and set back to null by its unbind, so code running after unbind sees null here.
     */
    @BindView(R.id.loadingLottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.rv_user_production)
    RecyclerView mRvUserProduction;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.feed_container)
    FrameLayout mFeedContainer;

    private FunctionRankAdapter adapter;
    /**
     * isVisibleToUser and isViewCreated start false and lazyLoadPending starts true;
     * lazyLoadPending means the current view has not loaded yet, lazyLoad clears it and
     * onDestroyView sets it again.
     */
    protected boolean isVisibleToUser, isViewCreated, lazyLoadPending = true;
    /**
     * Held only so that onDestroyView can destroy it; loadFeedAd replaces it whenever the cache
     * returns a new ad.
     */
    private TTFeedAd feedAd;

    /**
     * The arguments bundle is empty and initParam ignores it, so every instance starts the same.
     */
    public static FunctionRankFragment newInstance() {
        FunctionRankFragment fragment = new FunctionRankFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and a module that takes this
        // fragment as its view, then injects this fragment.
        FunctionRankComponent
                .builder()
                .component(appComponent)
                .module(new FunctionRankModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_function_rank, container, false);
    }

    @Override
    public void initParam(Bundle bundle) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags means that when a new view is created and shown, lazyLoad passes
        // its gate and requests the list again.
        isViewCreated = false;
        lazyLoadPending = true;
        // The field is not cleared after destroy; the next loadFeedAd overwrites it.
        if (feedAd != null) {
            feedAd.destroy();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before lazyLoad runs, because onSuccess writes into it;
        // isViewCreated is set just before lazyLoad so an already visible fragment loads at once.
        initRecyclerView();
        isViewCreated = true;
        lazyLoad();
    }

    private void initRecyclerView() {
        // Any failure while setting up the list is printed and otherwise ignored.
        try {
            LinearLayoutManager tLayoutManager = new LinearLayoutManager(getActivity());
            tLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            tLayoutManager.setSmoothScrollbarEnabled(true);
            mRvUserProduction.setHasFixedSize(true);
            mRvUserProduction.setLayoutManager(tLayoutManager);
            // The adapter starts with no data and is filled later by onSuccess; row taps are
            // forwarded to onItemClick.
            adapter = new FunctionRankAdapter(getActivity(), null);
            mRvUserProduction.setAdapter(adapter);
            adapter.setOnRankItemClickListener(this::onItemClick);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void lazyLoad() {
        try {
            // Example: if the visible hint arrives before initData, isViewCreated is false and
            // this returns; initData then passes the gate. A later visible hint returns because
            // lazyLoadPending is already false.
            if (!isViewCreated || !isVisibleToUser || !lazyLoadPending) {
                return;
            }
            Logger.log("orin", TAG + " -> lazyLoad : ");
            // The flag is cleared before the network check, so the offline branch also counts as
            // the load for this view; after that only the refresh button requests again.
            lazyLoadPending = false;
            // Offline shows the default layout and sends no request; online hides it and shows the
            // loading animation only if a presenter is present.
            if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
            } else {
                mLayoutDefault.setVisibility(View.GONE);
                if (mPresenter != null) {
                    showLoading();
                    mPresenter.loadFunctionRanks();
                }
            }
            // The feed ad is loaded on both branches, online or not.
            loadFeedAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadFeedAd() {
        try {

            // The container is shown only when the config allows the feed and the cache returns a
            // TTFeedAd that yields a view; any other cached value hides it.
            if (AdConfigManager.getInstance().shouldShowLandscapeFeed()) {
                Object ad = FeedAdCache.getInstance().getLandscapeFeedAd();
                if (ad instanceof TTFeedAd) {
                    feedAd = (TTFeedAd) ad;
                    View feedView =
                            FeedAdUtils.createFeedView(feedAd, getActivity(), null);
                    if (feedView != null) {
                        // A cached view may still sit in an earlier parent, and an Android view
                        // can have only one parent, so it is detached before being added here.
                        FeedAdUtils.removeFromParent(feedView);
                        mFeedContainer.removeAllViews();
                        mFeedContainer.addView(feedView);
                        mFeedContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    mFeedContainer.setVisibility(View.GONE);
                }
                // Posted whenever the config allows the feed, even if no cached ad was found,
                // keyed by MainActivity's simple class name.
                EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), EnumAdShowType.横屏视频图片信息流.getValue()));
            } else {
                mFeedContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the tap, records the rank id as a user action, then opens WallpaperFunnyListActivity
     * with the rank's name, the list type value and the rank id as extras.
     */
    private void onItemClick(FunctionRankInfo functionRankInfo, int position) {
        Logger.log("orin", TAG + " -> onClick : " + functionRankInfo.toString());

        // 上报用户行为
        saveUserAction(functionRankInfo.getId());

        // 进入详情页面
        Intent intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
        intent.putExtra("data_title", functionRankInfo.getName());
        intent.putExtra("data_type", EnumListType.功能榜单.getValue());
        intent.putExtra("data_columns_id", functionRankInfo.getId());
        startActivity(intent);
    }

    private void saveUserAction(int id) {
        // Records a "tab_click" action with the tab type and the tapped rank id as properties.
        AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "category_rank_enter")
                .buildProperties("rank_id", id));
    }

    /**
     * Null check because the view may already be unbound when this is called.
     */
    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }


    /**
     * Also skips when the activity is gone or finishing, so a late network callback touches no
     * dying UI.
     */
    public void hideLoading() {
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    /**
     * e is null when the presenter received an unsuccessful or empty response; both cases show the
     * default layout.
     */
    @Override
    public void onError(Throwable e) {
        hideLoading();
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    /**
     * 联网查询 功能榜单完成
     */
    @Override
    public void onSuccess(List<FunctionRankInfo> functionRankInfoList) {
        mLayoutDefault.setVisibility(View.GONE);
        Logger.log("orin", TAG + " -> onSuccess");
        // An empty list leaves the rows already shown; the presenter passes only non-empty lists
        // here.
        if (functionRankInfoList.size() > 0) {
            adapter.setNewData(functionRankInfoList);
        }
        hideLoading();
    }

    @OnClick(R.id.tv_refresh)
    public void onViewClicked(View view) {
        // If the device is still offline the tap does nothing and the default layout stays
        // visible.
        if (view.getId() == R.id.tv_refresh) {
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                if (mPresenter != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                    mPresenter.loadFunctionRanks();

                    // 网络异常页刷新 埋点上报
                    Analytics.onEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the base class instead of using the argument directly.
        this.isVisibleToUser = getUserVisibleHint();
        Logger.log("orin", TAG + " -> getUserVisibleHint: " + this.isVisibleToUser);

        // When shown, lazyLoad may load data and the ad, and loadFeedAd then runs again, so each
        // time the fragment becomes visible the ad container is refreshed from the cache.
        if (this.isVisibleToUser) {
            lazyLoad();
            loadFeedAd();
        }
    }
}
