/*
 * Shows the theme home screen: a search bar of rotating hot words, a horizontal strip of function
 * shortcuts, and a tab strip whose pages are ThemeMainFragment instances, one per category.
 * Arguments read in initParam decide whether the nav bar and top background show. initData then
 * builds the shortcut strip and the app-bar listener and calls lazyLoad, which asks the presenter
 * for search words and categories once the fragment is both prepared and visible. The presenter
 * answers through the success and failure callbacks, which fill the shared lists and bind the
 * search marquee, the shortcut adapter and the tabs. Taps on shortcuts, search words and tabs open
 * other screens and send tab_click analytics events.
 */
package com.android.theme.xiu.app.themewidget.theme.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.aidraw.AiHomeActivity;
import com.android.theme.xiu.app.category.CategoryHomeActivity;
import com.android.theme.xiu.app.create.recommend.WallpaperMakeActivity;
import com.android.theme.xiu.app.more.MoreFunctionActivity;
import com.android.theme.xiu.app.search.HotSearchActivity;
import com.android.theme.xiu.app.search.importvideo.ImportVideoActivity;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivity;
import com.android.theme.xiu.app.themewidget.logo.DiyAppLogoActivity;
import com.android.theme.xiu.app.themewidget.theme.main.ThemeMainFragment;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.listener.AppBarStateChangeListener;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.HomeFunctionInfo;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.HomeFunctionAdapter;
import com.android.theme.xiu.widget.CustomViewPager;
import com.android.theme.xiu.widget.MarqueeTextView;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.galmevio.client.domain.enums.EnumListType;

import app.event.TextHolder;
import app.event.VisibleHolder;

import java.util.ArrayList;
import java.util.List;

import util.Logger;
import app.util2.ToastUtils;
import app.util2.SpHelper;

import org.simple.eventbus.Subscriber;

import injection.DaggerThemeHomeComponent;

import app.account.AppConfig2;
import account.Constant;

import app.di.ThemeHomeModule;

import app.callback.FragmentFactory;

import analytics.AnalyticsTracker;

import bus.EventBus2;

import app.permission2.DeviceUtils2;

public class ThemeHomeFragment extends BaseFragment<ThemeHomePresenter> implements ThemeHomeContract.View, FragmentFactory, ViewPager.OnPageChangeListener {

    /**
     * Tab data fed to the tab strip; onCategorySuccess appends each loaded category here before
     * initTabView binds it.
     */
    List<ItabData> mItabDatas = new ArrayList<>();
    @BindView(R.id.tab_list_view)
    TabHorizontalScrollView1 mTabListView;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;
    @BindView(R.id.tv_search)
    MarqueeTextView mTvSearch;
    /**
     * Words rotated by the search marquee; replaced on each search-word callback and indexed by
     * click position in initSearchView.
     */
    List<String> mSearchWords = new ArrayList<>();

    /**
     * Shared by reference with mAdapter, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<HomeFunctionInfo> mHomeFunctionInfos = new ArrayList<>();

    @BindView(R.id.rv_function_bar)
    RecyclerView mRvFunction;
    @BindView(R.id.rl_search_bar)
    RelativeLayout mRlSearch;

    private HomeFunctionAdapter mAdapter;
    /**
     * Lazy-load gate: mIsPrepared is set once the view is built, mIsVisible follows the
     * user-visible hint, and mIsFirst turns false after the first load, so lazyLoad runs at most
     * once unless isWithOutViewPager is set.
     */
    protected boolean mIsVisible;
    protected boolean mIsPrepared;
    protected boolean mIsFirst = true;

    /**
     * When true, lazyLoad skips the prepared, visible and first-time checks and queries on every
     * call.
     */
    boolean isWithOutViewPager = false;
    boolean isSearchShow = true;

    @BindView(R.id.app_bar)
    AppBarLayout mLayoutAppBar;

    @BindView(R.id.iv_top_bg)
    ImageView mIvTopBg;

    @BindView(R.id.nav_bar)
    LinearLayout mNavBar;

