/*
 * Shows a screen with a horizontal row of function shortcuts, a rolling search hint and a tab
 * strip whose pages are built from a category list. Loading is lazy: initData marks the view
 * prepared and builds the shortcut row, setUserVisibleHint records visibility, and lazyLoad asks
 * the presenter for functions, categories and search words once both are true. When no outer view
 * pager is used, lazyLoad skips that check. Presenter callbacks fill the shared lists
 * mHomeFunctionInfos, mItabDatas and mSearchWords and then rebuild the matching views. Taps log an
 * analytics action before opening another activity, and event bus subscribers react to widget
 * counts and teen-mode refreshes.
 */
package com.android.theme.xiu.app.themewidget.widget.home;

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
import com.android.theme.xiu.app.themewidget.mywidget.MyWidgetActivity;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainFragment;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.HomeFunctionInfo;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.HomeFunctionAdapter;
import com.android.theme.xiu.widget.MarqueeTextView;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumListType;

import app.event.CountHolder;
import app.event.TextHolder;

import java.util.ArrayList;
import java.util.List;

import util.Logger;
import app.util2.ToastUtils;
import app.util2.SpHelper;

import org.simple.eventbus.Subscriber;

import app.injection.DaggerWidgetHomeComponent;

import app.account.AppConfig2;

import app.di.WidgetHomeModule;

import app.callback.FragmentFactory;

import analytics.AnalyticsTracker;

import app.permission2.DeviceUtils2;

import app.account.Permission;
import com.jess.arms.di.component.AppComponent;

/**
 * Description: 桌面小组件
 */
public class WidgetHomeFragment extends BaseFragment<WidgetHomePresenter> implements WidgetHomeContract.View, ViewPager.OnPageChangeListener, FragmentFactory {

    /**
     * Hosts the tab pages that initFragment creates; initTabView binds the tab strip to it.
     */
    @BindView(R.id.customViewpager)
    ViewPager customViewPager;
    /**
     * Tab data for the strip, filled only by onCategorySuccess, which appends rather than
     * replacing.
     */
    List<ItabData> mItabDatas = new ArrayList<>();
    /**
     * Words shown by the marquee; each search-word callback replaces them, and failure leaves a
     * single fallback entry.
     */
    List<String> mSearchWords = new ArrayList<>();

