/*
 * Hosts the wallpaper home screen: a tab strip bound to a ViewPager, a scrolling search-hint bar,
 * create and sign-in buttons, and event-bus handlers that adjust them. initData builds the tabs
 * first, then asks the presenter for search words, home function entries and hot columns. The
 * presenter answers through the WallpaperMainView callbacks, which fill searchWords,
 * functionInfoList and videoList. Those fields are read later: searchWords by the marquee click
 * callback, the other two by the ShowCreateTabEvent handler. Tab styling is split between
 * createTabView, which sets the first look, and the tab-selection listener methods, which set
 * later looks, so the three must stay in step.
 */
package com.android.theme.xiu.app.wallpaper.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.create.CreationHomeActivity;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.app.search.HotSearchActivity;
import com.android.theme.xiu.app.search.result.SearchResultActivity;
import com.android.theme.xiu.app.wallpaper.home.WallpaperHome1Fragment;
import com.android.theme.xiu.app.wallpaper.home.WallpaperHome2Fragment;
import com.android.theme.xiu.app.wallpaper.rank.home.FunctionRankFragment;
import com.android.theme.xiu.model.entity.HomeFunctionInfo;
import com.android.theme.xiu.model.entity.ShowCreateTabEvent;
import com.android.theme.xiu.model.entity.TabItem;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.android.theme.xiu.widget.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;

import wallpapermain.WallpaperMainView;

import app.event.TextHolder;
import app.event.ToggleFlags;
import app.event.VisibleHolder;
import app.event.RefreshTabEvent;

import java.util.ArrayList;
import java.util.List;

import bus.EventBus2;

import com.jess.arms.di.component.AppComponent;

import app.util2.DeviceInfo;
import util.Logger;
import app.util2.ViewUtils;
import app.util2.SpHelper;

import org.simple.eventbus.Subscriber;

import app.injection.WallpaperMainComponent;

import app.account.AppConfig2;

import app.di.WallpaperMainModule;

import analytics.AnalyticsTracker;

import tools.ClickThrottle;

public class WallpaperMainFragment extends BaseFragment<WallpaperMainPresenter> implements WallpaperMainView, TabLayout.OnTabSelectedListener {

    /**
     * Created in setupTabs and left null if that method fails before building it, which is why
     * setUserVisibleHint checks for null first.
     */
    private DePagerAdapter pagerAdapter;