    @BindView(R.id.ll_head_function)
    LinearLayout mHeadFunction;

    /**
     * Only data_from is put, so initParam's getBoolean calls find no keys and return false: the
     * nav bar and top background end up hidden and the lazy-load gate stays on.
     */
    public static ThemeHomeFragment getInstance() {
        ThemeHomeFragment fragment = new ThemeHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_from", 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Updated by the shortcut scroll listener at each scroll-state change; mDistance holds the dx
     * of the latest onScrolled call only, so its sign gives the last direction of movement.
     */
    private int mLastVisibleItem;
    private int mTotalItemCount;
    private int mDistance;

    /**
     * Returns a filtered copy: types 2 and 21 are dropped unless DeviceUtils2.isSupportedExtra()
     * holds, type 16 unless DeviceUtils2.isSupported() holds, and any other type is kept. Removing
     * from the copy while looping over the original keeps the loop's list unchanged. If anything
     * throws, the unfiltered input is returned.
     */
    private List<HomeFunctionInfo> dealWithList(List<HomeFunctionInfo> list) {
        try {
            List<HomeFunctionInfo> result = new ArrayList<>(list);
            for (HomeFunctionInfo homeFunctionInfo : list) {
                if (homeFunctionInfo.getType() == 2 || homeFunctionInfo.getType() == 21) {
                    if (!DeviceUtils2.isSupportedExtra()) {
                        Logger.debug("jordan", TAG + " dealWithList remove");
                        // remove(Object) drops the first equal entry; a repeated entry is visited
                        // once per occurrence in the loop, so every copy is removed.
                        result.remove(homeFunctionInfo);
                    }
                } else if (homeFunctionInfo.getType() == 16) {
                    if (!DeviceUtils2.isSupported()) {
                        Logger.debug("jordan", TAG + " dealWithList remove");
                        result.remove(homeFunctionInfo);
                    }
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void initRecycleView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        mRvFunction.setLayoutManager(linearLayoutManager);
        mRvFunction.setHasFixedSize(true);
        mRvFunction.setNestedScrollingEnabled(false);
        mAdapter = new HomeFunctionAdapter(getActivity(), mHomeFunctionInfos);
        mRvFunction.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                mTotalItemCount = linearLayoutManager.getItemCount();
                Logger.debug("jordan", TAG + " -> lastVisibleItem : " + mLastVisibleItem);
                Logger.debug("jordan", TAG + " -> totalItemCount : " + mTotalItemCount);
                //停止滚动后按滑动方向吸附到首尾
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mTotalItemCount > 5) {
                    if (mLastVisibleItem >= 5 && mDistance > 0) {
                        mRvFunction.scrollToPosition(mTotalItemCount - 1);
                    } else if (mLastVisibleItem <= mTotalItemCount - 2 && mDistance < 0) {
                        mRvFunction.scrollToPosition(0);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                mDistance = dx;
            }
        });
        // Every shortcut tap goes through jumpToFunction, which logs analytics and picks the
        // target screen from the item's type.
        mAdapter.setListener((data, position) -> {
            jumpToFunction(data);
        });
        mRvFunction.setAdapter(mAdapter);
    }

    private void initSearchView() {
        // Called after every search-word callback, so the marquee is rebound with the current list
        // each time.
        mTvSearch.setData(mSearchWords, (view, position) -> {
            Logger.debug("jordan", TAG + " -> position : " + position);
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "search"));
            // The bounds check ignores a click whose position is past the end of the list;
            // starting through the activity means the result for request 307 reaches the activity,
            // not this fragment.
            if (position < mSearchWords.size() && getActivity() != null) {
                Intent intent = new Intent(getActivity(), HotSearchActivity.class);
                intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                intent.putExtra("data_search_keyword", mSearchWords.get(position));
                getActivity().startActivityForResult(intent, 307);
            }
        });
    }

