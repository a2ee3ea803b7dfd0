/*
 * Runs a search screen that shows a hot-keyword grid, tabbed hot columns and an auto-scrolling
 * strip of recommended widgets. Taps lead either to a search result screen or to a flow that
 * places an app widget on the launcher. initParms asks the presenter for columns, keywords and
 * widgets, and the presenter answers through onSuccess, onKeywordListSuccess and onWidgetSuccess,
 * which fill the adapters and build the tabs. Every search path ends in search, which stores
 * keyword, id and position in fields that startSearchResult copies into the intent. Widget taps
 * set widgetInfo, widgetId and widgetProviderClass, then an UnlockStrategy and the event-bus
 * subscribers decide between ad, VIP or direct unlock, and onCallBack finally calls
 * addWidgetToDesk. Pin success arrives either through the registered broadcast or, via
 * pinRequested, in onResume.
 */
package com.android.theme.xiu.app.search;

import android.Manifest;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.app.search.result.SearchResultActivity;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.app.themewidget.entity.LightStickConfigInfo;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget12Provider;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget21Provider;
import com.android.theme.xiu.app.themewidget.provider.MiddleWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.SmallWidgetProvider;
import com.android.theme.xiu.app.themewidget.sticker.StickerActivity;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity;
import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitDetailActivity;
import com.android.theme.xiu.model.entity.HotColumnsInfo;
import com.android.theme.xiu.model.entity.HotSearchInfo;
import com.android.theme.xiu.model.entity.HotSearchKeyword;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.HotListAdapter;
import com.android.theme.xiu.ui.adapter.HotSearchPagerAdapter;
import com.android.theme.xiu.ui.adapter.HotWordsAdapter;
import com.android.theme.xiu.ui.adapter.SearchWidgetRecAdapter;
import com.android.theme.xiu.widget.AutoPollRecyclerView;
import com.android.theme.xiu.widget.CommonDialog;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.android.theme.xiu.widget.OpenGuideDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.jess.arms.base.BaseRecAdapter;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.event.AppEvent;
import app.event.CountFlagState;
import app.event.KeyedData;
import app.event.OpenVipEvent;

import app.util.BitmapUtils;
import app.util.KeyboardUtils;
import app.util.StringUtils;

import app.util2.DeviceInfo;
import util.Logger;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;

import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;

import app.callback.ConfirmListener;
import app.callback.ResultCallback;

import app.account.AppConfig2;
import app.injection.HotSearchComponent2;
import app.order.OrderFlow;
import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;

import ad.RemoteApi;
import ads.AdConfigManager;
import analytics.AnalyticsTracker;
import tools.ClickThrottle;
import prefs.PrefsUtil;
import search.SearchView;
import debug.DebugLog;
import download.WidgetDownloader;
import purchase.PurchaseChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.jess.arms.di.component.AppComponent;

/**
 * 热词搜索
 */
public class HotSearchActivity extends BaseBzShowActivity<HotSearchPresenter> implements SearchView, TextWatcher, TextView.OnEditorActionListener, BaseRecAdapter.OnItemTapListener, callback.ResultCallback<Integer, Integer> {