    @BindView(R.id.viewPagerTab_01)
    TabHorizontalScrollView1 mTabListView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.rv_function)
    RecyclerView mRvFunction;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.tv_search)
    MarqueeTextView mTvSearch;
    @BindView(R.id.llMoreFunction)
    LinearLayout mHeadFunction;

    /**
     * Built in initRecycleView over mHomeFunctionInfos, so the adapter and this fragment share one
     * list instance.
     */
    private HomeFunctionAdapter mAdapter;
    private List<HomeFunctionInfo> mHomeFunctionInfos = new ArrayList<>();
    /**
     * 是否视图已经准备完毕，可以
     */
    protected boolean mIsPrepared;
    /**
     * 是否是第一次加载
     */
    protected boolean mIsFirst = true;
    /**
     * 是否可见，对用户
     */
    protected boolean mIsVisible;
    /**
     * Category whose id saveUserAction logs; set to the first category on load and updated on each
     * page selection.
     */
    private Category mCurrentCategory;
    /**
     * Read from the layout manager on every scroll state change and used only by the snap logic in
     * that listener.
     */
    private int mLastVisibleItem;
    private int mTotalItemCount;
    /**
     * Last horizontal delta from onScrolled; its sign gives the scroll direction when scrolling
     * stops.
     */
    private int mDistance;

    /**
     * Filters a copy of the list: types 2 and 21 are dropped when skins are disabled and type 16
     * when the extra function is disabled. For example, types [2, 16, 8] with skins off and the
     * extra function on give [16, 8]. The original list is iterated while the copy is changed,
     * because removing from a list inside its own for-each would throw
     * ConcurrentModificationException. Any exception returns the input unfiltered.
     */
    private List<HomeFunctionInfo> dealWithList(List<HomeFunctionInfo> list) {
        try {
            List<HomeFunctionInfo> infoList = new ArrayList<>(list);
            for (HomeFunctionInfo info : list) {
                if (info.getType() == 2 || info.getType() == 21) {
                    if (!DeviceUtils2.isSkinEnabled()) {
                        Logger.debug("neil", TAG + " dealWithList remove");
                        infoList.remove(info);
                    }
                } else if (info.getType() == 16) {
                    if (!DeviceUtils2.isExtraFunctionEnabled()) {
                        Logger.debug("neil", TAG + " dealWithList remove");
                        infoList.remove(info);
                    }
                }

            }
            return infoList;
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
    }

    public void onTabClick(int index) {

    }

    /**
     * 当前Fragment位置
     */
    int mCurrentPosition = 0;
    /**
     * Read from the arguments in initParam; when true, lazyLoad runs on every call without waiting
     * for prepared, visible or first-load state.
     */
    boolean isWithOutViewPager = false;

    /**
     * Stores the flag in the arguments bundle, which the framework restores when it re-creates the
     * fragment.
     */
    public static WidgetHomeFragment getInstance(boolean isWithOutViewPager) {
        WidgetHomeFragment fragment = new WidgetHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Permission.KEY_WITHOUT_VIEW_PAGER, isWithOutViewPager);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Leaves the flag absent, so initParam reads it as false and lazy loading waits for
     * visibility.
     */
    public static WidgetHomeFragment getInstance() {
        WidgetHomeFragment fragment = new WidgetHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam(Bundle bundle) {
        // A null bundle keeps the default of false.
        if (bundle != null) {
            isWithOutViewPager = bundle.getBoolean(Permission.KEY_WITHOUT_VIEW_PAGER);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerWidgetHomeComponent
                .builder()
                .appComponent(appComponent)
                .module(new WidgetHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_widget_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mIsPrepared = true;
        // Only a call to setIvBackVisible made before this point affects the back button.
        if (isIvBackVisible) {
            mIvBack.setVisibility(View.VISIBLE);
        } else {
            mIvBack.setVisibility(View.GONE);
        }
        initRecycleView();
        lazyLoad();
    }

    /**
     * Selects which tab_type value saveUserAction records.
     */
    boolean isFromHome = false;
    boolean isIvBackVisible = true;

    public void setIvBackVisible(boolean ivBackVisible) {
        isIvBackVisible = ivBackVisible;
    }

    /**
     * Styles the tab strip and then binds it to the view pager with mItabDatas, starting at index
     * 0, using this fragment as the page factory. It must run after mItabDatas is filled, and it
     * logs a view of the current category once binding is done.
     */
    private void initTabView() {
        if (mTabListView != null) {
            mTabListView.setShowIndicator(true);
            mTabListView.setTabStyleRes(2131166923, 2131165954);
            mTabListView.setTabSize(14);
            mTabListView.setSelectTabSize(14);
            mTabListView.setTabLeftRightPadding(24);
            // The child fragment manager nests the tab pages in this fragment's lifecycle.
            mTabListView.setupWithViewPager(mItabDatas, 0, customViewPager, getChildFragmentManager(), this);
            mTabListView.setOnPageChangeListener(this);
            mTabListView.refresh();
            if (mCurrentCategory != null) {
                saveUserAction(mCurrentCategory.getId());
            }
        }
    }

    /**
     * Logs the tap with the entry id and then maps the entry type to a target activity. For
     * example, types 11 and 12 both open WallpaperMakeActivity with the entry's columns id and
     * name. Types 8 and 9 open the same activity with data_type 0 and 1. Any unlisted type falls
     * to the default list screen, using the 首页功能入口 list type and the entry id.
     */
    private void jumpToFunction(HomeFunctionInfo info) {
        Logger.debug("neil", TAG + " -> aiHomeStyleInfo : " + info.getType());
        AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "rec_enter").buildProperties("enter_id", info.getId()));
        switch (info.getType()) {
            case 2:
                Intent intent2 = new Intent(getActivity(), SkinListSetActivity.class);
                intent2.putExtra("data_columns_id", 1);
                intent2.putExtra("data_second_columns_id", 1);
                intent2.putExtra("data_type", 1);
                startActivity(intent2);
                break;
            case 4:
                startActivity(new Intent(getActivity(), InteractionWallpaperActivity.class));
                break;
            case 6:
                startActivity(new Intent(getActivity(), DiyWallpaperActivity.class));
                break;
            case 7:
                startActivity(new Intent(getActivity(), ImportVideoActivity.class));
                break;
            case 8:
                Intent intent = new Intent(getActivity(), AiHomeActivity.class);
                intent.putExtra("data_type", 0);
                intent.putExtra("data_title", info.getName());
                startActivity(intent);
                break;
            case 9:
                Intent intent1 = new Intent(getActivity(), AiHomeActivity.class);
                intent1.putExtra("data_type", 1);
                intent1.putExtra("data_title", info.getName());
                startActivity(intent1);
                break;
            case 10:
                Intent intent3 = new Intent(getActivity(), WallpaperAutoSettingActivity.class);
                // Clears the video held in AppConfig2 before the auto-setting screen starts.
                AppConfig2.getInstance().setVideo(null);
                startActivity(intent3);
                break;

            case 11:
            case 12:
                Intent intent4 = new Intent(getActivity(), WallpaperMakeActivity.class);
                intent4.putExtra("data_columns_id", info.getColumnsId());
                intent4.putExtra("data_title", info.getName());
                startActivity(intent4);
                break;
            case 13:
                Intent intent5 = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent5.putExtra("data_title", info.getName());
                // Types 13, 15, 19, 21 and 22 share the list screen and differ only in the
                // EnumListType value they pass.
                intent5.putExtra("data_type", EnumListType.时间渐变壁纸.getValue());
                intent5.putExtra("data_columns_id", info.getId());
                startActivity(intent5);
                break;
            case 14:
                Intent intent10 = new Intent(getActivity(), MoreFunctionActivity.class);
                startActivity(intent10);
                break;
            case 15:
                Intent intent6 = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent6.putExtra("data_title", info.getName());
                intent6.putExtra("data_type", EnumListType.微信昵称.getValue());
                intent6.putExtra("data_columns_id", info.getId());
                startActivity(intent6);
                break;
            case 19:
                Intent intent7 = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent7.putExtra("data_title", info.getName());
                intent7.putExtra("data_type", EnumListType.朋友圈背景.getValue());
                intent7.putExtra("data_columns_id", info.getId());
                startActivity(intent7);
                break;
            case 21:
                Intent intent8 = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent8.putExtra("data_title", info.getName());
                intent8.putExtra("data_type", EnumListType.键盘皮肤.getValue());
                intent8.putExtra("data_columns_id", info.getId());
                startActivity(intent8);
                break;
            case 22:
                Intent intent9 = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent9.putExtra("data_title", info.getName());
                intent9.putExtra("data_type", EnumListType.息屏显示.getValue());
                intent9.putExtra("data_columns_id", info.getId());
                startActivity(intent9);
                break;
            case 1:
                Intent intent11 = new Intent(getActivity(), AvatarHomeActivity.class);
                intent11.putExtra("position", 0);
                startActivity(intent11);
                break;
            case 5:
                Intent intent12 = new Intent(getActivity(), CategoryHomeActivity.class);
                intent12.putExtra("data_columns_id", 0);
                startActivity(intent12);
                break;

            default:
                Intent intent13 = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent13.putExtra("data_title", info.getName());
                intent13.putExtra("data_type", EnumListType.首页功能入口.getValue());
                intent13.putExtra("data_columns_id", info.getId());
                startActivity(intent13);
                break;

        }
    }

    private void initRecycleView() {
        // The horizontal layout manager is kept final so the scroll listener below can query
        // visible positions.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvFunction.setLayoutManager(linearLayoutManager);
        mRvFunction.setHasFixedSize(true);
        // Nested scrolling is off so horizontal flings here are not passed to a scrolling parent.
        mRvFunction.setNestedScrollingEnabled(false);
        mAdapter = new HomeFunctionAdapter(getActivity(), mHomeFunctionInfos);
        mRvFunction.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                mTotalItemCount = linearLayoutManager.getItemCount();
                Logger.debug("neil", WidgetHomeFragment.this.TAG + " -> lastVisibleItem : " + mLastVisibleItem);
                Logger.debug("neil", WidgetHomeFragment.this.TAG + " -> totalItemCount : " + mTotalItemCount);
                // When scrolling stops, the list snaps to an end according to direction, but only
                // if it has more than 5 items. With 8 items, last visible 5 and a positive dx, it
                // jumps to position 7. With a negative dx and last visible 5 (at most 8 - 2), it
                // jumps to 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滚动时，按滑动方向滚到末项或首项
                    if (mTotalItemCount > 5) {
                        if (mLastVisibleItem >= 5 && mDistance > 0) {
                            mRvFunction.scrollToPosition(mTotalItemCount - 1);
                        } else if (mLastVisibleItem <= mTotalItemCount - 2 && mDistance < 0) {
                            mRvFunction.scrollToPosition(0);
                        }
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only the latest delta is kept, so the snap uses the direction of the final
                // scroll step.
                mDistance = dx;
            }
        });
        // Adapter taps route to jumpToFunction, which ignores the position.
        mAdapter.setListener((info, position) -> {
            jumpToFunction(info);
        });
        mRvFunction.setAdapter(mAdapter);
    }

    private void initSearchView() {
        // Rebinds the marquee with the current word list and a click handler, and is called again
        // after each search-word callback.
        mTvSearch.setData(mSearchWords, (view, position) -> {
            Logger.debug("neil", TAG + " -> position : " + position);
            AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "search"));
            // The position is checked against the current list size before indexing.
            if (position < mSearchWords.size()) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), HotSearchActivity.class);
                    intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                    intent.putExtra("data_search_keyword", mSearchWords.get(position));
                    // Started from the host activity, so request code 307 comes back to the
                    // activity's onActivityResult, not to this fragment's.
                    getActivity().startActivityForResult(intent, 307);
                }
            }
        });
    }

    @OnClick({R.id.iv_my_widget, R.id.iv_course, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_widget:
                AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "my_widget"));
                startActivity(new Intent(getActivity(), MyWidgetActivity.class));
                break;
            case R.id.iv_course:
                WidgetUtil.playCourse(getActivity());
                break;
            case R.id.iv_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        // Delegates to the default in WidgetHomeContract.View, and the next three overrides do the
        // same.
        WidgetHomeContract.View.super.showLoading();
    }

    @Override
    public void hideLoading() {
        WidgetHomeContract.View.super.hideLoading();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        WidgetHomeContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        WidgetHomeContract.View.super.killMyself();
    }

    @Override
    public void onCategorySuccess(List<Category> categoryList) {
        if (categoryList != null && categoryList.size() > 0) {
            mItabDatas.addAll(categoryList);
            mCurrentCategory = categoryList.get(0);
            initTabView();
        } else {
            ToastUtils.getInstance().show("获取分类列表失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        WidgetHomeContract.View.super.onError(e);
    }

    @Override
    public void onPageSelected(int position) {
        Logger.debug("neil", "onPageSelected" + position);
        //保存浏览行为
        if (mPresenter != null) {
            if (position >= 0 && mPresenter.getCategoryList() != null && mPresenter.getCategoryList().size() > position) {
                mCurrentCategory = mPresenter.getCategoryList().get(position);
                saveUserAction(mCurrentCategory.getId());
            }
        }

        mCurrentPosition = position;

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscriber
    public void onEventMainThread(CountHolder event) {
        Logger.debug("neil", TAG + " -> AddWidgetEvent : " + event.getCount());
        if (getActivity() != null && mIsVisible && event.getCount() == 2) {
            WidgetUtil.showSuccessDialog(getActivity(), 0);
        }
    }

    public boolean isFromHome() {
        return isFromHome;
    }

    public void setFromHome(boolean fromHome) {
        isFromHome = fromHome;
    }

    @Override
    public Fragment initFragment(int id, int pos, String tabName, ItabData tabData) {
        return WidgetMainFragment.getInstance(4, pos, id == 0 ? true : false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = getUserVisibleHint();
        Logger.debug("neil", TAG + " -> getUserVisibleHint: " + mIsVisible);
        if (mIsVisible) {
            lazyLoad();
        }
    }

    @Override
    public void onFunctionSuccess(List<HomeFunctionInfo> homeFunctionInfos) {
        mHeadFunction.setVisibility(View.VISIBLE);
        mHomeFunctionInfos.clear();
        mHomeFunctionInfos.addAll(dealWithList(homeFunctionInfos));
        if (mAdapter != null) {
            mAdapter.setNewData(mHomeFunctionInfos);
        }
    }

    @Override
    public void onSearchWordsSuccess(List<String> searchWords) {
        // The incoming words replace the old ones, and the marquee is rebuilt even if the list is
        // empty.
        if (mSearchWords != null) {
            mSearchWords.clear();
            mSearchWords.addAll(searchWords);
        }
        initSearchView();
    }

    @Override
    public void onFunctionFailed() {
        // Hides the whole shortcut header when functions fail to load.
        mHeadFunction.setVisibility(View.GONE);
    }

    @Override
    public void onSearchWordsFailed() {
        if (mSearchWords != null) {
            mSearchWords.clear();
            mSearchWords.add("搜索");
        }
        initSearchView();
    }

    private void lazyLoad() {
        // With a view pager, the load runs once: it needs a prepared view and visibility, and it
        // clears mIsFirst. For example, if setUserVisibleHint(true) comes first, it returns, and
        // initData later performs the load. Any exception is printed and swallowed.
        try {
            if (!isWithOutViewPager) {
                if (!mIsPrepared || !mIsVisible || !mIsFirst) {
                    return;
                }
            }

            Logger.debug("neil", TAG + " -> lazyLoad : ");
            // Cleared before the requests so later visibility changes do not repeat them.
            mIsFirst = false;
            if (mPresenter != null) {
                mPresenter.doQueryHomeFunctionList();
                mPresenter.doQueryCategory();
            }
            boolean isTeen = SpHelper.getInstance().getBoolean("sp_is_teen_mode");
            boolean isAutonym = SpHelper.getInstance().getBoolean("key_verified");
            if (mRlSearch != null) {
                // Teen mode or the verified flag makes the search bar INVISIBLE, which keeps its
                // space in the layout.
                mRlSearch.setVisibility(isTeen || isAutonym ? View.INVISIBLE : View.VISIBLE);
            }
            if (mPresenter != null) {
                mPresenter.doQuerySearchWords();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(TextHolder event) {
        if (event != null) {
            Logger.debug("neil", TAG + " -> TeenModeRefreshEvent : " + event.getText());
            boolean isTeen = SpHelper.getInstance().getBoolean("sp_is_teen_mode");
            if (mRlSearch != null) {
                mRlSearch.setVisibility(isTeen ? View.GONE : View.VISIBLE);
            }
        }
    }

    private void saveUserAction(int columnsId) {
        // The same tab_click event carries widget_columns_v4 or widget_columns depending on
        // isFromHome.
        if (isFromHome) {
            AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "widget_columns_v4").buildProperties("columns_id", columnsId));
        } else {
            AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "widget_columns").buildProperties("columns_id", columnsId));
        }
    }
}
