/*
 * Hosts the app's home screen: a ViewPager of fragments bound to a bottom TabLayout, plus an
 * end-side drawer holding the account, settings and personal-select entries. initData runs the
 * startup steps in a fixed order. Those steps schedule delayed work (interstitial ad, version
 * check, keep-alive service) and act on launch extras for deep links and stored jump targets.
 * Event-bus subscribers and activity results switch tabs, start ad loading or report payment
 * outcomes. The tab callbacks restyle the custom tab views, publish tab-state events and load
 * per-tab interstitials. tabItems, the fragments and the titles are built in the same order, so
 * one tab position indexes all three. The feed and immersive ad loaders are created lazily and
 * released in onDestroy.
 */
package com.android.theme.xiu.app.main;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.about.AboutUsActivity;
import com.android.theme.xiu.app.account.AccountManagerActivity;
import com.android.theme.xiu.app.account.personal.PersonalizedSelectActivity;
import com.android.theme.xiu.app.aidraw.AiHomeActivity;
import com.android.theme.xiu.app.category.CategoryHomeActivity;
import com.android.theme.xiu.app.category.CategoryMainFragment;
import com.android.theme.xiu.app.category.home.CategoryHomeFragment;
import com.android.theme.xiu.app.create.CreationFragment;
import com.android.theme.xiu.app.create.recommend.WallpaperMakeActivity;
import com.android.theme.xiu.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationActivity;
import com.android.theme.xiu.app.mine.MineFragment;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.search.importvideo.ImportVideoActivity;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivity;
import com.android.theme.xiu.app.setting.SettingActivity;
import com.android.theme.xiu.app.sound.SoundActivity;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeFragment;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.home.WidgetHomeFragment;
import com.android.theme.xiu.app.themewidget.widget.view.AnswersBook;
import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.home.WallpaperHome1Fragment;
import com.android.theme.xiu.app.wallpaper.home.WallpaperHomeFragment;
import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.main.WallpaperMainFragment;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.model.entity.AdConfigInfo;
import com.android.theme.xiu.model.entity.ShowCreateTabEvent;
import com.android.theme.xiu.model.entity.TabItem;
import com.android.theme.xiu.model.entity.TemplateInfo;
import com.android.theme.xiu.model.entity.VersionInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumOpenVipType;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.AdConfigReq;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.android.theme.xiu.widget.TeenModeDialog;
import com.android.theme.xiu.widget.UpdateVersionDialog;
import com.google.android.material.tabs.TabLayout;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumListType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.galmevio.client.domain.mobile.MobileNetworkMonitor;
import com.umeng.socialize.UMShareAPI;

import app.event.AdInteractionShowEvent;
import app.event.AdLoadEvent;
import app.event.CountFlagState;
import app.event.CreateTabSelectedEvent;
import app.event.SelectDeepLinkTabEvent;
import app.event.FeedRefreshEvent;
import app.event.HomeReadyEvent;
import app.event.IndexState;
import app.event.NameHolder;
import app.event.OpenVipEvent;
import app.event.PlayingHolder;
import app.event.ProgressState;
import app.event.RefreshTabEvent;
import app.event.ReloadTabEvent;
import app.event.TabState;
import app.event.TextHolder;

import app.main.TemplateView;
import app.main.WindowLayoutHelper;

import app.util.ToastUtils;
import app.util2.ActivityUtils;
import util.DataCache;
import app.util2.DeviceInfo;
import app.util2.FileUtils2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.SpHelper;
import app.util2.StatisticsReporter;
import app.util2.StoragePaths;
import app.util2.StringUtils;
import app.util2.ThreadUtils;
import app.util2.ToastHelper;
import app.util2.ViewUtils;

import app.injection.MainComponent;
import app.di.MainModule;
import app.order.PermissionRingSetter;
import app.order.RewardRingSetter;
import app.account.AppConfig2;
import app.account.H5TabManager;
import app.account.UserConfigCache;
import app.callback.DialogView;
import app.callback.ResultCallback;
import app.state.PermissionGuidePopup;
import app.webpay.WebPayPresenter;
import app.wallpaper4.ConfigFetchCallback;
import com.jess.arms.di.component.AppComponent;

import ads.AdConfigManager;
import ads.FeedAdCache;
import ad.AdConfigClient;
import ad.RemoteApi;
import ad.reward.FeedAdLoader;
import ad.reward.ImmersiveAdLoader;
import ad.reward.InteractionAdLoader;
import ad.reward.RewardAdManager;

import analytics.AnalyticsTracker;
import com.jess.arms.utils.ArmsUtils;
import prefs.PrefsUtil;
import deviceid.DeviceIdManager;
import bus.EventBus2;
import event.EventRegistry;
import keepalive.KeepAliveManager;
import lockscreen.LockScreenHelper;
import report.EventReport;
import ring2.RingHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements TemplateView so the injected presenter can hand template results back to
 * showTemplates. It is its own tab-bar listener; initTabs registers it only after the custom tab
 * views exist.
 */
public class MainActivity extends BaseBzShowActivity<MainPresenter> implements TemplateView, TabLayout.OnTabSelectedListener {