    /**
     * Views injected by ButterKnife from activity_hot_search. They are only usable after binding,
     * which is why search, setSearchHint and setupTabs guard some of them against null.
     */
    @BindView(R.id.img_place_holder)
    ImageView mImgPlaceHolder;
    @BindView(R.id.ll_head_search)
    LinearLayout mLlHeadSearch;
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_every_one_search)
    TextView mTvEveryOneSearch;
    @BindView(R.id.tab_hot_search)
    TabLayout mTabHotSearch;
    @BindView(R.id.vp_hot_search)
    ViewPager2 mVpHotSearch;
    @BindView(R.id.rv_hot_words)
    RecyclerView mRvHotWords;

    @BindView(R.id.nest_layout)
    NestedScrollView mNestLayout;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    /**
     * Horizontal auto-scrolling list of recommended widgets. onWidgetSuccess starts it once data
     * arrives, and onDestroy stops it.
     */
    @BindView(R.id.rv_widget_recommend)
    AutoPollRecyclerView mRvWidgetRecommend;

    /**
     * Holds only the most recent dialog from showLoading, so hideLoading can dismiss just that
     * one.
     */
    private LoadingDialog loadingDialog;
    /**
     * Replaced wholesale by onSuccess and then read by index in setupTabViews, updateTabTitle and
     * the first-run column jump. Its size must therefore cover every tab the mediator creates.
     */
    private List<HotColumnsInfo> hotColumns = new ArrayList<>();
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Empty list handed to HotWordsAdapter at setup. Later keyword data goes in through setNewData
     * in onKeywordListSuccess, not through this list.
     */
    private List<HotSearchKeyword> hotKeywords = new ArrayList<>();

    private HotWordsAdapter hotWordsAdapter;//热词搜索

    /**
     * Current search text shared by the text watcher, setSearchHint, hot-word taps and search. The
     * search button reads it instead of the EditText, so it must be kept current before any search
     * starts.
     */
    private String keyword;
    /**
     * Keyword passed in by the launching intent. The search button compares it with keyword to
     * tell an untouched suggested search (searchFrom 5) from a typed one (searchFrom 1).
     */
    private String initialKeyword;

    /**
     * keywordId is 0 for free text and carries the hot-list id only while the typed text still
     * equals keyword. afterTextChanged resets it when the text changes. keywordPos is the tapped
     * item's position and is sent as data_search_keyword_pos.
     */
    private int keywordId, keywordPos;
    /**
     * Origin code sent as data_from: 1 for an IME or button search, 4 for a hot-word grid tap, 5
     * for the button with the unchanged initial keyword. onItemTap leaves the last value as it
     * was.
     */
    private int searchFrom;
    private SearchWidgetRecAdapter widgetRecAdapter;
    /**
     * Holds the return value of requestPinAppWidget. The success broadcast clears it. If it is
     * still true when the activity resumes, onResume clears it and shows the success dialog, so
     * only one of the two paths reports the result.
     */
    boolean pinRequested = false;

    /**
     * Receives the broadcast fired by the PendingIntent handed to requestPinAppWidget once the
     * launcher accepts the widget. It clears pinRequested and cancels pending ThreadUtils posts so
     * the delayed dialog from onResume does not also appear. It then shows a toast and logs set
     * status 1 for the current widgetId.
     */
    private BroadcastReceiver pinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.log("mira", TAG + " -> action : " + action);
            if ("com.android.theme.xiu.action.search.pin.success".equals(intent.getAction())) {
                pinRequested = false;
                ThreadUtils.cancelAll();
                Toast.makeText(HotSearchActivity.this, "已安装到桌面", Toast.LENGTH_SHORT).show();
                saveUserActionLogForSet(1, widgetId, "");
            }
        }
    };



    //缩短按钮的监听时间
    private long lastClickTime;

    //缩短按钮的监听时间
    long lastAdEventTime;
    /**
     * A fresh Video built for each widget tap, used only as the subject of the unlock request.
     */
    private Video video;
    //设置类型
    private Class<?> widgetProviderClass;

    // TabLayout 标签样式
    private void setTabItemStyle(View convertView, String title, boolean isSelected) {
        TextView mTextview = convertView.findViewById(R.id.tv_tab_title);
        mTextview.setText(title);
        AssetManager assetManager = GlobalApp.getInstance().getAssets();
        Typeface typeface = Typeface.createFromAsset(assetManager, "font/AlimamaShuHeiTi-Bold.ttf");
        if (isSelected) {
            mTextview.setTextColor(getResources().getColor(R.color.color_main));
            mTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            mTextview.setTypeface(typeface);
        } else {
            mTextview.setTextColor(getResources().getColor(R.color.color_primary));
            mTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            mTextview.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Unlock strategy for the latest widget tap, replaced by onSetWidgetClick. showAdTip
     * dispatches through it, and both event subscribers use isCurrentRequest so they act only for
     * the newest request.
     */
    private UnlockStrategy adController;
    /**
     * Id of the widget last tapped, used as biz_id in click analytics and in
     * saveUserActionLogForSet.
     */
    private int widgetId;
    /**
     * Copy of the tapped WidgetListInfo. It is renamed with a "#index" suffix, given a UUID in
     * extraInfo1 and, for some types, a config JSON, then saved to the widget database.
     */
    private AppWidgetInfo widgetInfo;
    /**
     * Copied from the event flag when the reward-ad path is chosen. When true, a successful
     * leave-count query shows the ad tip without checking the remaining limit.
     */
    private boolean pendingRewardUnlock;

    /**
     * True for editable sub types or the suite show type. Such widgets go to
     * onRecommendWidgetClick (sticker, suite or editor screens), and both event subscribers ignore
     * unlock events while widgetInfo is one of them.
     */
    private boolean isSpecialWidget(int type, int showType) {
        return EnumSubWidgetType.fromType(type).isEditable() || showType == EnumWidgetType.组件套装.getValue();
    }

    /**
     * Three outcomes. If pinning is blocked, the success dialog is shown instead. On API 26+
     * devices that need the shortcut permission, pinning is requested only if app-ops allows it,
     * otherwise the guide opens. Elsewhere, pinning is requested when the launcher supports it,
     * otherwise the success dialog is shown.
     */
    private void addwidget(Class<?> cls) {


        try {
            if (DeviceUtils2.isPinBlocked()) {
                showSuccessDialog();
            } else {
                // requestPinAppWidget exists only from API 26, so the shortcut-permission branch
                // is entered only at that level or higher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && DeviceUtils2.needShortcutPermission()) {
                    Logger.log("mira", TAG + " -> hasShortCutPermission : " + PermissionGuideHelper.isAppOpsAllowed(this));
                    if (PermissionGuideHelper.isAppOpsAllowed(this)) {
                        ComponentName receiver = new ComponentName(this, cls);
                        Intent pinnedShortcutCallbackIntent = new Intent();
                        pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.search.pin.success");
                        // Broadcast PendingIntent with request code 0 and FLAG_IMMUTABLE, carrying
                        // the same action that pinReceiver filters for. The system sends it only
                        // when the pin succeeds.
                        PendingIntent successCallback = PendingIntent.getBroadcast(GlobalApp.getInstance(), 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                        pinRequested = AppWidgetManager.getInstance(this).requestPinAppWidget(receiver, null, successCallback);
                    } else {
                        // Posting with a delay of 0 shows the guide dialog on a later turn of the
                        // main loop instead of inside the current call chain.
                        ThreadUtils.postDelayed(() -> showPinGuide(), 0);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppWidgetManager.getInstance(this).isRequestPinAppWidgetSupported()) {
                        ComponentName receiver = new ComponentName(this, cls);
                        Intent pinnedShortcutCallbackIntent = new Intent();
                        pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.search.pin.success");
                        PendingIntent successCallback = PendingIntent.getBroadcast(GlobalApp.getInstance(), 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                        pinRequested = AppWidgetManager.getInstance(this).requestPinAppWidget(receiver, null, successCallback);
                    } else {
                        showSuccessDialog();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives every tab created by the mediator a custom view, styling tab 0 as selected. It must
     * run after attach, because the tabs do not exist before that. It indexes hotColumns by tab
     * index, and any mismatch in size is caught by the Throwable handler.
     */
    private void setupTabViews() {
        try {
            for (int i = 0; i < mTabHotSearch.getTabCount(); i++) {
                HotColumnsInfo hotColumnsInfo = hotColumns.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.tab_item_theme_type, null);
                setTabItemStyle(view, hotColumnsInfo.getName(), i == 0);
                TabLayout.Tab tab = mTabHotSearch.getTabAt(i);
                tab.setCustomView(view);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 初始化热度词搜索
    private void initRecyclerView() {
        try {

            Logger.log("mira", TAG + " -> initRecyclerView : ");
            LinearLayoutManager mLayoutManager = new GridLayoutManager(this, 3);

            mLayoutManager.setSmoothScrollbarEnabled(true);

            mRvHotWords.setLayoutManager(mLayoutManager);

            mRvHotWords.setHasFixedSize(true);
            mRvHotWords.setNestedScrollingEnabled(true);

            hotWordsAdapter = new HotWordsAdapter(hotKeywords);
            mRvHotWords.setAdapter(hotWordsAdapter);

            hotWordsAdapter.setKeywordClickListener((keyword, pos) -> {

                onHotWordClick(keyword, pos);

            });

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * Fixed column type that startSearchResult sends as data_pcolumns_id.
     */
    private int getTabType() {
        return EnumTabType.动静混合.getValue();
    }

    // 初始化Viewpage
    private void setupTabs() {
        try {
            if (mTabHotSearch != null) {
                HotSearchPagerAdapter hotSearchAdapter = new HotSearchPagerAdapter(this, hotColumns);
                mVpHotSearch.setAdapter(hotSearchAdapter);

                tabLayoutMediator = new TabLayoutMediator(mTabHotSearch, mVpHotSearch, (tab, position) -> {
                    updateTabTitle(tab, position);
                });
                // 设置了那个 ,自动会出现和Viewpage的联动
                tabLayoutMediator.attach();
                //标签点击切换事件
                mTabHotSearch.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        try {
                            if (tab != null) {
                                // A tab that has not yet received a custom view gets one inflated
                                // here, so the selected style is always applied to a view.
                                if (tab.getCustomView() != null) {
                                    //已设置
                                    setTabItemStyle(tab.getCustomView(), tab.getText().toString(), true);
                                } else {
                                    View view = LayoutInflater.from(HotSearchActivity.this).inflate(R.layout.tab_item_theme_type, null);
                                    setTabItemStyle(view, tab.getText().toString(), true);
                                    tab.setCustomView(view);
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        try {
                            if (tab != null && tab.getCustomView() != null) {
                                setTabItemStyle(tab.getCustomView(), tab.getText().toString(), false);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });


                setupTabViews();

                // Runs at most once, while the start-theme flag is true and the first-theme flag
                // is still unset. It jumps to the first column whose type is 6. The flag is
                // cleared even when no such column exists, in which case the pager stays on its
                // current page.
                if (SpHelper.getInstance().getBoolean("key_is_start_theme", false) && SpHelper.getInstance().getBoolean("key_is_first_theme", true)) {
                    int index;
                    // If no column matches, the loop leaves index equal to hotColumns.size(),
                    // which the following check treats as not found.
                    for (index = 0; index < hotColumns.size(); index++) {
                        Logger.log("otto", "栏目" + hotColumns.get(index).getName() + "栏目i=" + index + "栏目type" + hotColumns.get(index).getType());
                        if (hotColumns.get(index).getType() == 6) {
                            Logger.log("otto", "栏目" + hotColumns.get(index).getName() + "栏目i=" + index);
                            break;
                        }
                    }
                    if (index < hotColumns.size()) {
                        mVpHotSearch.setCurrentItem(index);
                        mTabHotSearch.getTabAt(index).select();
                    }
                    SpHelper.getInstance().putBoolean("key_is_first_theme", false);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    // 初始化首页搜索部分
    private void setupSearchBar() {
        try {
            mLlHeadSearch.setVisibility(View.VISIBLE);
            mRlTitle.setVisibility(View.GONE);
            //修改本部分文字字体
            AssetManager assetManager = GlobalApp.getInstance().getAssets();
            Typeface typeface = Typeface.createFromAsset(assetManager, "font/AlimamaShuHeiTi-Bold.ttf");

            mTvEveryOneSearch.setTypeface(typeface);

            mEtSearch.addTextChangedListener(this);
            mEtSearch.setOnEditorActionListener(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }



    /**
     * Creates the recommendation adapter with no data. onWidgetSuccess fills it later, and item
     * taps are routed through onRecommendItemClick.
     */
    private void setupWidgetRecommend(){
        widgetRecAdapter = new SearchWidgetRecAdapter(this,null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvWidgetRecommend.setHasFixedSize(true);
        mRvWidgetRecommend.setLayoutManager(layoutManager);
        mRvWidgetRecommend.setAdapter(widgetRecAdapter);

        // item点击事件
        widgetRecAdapter.setListener((adapter, view, widgetListInfo) -> {
            onRecommendItemClick(adapter,  view, widgetListInfo);
        });
    }

    /**
     * Registers pinReceiver for the pin-success action. It is called from initData, before any pin
     * can be requested, and onDestroy unregisters it.
     */
    private void registerBroadcast() {
        try {
            // 启动监听系统弹窗反馈的广播
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.android.theme.xiu.action.search.pin.success");
            registerReceiver(pinReceiver, filter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    int unusedCount = 0;


    // item点击事件
    private void onRecommendItemClick(SearchWidgetRecAdapter adapter, View view, WidgetListInfo widgetListInfo) {
        Logger.log("mira", TAG + " -> onItemClick");
        if(isSpecialWidget(widgetListInfo.getType(),widgetListInfo.getShowType())){
            onRecommendWidgetClick(widgetListInfo);
        }else{
            onHotWidgetClick(widgetListInfo);
        }

    }



    // 获取首页推荐的动态组件数据回调
    @Override
    public void onWidgetSuccess(List<WidgetListInfo> widgetListInfos) {
        if(widgetListInfos!=null && widgetRecAdapter!=null){
            widgetRecAdapter.setNewData(widgetListInfos);
            mRvWidgetRecommend.start();
        }
    }

    /**
     * Checks run in this order: analytics, rejection when the widget version exceeds 19, and
     * rejection below API 28 for three sub types and widget id 73. After that, stickers open
     * StickerActivity, suites open the detail screen, and everything else is downloaded or,
     * without a resource URL, opened directly in the editor.
     */
    private void onRecommendWidgetClick(WidgetListInfo widgetListInfo) {

        widgetId = widgetListInfo.getId();

        AnalyticsTracker.getInstance().saveUserAction( new UserActionLogSaveReq("page_click")
                .buildProperties("page_name", "HotSearchActivity")
                .buildProperties("click_location", "widget")
                .buildProperties("biz_id", widgetId)
                .buildProperties("biz_type", 5));
        //判断组件要求的最低版本，超出当前支持范围时停止下载并提示更新
        if (19 < widgetListInfo.getVersion()) {
            ToastUtils.getInstance().showText(AppConfig2.getInstance().getWidgetUnsupportInfo());
            return;
        }

        if (Build.VERSION.SDK_INT < 28 && (widgetListInfo.getType() == EnumSubWidgetType.风扇.getValue() || widgetListInfo.getType() == EnumSubWidgetType.木鱼.getValue() || widgetListInfo.getType() == EnumSubWidgetType.动态墙纸.getValue() || widgetListInfo.getId() == 73)) {
            ToastUtils.getInstance().showText("安卓版本过低，暂不支持添加该组件，请先升级手机系统版本，再来试试哦");
            return;
        }
        // 1，如果类型是贴纸，将点击的贴纸详情传递到贴纸中心，以展示选中贴纸
        if (widgetListInfo.getType() == EnumSubWidgetType.贴纸.getValue()) {

            Intent intent = new Intent(GlobalApp.getInstance(), StickerActivity.class);
            intent.putExtra("key_widget_id", widgetListInfo.getId());
            widgetInfo = WidgetUtil.copyFields(widgetListInfo);
            intent.putExtra("key_widget_info", widgetInfo);
            this.startActivity(intent);
            return;
        }
        // 2，如果类型是组件套装，则跳转到套装详情页
        if (widgetListInfo.getShowType() == EnumWidgetType.组件套装.getValue()) {
            Intent intent = new Intent();
            intent.putExtra("data", widgetListInfo);
            intent.setClass(this, WidgetSuitDetailActivity.class);
            this.startActivity(intent);

        } else {
            // 下载组件
            WidgetDownloader downloader = new WidgetDownloader(this, filePath -> {
                        onWidgetDownloadDone(widgetListInfo, filePath);
                    }
            );

            // A null or empty resource URL skips downloading and opens the editor straight away.
            if (widgetListInfo.getResUrl() != null && !widgetListInfo.getResUrl().isEmpty()) {
                downloader.download(widgetListInfo.getResUrl(),
                        StoragePaths.getWidgetPath(widgetListInfo.getId()));
            } else {
                //显示编辑页面
                Intent intent = new Intent(this, WidgetEditActivity.class);
                widgetInfo = WidgetUtil.copyFields(widgetListInfo);
                intent.putExtra("key_widget_info", widgetInfo);
                this.startActivity(intent);
            }
        }
    }

    /**
     * If the stored reward-dialog flag is not set, a RewardAdDialog asks first: confirming
     * dispatches the unlock, and cancelling logs set status 2. If the flag is set, the unlock is
     * dispatched directly. isLimit and limit are passed through for the dialog to display.
     */
    private void showAdTip(boolean isLimit, int limit) {
        try {
            Logger.log("mira", TAG + " -> showAdTip");
            DebugLog.logWithTag("mira", TAG + " -> showAdTip");
            if (!SpHelper.getInstance().getFlag("sp_has_shown_reward_dialog")) {
                RewardAdDialog adDialog = new RewardAdDialog(this, "设组件", isLimit, limit, new ConfirmListener() {
                    @Override
                    public void cancel() {
                        saveUserActionLogForSet(2, widgetId, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (adController != null) {
                            adController.dispatchUnlock();
                        }
                    }
                });
                if (!adDialog.isShowing()) {
                    adDialog.show();
                }
            } else {
                if (adController != null) {
                    adController.dispatchUnlock();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared fallback when pinning cannot be requested or finished. The second argument is always
     * 0 here.
     */
    private void showSuccessDialog() {
        WidgetUtil.showSuccessDialog(HotSearchActivity.this,
                0);

    }


    /**
     * Runs on a background thread for the light-stick type. It appends "#index" once (for example
     * "Stick" with index 3 becomes "Stick#3") and points the config JSON at a new folder named by
     * the current millisecond time. When the edit image decodes, it writes 11 rotation frames
     * there, then saves the record and stores its UUID.
     */
    private void saveWidgetConfig(int index) {
        if (!widgetInfo.getName().contains("#")) {
            widgetInfo.setName(widgetInfo.getName() + "#" + index);
        }
        String widgetPath = StoragePaths.getWidgetPath(widgetInfo.getId());
        Bitmap bitmapImg = BitmapFactory.decodeFile(widgetPath + File.separator + "video_pic_edit1.png");
        String newPath = widgetPath + File.separator + System.currentTimeMillis();
        LightStickConfigInfo configInfo = new LightStickConfigInfo(newPath);
        String configInfoJson = new Gson().toJson(configInfo);

        if (null != bitmapImg) {
            BitmapUtils.createRotationFrames(bitmapImg, 11, newPath);
        }

        widgetInfo.setConfigInfo(configInfoJson);
        String widgetUUID = UUID.randomUUID().toString();
        widgetInfo.setExtraInfo1(widgetUUID);
        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(widgetInfo);
        PrefsUtil.putString("key_my_widget_id", widgetUUID);

    }

    /**
     * index comes from addWidgetToDesk. For the light-stick type, the config is saved in the
     * background while addwidget runs at once, so the pin request can start before the record is
     * saved. For other types, the record is saved first; a config containing "step" without the
     * activity permission leads to the permission request instead of pinning.
     */
    private void onWidgetDownloaded(int index, Class cls, String filePath) {
        if (widgetInfo.getType() == EnumSubWidgetType.应援棒.getValue()) {
            ThreadUtils.runInBackground(() -> saveWidgetConfig(index));
            addwidget(cls);
        } else {
            if (!widgetInfo.getName().contains("#")) {
                widgetInfo.setName(widgetInfo.getName() + "#" + index);
            }
            Logger.debug("otto", "下载数据回调");
            String widgetUUID = UUID.randomUUID().toString();
            widgetInfo.setExtraInfo1(widgetUUID);
            AppWidgetDatabase.getInstance().getWidgetInfoDao().save(widgetInfo);
            PrefsUtil.putString("key_my_widget_id", widgetUUID);
            String widgetFilePathStr = StoragePaths.getWidgetPath(widgetInfo.getId());
            String configPath = widgetFilePathStr + File.separator + "config.json";
            if (WidgetUtil.containsString(configPath, "step") && !hasActivityPermission()) {
                checkStepPermission(widgetFilePathStr);
            } else {
                addwidget(cls);
            }
        }
    }

    /**
     * Going to settings starts the permission guide with request code 306, which onActivityResult
     * handles by retrying the pin. Dismissing the dialog falls back to the success dialog.
     */
    private void showPinGuide() {
        OpenGuideDialog dialog = new OpenGuideDialog(this, new OpenGuideDialog.GuideDialogListener() {
            @Override
            public void onGoOpen() {
                PermissionGuideHelper.startPermissionGuide(HotSearchActivity.this, 306);
            }

            @Override
            public void onDisMiss() {
                showSuccessDialog();
            }
        });
        dialog.showDialog();
    }

    /**
     * Sets a title only for positions inside hotColumns. Out-of-range positions leave the tab
     * untitled.
     */
    private void updateTabTitle(TabLayout.Tab tab, int position) {
        try {
            if (hotColumns != null && position > -1 && position < hotColumns.size()) {
                HotColumnsInfo hotList = hotColumns.get(position);
                tab.setText(hotList.getName());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Grid words carry no id, so keywordId is 0 and searchFrom is 4. The grid position is passed
     * as keywordPos.
     */
    private void onHotWordClick(String keyword, int pos) {
        Logger.log("mira", TAG + " -> HotAdapter : keyword : " + keyword);
        AnalyticsTracker.getInstance().saveUserAction(
                new UserActionLogSaveReq("tab_click")
                        .buildProperties("tab_type", "hotword")
                        .buildProperties("keyword", keyword)
        );

        keywordId = 0;
        this.keyword = keyword;
        this.keywordPos = pos;
        this.searchFrom = 4;
        search(keyword, 0, pos);
    }

    /**
     * Opens the widget editor with a fresh copy of the tapped item, which replaces widgetInfo.
     */
    private void onWidgetDownloadDone(WidgetListInfo widgetListInfo, String filePath) {
        Logger.log("otto", "下载数据回调");
        Intent intent = new Intent(this, WidgetEditActivity.class);
        widgetInfo = WidgetUtil.copyFields(widgetListInfo);
        intent.putExtra("key_widget_info", widgetInfo);
        this.startActivity(intent);
    }

    /**
     * widgetInfo and widgetId are set before any check, so the later callbacks and subscribers see
     * this widget. It applies the same version and API gates as onRecommendWidgetClick. Show types
     * 1, 2, 4 and 5 map to the four providers. A Video is then built and handed to the unlock
     * flow.
     */
    public void onHotWidgetClick(WidgetListInfo widgetListInfo) {
        try {
            Logger.log("mira", TAG + " -> onHightClick : " + widgetListInfo.toString());
            widgetInfo = WidgetUtil.copyFields(widgetListInfo);

            widgetId = widgetListInfo.getId();

            AnalyticsTracker.getInstance().saveUserAction(
                    new UserActionLogSaveReq("tab_click")
                            .buildProperties("tab_type", "search_widget_rec")
            );

            AnalyticsTracker.getInstance().saveUserAction( new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "HotSearchActivity")
                    .buildProperties("click_location", "set_widgets")
                    .buildProperties("biz_id", widgetId)
                    .buildProperties("biz_type", 5));

            //判断组件要求的最低版本，超出当前支持范围时停止下载并提示更新
            if (19 < widgetListInfo.getVersion()) {
                ToastUtils.getInstance().showText(AppConfig2.getInstance().getWidgetUnsupportInfo());
                return;
            }

            if (Build.VERSION.SDK_INT < 28 && (widgetListInfo.getType() == EnumSubWidgetType.风扇.getValue() || widgetListInfo.getType() == EnumSubWidgetType.木鱼.getValue() || widgetListInfo.getType() == EnumSubWidgetType.动态墙纸.getValue() || widgetListInfo.getId() == 73)) {
                ToastUtils.getInstance().showText("安卓版本过低，暂不支持添加该组件，请先升级手机系统版本，再来试试哦");
                return;
            }
            switch (widgetListInfo.getShowType()) {
                case 1:
                    widgetProviderClass = SmallWidgetProvider.class;
                    break;
                case 2:
                    widgetProviderClass = MiddleWidgetProvider.class;
                    break;
                case 4:
                    widgetProviderClass = ExtraSmallWidget21Provider.class;
                    break;
                case 5:
                    widgetProviderClass = ExtraSmallWidget12Provider.class;
                    break;
            }


            video = new Video();
            video.setName("主题组件");
            // The id is the current time in whole seconds cast to int. For example, a clock of
            // 1,234,567 ms gives 1234.
            video.setId((int) (System.currentTimeMillis()/1000));
            onSetWidgetClick(video);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an unlock request with this activity as the result callback, so the outcome comes
     * back through onCallBack. The new strategy replaces adController, gets a handler chosen by
     * whether an ad is needed, and starts.
     */
    public void onSetWidgetClick(Video mVideo) {
        UnlockRequest request = new UnlockRequest(this, mVideo, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设小组件.getValue(),
                EnumTabType.搜索.getValue(), this);

        adController = new WallPaperUnlockStrategy(null, request);
        boolean needAd = adController.needWatchAd();
        UnlockHandler handler = UnlockHandlerFactory.createHandler(needAd, true);
        adController.setHandler(handler);
        adController.start();
    }

    /**
     * Re-checks config.json for "step". The first time, it flips the stored flag and shows an
     * explanation dialog whose confirm button asks for ACTIVITY_RECOGNITION. Later calls ask
     * directly. Below API 29 nothing is requested. Request code 100 is matched in
     * onRequestPermissionsResult.
     */
    public void checkStepPermission(String widgetFilePathStr) {
        String configPath = widgetFilePathStr + File.separator + "config.json";
        if (WidgetUtil.containsString(configPath, "step")) {
            if (SpHelper.getInstance().getBoolean("key_is_first_step", true)) {
                SpHelper.getInstance().putBoolean("key_is_first_step", false);
                CommonDialog commonDialog = new CommonDialog(
                        this,
                        "温馨提示",
                        "使用当前组件功能需开启运动健康权限",
                        "取消",
                        "前往开启",
                        new CommonDialog.DialogCallback<String>() {

                            @Override
                            public void sure(String name) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    int permission = ContextCompat.checkSelfPermission(HotSearchActivity.this, Manifest.permission.ACTIVITY_RECOGNITION);
                                    if (permission != PackageManager.PERMISSION_GRANTED) {
                                        Logger.log("otto", TAG + "申请运动健康权限");
                                        ActivityCompat.requestPermissions(HotSearchActivity.this, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 100);
                                    }
                                }
                            }

                            @Override
                            public void cancel() {
                            }

                        }
                );
                commonDialog.show();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    int permission = ContextCompat.checkSelfPermission(HotSearchActivity.this, Manifest.permission.ACTIVITY_RECOGNITION);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        Logger.log("otto", TAG + "申请运动健康权限");
                        ActivityCompat.requestPermissions(HotSearchActivity.this, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 100);
                    }
                }

            }
        }


    }


    /**
     * Required by TextWatcher. Only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * On ACTION_DOWN, the keyboard is hidden when the touch lands outside the focused EditText,
     * then normal dispatch continues. Other actions take the same window-then-onTouchEvent route
     * as Activity's default, which calls onUserInteraction only for down events.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                KeyboardUtils.hideInputMethod(v);
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Dismisses only the dialog from the latest showLoading call, and only if it is showing.
     */
    public void hideLoading() {
        try {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the launch keyword. setSearchHint also stores it in keyword, so tapping search without
     * typing searches for the hint. The receiver is registered here, before any widget tap can
     * request a pin.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent() != null) {
            initialKeyword = getIntent().getStringExtra("data_search_keyword");
            if (StringUtils.isNotBlank(initialKeyword)) {
                setSearchHint(initialKeyword);
            }
        }
        setupSearchBar();
        initRecyclerView();
        setupWidgetRecommend();
        registerBroadcast();
        EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), EnumAdShowType.详情页沉浸式视频.getValue()));

    }




    /**
     * Runs only when the presenter was injected. The loading dialog is hidden by onSuccess or
     * onFailed, the two callbacks tied to the column query.
     */
    @Override
    public void initParms(Bundle parms) {

        if (mPresenter != null) {

            showLoading();
            mPresenter.queryHotColumns();
            mPresenter.queryKeywordList();
            mPresenter.doQueryWidgetList();

            AnalyticsTracker.getInstance().startEvent("ev.wp_search");
            AnalyticsTracker.getInstance().recordEvent("ev.wp_search");

            mPresenter.logSearchEvent();
        }

    }

    /**
     * Returns the layout for the base class to inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hot_search;
    }


    // 有变化时候判断搜索的
    @Override
    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable.toString().trim())) {
            if (!TextUtils.equals(this.keyword, editable.toString().trim())) {
                this.keywordId = 0;
            }
            this.keyword = editable.toString().trim();
            mIvCancel.setVisibility(View.VISIBLE);
        } else {
            mIvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Required by TextWatcher. No per-character handling is needed.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int start, int before) {


    }

    /**
     * A null or empty result is ignored, so a failed refresh keeps the words already shown.
     */
    @Override
    public void onKeywordListSuccess(List<HotSearchKeyword> list) {
        if (null != list && list.size() > 0 && hotWordsAdapter != null) {
            hotWordsAdapter.setNewData(list);
        }

    }


    /**
     * Request code 0 is the search result screen; returning from it clears keyword and keywordPos
     * but not keywordId. Request code 306 is the permission guide: the pin is retried with
     * widgetProviderClass if app-ops now allows it, otherwise the success dialog is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            this.keyword = null;
            this.keywordPos = 0;
        } else if (requestCode == 306) {
            if (Build.VERSION.SDK_INT >= 26 && PermissionGuideHelper.isAppOpsAllowed(this)) {
                ComponentName receiver = new ComponentName(this, widgetProviderClass);
                Intent pinnedShortcutCallbackIntent = new Intent();
                pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.search.pin.success");
                PendingIntent successCallback = PendingIntent.getBroadcast(GlobalApp.getInstance(), 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                pinRequested = AppWidgetManager.getInstance(this).requestPinAppWidget(receiver, null, successCallback);
            } else {
                showSuccessDialog();
            }

        }

    }

    /**
     * Hides the keyboard before finishing so it does not stay open over the previous screen.
     */
    @Override
    public void onBackPressed() {
        KeyboardUtils.hideInputMethod(mEtSearch);
        this.finish();
    }

    /**
     * Stops auto-scrolling, cancels pending ThreadUtils posts such as the delayed success dialog,
     * and unregisters the receiver. Any exception, for example from unregistering a receiver that
     * was never registered, is swallowed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mRvWidgetRecommend != null) {
                mRvWidgetRecommend.stop();
            }
            ThreadUtils.cancelAll();
            unregisterReceiver(pinReceiver);
            AppConfig2.getInstance().setSearchShowing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 搜索
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {


        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO) {
            if (ClickThrottle.isClickAllowed(300)) {
                if (!StringUtils.isBlank(textView.getText().toString())) {
                    // Uses the text from the view instead of the stored keyword. keywordId is
                    // kept, so a hot-list id still goes out while the text matches that item.
                    keyword = textView.getText().toString().trim();
                    this.searchFrom = 1;
                    if (!TextUtils.isEmpty(keyword)) {
                        AnalyticsTracker.getInstance().saveUserAction(
                                new UserActionLogSaveReq("do_search")
                                        .buildProperties("keyword", keyword)
                                        .buildProperties("keyword_id", this.keywordId)
                        );
                    }

                    search(keyword, keywordId,0);
                } else {
                    ToastUtils.getInstance().showTextRes(R.string.search_key_word_empty_tips);
                }
            }

        }
        return false;
    }


    /**
     * Defers to SearchView's default error handling.
     */
    @Override
    public void onError(Throwable e) {
        SearchView.super.onError(e);


    }

    @Subscriber()
    public void onEventMainThread(AppEvent event) {

    }


    /**
     * Failure of the column query ends the loading state that initParms started.
     */
    @Override
    public void onFailed() {
        hideLoading();
    }



    /**
     * Handles only request code 100 from checkStepPermission. The widget is not pinned here; the
     * toast asks the user to tap the widget again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtils.getInstance().showText("权限已开启，点击组件试试吧");
            } else {
                ToastUtils.getInstance().showText("权限请求失败，无法添加该组件");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Fallback for a pin request whose success broadcast never arrived. The dialog is delayed by
     * 1000 ms, and the receiver or onDestroy can cancel it with cancelAll.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pinRequested) {
            pinRequested = false;
            ThreadUtils.postDelayed(() -> showSuccessDialog(), 1000);
        }
    }



    // 获取热度列表回调
    @Override
    public void onSuccess(List<HotColumnsInfo> hotLists) {
        hideLoading();
        this.hotColumns = hotLists;
        setupTabs();
    }

    // 按钮点击事件
    @OnClick({R.id.ll_back, R.id.iv_back, R.id.iv_search, R.id.tv_search, R.id.iv_cancel, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_search:
            case R.id.tv_search:
                if (StringUtils.isNotBlank(initialKeyword) && StringUtils.isNotBlank(keyword) && initialKeyword.equals(keyword)) {
                    searchFrom = 5;
                } else {
                    searchFrom = 1;
                }
                if (!TextUtils.isEmpty(keyword)) {
                    AnalyticsTracker.getInstance().saveUserAction(
                            new UserActionLogSaveReq("do_search")
                                    .buildProperties("keyword", keyword)
                                    .buildProperties("keyword_id", this.keywordId)
                    );
                }

                search(keyword, keywordId, 0);
                break;
            case R.id.iv_cancel:
                mEtSearch.setText("");
                keywordId = 0;
                break;
            case R.id.tv_refresh:
                if(mPresenter!=null){
                    mPresenter.queryKeywordList();
                }
                break;
        }

    }

    /**
     * 触摸在点击非editText，edittext失去焦点
     * ev.getX()>0 x范围 0 ---- width
     * ev.getY()>0 y范围 0 ---- height
     *
     * @return true代表点击位置在输入框之外
     */
    public boolean isOutsideEditText(View v, MotionEvent ev) {
        boolean isOutside = false;

        if (null != v && v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前位置的坐标
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            // 点击editText以外的区域
            isOutside = !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }

        return isOutside;
    }

    @Override
    public void onItemTap(BaseRecAdapter adapter, View v, int position) {
        // Taps within 1000 ms of the last accepted one are dropped. lastClickTime updates only
        // after a search has started.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }

        if (adapter instanceof HotListAdapter) {
            HotSearchInfo hotSearchInfo = (HotSearchInfo) adapter.getItem(position);
            if (hotSearchInfo != null) {
                keywordId = hotSearchInfo.getHotSearchId();
                keyword = hotSearchInfo.getHotSearchName();
                keywordPos = position;
                // search clears the box, and the setText below puts the name back with the cursor
                // at the end. Since the text then equals keyword, afterTextChanged keeps the
                // hot-list id.
                search(hotSearchInfo.getHotSearchName(), hotSearchInfo.getHotSearchId(), keywordPos);
                lastClickTime = System.currentTimeMillis();

                if (!TextUtils.isEmpty(hotSearchInfo.getHotSearchName())) {
                    mEtSearch.setText(hotSearchInfo.getHotSearchName());
                    mEtSearch.setSelection(hotSearchInfo.getHotSearchName().length());

                }
            }

        }
    }

    /**
     * An empty keyword does nothing. Otherwise the fields are stored, the result screen starts,
     * and the box is cleared. The clear fires afterTextChanged with empty text, which only hides
     * the cancel icon and leaves keyword set.
     */
    public void search(String keyword,int keywordId,int keywordPos) {

        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        this.keywordId = keywordId;
        this.keyword = keyword;
        this.keywordPos = keywordPos;
        startSearchResult();
        if (mEtSearch != null) {
            mEtSearch.setText("");
        }
    }

    /**
     * The hint doubles as the pending keyword, so a search with an empty box uses it.
     */
    public void setSearchHint(String hint) {
        if (mEtSearch != null) {
            mEtSearch.setHint(hint);
        }
        this.keyword = hint;
    }


    /**
     * Extras are added only when there is an id above 0 or a keyword. Calls through search always
     * have a keyword. Request code 0 ties the return to onActivityResult, which resets keyword and
     * position.
     */
    public void startSearchResult() {
        try {
            KeyboardUtils.hideInputMethod(this.mEtSearch);
            Intent intent = new Intent(this, SearchResultActivity.class);
            if (keywordId > 0 || !TextUtils.isEmpty(keyword)) {
                intent.putExtra("data_pcolumns_id", getTabType());
                intent.putExtra("data_search_keyword_id", keywordId);
                intent.putExtra("data_search_keyword_pos", keywordPos);
                intent.putExtra("data_search_keyword", keyword);
                intent.putExtra("data_from", searchFrom);
            }
            this.startActivityForResult(intent, 0);
            overridePendingTransition(R.anim.ani_mine_768_to_0, R.anim.ani_mine_0_to_768);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置组件结果埋点
     */
    public void saveUserActionLogForSet(int status, int setId, String setDesc){
        AnalyticsTracker.getInstance().saveUserAction(
                new UserActionLogSaveReq("resource_set")
                        .buildProperties("biz_id", setId)
                        .buildProperties("biz_type", 5)
                        .buildProperties("set_type", "set_widgets")
                        .buildProperties("set_status", status)
                        .buildProperties("failure_reason", setDesc)
        );
    }

    /**
     * index is the number of saved records with this widget id plus one: two saved copies make the
     * new one "Clock#3", unless the name already contains "#". With a resource URL, saving and
     * pinning continue in onWidgetDownloaded; without one, they happen here. Exceptions are
     * logged, not rethrown.
     */
    public void addWidgetToDesk(Class<?> cls) {
        try {
            Logger.log("otto", "cls的名称：" + cls.getName());
            int index;
            List<AppWidgetInfo> sameWidgets = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectById(widgetInfo.getId());

            index = sameWidgets.size() + 1;
            WidgetDownloader widgetDownloader = new WidgetDownloader(this, filePath -> {
                onWidgetDownloaded(index, cls, filePath);
            });
            if (!TextUtils.isEmpty(widgetInfo.getResUrl())) {
                widgetDownloader.download(widgetInfo.getResUrl(), StoragePaths.getWidgetPath(widgetInfo.getId()));
            } else {
                Logger.debug("otto", "下载数据回调");

                if (!widgetInfo.getName().contains("#")) {
                    widgetInfo.setName(widgetInfo.getName() + "#" + index);
                }
                String widgetUUID = UUID.randomUUID().toString();
                widgetInfo.setExtraInfo1(widgetUUID);
                AppWidgetDatabase.getInstance().getWidgetInfoDao().save(widgetInfo);
                PrefsUtil.putString("key_my_widget_id", widgetUUID);
                addwidget(cls);
            }
        } catch (Exception e) {
            Logger.debug("otto", e.toString());
        }
    }

    /**
     * 确认回调
     */
    @Override
    public void onCallBack(Integer code, Integer[] data) {
        if (code == EnumVideoSetCallBackType.OnAdClose.getValue() || code == EnumVideoSetCallBackType.HandleClick.getValue()) {
            addWidgetToDesk(widgetProviderClass);
        } else if (code == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            hideLoading();
            if(DeviceInfo.consumeFreeUseCount()){
                addWidgetToDesk(widgetProviderClass);
                return;
            }
            RemoteApi remoteApi = new RemoteApi();
            remoteApi.queryLeaveCount(new ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount leaveCount) {
                    if(pendingRewardUnlock){
                        showAdTip(false,0);
                        return;
                    }

                    if (leaveCount.isLimit() && leaveCount.getLeave_count() <= 0) {
                        return;
                    } else {
                        showAdTip(leaveCount.isLimit(), leaveCount.getLeave_count());
                    }

                }

                @Override
                public void onError(String e) {
                    showAdTip(false, 0);
                }
            });

        }

    }


    /**
     * Acts only on events for the widget order source, outside the 200 ms window, for a
     * non-special widgetInfo and the current request. Non-VIP users get the reward-ad handler when
     * ads are enabled, otherwise a direct add. VIP users get a direct add if flagged, otherwise
     * the membership dialog with an order button.
     */
    @Subscriber()
    public void onEventMainThread(CountFlagState watchAdEvent) {
        Logger.log("mira", TAG + " -> WatchAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WatchAdEvent");
        if (System.currentTimeMillis() - lastAdEventTime < 200) {
            return;
        }

        if (watchAdEvent != null && watchAdEvent.getCount() == EnumOrderFrom.设小组件.getValue() && widgetInfo!=null && !isSpecialWidget(widgetInfo.getType(),widgetInfo.getShowType())) {
            Logger.log("mira", TAG + " -> getOrderFrom() " + watchAdEvent.getCount());

            if (adController != null && adController.isCurrentRequest()) {
                boolean isVip = DeviceInfo.isVip() ||
                        PurchaseChecker.getInstance().hasPurchased(watchAdEvent.getCount());
                if (!isVip) {
                    boolean isAdEnable = AdConfigManager.getInstance().isAdShowEnabled();
                    if (isAdEnable && adController.isAdEnabled()) {
                        pendingRewardUnlock = watchAdEvent.isFlagged();
                        adController.setHandler(new RewardAdUnlockHandler());
                        adController.dispatchPreUnlock();
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    }
                } else {
                    if (watchAdEvent.isFlagged()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    } else {
                        CommonImageDialog dialog = new CommonImageDialog(
                                this,
                                R.drawable.image_vip_dialog,
                                "该功能仅会员付费使用，开通会员解锁全部功能",
                                null,
                                null,
                                "立即开通",
                                new CommonImageDialog.ImageDialogCallback<String>() {
                                    @Override
                                    public void onSure() {
                                        Logger.log("mira", TAG + " -> CommonImageDialog onSure");
                                        OrderFlow orderFlow = new OrderFlow(HotSearchActivity.this);
                                        orderFlow.orderByOrderFrom(EnumOrderFrom.设小组件.getValue());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }

                                }
                        );
                        dialog.show();
                    }
                }
            }

        }

        lastAdEventTime = System.currentTimeMillis();
    }

    /**
     * Same decision as the CountFlagState subscriber, but a successful order adds the widget at
     * once, with no debounce and no current-request check. On the ad path, chainHandler is used
     * instead of replacing the handler, and the controller checks come before it.
     */
    @Subscriber()
    public void onEventMainThread(OpenVipEvent openVipEvent) {
        Logger.log("mira", TAG + " -> OpenVipEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> " + openVipEvent.toString());

        if (openVipEvent.getOrderFrom() == EnumOrderFrom.设小组件.getValue() && widgetInfo!=null && !isSpecialWidget(widgetInfo.getType(),widgetInfo.getShowType())) {
            if (openVipEvent.isSuccess()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
            } else {
                boolean vip = DeviceInfo.isVip() ||
                        PurchaseChecker.getInstance().hasPurchased(openVipEvent.getOrderFrom());
                if (!vip) {
                    boolean isAdEnable = AdConfigManager.getInstance().isAdShowEnabled();
                    if (!isAdEnable || adController == null || !adController.isCurrentRequest() || !adController.isAdEnabled()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                        return;
                    }
                    pendingRewardUnlock = openVipEvent.isFlagged();
                    adController.chainHandler(new RewardAdUnlockHandler());
                    adController.dispatchPreUnlock();
                } else {
                    if (openVipEvent.isFlagged()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    } else {
                        CommonImageDialog dialog = new CommonImageDialog(
                                this,
                                R.drawable.image_vip_dialog,
                                "该功能仅会员付费使用，开通会员解锁全部功能",
                                null,
                                null,
                                "立即开通",
                                new CommonImageDialog.ImageDialogCallback<String>() {
                                    @Override
                                    public void onSure() {
                                        Logger.log("mira", TAG + " -> CommonImageDialog onSure");
                                        OrderFlow orderFlow = new OrderFlow(HotSearchActivity.this);
                                        orderFlow.orderByOrderFrom(EnumOrderFrom.设小组件.getValue());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }

                                }
                        );
                        dialog.show();
                    }
                }
            }
        }
    }

    /**
     * ACTIVITY_RECOGNITION is a runtime permission only from API 29, so older devices count as
     * granted.
     */
    boolean hasActivityPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION);
            return permission == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * 加载动画
     */
    public void showLoading() {
        try {
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the injection component with this activity as its module, which supplies mPresenter.
     * initParms skips all queries if the presenter is missing.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        HotSearchComponent2
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

}