    private void lazyLoad() {
        try {
            // Passes only on the first call made while the view is prepared and visible;
            // isWithOutViewPager bypasses all three conditions.
            if (!isWithOutViewPager && (!mIsPrepared || !mIsVisible || !mIsFirst)) {
                return;
            }
            Logger.debug("jordan", TAG + " -> lazyLoad : ");
            // Cleared before the queries so a later visible hint does not start another load.
            mIsFirst = false;
            boolean isTeenMode = SpHelper.getInstance().getBoolean("sp_is_teen_mode");
            if (mRlSearch != null) {
                // INVISIBLE hides the search bar in teen mode but keeps its space in the layout.
                mRlSearch.setVisibility(isTeenMode ? View.INVISIBLE : View.VISIBLE);
            }
            // If mPresenter is null nothing is queried, and with mIsFirst already false a later
            // visible hint does not retry unless isWithOutViewPager is set.
            if (mPresenter != null) {
                mPresenter.doQuerySearchWords();
                mPresenter.doQueryCategory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Category of the selected tab: the first loaded category until onPageSelected replaces it;
     * its id is what saveUserAction logs.
     */
    private Category mCurrentCategory;

    private void initTabView() {
        if (mTabListView != null) {
            mTabListView.setFixedMode(true);
            mTabListView.setTextColors(R.color.color_ff111111, R.color.color_ff333333);
            mTabListView.setTabSize(14);
            mTabListView.setSelectTabSize(14);
            mTabListView.setTabLeftRightPadding(24);
            // Passing this as the factory makes the strip call initFragment for each tab page; the
            // strip starts at position 0.
            mTabListView.setupWithViewPager(mItabDatas, 0, customViewPager, getChildFragmentManager(), this);
            mTabListView.setOnPageChangeListener(this);
            mTabListView.refresh();
            // The first tab is shown without a page-selected callback, so its view is logged here.
            if (mCurrentCategory != null) {
                saveUserAction(mCurrentCategory.getId());
            }
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            // Missing keys read as false, so a bundle without them turns the search bar and
            // background off.
            isWithOutViewPager = bundle.getBoolean(Constant.DATA_IS_WITH_OUT_VIEW_PAGER);
            isSearchShow = bundle.getBoolean(Constant.DATA_IS_SHOW_SEARCH);
            isBgShow = bundle.getBoolean(Constant.DATA_IS_SHOW_TOP_BG);
            mFrom = bundle.getInt("data_from");
        }
        if (isSearchShow) {
            mNavBar.setVisibility(View.VISIBLE);
        } else {
            mNavBar.setVisibility(View.GONE);
        }
        if (isBgShow) {
            mIvTopBg.setVisibility(View.VISIBLE);
        } else {
            mIvTopBg.setVisibility(View.GONE);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater,
                         @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_theme_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Set before lazyLoad so a visible hint that arrived before the view existed now lets the
        // load through.
        mIsPrepared = true;
        initRecycleView();
        initView();
        lazyLoad();
    }

    private void initView() {
        try {
            // Posts VisibleHolder(false) when the app bar is fully expanded and true when fully
            // collapsed; intermediate states post nothing, so subscribers keep the last value.
            mLayoutAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    if (state == State.EXPANDED) {
                        EventBus2.getDefault().post(new VisibleHolder(false));
                    } else if (state == State.COLLAPSED) {
                        EventBus2.getDefault().post(new VisibleHolder(true));
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void killMyself() {
        ThemeHomeContract.View.super.killMyself();
    }

    /**
     * The page has no loading view of its own: the tabs show theirs.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.e(TAG, "onError", throwable);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerThemeHomeComponent
                .builder()
                .appComponent(appComponent)
                .themeHomeModule(new ThemeHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCategorySuccess(List<Category> list) {
        if (list != null && list.size() > 0) {
            // Appends to any tabs already held rather than replacing them; a null or empty list
            // shows a toast and leaves the tabs untouched.
            mItabDatas.addAll(list);
            mCurrentCategory = list.get(0);
            initTabView();
        } else {
            ToastUtils.getInstance().show("获取分类列表失败");
        }
    }

    public void onTabClick(int position) {

    }

    @Override
    public void onSearchWordsFailed() {
        // Falls back to a single placeholder word so the marquee still has an entry to show and
        // click.
        if (mSearchWords != null) {
            mSearchWords.clear();
            mSearchWords.add("搜索");
        }
        initSearchView();
    }

    @Override
    public void onSearchWordsSuccess(List<String> list) {
        if (mSearchWords != null) {
            mSearchWords.clear();
            mSearchWords.addAll(list);
        }
        initSearchView();
    }

    @Override
    public void onFunctionSuccess(List<HomeFunctionInfo> list) {
        // Shows the shortcut header and refills the shared list in place with the filtered items;
        // the adapter is then given that same list.
        mHeadFunction.setVisibility(View.VISIBLE);
        mHomeFunctionInfos.clear();
        mHomeFunctionInfos.addAll(dealWithList(list));
        if (mAdapter != null) {
            mAdapter.setNewData(mHomeFunctionInfos);
        }
    }

    @Override
    public void onFunctionFailed() {
        // Hides the whole shortcut header row when the shortcut list fails to load.
        mHeadFunction.setVisibility(View.GONE);
    }

    private void jumpToFunction(HomeFunctionInfo aiHomeStyleInfo) {
        Logger.debug("jordan", TAG + " -> aiHomeStyleInfo : " + aiHomeStyleInfo.getType());
        // Every tap is logged with the item's id before the screen is chosen, including types that
        // match no specific case.
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "rec_enter").buildProperties("enter_id", aiHomeStyleInfo.getId()));
        // Types 13, 15, 19, 21, 22 and the default all open WallpaperFunnyListActivity and differ
        // only in the list type passed; cases 11 and 12 pass getColumnsId() where the list screens
        // pass getId().
        switch (aiHomeStyleInfo.getType()) {
            case 1: {
                Intent intent = new Intent(getActivity(), AvatarHomeActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            }
            case 13: {
                Intent intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                intent.putExtra("data_type", EnumListType.时间渐变壁纸.getValue());
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent);
                break;
            }
            case 19: {
                //朋友圈背景
                Intent intent = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                intent.putExtra("data_type", EnumListType.朋友圈背景.getValue());
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent);
                break;
            }
            case 8: {
                Intent intent = new Intent(getActivity(), AiHomeActivity.class);
                intent.putExtra("data_type", 0);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                startActivity(intent);
                break;
            }
            case 9: {
                Intent intent = new Intent(getActivity(), AiHomeActivity.class);
                intent.putExtra("data_type", 1);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                startActivity(intent);
                break;
            }
            case 10: {
                Intent intent = new Intent(getActivity(), WallpaperAutoSettingActivity.class);
                AppConfig2.getInstance().setVideo(null);//清空视频源
                startActivity(intent);
                break;
            }
            case 11:
            case 12: {
                Intent intent = new Intent(getActivity(), WallpaperMakeActivity.class);
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getColumnsId());
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                startActivity(intent);
                break;
            }
            case 14: {
                startActivity(new Intent(getActivity(), MoreFunctionActivity.class));
                break;
            }
            case 15: {
                //微信昵称皮肤
                Intent intent = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                intent.putExtra("data_type", EnumListType.微信昵称.getValue());
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent);
                break;
            }
            case 4: {
                Intent intent = new Intent(getActivity(), InteractionWallpaperActivity.class);
                startActivity(intent);
                break;
            }
            // Any type without its own case lands here; its place among the cases does not matter,
            // since a switch matches labels regardless of order.
            default:
                Intent intent = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                intent.putExtra("data_type", EnumListType.首页功能入口.getValue());
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent);
                break;
            case 21: {
                // Reuses the intent variable declared under default: the whole switch body is one
                // scope, so the name is visible here even though default's initializer did not
                // run.
                intent = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                intent.putExtra("data_type", EnumListType.键盘皮肤.getValue());
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent);
                break;
            }
            case 22: {
                intent = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                intent.putExtra("data_type", EnumListType.息屏显示.getValue());
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent);
                break;
            }
            case 2: {
                intent = new Intent(getActivity(), SkinListSetActivity.class);
                // Opens the skin list with fixed column, second-column and type values of 1 rather
                // than the item's id.
                intent.putExtra("data_columns_id", 1);
                intent.putExtra("data_second_columns_id", 1);
                intent.putExtra("data_type", 1);
                startActivity(intent);
                break;
            }
            case 5:
                Intent intent2 = new Intent(getActivity(), CategoryHomeActivity.class);
                intent2.putExtra("data_columns_id", 0);
                startActivity(intent2);
                break;
            case 6:
                Intent intent3 = new Intent(getActivity(), DiyWallpaperActivity.class);
                startActivity(intent3);
                break;
            case 7:
                Intent intent4 = new Intent(getActivity(), ImportVideoActivity.class);
                startActivity(intent4);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint may arrive before or after initData; lazyLoad's gate waits until both
        // mIsPrepared and mIsVisible are true.
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = getUserVisibleHint();
        Logger.debug("jordan", TAG + " -> getUserVisibleHint: " + mIsVisible);
        if (mIsVisible) {
            lazyLoad();
        }
    }

    /**
     * 刷新青少年模式
     *
     * @param holder
     */
    @Subscriber
    public void onEventMainThread(TextHolder holder) {
        // Re-reads the teen-mode flag on any TextHolder event, whatever its text; GONE removes the
        // search bar's space from the layout.
        if (holder != null) {
            Logger.debug("jordan", TAG + " -> TeenModeRefreshEvent : " + holder.getText());
            boolean isTeenMode = SpHelper.getInstance().getBoolean("sp_is_teen_mode");
            if (mRlSearch != null) {
                mRlSearch.setVisibility(isTeenMode ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Passed to every tab page; it stays 1 only when there is no arguments bundle, since getInt
     * returns 0 for a missing key.
     */
    private int mFrom = 1;
    private boolean isBgShow = true;

    /**
     * Puts all four arguments that initParam reads, so each header part is set explicitly.
     */
    public static ThemeHomeFragment getInstance(boolean isWithOutViewPager, boolean isSearchShow, boolean isBgShow, int from) {
        ThemeHomeFragment fragment = new ThemeHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Constant.DATA_IS_WITH_OUT_VIEW_PAGER, isWithOutViewPager);
        bundle.putBoolean(Constant.DATA_IS_SHOW_SEARCH, isSearchShow);
        bundle.putBoolean(Constant.DATA_IS_SHOW_TOP_BG, isBgShow);
        bundle.putInt("data_from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Fragment initFragment(int position, int columnId, String tabTitle, ItabData itabData) {
        // Each page is a ThemeMainFragment for the tab's column id; position, title and tab data
        // are not used.
        return ThemeMainFragment.getInstance(mFrom, columnId);
    }

    @OnClick({R.id.btn_diy_icon})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_diy_icon) {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "diy_icon"));
            startActivity(new Intent(getActivity(), DiyAppLogoActivity.class));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Logger.debug("jordan", "onPageSelected" + position);
        // Looks the category up in the presenter's list by page index; a missing list or an
        // out-of-range index logs nothing.
        if (mPresenter != null && position >= 0 && mPresenter.getCategoryList() != null && mPresenter.getCategoryList().size() > position) {
            mCurrentCategory = mPresenter.getCategoryList().get(position);
            saveUserAction(mCurrentCategory.getId());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Logs the viewed category under tab_type theme_columns_v2 when isFromHome is set, otherwise
     * under theme_columns.
     */
    private void saveUserAction(int columnsId) {
        if (isFromHome) {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "theme_columns_v2")
                    .buildProperties("columns_id", columnsId));
        } else {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "theme_columns")
                    .buildProperties("columns_id", columnsId));
        }
    }

    /**
     * Only affects analytics; set it before categories load, since the first tab is logged as soon
     * as initTabView runs.
     */
    boolean isFromHome = false;

    public void setFromHome(boolean fromHome) {
        isFromHome = fromHome;
    }

    public boolean isFromHome() {
        return isFromHome;
    }
}