    @BindView(R.id.mIvTopBg)
    ImageView mIvTopBg;
    @BindView(R.id.mNavBar)
    RelativeLayout mNavBar;
    @BindView(R.id.mLayoutTab)
    TabLayout mLayoutTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mRlSearch)
    RelativeLayout mRlSearch;
    @BindView(R.id.mIvCreate)
    ImageView mIvCreate;
    @BindView(R.id.iv_sign_in)
    ImageView ivSignIn;
    @BindView(R.id.iv_sign_in_vip)
    ImageView iv_sign_in_vip;
    @BindView(R.id.iv_sign_in_hint)
    ImageView ivSignInHint;
    @BindView(R.id.mTvSearch)
    MarqueeTextView mTvSearch;
    // 专栏页对应的标题
    public static final String TAB_NAME_COLUMN = "专栏";
    // 推荐页对应的标题
    public static final String TAB_NAME_RECOMMEND = "推荐";
    /**
     * Holds the "create_tab_name" custom config value, or the default name when that value is
     * empty; it is assigned only in setupTabs.
     */
    private String createTabName;

    /**
     * Entries are appended in page order, so index i describes the tab at position i when
     * setupTabs builds the custom tab views.
     */
    private List<TabItem> tabItems = new ArrayList<>();
    /**
     * Rewritten in place by both search-word callbacks; the marquee click callback indexes into it
     * by the position the marquee reports.
     */
    List<String> searchWords = new ArrayList<>();

    /**
     * These stay null until onFunctionSuccess or onVideoListSuccess runs, and the create-dialog
     * handler treats null the same as empty.
     */
    List<HomeFunctionInfo> functionInfoList;
    List<Video> videoList;
    /**
     * Set only when a marquee word is clicked; the search click checks it to decide whether to
     * also log a do_search event.
     */
    String searchKeyword;

    /**
     * Runs again after every search-word result, giving the marquee the current list and a click
     * callback. A click records the word, logs a search tab_click and opens HotSearchActivity with
     * request code 307. That launch goes through the host activity's startActivityForResult, so
     * the result returns to the activity rather than to this fragment.
     */
    private void initSearchView() {
        mTvSearch.setTextColor(R.color.color_1D274D);
        mTvSearch.setData(searchWords, (textView, position) -> {
            Logger.debug("marlo", TAG + " -> position : " + position);
            searchKeyword = searchWords.get(position);
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click")
                    .buildProperties("tab_type", "search"));
            if (position < searchWords.size()) {
                Intent intent = new Intent(getActivity(), HotSearchActivity.class);
                intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                intent.putExtra("data_search_keyword", searchWords.get(position));
                getActivity().startActivityForResult(intent, 307);
            }

        });
    }

    /**
     * Takes no arguments: every value this fragment uses comes from injection, preferences and the
     * presenter callbacks.
     */
    public static WallpaperMainFragment newInstance() {
        WallpaperMainFragment fragment = new WallpaperMainFragment();
        return fragment;
    }

    //初始化 Tab
    private void setupTabs() {
        // Any failure while building tabs is printed and swallowed, which can leave the pager
        // without an adapter and the tab listener unregistered.
        try {
            ArrayList<Fragment> fragments = new ArrayList<>();
            List<String> list = new ArrayList<>();

            // Only one page is added, titled TAB_NAME_RECOMMEND, so the pager and the tab strip
            // each hold a single entry.
            fragments.add(WallpaperHome2Fragment.newInstance(EnumTabType.动态壁纸.getCode()));
            list.add(TAB_NAME_RECOMMEND);
            tabItems.add(new TabItem(TAB_NAME_RECOMMEND, "", ""));

            createTabName = AppConfig2.getInstance().getCustomConfig("create_tab_name");
            if (TextUtils.isEmpty(createTabName)) {
                createTabName = "创作";
            }

            pagerAdapter = new DePagerAdapter(getChildFragmentManager(), list, fragments);
            mViewPager.setAdapter(pagerAdapter);
            // The offscreen limit equals the tab count so that every page stays created when it is
            // not visible.
            mViewPager.setOffscreenPageLimit(tabItems.size());
            mLayoutTab.setupWithViewPager(mViewPager);

            //设置自定义View，必须先 setup 后再调用
            for (int i = 0; i < mLayoutTab.getTabCount(); i++) {
                // The first tab gets the selected look because the pager starts on page 0.
                // tabItems.get(i) depends on the tabs having been created in the same order as the
                // title list.
                View inflate = createTabView(tabItems.get(i), i == 0);
                mLayoutTab.getTabAt(i).setCustomView(inflate);
            }
            // The listener is added after the custom views are set, and adding it does not report
            // the tab that is already selected. createTabView's isSelected flag therefore has to
            // style the first tab.
            mLayoutTab.addOnTabSelectedListener(this);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onVideoListSuccess(List<Video> topics) {
        // Only the reference is stored here; the create-dialog handler copies the list when it
        // builds the dialog.
        videoList = topics;
    }

    @Override
    public void onVideoLoadFinished() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupTabs();

        // The teen-mode flag is read from preferences, and the TextHolder handler repeats this
        // same check.
        boolean isTeenMode = SpHelper.getInstance().getBoolean("sp_is_teen_mode");
        // 如果是少年模式，则直接去掉所有搜索内容
        if (mRlSearch != null) {
            mRlSearch.setVisibility(isTeenMode ? View.GONE : View.VISIBLE);
        }

        //新获取关键字
        if (mPresenter != null) {
            // These requests go out only when a presenter was injected; otherwise no search words
            // ever arrive and the marquee never gets data.
            mPresenter.doQuerySearchWords();
            // 获取首页壁纸的快捷功能数据
            mPresenter.doQueryHomeFunctionList();
            mPresenter.queryHotColumns(37);
        }

        // Only one of the two sign-in images is shown. Of the two, only ivSignIn is wired to
        // onViewClicked, and its case there does nothing.
        if (DeviceInfo.isVip()) {
            ivSignIn.setVisibility(View.GONE);
            iv_sign_in_vip.setVisibility(View.VISIBLE);
        } else {
            ivSignIn.setVisibility(View.VISIBLE);
            iv_sign_in_vip.setVisibility(View.GONE);
        }


    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot set to false, and the returned view becomes
        // this fragment's root.
        return inflater.inflate(R.layout.fragment_wallpaper, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }

    @Subscriber
    public void onEventMainThread(ShowCreateTabEvent event) {

        Logger.debug("marlo", TAG + " -> ShowCreateTabEvent : ");
        Logger.debug("marlo", TAG + " -> ShowCreateTabEvent : topics:" + (videoList == null ? null : videoList.size()));
        Logger.debug("marlo", TAG + " -> ShowCreateTabEvent :functionInfoList: " + (functionInfoList == null ? null : functionInfoList.size()));
        // Both lists must already be non-empty; an event that arrives before both results is
        // dropped and is not retried.
        if (videoList == null || videoList.isEmpty()) {
            return;
        }
        if (functionInfoList == null || functionInfoList.isEmpty()) {
            return;
        }

        Logger.debug("marlo", TAG + " -> ShowCreateTabEvent : ");
        // The dialog gets fresh copies, so it does not share list objects with this fragment's
        // fields.
        FullCreateDialog.newInstance(new ArrayList<>(functionInfoList), new ArrayList<>(videoList)).show(getChildFragmentManager(), "FullCreateDialog");
    }

    @Override
    public void onFunctionSuccess(List<HomeFunctionInfo> list) {
        functionInfoList = list;
    }

    @Override
    public void onFunctionFailed() {

    }

    /**
     * On failure a single placeholder word is used, so the marquee still shows text and a click at
     * position 0 opens hot search with that word.
     */
    @Override
    public void onSearchWordsFailed() {
        searchWords.clear();
        searchWords.add("搜索");
        initSearchView();
    }

    @Override
    public void onSearchWordsSuccess(List<String> searchData) {
        searchWords.clear();
        // searchData must be non-null, because addAll throws on null and searchWords has already
        // been cleared by then.
        searchWords.addAll(searchData);
        initSearchView();
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Applies the selected look (white, size 20, bold), matching createTabView's selected
        // branch. A recommend tab hides both its text and its icon. A column tab shows the
        // selected icon and logs a live_festival click. The tab is matched by its text. A tab with
        // no custom view throws and is caught here.
        try {
            CharSequence text = tab.getText();
            View customView = tab.getCustomView();
            TextView textView = customView.findViewById(R.id.tab_name_text);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(20);
            textView.setTypeface(null, Typeface.BOLD);

            ImageView iv_hint = customView.findViewById(R.id.tab_icon);

            if (TextUtils.equals(text, TAB_NAME_RECOMMEND)) {
                textView.setVisibility(View.GONE);
                iv_hint.setVisibility(View.GONE);
            } else if (TextUtils.equals(text, TAB_NAME_COLUMN)) {
                textView.setVisibility(View.GONE);
                iv_hint.setVisibility(View.VISIBLE);
                iv_hint.setImageResource(R.mipmap.icon_tab_fes_sel);
                AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click")
                        .buildProperties("tab_type", "live_festival"));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Mirrors onTabSelected for the unselected look (wallpaper_text colour, size 17, normal
        // weight) and the plain column icon; this branch logs nothing.
        try {
            View customView = tab.getCustomView();
            TextView textView = customView.findViewById(R.id.tab_name_text);
            textView.setTextColor(getResources().getColor(R.color.wallpaper_text));
            textView.setTextSize(17);
            textView.setTypeface(null, Typeface.NORMAL);

            ImageView iv_hint = customView.findViewById(R.id.tab_icon);

            if (TextUtils.equals(tab.getText(), TAB_NAME_COLUMN)) {
                textView.setVisibility(View.GONE);
                iv_hint.setVisibility(View.VISIBLE);
                iv_hint.setImageResource(R.mipmap.icon_tab_fes);
            } else if (TextUtils.equals(tab.getText(), TAB_NAME_RECOMMEND)) {
                textView.setVisibility(View.GONE);
                iv_hint.setVisibility(View.GONE);
            }

        } catch (Throwable e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The two raw ids here must equal the ids that the view binding wires to this method and the
     * case labels below.
     */
    @OnClick({R.id.mIvCreate, 2131231722, R.id.iv_sign_in, 2131233730})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131231722:
                // The view with raw id 2131231722 posts RefreshTabEvent(-1) on EventBus2 and does
                // nothing else.
                EventBus2.getDefault().post(new RefreshTabEvent(-1));
                break;
            case 2131233730:
                try {
                    if (getActivity() == null) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                    String hintKeyword = "";
                    // mTvSearch is null once the bindings are cleared, and the keyword then stays
                    // empty.
                    if (mTvSearch != null) {
                        hintKeyword = mTvSearch.getText();
                    }
                    intent.putExtra("data_pcolumns_id", EnumTabType.动静混合.getCode());
                    intent.putExtra("data_search_keyword_id", 0);
                    intent.putExtra("data_search_keyword", hintKeyword);
                    AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click")
                            .buildProperties("tab_type", "search"));
                    // do_search is logged only after some marquee word has been clicked, but the
                    // keyword it records is the current marquee text, not searchKeyword.
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("do_search").
                                buildProperties("keyword", hintKeyword)
                                .buildProperties("keyword_id", 0));
                    }
                    // This uses the fragment's own startActivityForResult with request code 0,
                    // unlike the marquee path, which goes through the activity.
                    startActivityForResult(intent, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mIvCreate:
                AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click")
                        .buildProperties("tab_type", "create_v2"));
                Intent intent = new Intent(getActivity(), CreationHomeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_sign_in:
                break;
        }
    }

    public int getMainTabIndex() {
        // Returns the host MainActivity's currentTabType, or 0 when the fragment is detached or
        // hosted by another activity.
        if (getActivity() == null || !(getActivity() instanceof MainActivity)) {
            return 0;
        }
        return ((MainActivity) getActivity()).currentTabType;
    }

    /**
     * 创建Tab
     */
    public View createTabView(TabItem tabItem, boolean isSelected) {
        // Builds one tab's first look. The selected branch matches onTabSelected and the other
        // branch matches onTabUnselected. It is inflated with no parent because TabLayout adopts
        // the view. The name checks call equals on getName(), so a TabItem with a null name throws
        // here, whereas the listener methods compare with TextUtils.equals.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_wallpaper_n, null);
        TextView textView = view.findViewById(R.id.tab_name_text);
        textView.setText(tabItem.getName());

        ImageView iv_hint = view.findViewById(R.id.tab_icon);
        if (isSelected) {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(20);
            textView.setTypeface(null, Typeface.BOLD);

            if (tabItem.getName().equals(TAB_NAME_COLUMN)) {
                iv_hint.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                iv_hint.setImageResource(R.mipmap.icon_tab_fes_sel);
            } else if (tabItem.getName().equals(TAB_NAME_RECOMMEND)) {
                textView.setVisibility(View.GONE);
                iv_hint.setVisibility(View.GONE);
            }
        } else {
            textView.setTextColor(getResources().getColor(R.color.wallpaper_text));
            textView.setTextSize(17);
            textView.setTypeface(null, Typeface.NORMAL);
            if (tabItem.getName().equals(TAB_NAME_COLUMN)) {
                textView.setVisibility(View.GONE);
                iv_hint.setVisibility(View.VISIBLE);
                iv_hint.setImageResource(R.mipmap.icon_tab_fes);
            } else if (tabItem.getName().equals(TAB_NAME_RECOMMEND)) {
                textView.setVisibility(View.GONE);
                iv_hint.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (pagerAdapter != null) {
            // ai_wp is logged only when this fragment becomes visible while the adapter's current
            // page is a FunctionRankFragment; the other branch does nothing.
            if (pagerAdapter.getCurrentFragment() instanceof FunctionRankFragment) {

                if (isVisibleToUser) {
                    AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click")
                            .buildProperties("tab_type", "ai_wp"));
                }
            } else if (pagerAdapter.getCurrentFragment() instanceof WallpaperHome1Fragment) {
            }
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module constructed around this fragment and injects into it.
        // initData still checks mPresenter for null.
        WallpaperMainComponent
                .builder().setAppComponent(appComponent).setModule(new WallpaperMainModule(this)).build().inject(this);
    }

    @Subscriber
    public void onEventMainThread(TextHolder event) {
        if (event != null) {

            Logger.debug("marlo", TAG + " -> TeenModeRefreshEvent : " + event.getText());
            // The flag is read again from preferences rather than taken from the event; the
            // event's text is only logged.
            boolean isTeenMode = SpHelper.getInstance().getBoolean("sp_is_teen_mode");
            if (mRlSearch != null) {
                mRlSearch.setVisibility(isTeenMode ? View.GONE : View.VISIBLE);
            }
        }

    }

    @Subscriber
    public void onEventMainThread(VisibleHolder event) {
        try {
            // Events that ClickThrottle.isAllowed(600) rejects are dropped without being retried.
            if (!ClickThrottle.isAllowed(600)) {
                return;
            }
            if (event != null) {
                Context context = getContext();
                event.isVisible();
                ViewUtils.setCover(context, mIvTopBg, 2131166044);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Subscriber
    public void onEventMainThread(ToggleFlags event) {
        try {
            // Needs an attached activity, because showVip and hideVip receive it together with the
            // create button.
            if (event == null || getActivity() == null) {
                return;
            }

            Logger.debug("marlo", TAG + " -> ShowVipHintEvent : ");
            if (event.isEnabled()) {
                ViewUtils.showVip(getActivity(), mIvCreate);
            } else {
                ViewUtils.hideVip(getActivity(), mIvCreate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