    /**
     * The bound views below come from activity_main through ButterKnife and stay null until
     * binding runs, which is why tab selection guards mMainTabBar against null.
     */
    @BindView(R.id.main_tab_bar)
    TabLayout mMainTabBar;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.rl_account)
    RelativeLayout mRlAccount;
    @BindView(R.id.layout_personal_select)
    LinearLayout mLayoutPersonalSelect;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tab_bar_rl)
    RelativeLayout mTabBarRl;
    @BindView(R.id.iv_personal_select)
    ImageView mIvPersonalSelect;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at -1 makes
     * the first press always fall outside the 3000 ms window.
     */
    private long lastBackPressTime = -1;

    /**
     * Kept only while checkVersionUpdate builds and shows the dialog.
     */
    private UpdateVersionDialog updateVersionDialog;

    /**
     * One entry per tab, appended in initTabs in the same order as the pager fragments, so
     * tab.getPosition() indexes it directly. It is never cleared, so initTabs must run only once
     * per instance or entries would be duplicated.
     */
    private List<TabItem> tabItems = new ArrayList<>();
    /**
     * The two feed loaders and the immersive loader are created on first use, reused by later
     * loads and released in releaseAds.
     */
    private FeedAdLoader videoListAd;
    private ImmersiveAdLoader immersiveVideoAd;
    private FeedAdLoader landscapeAd;

    /**
     * 首页tab的下标
     */
    public static int defaultTabIndex = 0;

    /**
     * 通过 from 参数进来需要打开的tab
     */
    public static int deepLinkTabIndex = 2;

    /**
     * Set in onTabSelected: 0 for ring, 1 for skin, 2 for widget or create, 3 for category, 4 for
     * mine. Any other title leaves the previous value.
     */
    public int currentTabType;
    /**
     * Together with lastTabSelectTime this forms the one-second reselect debounce in
     * handleTabReselect. Both start at 0, so the first reselect always passes.
     */
    public int lastTabPosition;
    private long lastTabSelectTime;
    /**
     * True only on the very first launch ever. showTeenModeDialog reads it, so initSettings must
     * run before init.
     */
    private boolean firstStartUp;

    /**
     * Created in initTabs and left null if tab setup failed before that point, hence the null
     * checks in onKeyDown and setTabBarHidden.
     */
    private DePagerAdapter pagerAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The order matters. initSettings initialises SpHelper and sets firstStartUp before initTabs
     * and init read preferences. initTabs must create the tabs before init's processDeepLink can
     * select one. One try wraps every step, so an exception from initWidgets, which has no catch
     * of its own, skips all later steps; the other steps catch their own errors.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            Logger.debug("ezra", "MainActivity -> initData");
            super.initData(savedInstanceState);
            initWidgets();
            setupWindow();
            initSettings();
            initTabs();
            init();
            initDrawer();
            // The immersive preload is posted through ThreadUtils rather than run inline, and it
            // asks for 3 ads.
            ThreadUtils.post(() -> loadDefaultImmersiveAd());
            EventReport.onEvent("action_enter_home", "进入【APP首页】");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the intent through ArmsUtils, then requests a garbage collection, which the VM is
     * free to ignore.
     */
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
        System.gc();
    }

    /**
     * Inflates one custom tab view. The selected state uses the selected colour, a bold name and
     * the select icon; the unselected state uses the normal ones. Remote items load icon URLs
     * through ImageLoader2, and local items use resource ids. isUpdated only toggles the update
     * dot. The styling must match what onTabSelected and onTabUnselected apply later, or tabs
     * would change look on first selection.
     */
    public View createTabView(TabItem tabItem, boolean isSelect, boolean isUpdated) {
        // Inflated with a null parent, so the XML root's layout params are not applied here;
        // TabLayout lays the view out once it is set as a custom view.
        View tabView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_tablet, null);
        TextView tabName = tabView.findViewById(R.id.tab_name);
        tabName.setText(tabItem.getName());
        ImageView tabIcon = tabView.findViewById(R.id.tab_icon);
        ImageView tabUpdateInd = tabView.findViewById(R.id.tab_update_ind);
        if (isUpdated) {
            tabUpdateInd.setVisibility(View.VISIBLE);
        } else {
            tabUpdateInd.setVisibility(View.GONE);
        }

        if (isSelect) {
            tabName.setTextColor(getResources().getColor(R.color.color_selected));
            tabName.setTypeface(null, Typeface.BOLD);
            if (tabItem.isRemote()) {
                ImageLoader2.load(tabIcon, tabItem.getSelectIconUrl());
            } else {
                tabIcon.setImageResource(tabItem.getSelectIcon());
            }
        } else {
            tabName.setTextColor(getResources().getColor(R.color.color_unselect));
            tabName.setTypeface(null, Typeface.NORMAL);
            if (tabItem.isRemote()) {
                ImageLoader2.load(tabIcon, tabItem.getIconUrl());
            } else {
                tabIcon.setImageResource(tabItem.getIcon());
            }
        }
        return tabView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("ezra", "MainActivity -> onActivityResult : requestCode : " + requestCode);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 996) {
            UserConfigCache.getInstance().setFirstLaunch(false);
            PermissionRingSetter.getInstance().setRing();
        } else if (requestCode == 997) {
            UserConfigCache.getInstance().setFirstLaunch(true);
            // -2 is passed through as given. The DialogView only forwards the enabled state,
            // posting ProgressState for the 精选 tab code while the first tab is selected; the count
            // and dismiss callbacks do nothing.
            RewardRingSetter.getInstance().setRingInternal(-2, new DialogView() {
                @Override
                public void setEnabled(Boolean enabled) {
                    if (mMainTabBar != null) {
                        if (mMainTabBar.getSelectedTabPosition() == 0) {
                            EventBus2.getDefault().post(new ProgressState(EnumTabType.精选.getCode(), enabled));
                        }
                    }
                }

                @Override
                public void setCount(int count) {
                }

                @Override
                public void dismiss() {
                }
            });
        } else if (requestCode == 4) {
            EventBus2.getDefault().post(new FeedRefreshEvent());
        } else if (requestCode == 995) {
            // The stored mobile and the configured page size feed WebPayPresenter. The same
            // page-size value is what handlePayResult receives as its type argument. For example,
            // a page size of 20 on a cancel is compared with EnumOrderFrom.其他 and, being
            // different, posts CountFlagState(20).
            String mobile = SpHelper.getInstance().getString("mobile");
            int pageSize = AppConfig2.getInstance().getPageSize();
            new WebPayPresenter(mobile, pageSize, this, value -> handlePayResult(pageSize, value)).waitAndFinish();
        } else if (requestCode == 307) {
            loadSearchBackAd();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_about, R.id.rl_setting, R.id.layout_personal_select, R.id.rl_account,
            R.id.rl_personal_select, R.id.btn_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                // Only posts ShowCreateTabEvent and logs the click as create_v3; any tab switch is
                // left to the subscribers of that event.
                EventBus2.getDefault().post(new ShowCreateTabEvent());
                AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "create_v3"));
                break;
            case R.id.rl_about:
                launchActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_account:
                Intent intent = new Intent(this, AccountManagerActivity.class);
                intent.putExtra("data_title", "账号管理");
                // Request code 4 makes onActivityResult post FeedRefreshEvent when the account
                // page returns.
                startActivityForResult(intent, 4);
                break;
            case R.id.rl_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.layout_personal_select://个性化选择
                launchActivity(new Intent(this, PersonalizedSelectActivity.class));
                break;
        }
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The ad loaders are released before super.onDestroy. The singleton caches, trackers and
        // lock-screen helper are cleared after it, and firstLaunch is reset to false. Last, the
        // launcher home screen is started as a new task; a failure there is only printed.
        Logger.debug("ezra", "MainActivity -> onDestroy");
        releaseAds();

        UMShareAPI.get(this).release();
        KeepAliveManager.getInstance().rebindNotifyMonitor(GlobalApp.getContext());
        super.onDestroy();
        RewardAdManager.getInstance().releaseReferences();
        DataCache.getInstance().clear();
        FeedAdCache.getInstance().clearAll();
        AnalyticsTracker.getInstance().flush();
        PermissionGuidePopup.getInstance().cancelAnimation();
        LockScreenHelper.getInstance().stop();
        UserConfigCache.getInstance().setFirstLaunch(false);
        LockScreenHelper.getInstance().release();

        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        TemplateView.super.onError(throwable);
    }

    @Subscriber
    public void onEventMainThread(HomeReadyEvent event) {
    }

    @Override
    public void onHomeKeyPressed() {
        super.onHomeKeyPressed();
        Logger.debug("ezra", "MainActivity -> onHomeKeyPressed");
        PrefsUtil.putBoolean("has_switch_background", true);
        KeepAliveManager.getInstance().stopSilentPlayer(GlobalApp.getContext());
        KeepAliveManager.getInstance().rebindNotifyMonitor(GlobalApp.getContext());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (pagerAdapter != null) {
                    Fragment currentFragment = pagerAdapter.getCurrentFragment();
                    if (currentFragment != null) {
                        if (mMainTabBar.getSelectedTabPosition() != defaultTabIndex || currentFragment instanceof CreationFragment || currentFragment instanceof MineFragment) {
                            selectHomeTab();
                            return true;
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            long curTime = System.currentTimeMillis();
            if (curTime - lastBackPressTime > 3000) {
                ToastUtils.showToastText("再按一次退出");
                lastBackPressTime = curTime;
                return true;
            }
            SpHelper.getInstance().putBoolean("has_shown", false);
            AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("app_exit").buildProperties("exit_type", 1));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int from = intent.getIntExtra("from", 0);
            Logger.debug("ezra", "MainActivity -> onNewIntent : " + from);
            if (from == 1) {
                selectDeepLinkTab();
            }
            boolean toHomePage = intent.getBooleanExtra("key_to_home_page", false);
            if (toHomePage) {
                selectHomeTab();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("ezra", "MainActivity -> onPause");
        saveStatistics();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 100 is handled here. Only the first grant result is checked, and an empty
        // result array counts as a failure.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastHelper.getInstance().show("权限已开启，点击组件试试吧");
            } else {
                ToastHelper.getInstance().show("权限请求失败，无法添加该组件");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("ezra", "MainActivity -> onResume");

        // Directory creation is posted through ThreadUtils on every resume; prepareWallpaperDirs
        // catches its own errors.
        ThreadUtils.post(() -> prepareWallpaperDirs());

        KeepAliveManager.getInstance().rebindNotifyMonitor(GlobalApp.getContext());
        // The locked flag is cleared on each resume.
        AppConfig2.getInstance().setLockedFlag(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            try {
                outState.putParcelable("android:support:fragments", null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug("ezra", "MainActivity -> onStop");
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        CharSequence title = tab.getText();
        if (TextUtils.equals(title, getResources().getString(R.string.rb_ring))) {
            handleTabReselect(tab, 0);
        } else if (TextUtils.equals(title, getResources().getString(R.string.rb_video))) {
            handleTabReselect(tab, 1);
        } else if (TextUtils.equals(title, getResources().getString(R.string.rb_human))) {
            handleTabReselect(tab, 2);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            CharSequence title = tab.getText();
            if (TextUtils.equals(title, getResources().getString(R.string.rb_skin))) {
                currentTabType = 1;
                loadOtherTabAd();
                AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "theme_v2"));
            } else if (TextUtils.equals(title, getResources().getString(R.string.rb_widget))) {
                currentTabType = 2;
                loadOtherTabAd();
                AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "widget_v2"));
            } else if (TextUtils.equals(title, getResources().getString(R.string.rb_create))) {
                currentTabType = 2;
                AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "create_v2"));
                EventBus2.getDefault().post(new CreateTabSelectedEvent());
            } else if (TextUtils.equals(title, getResources().getString(R.string.rb_ring))) {
                currentTabType = 0;
                AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "live"));
            } else if (TextUtils.equals(title, getResources().getString(R.string.rb_category))) {
                currentTabType = 3;
                loadOtherTabAd();
                AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "category"));
            } else if (TextUtils.equals(title, getResources().getString(R.string.rb_mine))) {
                currentTabType = 4;
                AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "my"));

                // The cached user is read under key user and passed to refreshUserInfo as read.
                User user = SpHelper.getInstance().getObject("user", User.class);
                new RemoteApi().refreshUserInfo(user);

                loadMineTabAd();
            }
            View customView = tab.getCustomView();
            ImageView tabIcon = customView.findViewById(R.id.tab_icon);
            TextView tabName = customView.findViewById(R.id.tab_name);
            ImageView tabUpdateInd = customView.findViewById(R.id.tab_update_ind);
            // Selecting a tab hides its update dot. createTabView shows the dot on one launch
            // only, so it does not return.
            tabUpdateInd.setVisibility(View.GONE);
            tabIcon.setVisibility(View.VISIBLE);
            tabName.setTextColor(getResources().getColor(R.color.color_selected));
            tabName.setTypeface(null, Typeface.BOLD);

            // The position indexes tabItems because the tabs were created from that list in the
            // same order.
            TabItem tabItem = tabItems.get(tab.getPosition());
            if (tabItem != null) {
                if (tabItem.isRemote()) {
                    ImageLoader2.load(tabIcon, tabItem.getSelectIconUrl());
                } else {
                    tabIcon.setImageResource(tabItem.getSelectIcon());
                }
            }
            // Only the create tab sets premium to true and posts TabState(3); every other tab sets
            // it to false and posts TabState(-1).
            if (!TextUtils.equals(title, getResources().getString(R.string.rb_create))) {
                AppConfig2.getInstance().setPremium(false);
                EventBus2.getDefault().post(new TabState(-1));
            } else {
                AppConfig2.getInstance().setPremium(true);
                EventBus2.getDefault().post(new TabState(3));
            }
            // The category tab is the only one that does not post ReloadTabEvent on selection.
            if (!TextUtils.equals(title, getResources().getString(R.string.rb_category))) {
                EventBus2.getDefault().post(new ReloadTabEvent());
            }
            RingHelper.postStopEvent(GlobalApp.getContext());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {
            View customView = tab.getCustomView();
            ImageView tabIcon = customView.findViewById(R.id.tab_icon);
            TextView tabName = customView.findViewById(R.id.tab_name);
            tabIcon.setVisibility(View.VISIBLE);
            tabName.setTextColor(getResources().getColor(R.color.color_unselect));
            tabName.setTypeface(null, Typeface.NORMAL);

            TabItem tabItem = tabItems.get(tab.getPosition());
            if (tabItem != null) {
                if (tabItem.isRemote()) {
                    ImageLoader2.load(tabIcon, tabItem.getIconUrl());
                } else {
                    tabIcon.setImageResource(tabItem.getIcon());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainComponent.builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Subscriber
    public void onEventMainThread(PlayingHolder event) {
        if (event != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityUtils.setLightStatusBar(this, event.isPlaying());
        }
    }

    @Subscriber
    public void onEventMainThread(AdLoadEvent event) {
        if (!event.matchesKey(MainActivity.class.getSimpleName()) || event.getData() == null) {
            return;
        }
        try {
            int type = (Integer) event.getData();
            Logger.debug("ezra", "MainActivity -> type : " + type);
            if (type == EnumAdShowType.视频图片列表信息流.getValue()) {
                if (FeedAdCache.getInstance().needsNativeAds()) {
                    ThreadUtils.post(() -> showVideoListAd());
                }
            } else if (type == EnumAdShowType.横屏视频图片信息流.getValue()) {
                if (FeedAdCache.getInstance().needsLandscapeAds()) {
                    ThreadUtils.post(() -> showLandscapeAd());
                }
            } else if (type == EnumAdShowType.详情页沉浸式视频.getValue()) {
                ThreadUtils.post(() -> showImmersiveAd());
            }
        } catch (Exception e) {
            Logger.error(MainActivity.class.getSimpleName(), MainActivity.class.getSimpleName() + " -> onEventMainThread", e);
        }
    }

    @Subscriber
    public void onEventMainThread(IndexState event) {
        if (event != null) {
            selectHomeTab();
        }
    }

    @Subscriber
    public void onEventMainThread(NameHolder event) {
        Logger.debug("ezra", "MainActivity -> PersonalSelectMsgEvent: " + event.getName());
        if (TextUtils.equals(event.getName(), MainActivity.class.getSimpleName())) {
            selectHomeTab();
            ThreadUtils.sleep(30);
            EventBus2.getDefault().post(new NameHolder(WallpaperHomeFragment.class.getSimpleName()));
        }
    }

    @Subscriber
    public void onEventMainThread(TextHolder event) {
        Logger.debug("ezra", "MainActivity -> TeenModeRefreshEvent: " + event.getText());
        if (TextUtils.equals(event.getText(), MainActivity.class.getSimpleName())) {
            selectHomeTab();
            ThreadUtils.sleep(30);
            EventBus2.getDefault().post(new TextHolder(WallpaperHome1Fragment.class.getSimpleName()));
        }
    }

    @Subscriber
    public void onEventMainThread(SelectDeepLinkTabEvent event) {
        if (event != null) {
            selectDeepLinkTab();
        }
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.debug("ezra", "MainActivity -> OpenVipEvent");
        if (event != null && event.getType() == EnumOpenVipType.老用户引导.getValue()) {//老用户引导不处理
            return;
        }
        if (event != null && (event.getOrderFrom() == EnumOrderFrom.其他.getValue() || event.getOrderFrom() == EnumOrderFrom.插屏后引导开会员.getValue())) {//仅处理开会员
            if (event.isSuccessed()) {
                ToastHelper.getInstance().show("开通会员成功");
            } else if (event.isUnSupport()) {
                ToastHelper.getInstance().show("该手机号暂不支持开通会员，请换个手机号试试");
            }
        }
    }

    @Subscriber
    public void onEventMainThread(AdInteractionShowEvent event) {
        Logger.debug("ezra", "MainActivity -> AdInteractionShowEvent");
    }

    /**
     * Startup preload of 3 immersive ads.
     */
    private void loadDefaultImmersiveAd() {
        loadImmersiveAd(3);
    }

    /**
     * The loader is created once with the immersive show type and then reused, so each call only
     * issues startLoad with the given count.
     */
    private void loadImmersiveAd(int loadCount) {
        if (immersiveVideoAd == null) {
            immersiveVideoAd = new ImmersiveAdLoader(this, EnumAdShowType.详情页沉浸式视频.getValue());
        }
        immersiveVideoAd.startLoad(loadCount);
    }

    /**
     * Gated by the remote ad switch, then the position code is fetched asynchronously; an empty
     * code or an error loads nothing. The loader is created on the first success and kept, so
     * later calls reuse that first position code even if the config later returns another one.
     */
    private void loadVideoListAd(int loadCount) {
        if (AdConfigManager.getInstance().shouldShowVideoListFeed()) {
            new AdConfigClient().getOneAdConfig(new AdConfigReq(EnumAdShowType.视频图片列表信息流.getValue()), new ResultCallback<AdConfigInfo>() {
                @Override
                public void onSuccess(AdConfigInfo adConfigInfo) {
                    if (StringUtils.isNotEmpty(adConfigInfo.getPositionCode())) {
                        if (videoListAd == null) {
                            videoListAd = new FeedAdLoader(MainActivity.this, EnumAdShowType.视频图片列表信息流.getValue(), adConfigInfo.getPositionCode());
                        }
                        videoListAd.startLoad(loadCount);
                    }
                }

                @Override
                public void onError(String message) {
                }
            });
        }
    }

    /**
     * Scheduled 1000 ms after init. Unlike the feed loaders, each interstitial call builds a fresh
     * InteractionAdLoader with the position code it just fetched, and errors are ignored.
     */
    private void loadInteractionAd() {
        Logger.debug("ezra", "MainActivity -> loadInteractionAd");
        if (AdConfigManager.getInstance().shouldShowHomeInterstitial()) {
            Logger.debug("ezra", "MainActivity -> loadInteractionAd 222");
            new AdConfigClient().getOneAdConfig(new AdConfigReq(EnumAdShowType.首页插屏.getValue()), new ResultCallback<AdConfigInfo>() {
                @Override
                public void onSuccess(AdConfigInfo adConfigInfo) {
                    if (StringUtils.isNotEmpty(adConfigInfo.getPositionCode())) {
                        new InteractionAdLoader(MainActivity.this, EnumAdShowType.首页插屏.getValue(), adConfigInfo.getPositionCode()).startLoad();
                    }
                }

                @Override
                public void onError(String message) {
                }
            });
        }
    }

    /**
     * Interstitial for the mine tab, requested every time that tab is selected while its config
     * switch is on.
     */
    private void loadMineTabAd() {
        if (AdConfigManager.getInstance().shouldShowMyTabInterstitial()) {
            new AdConfigClient().getOneAdConfig(new AdConfigReq(EnumAdShowType.我的tab插屏.getValue()), new ResultCallback<AdConfigInfo>() {
                @Override
                public void onSuccess(AdConfigInfo adConfigInfo) {
                    if (StringUtils.isNotEmpty(adConfigInfo.getPositionCode())) {
                        new InteractionAdLoader(MainActivity.this, EnumAdShowType.我的tab插屏.getValue(), adConfigInfo.getPositionCode()).startLoad();
                    }
                }

                @Override
                public void onError(String message) {
                }
            });
        }
    }

    /**
     * Shared interstitial for the skin, widget and category tabs.
     */
    private void loadOtherTabAd() {
        if (AdConfigManager.getInstance().shouldShowOtherTabInterstitial()) {
            new AdConfigClient().getOneAdConfig(new AdConfigReq(EnumAdShowType.其他tab页插屏.getValue()), new ResultCallback<AdConfigInfo>() {
                @Override
                public void onSuccess(AdConfigInfo adConfigInfo) {
                    if (StringUtils.isNotEmpty(adConfigInfo.getPositionCode())) {
                        new InteractionAdLoader(MainActivity.this, EnumAdShowType.其他tab页插屏.getValue(), adConfigInfo.getPositionCode()).startLoad();
                    }
                }

                @Override
                public void onError(String message) {
                }
            });
        }
    }

    /**
     * Started by request code 307 in onActivityResult, with the same fetch-then-load steps as the
     * other interstitials.
     */
    private void loadSearchBackAd() {
        Logger.debug("ezra", "MainActivity -> loadInteractionAdFromSearch");
        if (AdConfigManager.getInstance().shouldShowSearchBackInterstitial()) {
            Logger.debug("ezra", "MainActivity -> loadInteractionAdFromSearch 222");
            new AdConfigClient().getOneAdConfig(new AdConfigReq(EnumAdShowType.搜索返回插屏.getValue()), new ResultCallback<AdConfigInfo>() {
                @Override
                public void onSuccess(AdConfigInfo adConfigInfo) {
                    if (StringUtils.isNotEmpty(adConfigInfo.getPositionCode())) {
                        new InteractionAdLoader(MainActivity.this, EnumAdShowType.搜索返回插屏.getValue(), adConfigInfo.getPositionCode()).startLoad();
                    }
                }

                @Override
                public void onError(String message) {
                }
            });
        }
    }

    /**
     * Same lazy single-loader pattern as loadVideoListAd, using the landscape feed show type.
     */
    private void loadLandscapeAd(int loadCount) {
        if (AdConfigManager.getInstance().shouldShowLandscapeFeed()) {
            new AdConfigClient().getOneAdConfig(new AdConfigReq(EnumAdShowType.横屏视频图片信息流.getValue()), new ResultCallback<AdConfigInfo>() {

                @Override
                public void onSuccess(AdConfigInfo adConfigInfo) {
                    if (StringUtils.isNotEmpty(adConfigInfo.getPositionCode())) {
                        if (landscapeAd == null) {
                            landscapeAd = new FeedAdLoader(MainActivity.this, EnumAdShowType.横屏视频图片信息流.getValue(), adConfigInfo.getPositionCode());
                        }
                        landscapeAd.startLoad(loadCount);
                    }
                }

                @Override
                public void onError(String message) {
                }
            });
        }
    }

    /**
     * Debounces reselects of the same position within 1000 ms: reselects at 5000 and then 5600
     * ignore the second, while one at 6200 passes. A passing reselect posts RefreshTabEvent, hides
     * the normal icon, shows the highlight icon tinted opaque white, and schedules
     * resetTabAnimation.
     */
    private void handleTabReselect(TabLayout.Tab tab, int tabType) {
        try {
            int position = tab.getPosition();
            // 一秒内重复点击同一tab不处理
            if (position == lastTabPosition && System.currentTimeMillis() - lastTabSelectTime < 1000) {
                return;
            }
            // lastTabPosition is updated only here, so moving to another tab through onTabSelected
            // does not reset the debounce.
            lastTabPosition = position;
            lastTabSelectTime = System.currentTimeMillis();
            EventBus2.getDefault().post(new RefreshTabEvent(tabType));
            View customView = tab.getCustomView();
            View tabIcon = customView.findViewById(R.id.tab_icon);
            View tabIconNoraml = customView.findViewById(R.id.tab_icon_hightlight);
            tabIcon.setVisibility(View.GONE);
            tabIconNoraml.setVisibility(View.VISIBLE);
            ViewUtils.setTint(tabIconNoraml, 0xffffffff);
            // The reset runs after the same 1000 ms as the debounce window, so the highlight lasts
            // exactly as long as further reselects are ignored.
            ThreadUtils.postDelayed(() -> resetTabAnimation(tabIconNoraml, tabIcon), 1000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the saved widget ids from the database on the calling thread, then posts one task
     * through ThreadUtils that redraws each widget. The 答案之书 type goes through AnswersBook with 0
     * as the last argument, and every other type goes through WidgetUtil. An empty list posts
     * nothing.
     */
    private void initWidgets() {
        Logger.debug("milo", "进入进程，初始化组件");
        List<AppWidgetIdInfo> widgetIdList = AppWidgetDatabase.getInstance().getWidgetDao().getWidgetIdList();
        AppWidgetManager wm = AppWidgetManager.getInstance(this);
        if (!widgetIdList.isEmpty()) {
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    for (AppWidgetIdInfo appWidgetIdInfo : widgetIdList) {
                        Logger.debug("milo", "组件信息：" + appWidgetIdInfo.toString());
                        if (appWidgetIdInfo.getType() == EnumSubWidgetType.答案之书.getCode()) {
                            AnswersBook.updateAppWidget(MainActivity.this, wm, appWidgetIdInfo.getWidgetId(), 0);
                        } else {
                            WidgetUtil.updateAppWidget(wm, appWidgetIdInfo.getWidgetId());
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs 2000 ms after init: offers the update dialog, then registers this activity with
     * EventRegistry.
     */
    private void onMainReady() {
        checkVersionUpdate();
        EventRegistry.getInstance().register(this);
    }

    /**
     * Starts the keep-alive service with the application context, 5000 ms after init.
     */
    private static void startMainService() {
        MainService.startKeepAlive(GlobalApp.getContext());
    }

    /**
     * @param type      the pay order type
     * @param payResult the pay result
     */
    private static void handlePayResult(int type, Integer payResult) {
        // payResult is unboxed for each comparison, so a null result throws. A cancel posts
        // CountFlagState with the type, unless the type equals EnumOrderFrom.其他, which shows a
        // toast instead. A forced-signing status shows a different toast. Any other status posts
        // OpenVipEvent(true, type).
        if (payResult == EnumWebPayStatus.取消.getValue()) {
            if (type != EnumOrderFrom.其他.getValue()) {
                EventBus2.getDefault().post(new CountFlagState(type));
            } else {
                ToastUtils.showToastText("点击使用进入支付宝页面,点击同意协议再来试试吧");
            }
        } else if (payResult == EnumWebPayStatus.强制签约.getValue()) {
            ToastUtils.showToastText("点击设置进入支付宝页面,点击同意协议再来试试吧");
        } else {
            EventBus2.getDefault().post(new OpenVipEvent(true, type));
        }
    }

    /**
     * The show wrappers fix the request counts: 3 for the list and landscape feeds, 1 for the
     * immersive ad.
     */
    private void showVideoListAd() {
        loadVideoListAd(3);
    }

    private void showLandscapeAd() {
        loadLandscapeAd(3);
    }

    private void showImmersiveAd() {
        loadImmersiveAd(1);
    }

    /**
     * Creates the video cache directory and a parallax folder under the gravity external
     * directory; failures are only printed.
     */
    private static void prepareWallpaperDirs() {
        try {
            FileUtils2.createDirs(StoragePaths.getVideoCacheDir(GlobalApp.getContext()));
            FileUtils2.createDirs(StoragePaths.getNamedExternalDir("gravity") + File.separator + "parallax");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes handleTabReselect: clears the highlight's animation, shows the normal icon again and
     * hides the highlight.
     */
    private static void resetTabAnimation(View tabIconNoraml, View tabIcon) {
        tabIconNoraml.clearAnimation();
        tabIcon.setVisibility(View.VISIBLE);
        tabIconNoraml.setVisibility(View.GONE);
    }

    /**
     * Each loader may still be null if its ad was never requested. The fields are not nulled after
     * release.
     */
    private void releaseAds() {
        if (immersiveVideoAd != null) {
            immersiveVideoAd.release();
        }
        if (videoListAd != null) {
            videoListAd.release();
        }
        if (landscapeAd != null) {
            landscapeAd.release();
        }
    }

    /**
     * Fetches remote plugin config; a failure is printed so the rest of init continues.
     */
    private void initPlugins() {
        try {
            new ConfigFetchCallback().fetchConfig(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * processGoFunction and initPlugins run first. Then three delayed tasks are scheduled: the
     * interstitial at 1000 ms, the version check and registration at 2000 ms, and keep-alive at
     * 5000 ms. Deep links are handled after that. Once scheduled, those tasks run even if a later
     * step throws, but such a throw, for example from a non-numeric data_video_id, skips the
     * network monitor registration and the teen-mode dialog.
     */
    private void init() {
        try {
            DeviceIdManager.getInstance().uploadMarketDataAsync("enter_main");
            //处理其它功能跳转
            processGoFunction();
            //init the plugins
            initPlugins();
            //check the version update and register this activity
            ThreadUtils.postDelayed(() -> onMainReady(), 2000);
            ThreadUtils.postDelayed(() -> loadInteractionAd(), 1000);
            //start the keepalive service
            ThreadUtils.postDelayed(() -> startMainService(), 5000);
            //process the deep link request
            processDeepLink();
            //register the mobile network monitor
            MobileNetworkMonitor.getInstance().register(this);
            //show the teen mode prompt dialog
            showTeenModeDialog();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the fragments, titles and tabItems in lockstep. With key_verified set there are two
     * tabs, skin and mine. Otherwise there are five (ring, skin, widget, category, mine), and a
     * live tab_click is logged for the initial page. Each tab gets a custom view styled as
     * selected when its index equals defaultTabIndex. The listener is added last, so building the
     * tabs never calls onTabSelected.
     */
    private void initTabs() {
        try {
            // Reset here because the field is static and shared by every instance.
            defaultTabIndex = 0;
            ArrayList<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            if (SpHelper.getInstance().getBoolean("key_verified")) {//已过审
                ThemeHomeFragment themeHomeFragment = ThemeHomeFragment.getInstance(false, true, true, 0);
                fragments.add(themeHomeFragment);
                titles.add(getString(R.string.rb_skin));
                tabItems.add(new TabItem(getString(R.string.rb_skin), R.mipmap.bottom_tab_skin, R.mipmap.bottom_tab_skin_select));
            } else {//未过审
                fragments.add(WallpaperMainFragment.newInstance());
                titles.add(getString(R.string.rb_ring));
                tabItems.add(new TabItem(getString(R.string.rb_ring), R.mipmap.ic_bottom_tab_hot, R.mipmap.ic_bottom_tab_hot_select));

                ThemeHomeFragment themeHomeFragment = ThemeHomeFragment.getInstance(false, true, true, 0);
                fragments.add(themeHomeFragment);
                titles.add(getString(R.string.rb_skin));
                tabItems.add(new TabItem(getString(R.string.rb_skin), R.mipmap.bottom_tab_skin, R.mipmap.bottom_tab_skin_select));

                WidgetHomeFragment widgetHomeFragment = WidgetHomeFragment.getInstance();
                widgetHomeFragment.setIvBackVisible(false);
                fragments.add(widgetHomeFragment);
                titles.add(getString(R.string.rb_widget));
                tabItems.add(new TabItem(getString(R.string.rb_widget), R.mipmap.bottom_tab_widget, R.mipmap.bottom_tab_widget_select));

                fragments.add(CategoryMainFragment.newInstance());
                titles.add(getString(R.string.rb_category));
                tabItems.add(new TabItem(getString(R.string.rb_category), R.mipmap.ic_bottom_category, R.mipmap.ic_bottom_category_select));

                AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "live"));
            }
            fragments.add(MineFragment.newInstance());
            titles.add(getString(R.string.rb_mine));
            tabItems.add(new TabItem(getString(R.string.rb_mine), R.mipmap.bottom_tab_mine, R.mipmap.bottom_tab_mine_select));

            pagerAdapter = new DePagerAdapter(getSupportFragmentManager(), titles, fragments);
            mViewPager.setAdapter(pagerAdapter);
            // The offscreen limit equals the tab count, so with five tabs every page is kept alive
            // instead of being destroyed when off-screen.
            mViewPager.setOffscreenPageLimit(tabItems.size());
            mMainTabBar.setupWithViewPager(mViewPager);
            for (int i = 0; i < mMainTabBar.getTabCount(); i++) {
                boolean isUpdated = false;//是否显示有更新标识
                // The widget tab shows the update dot only while key_is_first_start is still true,
                // and the flag is cleared at once, so the dot appears on a single launch.
                if (getString(R.string.rb_widget).equals(tabItems.get(i).getName()) && PrefsUtil.getBoolean("key_is_first_start", true)) {
                    isUpdated = true;
                    PrefsUtil.putBoolean("key_is_first_start", false);
                }
                View tabView = createTabView(tabItems.get(i), i == defaultTabIndex, isUpdated);
                mMainTabBar.getTabAt(i).setCustomView(tabView);
            }
            mMainTabBar.addOnTabSelectedListener(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存数据
     */
    private void saveStatistics() {
        // Reports the H5 tab URLs and resource domain, and saves the ring URLs asynchronously;
        // errors are printed so onPause is never interrupted.
        try {
            StatisticsReporter.report(
                    H5TabManager.getInstance().getLdxUrls(),
                    H5TabManager.getInstance().getValidResDomain(),
                    H5TabManager.getInstance().getLdxUrl());
            RingHelper.saveRingUrlsAsync(
                    H5TabManager.getInstance().getRingUrls(),
                    H5TabManager.getInstance().getRingUrl());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The drawer starts locked closed and is relocked whenever it closes, so swiping cannot open
     * it; only openPersonalDrawer unlocks it.
     */
    private void initDrawer() {
        try {
            mDrawerLayout.setScrimColor(getResources().getColor(R.color.color_alpha));
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerOpened(@NonNull View drawerView) {
                }

                @Override
                public void onDrawerClosed(@NonNull View drawerView) {
                    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * SpHelper is initialised here with the application context before any preference read in
     * initTabs or init. firstStartUp is true exactly once: the default true is read on the first
     * launch, and false is written straight away.
     */
    private void initSettings() {
        try {
            SpHelper.getInstance().init(getApplicationContext());
            //首次启动时标志位为true，之后置为false
            firstStartUp = SpHelper.getInstance().getBoolean("key_first_start_up", true);
            if (firstStartUp) {
                SpHelper.getInstance().putBoolean("key_first_start_up", false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the launch intent. from == 1 selects the deep-link tab. A non-empty data_video_id
     * opens PlayerActivity for that id with no further items, using request code 1.
     * Integer.parseInt throws on a non-numeric id, and init's catch absorbs the exception.
     */
    private void processDeepLink() {
        Intent intent = getIntent();
        Logger.debug("ezra", "MainActivity -> processDeepLink : intent : " + intent);
        if (intent != null) {
            int from = intent.getIntExtra("from", 0);
            Logger.debug("ezra", "MainActivity -> processDeepLink : from : " + from);
            if (from == 1) {
                selectDeepLinkTab();
            }
            String videoId = intent.getStringExtra("data_video_id");
            if (StringUtils.isNotEmpty(videoId)) {
                AnalyticsTracker.getInstance().setEvPath("ev.columns.detail");
                Intent i = new Intent(this, PlayerActivity.class);
                i.putExtra("data_video_id", Integer.parseInt(videoId));
                i.putExtra("data_has_more", false);
                i.putExtra("data_module", EnumTabType.分享详情.getCode());
                i.putExtra("data_ev_path", "ev.columns.detail");
                startActivityForResult(i, 1);
            }
        }

    }

    /**
     * Opens a jump target stored in preferences by type; id and columnsId are extra arguments that
     * only some cases use. A type of 0, or any type without a case, opens nothing. A non-zero type
     * is logged as jump_enter. The stored values are only read here and are not cleared.
     */
    private void processGoFunction() {
        int type = SpHelper.getInstance().getInt("tt_ability_type", 0);
        int id = SpHelper.getInstance().getInt("tt_ability_id", 0);
        int columnsId = SpHelper.getInstance().getInt("tt_columns_id", 0);
        Logger.debug("ezra", "MainActivity -> processGoFunction type : " + type);
        Logger.debug("ezra", "MainActivity -> processGoFunction id : " + id);
        Logger.debug("ezra", "MainActivity -> processGoFunction columnsId : " + columnsId);
        if (type != 0) {
            AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("tab_click")
                    .buildProperties("tab_type", "jump_enter")
                    .buildProperties("ability_type", type));
        }
        switch (type) {
            case 1: {//头像
                Intent intent = new Intent(this, AvatarHomeActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            }
            case 2: {//皮肤
                Intent intent = new Intent(this, SkinListSetActivity.class);
                intent.putExtra("data_columns_id", 1);
                intent.putExtra("data_second_columns_id", 1);
                intent.putExtra("data_type", 1);
                startActivity(intent);
                break;
            }
            case 3: {//3D壁纸
                Intent intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "3D壁纸");
                intent.putExtra("data_type", EnumListType.首页功能入口.getValue());
                intent.putExtra("data_columns_id", id);
                startActivity(intent);
                break;
            }
            case 4: {//互动壁纸
                Intent intent = new Intent(this, InteractionWallpaperActivity.class);
                startActivity(intent);
                break;
            }
            case 5: {//壁纸分类
                Intent intent = new Intent(this, CategoryHomeActivity.class);
                intent.putExtra("data_columns_id", 0);
                startActivity(intent);
                break;
            }
            case 6: {//DIY
                Intent intent = new Intent(this, DiyWallpaperActivity.class);
                startActivity(intent);
                break;
            }
            case 7: {//导入视频
                Intent intent = new Intent(this, ImportVideoActivity.class);
                startActivity(intent);
                break;
            }
            case 8: {//AI绘画
                Intent intent = new Intent(this, AiHomeActivity.class);
                intent.putExtra("data_title", "AI绘画");
                intent.putExtra("data_type", 0);
                startActivity(intent);
                break;
            }
            case 9: {//明星漫画脸
                Intent intent = new Intent(this, AiHomeActivity.class);
                intent.putExtra("data_title", "明星漫画脸");
                intent.putExtra("data_type", 1);
                startActivity(intent);
                break;
            }
            case 10: {//收款码壁纸
                Intent intent = new Intent(this, WallpaperMakeActivity.class);
                intent.putExtra("data_title", "收款码壁纸");
                intent.putExtra("data_columns_id", columnsId);
                startActivity(intent);
                break;
            }
            case 11: {//情侣壁纸
                Intent intent = new Intent(this, WallpaperMakeActivity.class);
                intent.putExtra("data_title", "情侣壁纸");
                intent.putExtra("data_columns_id", columnsId);
                startActivity(intent);
                break;
            }
            case 12: {//时间渐变
                Intent intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "时间渐变壁纸");
                intent.putExtra("data_type", EnumListType.时间渐变壁纸.getValue());
                intent.putExtra("data_columns_id", id);
                startActivity(intent);
                break;
            }
            case 13: {//主题
                Intent intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "主题");
                intent.putExtra("data_type", EnumListType.主题.getValue());
                intent.putExtra("data_from", 0);
                startActivity(intent);
                break;
            }
            case 14: {//小组件
                Intent intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "小组件");
                intent.putExtra("data_type", EnumListType.组件.getValue());
                startActivity(intent);
                break;
            }
            case 15: {//微信昵称
                Intent intent = new Intent(this, PlayerActivity.class);
                intent.putExtra("data_video_id", 0);
                intent.putExtra("data_columns_id", 0);
                intent.putExtra("data_pcolumns_id", EnumTabType.微信昵称.getCode());
                intent.putExtra("data_is_amuse", true);
                intent.putExtra("data_is_gravity", false);
                intent.putExtra("data_module", EnumTabType.微信昵称.getCode());
                intent.putExtra("data_page_index", 1);
                intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                intent.putExtra("data_has_more", true);
                intent.putExtra("data_ev_path", "ev.columns.detail");
                startActivity(intent);
                break;
            }
            case 16: {//文字锁
                Intent intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "文字锁");
                intent.putExtra("data_type", EnumListType.首页功能入口.getValue());
                intent.putExtra("data_columns_id", id);
                startActivity(intent);
                break;
            }
            case 17: {//模板
                // Template jumps go through the presenter, whose result comes back through
                // showTemplates; a null presenter skips the jump.
                if (mPresenter != null) {
                    mPresenter.requestTemplates(columnsId);
                }
                break;
            }
            case 18: {//键盘皮肤
                Intent intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "键盘皮肤");
                intent.putExtra("data_type", EnumListType.键盘皮肤.getValue());
                intent.putExtra("data_columns_id", id);
                startActivity(intent);
                break;
            }
            case 19: {//息屏显示
                Intent intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "息屏显示");
                intent.putExtra("data_type", EnumListType.息屏显示.getValue());
                intent.putExtra("data_columns_id", id);
                startActivity(intent);
                break;
            }
            case 20: {//充电特效
                Intent intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "充电特效");
                intent.putExtra("data_type", EnumListType.充电特效.getValue());
                intent.putExtra("data_columns_id", id);
                startActivity(intent);
                break;
            }
            case 21: {//提示音
                Intent intent = new Intent(this, SoundActivity.class);
                intent.putExtra("data_columns_id", id);
                intent.putExtra("data_type", EnumListType.提示音.getValue());
                intent.putExtra("data_columns_name", "提示音");
                startActivity(intent);
                break;
            }
            case 22: {//动态壁纸
                Intent intent = new Intent(this, PlayerActivity.class);
                intent.putExtra("data_video_id", 0);
                intent.putExtra("data_columns_id", 54);
                intent.putExtra("data_pcolumns_id", EnumTabType.动态壁纸.getCode());
                intent.putExtra("data_is_gravity", false);
                intent.putExtra("data_module", EnumTabType.动态壁纸.getCode());
                intent.putExtra("data_page_index", 1);
                intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                intent.putExtra("data_has_more", true);
                intent.putExtra("data_ev_path", "ev.columns.detail");
                startActivity(intent);
                break;
            }
            case 23: {//主题详情
                Intent intent = new Intent(this, ThemeDetailActivity.class);
                startActivity(intent);
                break;
            }
            case 38: {//节日头像
                Intent intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "节日头像");
                intent.putExtra("data_columns_id", columnsId);
                intent.putExtra("data_type", EnumListType.节日头像.getValue());
                intent.putExtra("data_columns_name", "节日头像");
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows the dialog at most once. It is skipped on the very first start, when it was already
     * shown, or when key_verified is set, so it appears on the second launch at the earliest. The
     * shown flag is written before show, so the dialog counts as shown even if it never displays.
     * The dialog receives openSettings as its callback.
     */
    private void showTeenModeDialog() {
        Logger.debug("ezra", "MainActivity -> showTeenModeDialog");
        if (firstStartUp) {
            return;
        }
        if (SpHelper.getInstance().getBoolean("sp_has_shown_teen_mode_dialog")) {
            return;
        }
        if (SpHelper.getInstance().getBoolean("key_verified")) {
            return;
        }
        SpHelper.getInstance().putBoolean("sp_has_shown_teen_mode_dialog", true);
        new TeenModeDialog(this, this::openSettings).show();
    }

    //跳转设置页面
    private void openSettings() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    /**
     * On API 28 and above, sets the display cutout mode on the window attributes through
     * WindowLayoutHelper with mode 1. The window background drawable is always cleared.
     */
    private void setupWindow() {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                WindowLayoutHelper.setCutoutMode(params, 1);
                getWindow().setAttributes(params);
            }
            getWindow().setBackgroundDrawable(null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides or shows the tab bar container, then passes the hidden flag to the current page when
     * it is a CategoryHomeFragment or a WallpaperHomeFragment; other pages are not told.
     */
    public void setTabBarHidden(boolean hidden) {
        mTabBarRl.setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getCurrentFragment();
            if (fragment != null) {
                if (fragment instanceof CategoryHomeFragment) {
                    ((CategoryHomeFragment) fragment).onUserVisibilityChanged(hidden);
                } else if (fragment instanceof WallpaperHomeFragment) {
                    ((WallpaperHomeFragment) fragment).onVisibleChanged(hidden);
                }
            }
        }
    }

    /**
     * Shows the update dialog only when a cached VersionInfo exists, suggests updating, reports a
     * new version whose number exceeds the installed version code, and the network is available.
     * For example, 120 against an installed 118 while online shows the dialog; 118 against 118
     * does not.
     */
    private void checkVersionUpdate() {
        VersionInfo info = SpHelper.getInstance().getObject("version_info", VersionInfo.class);
        if (info != null && info.isEnable_suggest() && info.isHas_new() && info.getVersion_num() > DeviceInfo.getInstance().getAppVersionCode() && NetworkUtils.getInstance().isAvailable()) {
            updateVersionDialog = new UpdateVersionDialog(this, info);
            updateVersionDialog.show();
        }
    }

    /**
     * Selects tab index deepLinkTabIndex (2), which is the widget tab in the five-tab layout. In
     * the two-tab layout, getTabAt(2) returns null and the resulting exception is printed, so no
     * tab changes.
     */
    public void selectDeepLinkTab() {
        try {
            if (mMainTabBar != null) {
                mMainTabBar.getTabAt(deepLinkTabIndex).select();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects tab defaultTabIndex. It is used by back handling, new intents and several event
     * handlers, and errors are printed.
     */
    public void selectHomeTab() {
        try {
            if (mMainTabBar != null) {
                mMainTabBar.getTabAt(defaultTabIndex).select();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTemplates(List<TemplateInfo> templateItems) {
        if (templateItems != null && templateItems.size() > 0) {
            if (templateItems.get(0).getType() == 5) {
                Intent intent = new Intent(this, DynamicTemplateOperationActivity.class);
                intent.putExtra("data", templateItems.get(0));
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, TemplateOperationActivity.class);
                intent.putExtra("data", templateItems.get(0));
                startActivity(intent);
            }
        }
    }

    /**
     * Unlocks and opens the end drawer. The account row is shown only when a user object is
     * stored. The personal-select indicator shows only on the first open ever, which is recorded
     * in PrefsUtil at that moment; later opens hide it.
     */
    public void openPersonalDrawer() {
        try {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.openDrawer(Gravity.END);
            }
            if (SpHelper.getInstance().getObject("user", User.class) != null) {
                mRlAccount.setVisibility(View.VISIBLE);
            } else {
                mRlAccount.setVisibility(View.GONE);
            }
            boolean hasOpenedPersonalSelect= PrefsUtil.getBoolean("sp_has_opened_personal_select", false);
            if(hasOpenedPersonalSelect){
                mIvPersonalSelect.setVisibility(View.GONE);
            }else{
                PrefsUtil.putBoolean("sp_has_opened_personal_select", true);
                mIvPersonalSelect.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
