/*
 * Builds a vertically scrolling home page from a server-supplied list of typed cards, with a
 * horizontal tab strip that follows the scroll position. lazyLoad asks the presenter for the list
 * once the fragment is both created and visible. onHomeCardInfoSuccess filters the list, builds
 * one tab per card, puts each card view into llContainer in list order and fills its adapter, and
 * initView then records card tops for tab sync. Setting a wallpaper or prompt sound runs through
 * download, an unlock strategy and results that arrive via onCallBack or event-bus messages.
 * awaitingAdResult and adCallbackType (111, 222, 333) decide which action a result resumes.
 */
package com.android.theme.xiu.app.wallpaper.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ResultCallback;

import com.android.ring.mvp.ui.activity.OperatorHomeActivity;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.aidraw.AiHomeActivity;
import com.android.theme.xiu.app.create.CreationHomeActivity;
import com.android.theme.xiu.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationActivity;
import com.android.theme.xiu.app.inputskin.InputSkinDiyActivity;
import com.android.theme.xiu.app.localfile.LocalPhotoSelectActivity;
import com.android.theme.xiu.app.pet.SelectPetActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivity;
import com.android.theme.xiu.app.sound.SoundActivity;
import com.android.theme.xiu.app.soundsuit.SoundSuitActivity;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.app.themewidget.sticker.StickerActivity;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeActivity;
import com.android.theme.xiu.app.themewidget.utils.SoundPlayer;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.home.WidgetHomeActivity;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity;
import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitDetailActivity;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperActivity;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperCreateRankActivity;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperFragment;
import com.android.theme.xiu.app.wallpaper.main.WallpaperMainFragment;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.app.wxsuit.WxSuitActivity;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.PetInfo;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.QueryHomeCardInfo;
import com.android.theme.xiu.model.entity.TemplateInfo;
import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.Home2CardPetAdapter;
import com.android.theme.xiu.ui.adapter.HomeFunctionDetailAdapter;
import com.android.theme.xiu.ui.adapter.SearchWidgetRecAdapter;
import com.android.theme.xiu.ui.adapter.SoundAdapter;
import com.android.theme.xiu.ui.adapter.TemplateAdapter;
import com.android.theme.xiu.ui.adapter.ThemeMainAdapter;
import com.android.theme.xiu.widget.AutoPollRecyclerView;
import com.android.theme.xiu.widget.CommonDialog;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.android.theme.xiu.widget.WallPaperVoiceSetDialog;
import com.android.theme.xiu.widget.pager2banner.Banner;
import com.android.theme.xiu.widget.pager2banner.ScaleInTransformer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;
import com.galmevio.client.domain.enums.EnumListType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;

import ads.AdConfigManager;
import ad.RemoteApi;
import bus.EventBus2;
import tools.ClickThrottle;
import app.util2.DensityUtils;
import prefs.PrefsUtil;
import app.injection.WallpaperHome2ComponentImpl;
import app.account.AppConfig2;
import app.account.UserConfigCache;
import wallpaperhome.WallpaperHomePageData;
import debug.DebugLog;
import app.permission2.DeviceUtils2;
import com.jess.arms.di.component.AppComponent;
import download.DownloadListener;
import app.download.DownloadManager;
import download.WidgetDownloader;
import app.event.CountFlagState;
import app.event.CountHolder;
import app.event.WallPaperEvent;
import app.event.ScrolledToTopEvent;
import app.event.NameHolder;
import app.event.OpenVipEvent;
import app.event.RefreshTabEvent;
import event.RefreshWidgetEvent;
import app.event.TextHolder;
import app.event.ToggleFlags;
import guide.HighlightShape;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import app.callback.ConfirmListener;
import app.callback.FragmentFactory;
import app.di.WallpaperHomeModule;
import app.order.OrderFlow;
import analytics.Analytics;
import tools.AnimUtils;
import app.util.ColorUtils;
import app.util.StringUtils;
import analytics.AnalyticsTracker;
import transform.CornerTransform;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;
import util.DataCache;

import app.util2.DeviceInfo;
import utils.FileStorage;
import app.util2.FileUtils2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.Md5Util;
import app.util2.NetworkUtils;
import app.util2.SpHelper;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import purchase.PurchaseChecker;
import app.wallpaper3.WallpaperHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Acts as the presenter's view and also as the ResultCallback handed to every UnlockRequest, so
 * unlock outcomes come back through onCallBack. The ViewPager listener methods only log, and
 * onItemTap only looks up a category; page behaviour for the banners lives in the ViewPager2
 * callbacks built in the init methods.
 */
public class WallpaperHome2Fragment extends BaseFragment<WallpaperHomePresenter> implements WallpaperHomePageData, FragmentFactory,
        BaseRecAdapter.OnItemTapListener, View.OnTouchListener, ViewPager.OnPageChangeListener, ResultCallback<Integer, Integer> {

    /**
     * Created in initHighQualityBanner over highQualityVideos; the guide callbacks and the banner
     * page listener both read its video list, so it stays null until a type-1 card with at least
     * one video arrives.
     */
    private HighQualityVideoAdapter highQualityAdapter;
    /**
     * showLoading replaces this with a new dialog on each call, so hideLoading can only dismiss
     * the most recent one; the download progress callback writes its percentage into this same
     * instance.
     */
    private LoadingDialog loadingDialog;
    /**
     * Built on first use and then reused, so the listener created with it is the one that runs on
     * every later wallpaper set; both buttons end in setWallPaper and differ only in the stored
     * voice flag.
     */
    private WallPaperVoiceSetDialog voiceSetDialog;

    /**
     * Banner page that currently carries the selected flag. It starts at 0, so the first page
     * change clears item 0 and marks the new page.
     */
    int selectedVideoIndex;
    /**
     * Filtered card list from dealWithList. Its order is shared by the tabs, by cardPositions and
     * by llContainer, and its first element alone decides which guide is shown and which card
     * performCardClick taps.
     */
    List<QueryHomeCardInfo> homeCardList;
    /**
     * Main-looper handler created in initData. The scroll debounce, the tab-strip touch window and
     * scrollToCard's reset all post to it, and removeCallbacksAndMessages(null) on it cancels
     * whichever of those is still pending.
     */
    private Handler handler;

    /**
     * Sound item on the sound banner's current page, set by that banner's page listener. The play
     * button, the tvVoice button, selectTab's first-time preview and applyNotificationSound all
     * read it, and it stays null until a page is selected.
     */
    Video currentSoundVideo;
    /**
     * Read from the "data_pcolumns_id" argument in initParam; initFragment passes it to every
     * WallpaperFragment it builds.
     */
    private int pcolumnsId;
    @BindView(R.id.banner_pet)
    public Banner bannerPet;
    @BindView(R.id.banner_sound)
    public Banner bannerSound;
    /**
     * The card views bound here are moved around at run time: onHomeCardInfoSuccess empties
     * llContainer and adds back only the cards present in the response. A view with a parent
     * cannot be added again, so a response should list each card type once, and types 10 and 11
     * (which share card_create) not both.
     */
    @BindView(R.id.card_high_quality)
    CardView card_high_quality;

    @BindView(R.id.card_pet)
    CardView card_pet;
    @BindView(R.id.card_chat_skin)
    CardView card_chat_skin;
    @BindView(R.id.card_sound)
    CardView card_sound;
    @BindView(R.id.card_skin_inpput)
    CardView card_skin_inpput;

    @BindView(R.id.card_widget)
    CardView card_widget;
    @BindView(R.id.card_ring)
    CardView card_ring;
    @BindView(R.id.card_sound_suit) CardView card_sound_suit;
    @BindView(R.id.card_create)
    CardView card_create;
    @BindView(R.id.card_nick_name) CardView card_nick_name;
    @BindView(R.id.card_wx_suit) CardView card_wx_suit;

    @BindView(R.id.iv_nick_name) ImageView iv_nick_name;

    @BindView(R.id.card_theme)
    CardView card_theme;

    /**
     * Highlight overlay built in showGuideTipView; tapping the highlighted card calls
     * dismissGuideView, and its dismissal callback then continues into setting a wallpaper or
     * requesting the home ad.
     */
    private Guide guideView;
    /**
     * Time at which the CountFlagState handler last ran to its end; events arriving within 200 ms
     * after that are dropped. Early returns for the pet and card-click cases do not update it, so
     * they do not start that window.
     */
    long lastEventTime;
    private HomeFunctionDetailAdapter chatSkinAdapter;
    private HomeFunctionDetailAdapter skinInputAdapter;
    private Home2CardPetAdapter cardPetAdapter;
    @BindView(R.id.iv_highquality_video_bg)
    ImageView ivHighqualityVideoBg;
    @BindView(R.id.iv_pet_bg1)
    ImageView ivPetBg1;
    @BindView(R.id.iv_pet_bg2)
    ImageView ivPetBg2;
    @BindView(R.id.iv_pet_card_bg) ImageView ivPetCardBg;
    @BindView(R.id.iv_pet_mengceng) ImageView ivPetMengceng;
    @BindView(R.id.iv_sound_play) ImageView ivSoundPlay;
    /**
     * Widget rows split one list: adapter 1 takes the first half and adapter 2 the rest, see the
     * type-7 branch of onHomeCardInfoSuccess.
     */
    private SearchWidgetRecAdapter widgetAdapter1;
    private SearchWidgetRecAdapter widgetAdapter2;
    @BindView(R.id.iv_chat_skin) ImageView ivChatSkin;
    @BindView(R.id.iv_sound) ImageView ivSound;
    @BindView(R.id.iv_skin_inpput) ImageView ivSkinInpput;
    @BindView(R.id.iv_sound_suit) ImageView ivSoundSuit;
    @BindView(R.id.iv_widget) ImageView ivWidget;
    @BindView(R.id.iv_ring) ImageView ivRing;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.rv_theme)
    RecyclerView mRvTheme;

    @BindView(R.id.rv_chat_skin)
    RecyclerView mRvChatSkin;
    @BindView(R.id.rv_skin_input)
    RecyclerView mRvSkinInput;
    /**
     * Both widget rows poll on their own once start() is called after data arrives, and are
     * stopped in onDestroyView.
     */
    @BindView(R.id.rv_widget2) AutoPollRecyclerView mRvWidget2;
    @BindView(R.id.rv_widget1) AutoPollRecyclerView mRvWidget1;
    @BindView(R.id.rvWxSuit) RecyclerView mRvWxSuit;
    private ThemeMainAdapter themeAdapter;
    @BindView(R.id.tv_sound_title) TextView tvSoundTitle;
    @BindView(R.id.tv_sound_sub_title) TextView tvSoundSubTitle;
    @BindView(R.id.tv_sound_text_name) TextView tvSoundTextName;
    @BindView(R.id.iv_sound_play_gif) ImageView ivSoundPlayGif;
    @BindView(R.id.tv_highquality_title) TextView tvHighqualityTitle;
    @BindView(R.id.tv_highquality_sub_title) TextView tvHighqualitySubTitle;
    @BindView(R.id.tv_pet_title) TextView tvPetTitle;
    @BindView(R.id.tv_pet_sub_title) TextView tvPetSubTitle;
    @BindView(R.id.tv_widget_title) TextView tvWidgetTitle;
    @BindView(R.id.tv_widget_sub_title) TextView tvWidgetSubTitle;
    @BindView(R.id.tv_chat_skin_title) TextView tvChatSkinTitle;
    @BindView(R.id.tv_chat_skin_sub_title) TextView tvChatSkinSubTitle;
    @BindView(R.id.tv_sound_text_title) TextView tvSoundTextTitle;
    @BindView(R.id.tv_theme_title) TextView tvThemeTitle;
    @BindView(R.id.tv_theme_sub_title) TextView tvThemeSubTitle;
    @BindView(R.id.tv_skin_inpput_title) TextView tvSkinInpputTitle;
    @BindView(R.id.tv_skin_inpput_sub_title) TextView tvSkinInpputSubTitle;
    @BindView(R.id.tv_sound_suit_title) TextView tvSoundSuitTitle;
    @BindView(R.id.tv_sound_suit_sub_title) TextView tvSoundSuitSubTitle;
    @BindView(R.id.tv_create_title) TextView tvCreateTitle;
    @BindView(R.id.tv_create_sub_title) TextView tvCreateSubTitle;
    @BindView(R.id.tv_nick_title) TextView tvNickTitle;
    @BindView(R.id.tv_nick_sub_title) TextView tvNickSubTitle;
    @BindView(R.id.tv_wx_suit_title) TextView tvWxSuitTitle;
    @BindView(R.id.tv_wx_suit_sub_title) TextView tvWxSuitSubTitle;
    @BindView(R.id.ll_pet_desc)
    LinearLayout llPetDesc;
    @BindView(R.id.tv_pet_bg_desc)
    TextView tvPetBgDesc;
    @BindView(R.id.tv_pet_bg_name)
    TextView tvPetBgName;
    @BindView(R.id.rlVideoRoot)
    RelativeLayout rlVideoRoot;
    /**
     * Default page shown when there is no network at first load or the presenter reports an error;
     * only the retry button and onSuccess hide it again.
     */
    @BindView(R.id.layoutDefault)
    LinearLayout mLayoutDefault;

    /**
     * Its label follows the banner page (creation template or wallpaper), and its click branch in
     * onViewClicked makes the same choice between opening the creation page and setting the
     * wallpaper.
     */
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    /**
     * Its click listener is replaced by whichever of the type-10 or type-11 branches runs last;
     * both open CreationHomeActivity and differ only in the card id they log.
     */
    @BindView(R.id.rl_create_btn)
    RelativeLayout rl_create_btn;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedSrollView;
    @BindView(R.id.tabs_container)
    HorizontalScrollView tabsContainer;
    @BindView(R.id.tabs_layout)
    LinearLayout tabsLayout;
    private HomeFunctionDetailAdapter wxSuitAdapter;
    private HomeFunctionDetailAdapter createAdapter;
    @BindView(R.id.banner)
    public Banner mBanner;
    @BindView(R.id.rvCreate)
    RecyclerView mRvCreate;
    /**
     * Only built when a type-11 card arrives; it then takes over mRvCreate, the same RecyclerView
     * the type-10 create adapter uses.
     */
    TemplateAdapter templateAdapter;

    /**
     * Each id is copied from the card of that type when it appears in a response and is sent as
     * card_id in the tab_click event; it stays 0 when the type is absent and keeps its old value
     * if a later response omits the type.
     */
    int highQualityCardId = 0;
    int petCardId = 0;
    int chatSkinCardId = 0;
    int soundCardId = 0;
    int skinInputCardId = 0;
    int widgetCardId = 0;
    int ringCardId = 0;
    int soundSuitCardId = 0;
    int createCardId = 0;
    int templateCardId = 0;
    int wxSuitCardId = 0;

    /**
     * Called for each type-11 card, so every response builds a new adapter and listener on
     * mRvCreate. The click listener dispatches on the template's type to the AI page, the photo
     * picker, the player, or one of two template editors.
     */
    private void initTemplateRecycler() {
        if(getActivity() == null){
            return;
        }

        // Starts with no data; the type-11 branch fills it with setNewData right after this method
        // returns.
        templateAdapter = new TemplateAdapter(getActivity(), null);
        templateAdapter.setViewMode(4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(GlobalApp.getContext(), RecyclerView.HORIZONTAL, false);
        mRvCreate.setLayoutManager(layoutManager);
        mRvCreate.setAdapter(templateAdapter);
        templateAdapter.setListener(new TemplateAdapter.ItemClickListener() {
            @Override
            public void onAdItemClick(TemplateAdapter adapter, View view, TemplateInfo data, int position) {
                // Holds at most the single diy video of a type-3 template, so the player opens
                // with a one-item list and "data_has_more" false.
                List<Video> videos = new ArrayList<>();
                AnalyticsTracker.getInstance().track(
                        new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                .buildProperties("card_id" , templateCardId));
                try {
                    Logger.d("alex", TAG + " -> click type : " + data.getType());
                    AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("page_click").buildProperties("page_name", "MainActivity")
                            .buildProperties("click_location", "create_template_new")
                            .buildProperties("biz_id", data.getId())
                            .buildProperties("biz_type", 4));
                    // Type 1 opens the AI page with the template's style code and description;
                    // type 2 opens the photo picker limited to one image under request code 292,
                    // whose result reaches onActivityResult, which acts only on request code 260.
                    if (data.getType() == 1) {
                        Intent intent = new Intent(getActivity(), AiHomeActivity.class);
                        intent.putExtra("data_type", 0);
                        intent.putExtra("data_from", 2);
                        intent.putExtra("data_style_code", data.getStyleCode());
                        intent.putExtra("data_desc_text", data.getImgDesc());
                        startActivity(intent);
                    } else if (data.getType() == 2) {
                        Intent intent = new Intent(getActivity(), LocalPhotoSelectActivity.class);
                        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                        startActivityForResult(intent, 292);
                    }else if(data.getType() == 3){
                        if(data.getDiyVideo() != null){
                            Video video = data.getDiyVideo();
                            video.setVipExclusive(data.isVipExclusive());
                            video.setDetailShowType(1);
                            videos.clear();
                            videos.add(video);
                            Intent intent = new Intent(getActivity(), PlayerActivity.class);
                            intent.putExtra("data_video_id", video.getId());
                            intent.putExtra("data_pcolumns_id", EnumTabType.趣味.getCode());
                            intent.putExtra("data_is_amuse", true);
                            intent.putExtra("data_is_gravity", video.isGravity());

                            intent.putExtra("data_module", EnumTabType.趣味.getCode());
                            intent.putExtra("data_page_index", 1);
                            intent.putExtra("data_module_log", EnumMouldLogType.趣味.getValue());
                            intent.putExtra("data_has_more", false);
                            // The list is put into DataCache and the player launched inside the
                            // same runnable so the cache entry already exists when the player is
                            // started with "data_video_list" as its source.
                            ThreadUtils.execute(() -> {
                                DataCache.getInstance().put("data_video_list", videos);
                                launchActivity(intent);
                            });

                        }
                    } else if(data.getType() == 5){
                        Intent intent = new Intent(getActivity(), DynamicTemplateOperationActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), TemplateOperationActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Built once in initData with no data; the type-2 card later fills it, and an empty subject
     * list keeps whatever it showed before.
     */
    private void initThemeRecycler() {
        if (getActivity() == null) {
            return;
        }

        themeAdapter = new ThemeMainAdapter(getActivity(), null, 4);
        themeAdapter.setShowApply(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvTheme.setHasFixedSize(true);
        mRvTheme.setLayoutManager(layoutManager);
        mRvTheme.setAdapter(themeAdapter);

        // Item taps and the apply button both open ThemeDetailActivity with the theme; the apply
        // path adds "key_is_apply_theme" true and an extra page_click event.
        themeAdapter.setItemClickListener((adapter, view, thirdColumns, position) -> onThemeItemClick(adapter, view, thirdColumns, position));

        themeAdapter.setApplyClickListener(new ThemeMainAdapter.ApplyClickListener() {
            @Override
            public void onApply(ThemeMainAdapter adapter, View view, ThemeInfo themeInfo, int position) {
                // themeCardId is read at click time, so the event carries the id from the latest
                // response, or 0 before any type-2 card arrived.
                AnalyticsTracker.getInstance().track(
                        new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                .buildProperties("card_id" , themeCardId));
                AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "top_subject_set"));
                Intent intent = new Intent(getActivity(), ThemeDetailActivity.class);
                intent.putExtra("data", themeInfo);
                intent.putExtra("key_is_apply_theme", true);
                startActivity(intent);
            }
        });

    }

    /**
     * Both rows use horizontal layouts on the application context and send every tap, after
     * logging widgetCardId, through jumpEdit; the second row skips a null item.
     */
    private void initWidgetRecyclers() {
        if(getActivity() == null){
            return;
        }

        widgetAdapter2 = new SearchWidgetRecAdapter(getActivity(), null);
        widgetAdapter2.setListener(new SearchWidgetRecAdapter.OnWidgetClickListener() {
            @Override
            public void onWidgetClick(SearchWidgetRecAdapter adapter, View view, WidgetListInfo widgetListInfo) {
                AnalyticsTracker.getInstance().track(
                        new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                .buildProperties("card_id" , widgetCardId));
                if (widgetListInfo != null) {
                    jumpEdit(widgetListInfo);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(GlobalApp.getContext(), RecyclerView.HORIZONTAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvWidget2.setHasFixedSize(true);
        mRvWidget2.setLayoutManager(layoutManager);
        mRvWidget2.setAdapter(widgetAdapter2);

        widgetAdapter1 = new SearchWidgetRecAdapter(getActivity(), null);
        widgetAdapter1.setListener(new SearchWidgetRecAdapter.OnWidgetClickListener() {
            @Override
            public void onWidgetClick(SearchWidgetRecAdapter adapter, View view, WidgetListInfo widgetListInfo) {
                AnalyticsTracker.getInstance().track(
                        new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                .buildProperties("card_id" , widgetCardId));
                jumpEdit(widgetListInfo);
            }
        });
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(GlobalApp.getContext(), RecyclerView.HORIZONTAL, false);
        layoutManager1.setSmoothScrollbarEnabled(true);
        mRvWidget1.setHasFixedSize(true);
        mRvWidget1.setLayoutManager(layoutManager1);
        mRvWidget1.setAdapter(widgetAdapter1);
    }

    /**
     * Item taps go through onWxSuitItemClick; the apply listener opens the same WxSuitActivity but
     * adds "key_is_apply_theme" true and a "wx_suit_apply" event.
     */
    private void initWxSuitRecycler() {
        if(getActivity() == null){
            return;
        }
        wxSuitAdapter = new HomeFunctionDetailAdapter(getActivity(), null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvWxSuit.setHasFixedSize(true);
        mRvWxSuit.setLayoutManager(layoutManager);
        mRvWxSuit.setAdapter(wxSuitAdapter);

        wxSuitAdapter.setItemClickListener((thirdColumns, position) -> onWxSuitItemClick(thirdColumns, position));

        wxSuitAdapter.setApplyListener(new HomeFunctionDetailAdapter.ApplyListener() {
            @Override
            public void onItemClick(Video thirdColumns, int position) {
                AnalyticsTracker.getInstance().track(
                        new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                .buildProperties("card_id" , wxSuitCardId));
                AnalyticsTracker.getInstance().track(
                        new UserActionLogSaveReq("page_click")
                                .buildProperties("click_location", "wx_suit_apply"));
                Intent intent = new Intent(getActivity(), WxSuitActivity.class);
                intent.putExtra("data", thirdColumns);
                intent.putExtra("key_is_apply_theme", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the input-skin editor with the tapped Video after logging skinInputCardId.
     */
    private void onSkinInputItemClick(Video data, int position) {
        Logger.d("alex", TAG + " -> onItemClick");
        AnalyticsTracker.getInstance().track(
                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                        .buildProperties("card_id" , skinInputCardId));
        Intent intent = new Intent(getActivity(), InputSkinDiyActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }


    /**
     * Opens theme details without the apply flag; the apply button path in initThemeRecycler is
     * the variant that sets it.
     */
    private void onThemeItemClick(ThemeMainAdapter adapter, View view, ThemeInfo themeInfo, int position) {
        Logger.d("alex", TAG + " -> onItemClick");
        AnalyticsTracker.getInstance().track(
                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                        .buildProperties("card_id" , themeCardId));
        Intent intent = new Intent(getActivity(), ThemeDetailActivity.class);
        intent.putExtra("data", themeInfo);
        startActivity(intent);
    }

    /**
     * Opens WxSuitActivity for the tapped item after logging wxSuitCardId; the card-level click
     * instead opens the list page for the whole card.
     */
    private void onWxSuitItemClick(Video video, int position) {
        AnalyticsTracker.getInstance().track(
                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                        .buildProperties("card_id" , wxSuitCardId));
        Intent intent = new Intent(getActivity(), WxSuitActivity.class);
        intent.putExtra("data", video);
        startActivity(intent);
    }


    /**
     * Copy of the last widget opened through jumpEdit or onWidgetDownloaded. onCallBack checks it
     * first: while it holds a widget whose type equals the 领养宠物 code, every unlock callback goes
     * to openSelectPet.
     */
    private AppWidgetInfo widgetInfo;

    /**
     * Id of the last tapped widget, sent as biz_id with biz_type 5.
     */
    private int widgetId;

    /**
     * Runs after WidgetDownloader finishes writing the widget resource; it opens the editor with
     * the same extras the no-resource branch of jumpEdit uses, so both paths end in the same
     * screen.
     */
    private void onWidgetDownloaded(WidgetListInfo entity, String path) {
        Logger.d("sam", "下载数据回调");
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), WidgetEditActivity.class);
            widgetInfo = WidgetUtil.copyFields(entity);
            intent.putExtra("key_widget_info", widgetInfo);
            intent.putExtra("data_from", 2);
            startActivity(intent);
        }
    }


    /**
     * Item-level counterpart of the chat-skin card click: the same columns ids and data_type 1,
     * plus the tapped video's id so the list page can start at that item.
     */
    private void onChatSkinItemClick(QueryHomeCardInfo queryHomeCardInfo, Video data, int position) {
        Logger.d("alex", TAG + " -> onItemClick");
        AnalyticsTracker.getInstance().track(
                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                        .buildProperties("card_id" , chatSkinCardId));
        Intent intent = new Intent(getActivity(), SkinListSetActivity.class);
        intent.putExtra("data_columns_id", queryHomeCardInfo.getEnterId());
        intent.putExtra("data_second_columns_id", queryHomeCardInfo.getColumnsId());
        intent.putExtra("data_video_id", data.getId());
        intent.putExtra("data_type", 1);
        startActivity(intent);
    }

    /**
     * Cleared by lazyLoad before its network check, so a first load that finds no network is not
     * retried by lazyLoad; the retry button calls the presenter directly instead.
     */
    protected boolean needLoad = true;

    /**
     * Static because it touches no fragment state; callers on download threads post it with
     * runOnUiThread.
     */
    private static void showSetFailedToast() {
        ToastUtils.getInstance().showError("设置失败");
    }

    /**
     * Shows the one-time highlight on a card. The view passed is the card itself and i its own id,
     * and View.findViewById returns the view itself when the id matches, so the card is the
     * target. Dismissal continues the flow: with a type-1 first card it starts setting the first
     * banner video as wallpaper, otherwise it requests the home ad.
     */
    private void showGuideTipView(View view, int i) {
        try {
            Logger.d("alex", TAG + " -> showGuideTipView");

            if (!guideShown) {

                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(view.findViewById(i))
                    .setAlpha(128)
                    .setHighTargetCorner(DensityUtils.dp2px(10.0F));
                // Tapping the highlighted area closes the guide, which in turn runs onDismiss
                // below.
                builder.setOnTargetClickListener(() -> dismissGuideView());
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                        // Logs guide_enter only when the banner holds at least one video, using
                        // the first video's id as resource_id.
                        if (highQualityAdapter != null && highQualityAdapter.getVideos() != null && highQualityAdapter.getVideos().size() > 0) {
                            Video currentVideo1 = highQualityAdapter.getVideos().get(0);
                            if (currentVideo1 != null) {
                                AnalyticsTracker.getInstance().track(
                                        new UserActionLogSaveReq("guide_enter")
                                                .buildProperties("guide_location", 16)
                                                .buildProperties("guide_location", 3)
                                                .buildProperties("resource_id", currentVideo1.getId())
                                );
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // Only the first card matters here; an empty or null card list makes
                        // dismissal do nothing further.
                        if(homeCardList != null && homeCardList.size() > 0) {
                            if (homeCardList.get(0) != null && homeCardList.get(0).getType() == 1) {
                                // 点击高清壁纸
                                if (highQualityAdapter != null && highQualityAdapter.getVideos() != null && highQualityAdapter.getVideos().size() > 0) {
                                    Video currentVideo2 = highQualityAdapter.getVideos().get(0);
                                    if (currentVideo2 != null) {
                                        AnalyticsTracker.getInstance().track(
                                                new UserActionLogSaveReq("guide_click")
                                                        .buildProperties("guide_location", 16)
                                                        .buildProperties("guide_location", 3)
                                                        .buildProperties("resource_id", currentVideo2.getId())
                                        );
                                        AnalyticsTracker.getInstance().track(
                                                new UserActionLogSaveReq("guide_exit")
                                                        .buildProperties("guide_location", 16)
                                                        .buildProperties("guide_location", 3)
                                                        .buildProperties("resource_id", currentVideo2.getId())
                                        );

                                        AnalyticsTracker.getInstance().track(
                                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                                        .buildProperties("card_id" , highQualityCardId));
                                        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("page_click")
                                                .buildProperties("click_location", "top_wp_set"));
                                        // The order matters: currentWallpaperVideo is set before
                                        // downloadAndSetVideo so onWallpaperSetSuccess later saves
                                        // and records this video, and the banner starts auto
                                        // playing only after the guide is gone.
                                        logWallpaperClick(currentVideo2);
                                        currentWallpaperVideo = currentVideo2;
                                        downloadAndSetVideo(currentVideo2);
                                        if (mBanner != null) {
                                            mBanner.setAutoPlay(true);
                                        }
                                    }
                                }
                            } else {
                                // For any first card other than type 1, dismissal starts the
                                // home-card unlock; its result ends in performCardClick, which
                                // taps that first card.
                                requestHomeAd();
                            }
                        }
                    }
                });
                builder.addComponent(new HighlightShape());
                guideView = builder.createGuide();
                guideView.show(getActivity());
                // Both flags are set after show; guideShown stops repeats in this fragment
                // instance, and the stored "has_shown_list_highlight" stops the banner from
                // scheduling guides after restarts. If show throws, the catch leaves both unset.
                guideShown = true;
                SpHelper.getInstance().putBoolean("has_shown_list_highlight", true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlock callbacks may arrive off the UI thread, so this checks that the activity is still
     * alive and posts the dialog to it.
     */
    private void showVoiceSetDialogSafely() {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            getActivity().runOnUiThread(() -> showVoiceSetDialog());
        }
    }

    /**
     * Hides the loading dialog first so the two dialogs do not overlap.
     */
    private void showVoiceSetDialog() {
        hideLoading();

        if (voiceSetDialog == null) {
            voiceSetDialog = new WallPaperVoiceSetDialog(getActivity(), new WallPaperVoiceSetDialog.VoiceSetListener<String>() {
                @Override
                public void onConfirm() {
                    Logger.d("alex", TAG + " -> setMute");
                    // Confirm stores "no voice" and cancel stores "voice", then both set the
                    // wallpaper, so closing the dialog either way still applies it.
                    PrefsUtil.putBoolean("wallpaper_is_have_voice", false);
                    setWallPaper();
                }

                @Override
                public void onCancel() {
                    Logger.d("alex", TAG + " -> setVoice");
                    PrefsUtil.putBoolean("wallpaper_is_have_voice", true);
                    setWallPaper();
                }
            });
        }

        // The isShowing check keeps a second callback from showing the dialog twice.
        if (voiceSetDialog != null && !voiceSetDialog.isShowing()) {
            voiceSetDialog.show();
        }
    }

    /**
     * cardPositions rises with the card order, so the loop picks the last card whose top is at or
     * above the scroll offset. Example: positions [0, 800, 1500] and scrollY 900 give index 1,
     * scrollY 1500 gives 2; an empty list leaves index 0.
     */
    private void updateTabsForScroll() {
        int scrollY = mNestedSrollView.getScrollY();
        int selectedIndex = 0;
        // 根据滚动位置判断应选中的tab
        for (int i = 0; i < cardPositions.size(); i++) {
            if (scrollY >= cardPositions.get(i)) {
                selectedIndex = i;
            } else {
                break;
            }
        }
        selectTab(selectedIndex);
        scrollTabIntoView(selectedIndex);
    }

    /**
     * Drops the chat-skin (4) and input-skin (6) cards when the device does not support skin
     * cards, hiding both views. It iterates the original list and removes from a copy, so the loop
     * is not disturbed; if anything throws, the unfiltered list is returned.
     */
    private List<QueryHomeCardInfo> dealWithList(List<QueryHomeCardInfo> queryHomeCardList) {
        try {
            List<QueryHomeCardInfo> queryHomeCardInfos = new ArrayList<>(queryHomeCardList);
            for (QueryHomeCardInfo item : queryHomeCardList) {
                Logger.d("alex", TAG + " dealWithList type : " + item.getType());
                if(item.getType() == 4 || item.getType() == 6){
                    if (!DeviceUtils2.isSkinCardSupported()) {
                        Logger.d("alex", TAG + " dealWithList remove");
                        // Both views are hidden as soon as either type is removed, since the same
                        // device check applies to both.
                        card_skin_inpput.setVisibility(View.GONE);
                        card_chat_skin.setVisibility(View.GONE);
                        queryHomeCardInfos.remove(item);
                    }
                }
            }
            return queryHomeCardInfos;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return queryHomeCardList;
    }

    /**
     * Two jobs: a one-time audio preview when the chosen tab is the sound card (type 5), guarded
     * by "is_first_home_sound" which defaults to true and is cleared after the first preview; then
     * restyling every tab. Once the flag is cleared the preview block is skipped for good.
     */
    private void selectTab(int selectedIndex) {
        if(homeCardList != null && homeCardList.size() > selectedIndex && SpHelper.getInstance().getBoolean("is_first_home_sound", true)){
            if(homeCardList.get(selectedIndex).getType() == 5){
                // Needs a selected sound item and no preview already started; the icon change and
                // GIF mirror what the rlPlay button shows while playing, and the completion
                // listener restores the idle state.
                if(!soundPlaying && currentSoundVideo != null){
                    ivSoundPlay.setImageResource(2131166026);
                    ivSoundPlayGif.setVisibility(View.VISIBLE);
                    ImageLoader2.loadGif(ivSoundPlayGif, 2131166027);
                    SoundPlayer.getInstance().playSoundFromUrl(currentSoundVideo.getAudioUrl(), new SoundPlayer.OnVoiceCompletionListener() {
                        @Override
                        public void onCompletion() {
                            ivSoundPlay.setImageResource(2131166025);
                            ivSoundPlayGif.setVisibility(View.GONE);

                        }
                    },false);
                    soundPlaying = true;
                    SpHelper.getInstance().putBoolean("is_first_home_sound", false);
                }
            }else{
                // Choosing a non-sound tab while the first-time flag is still set resets
                // soundPlaying, so a later visit to the sound tab can start the preview.
                soundPlaying = false;
            }
        }

        // 根据选中的位置更新 tab 样式
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            View tabView = tabsLayout.getChildAt(i);
            LinearLayout containerBg = tabView.findViewById(R.id.layoutItemTableCardSelected);
            ImageView icon = tabView.findViewById(R.id.iv_icon);
            TextView tabText = tabView.findViewById(R.id.tabText);

            if (i == selectedIndex) {
                // 选中的 tab 样式
                tabText.setTextColor(getResources().getColor(2131034236));
                tabText.setTypeface(null, Typeface.BOLD); // 加粗
                icon.setAlpha(1.0f);
                containerBg.setBackground(getResources().getDrawable(2131166907));
            } else {
                // 未选中的 tab 样式
                tabText.setTextColor(getResources().getColor(2131034240));
                tabText.setTypeface(null, Typeface.NORMAL); // 恢复正常
                icon.setAlpha(0.5f);
                containerBg.setBackground(getResources().getDrawable(2131167062));
            }
        }
    }

    /**
     * Decides where a widget tap leads, in this order: log it; refuse versions above 19; refuse
     * some types (and id 73) below API 28; stickers, adopt-pet and widget suits open their own
     * screens; a widget with no resource URL opens the editor directly; anything else is
     * downloaded first and opened in onWidgetDownloaded.
     */
    private void jumpEdit(WidgetListInfo entity) {
        widgetId = entity.getId();
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("page_click").buildProperties("page_name", "MainActivity")
                .buildProperties("click_location", "widget")
                .buildProperties("biz_id", widgetId)
                .buildProperties("biz_type", 5));
        // Example: version 19 passes and version 20 stops here with the server-provided
        // unsupported message.
        if (19 < entity.getVersion()) {
            ToastUtils.getInstance().show(AppConfig2.getInstance().getWidgetUnsupportInfo());
            return;
        }

        // SDK_INT below 28 means a system older than API level 28; these widget types and the
        // single id 73 are refused there with a toast.
        if (Build.VERSION.SDK_INT < 28 &&
                (entity.getType() == EnumSubWidgetType.风扇.getCode() || entity.getType() == EnumSubWidgetType.木鱼.getCode() || entity.getType() == EnumSubWidgetType.动态墙纸.getCode() || entity.getId() == 73)) {
            ToastUtils.getInstance().show("安卓版本过低，暂不支持添加该组件，请先升级手机系统版本，再来试试哦");
            return;
        }

        if (entity.getType() == EnumSubWidgetType.贴纸.getCode() && getActivity() != null) {
            Intent intent = new Intent(getActivity(), StickerActivity.class);
            intent.putExtra("key_widget_id", entity.getId());
            widgetInfo = WidgetUtil.copyFields(entity);
            intent.putExtra("key_widget_info", widgetInfo);
            startActivity(intent);
            return;
        }

        if (entity.getType() == EnumSubWidgetType.领养宠物.getCode() && getActivity() != null) {
            startActivity(new Intent(getActivity(), SelectPetActivity.class));
            return;
        }
        if (entity.getShowType() == EnumWidgetType.组件套装.getCode()) {
            if (getContext() != null) {
                Intent intent = new Intent();
                intent.putExtra("data", entity);
                intent.setClass(getContext(), WidgetSuitDetailActivity.class);
                startActivity(intent);
            }
            return;
        }
        // The downloader is created before the resource check but only the last path uses it; its
        // callback carries the entity so the editor receives this widget's fields.
        WidgetDownloader downloader = new WidgetDownloader(getActivity(), path -> onWidgetDownloaded(entity, path));

        if (entity.getResUrl() == null || entity.getResUrl().isEmpty()) {
            if (getActivity() != null) {

                Intent intent = new Intent(getActivity(), WidgetEditActivity.class);
                widgetInfo = WidgetUtil.copyFields(entity);
                intent.putExtra("key_widget_info", widgetInfo);
                intent.putExtra("data_from", 2);
                startActivity(intent);
            }
            return;
        }

        // The target path depends only on the widget id, so repeated taps on one widget download
        // to the same file.
        String filePath = FileStorage.getWidgetPath(entity.getId());
        downloader.download(entity.getResUrl(), filePath);

    }

    /**
     * Needs three conditions: created (set in initData), userVisible (set in setUserVisibleHint)
     * and needLoad. Both of those methods call here, so whichever runs second starts the load, and
     * needLoad makes it happen once.
     */
    private void lazyLoad() {
        try {
            if (!created || !userVisible || !needLoad) {
                return;
            }

            Logger.d("alex", TAG + " -> lazyLoad : " + pcolumnsId);
            needLoad = false;

            // Offline at first load shows the default page and logs an event; the presenter is not
            // asked, and the retry button is then the only way to load.
            if (!NetworkUtils.getInstance().isConnected()) {
                mLayoutDefault.setVisibility(View.VISIBLE);

                Analytics.onEvent("action_network_erro_page", "显示网络异常缺省页");
                return;
            } else {
                mLayoutDefault.setVisibility(View.GONE);

            }

            if (mPresenter != null) {
                mPresenter.queryHomeCardList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scrolls the strip so the tab's left edge sits at the strip's left edge; an index with no tab
     * yields null from getChildAt and returns.
     */
    private void scrollTabIntoView(int position) {
        View tabView = tabsLayout.getChildAt(position);
        if (tabView == null) return;

        int scrollX = tabView.getLeft();
        tabsContainer.smoothScrollTo(scrollX, 0);
    }


    /**
     * Downloads the sound to filePath and reports the result; the analytics events read
     * currentSoundVideo rather than the argument. A null video or empty audio URL returns before
     * any download.
     */
    private void downloadSoundAndSet(Video videoParam, String filePath) {
        if (videoParam == null || videoParam.getAudioUrl().isEmpty()) {
            return;
        }

        DownloadManager.getInstance().download(videoParam.getAudioUrl(), filePath, new DownloadListener() {
            @Override
            public void onCompleted(long totalBytesCount) {
                logPromptSoundSet(1, currentSoundVideo, "");

                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                // The success toast needs an attached activity; the error path also needs one and
                // posts its toast to the UI thread.
                ToastUtils.getInstance().showSuccess(activity, "微信与QQ铃声设置成功");
            }

            @Override
            public void onProgress(int progress) { }

            @Override
            public void onError(Exception e) {
                logPromptSoundSet(2, currentSoundVideo, String.valueOf(e));
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> showSetFailedToast());
                }
            }
        });
    }


    /**
     * 关闭引导图
     */
    private void dismissGuideView(){
        try {
            if (guideView != null) {
                guideView.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The column id goes into the arguments under "data_pcolumns_id", which initParam reads back
     * into pcolumnsId.
     */
    public static WallpaperHome2Fragment newInstance(int columnsId) {
        WallpaperHome2Fragment fragment = new WallpaperHome2Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_pcolumns_id", columnsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Top offset of each card inside llContainer, in homeCardList order, rebuilt on every layout
     * pass; tab indexes look up this list, so it only lines up when every card type has a branch
     * in initView.
     */
    private List<Integer> cardPositions = new ArrayList<>();

    /**
     * Last reported scroll direction: 1 after the offset grew, -1 after it shrank, 0 before any
     * scroll; ToggleFlags is posted only when this changes.
     */
    private int scrollDelta = 0;  // 记录上一次的滑动状态

    @Override
    public void initParam(Bundle args) {
        pcolumnsId = args.getInt("data_pcolumns_id");
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d("alex", TAG + " -> mPcolumnsId : " + pcolumnsId);

        return inflater.inflate(2131427715, container, false);
    }

    private int themeCardId = 0;

    /**
     * ButterKnife wires these ids to this method. For card_chat_skin, card_sound, card_skin_inpput
     * and card_widget, onHomeCardInfoSuccess later calls setOnClickListener, and a view keeps only
     * one click listener, so their taps then go to those listeners.
     */
    @OnClick({R.id.mBtnRetry, R.id.tv_setting, R.id.card_pet, R.id.card_high_quality, R.id.card_theme, R.id.card_chat_skin, R.id.card_sound, R.id.card_skin_inpput, R.id.card_widget , R.id.tvVoice, R.id.rlPlay})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.mBtnRetry) {
            // Retry does nothing while still offline, leaving the default page shown; once online
            // it hides the page and asks for the card list again.
            if (!NetworkUtils.getInstance().isConnected()) {
                return;
            }

            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                mPresenter.queryHomeCardList();
            }

        } else if (i == R.id.card_theme) { // 点击主题
            AnalyticsTracker.getInstance().track(
                    new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                            .buildProperties("card_id" , themeCardId));
            if (getActivity() != null) {
                startActivity(new Intent(getActivity(), ThemeHomeActivity.class));
            }

        } else if (i == R.id.card_high_quality) {
            AnalyticsTracker.getInstance().track(
                    new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                            .buildProperties("card_id" , highQualityCardId));
            if (getActivity() != null) {
                startActivity(new Intent(getActivity(), WallpaperActivity.class));
            }

        } else if (i == R.id.card_pet) {
            AnalyticsTracker.getInstance().track(
                    new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                            .buildProperties("card_id" , petCardId));
            openSelectPet();

        } else if (i == R.id.tv_setting) {
            // Set-wallpaper button: needs the banner, passes the click throttle, then reads the
            // banner's current page from highQualityVideos, so the item set is the one in the
            // middle of the banner.
            if(mBanner == null) {
                return;
            }
            if (!ClickThrottle.isValidClick()) {
                return;
            }

            // currentWallpaperVideo comes from selectedVideo, which the banner page listener keeps
            // on the current page; it is what onWallpaperSetSuccess later saves and records.
            currentWallpaperVideo = selectedVideo;
            AnalyticsTracker.getInstance().track(
                    new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                            .buildProperties("card_id" , highQualityCardId));
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("page_click")
                    .buildProperties("click_location", "top_wp_set"));
            int pager = mBanner.getCurrentPager();
            // The current page can be outside the list, for example while highQualityVideos was
            // just refilled with fewer items; then the click does nothing.
            if(pager < 0 || pager >= highQualityVideos.size()){
                return;
            }
            Video video = highQualityVideos.get(pager);

            logWallpaperClick(video);

            // Creation-template entries on the banner open the creation page instead of setting a
            // wallpaper, matching the "创作" label the page listener puts on the button.
            if(video.getListShowType() == EnumShowType.创作模版.getValue()){
                AnalyticsTracker.getInstance().track(
                        new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "create_v2"));

                AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("page_click").buildProperties("page_name", "MainActivity")
                        .buildProperties("click_location", "create_template_new")
                        .buildProperties("biz_id", video.getId())
                        .buildProperties("biz_type", 4));

                startActivity(new Intent(getActivity(), CreationHomeActivity.class) );
                return;
            }

            // Starts download, then the unlock flow; the wallpaper is set only after the unlock
            // result arrives.
            downloadAndSetVideo(video);

        } else if(i == R.id.rlPlay){
            // Toggles the preview of the current sound item: stop and show the idle icon when
            // playing, otherwise play and show the GIF; nothing happens until a sound page has
            // been selected.
            if(currentSoundVideo != null){
                if(SoundPlayer.getInstance().isPlaying()){
                    ivSoundPlay.setImageResource(2131166025);
                    ivSoundPlayGif.setVisibility(View.GONE);
                    SoundPlayer.getInstance().stopSound();
                }else{
                    ivSoundPlay.setImageResource(2131166026);
                    ivSoundPlayGif.setVisibility(View.VISIBLE);
                    ImageLoader2.loadGif(ivSoundPlayGif, 2131166027);
                    SoundPlayer.getInstance().playSoundFromUrl(currentSoundVideo.getAudioUrl(), new SoundPlayer.OnVoiceCompletionListener() {
                        @Override
                        public void onCompletion() {
                            ivSoundPlay.setImageResource(2131166025);
                            ivSoundPlayGif.setVisibility(View.GONE);

                        }
                    },false);
                }
            }
        } else if(i == R.id.tvVoice){
            AnalyticsTracker.getInstance().track(
                    new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                            .buildProperties("card_id" , soundCardId));

            // The click is logged before the unlock so it is recorded even if the unlock never
            // finishes; the unlock uses adCallbackType 222, which makes a successful result call
            // applyNotificationSound.
            logPromptSoundClick(currentSoundVideo);

            requestSoundAdReward(currentSoundVideo);
        }
    }

    /**
     * Shared list: the banner adapter is constructed with it and the player gets it through
     * DataCache, while each type-1 card clears and refills it.
     */
    List<Video> highQualityVideos = new ArrayList<>();
    List<PetInfo> petList = new ArrayList<>();
    private boolean guideShown;
    /**
     * While true, scroll events do not update the tab strip. scrollToCard holds it for 500 ms, a
     * touch on the tab strip for 2000 ms, and the scroll debounce for 100 ms.
     */
    private boolean scrolling = false;
    /**
     * Video on the banner's current page, set by the page listener and copied into
     * currentWallpaperVideo by the set button.
     */
    private Video selectedVideo;

    @SuppressLint("SetTextI18n")
    private void initHighQualityBanner() {
        try {
            if (highQualityVideos == null || highQualityVideos.isEmpty() || getActivity() == null) {
                return;
            }

            highQualityAdapter = new HighQualityVideoAdapter(getActivity(), highQualityVideos);
            highQualityAdapter.setListener(new HighQualityVideoAdapter.OnVideoClickListener() {
                @Override
                public void onVideoClick(Video video, int position) {
                    AnalyticsTracker.getInstance().track(
                            new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                    .buildProperties("card_id" , highQualityCardId));
                    // Side pages stay visible around the centered one, so a tap on a page that is
                    // not current is ignored. Example: current page 2 and a tap on item 3 returns
                    // here.
                    if (mBanner == null || mBanner.getCurrentPager() != position || video == null) {
                        return;
                    }

                    Logger.d("alex", TAG + " -> onItemClick : position : " + position + " , video : ");

                    if(video.getListShowType() == EnumShowType.创作模版.getValue()){
                        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("page_click").buildProperties("page_name", "MainActivity")
                                .buildProperties("click_location", "create_template_new")
                                .buildProperties("biz_id", video.getId())
                                .buildProperties("biz_type", 4));
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "create_v2"));

                        Intent intent = new Intent(getActivity(), CreationHomeActivity.class);
                        startActivity(intent);
                        return;
                    }

                    // Regular entries open the player with the whole banner list put in DataCache,
                    // one page and no further pages; the result comes back to onActivityResult
                    // under request code 16.
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_video_id", video.getId());
                    intent.putExtra("data_columns_id", 54);
                    intent.putExtra("data_pcolumns_id", EnumTabType.动态壁纸.getCode());
                    if (mPresenter != null) {
                        intent.putExtra("data_module", EnumTabType.动态壁纸.getCode());
                        intent.putExtra("data_page_index", 1);
                    }
                    intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                    intent.putExtra("data_has_more", false);
                    intent.putExtra("data_ev_path", "ev.columns.detail");
                    DataCache.getInstance().put("data_video_list", highQualityVideos);
                    startActivityForResult(intent, 16);
                }
            });

            // 可用宽度（dp），减去两侧边距
            int pageWidth = DensityUtils.px2dp(DensityUtils.getScreenWidth()) - 32 - 128;

            mBanner.setAutoLoop(true).setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int pos) {
                    super.onPageSelected(pos);
                    if (highQualityAdapter == null) {
                        return;
                    }

                    List<Video> result = highQualityAdapter.getVideos();
                    // Both the new page and the previously selected index must be inside the
                    // adapter's list, since both are read and refreshed below.
                    if (result == null || result.isEmpty() || pos >= result.size() || pos < 0 || selectedVideoIndex >= result.size() || selectedVideoIndex < 0) {
                        return;
                    }

                    Video currentVideo = result.get(pos);
                    Video lastSelectedVideo = result.get(selectedVideoIndex);
                    selectedVideo = currentVideo;
                    if (currentVideo != null && lastSelectedVideo != null) {
                        if (currentVideo.getCover() != null && !currentVideo.getCover().isEmpty() && getActivity() != null) {
                            // The background shows the current cover as a 600×600 RGB_565 image
                            // with corner transform and a 400 ms cross-fade; a local resource
                            // loads first as the thumbnail.
                            Glide.with(getActivity())
                                    .load(currentVideo.getCover())
                                    .apply(new RequestOptions()
                                            .override(600, 600)
                                            .format(DecodeFormat.PREFER_RGB_565)
                                            .transform(new CornerTransform(200)))
                                    .transition(DrawableTransitionOptions.withCrossFade(400))
                                    .thumbnail(Glide.with(getActivity()).load(2131165799))
                                    .into(ivHighqualityVideoBg);
                        }

                        if (currentVideo.getListShowType() == EnumShowType.创作模版.getValue()) {
                            if (tvSetting != null) {
                                tvSetting.setText("创作");
                            }
                        } else {
                            if (tvSetting != null) {
                                tvSetting.setText("设壁纸");
                            }
                        }

                        // Clearing the old flag before setting the new one means that when pos
                        // equals selectedVideoIndex the item ends selected; both positions are
                        // refreshed so the two cells redraw.
                        lastSelectedVideo.setSelected(false);
                        currentVideo.setSelected(true);
                        highQualityAdapter.refreshItem(pos);
                        highQualityAdapter.refreshItem(selectedVideoIndex);

                        selectedVideoIndex = pos;
                    }

                    try {
                        // A guide is scheduled only for users flagged for the new-user guide who
                        // have not seen the highlight. The first card's type picks the card to
                        // highlight after 2000 ms; every page change can schedule one, and
                        // guideShown in showGuideTipView keeps it to a single guide. A first card
                        // of type 12 or any unlisted type schedules nothing.
                        if (SpHelper.getInstance().getBoolean("show_new_user_guide") && !SpHelper.getInstance().getBoolean("has_shown_list_highlight")) {
                            if (homeCardList == null || homeCardList.isEmpty()) {
                                return;
                            }

                            if (homeCardList.get(0).getType() == 1) {
                                ThreadUtils.executeDelayed(() -> showRewardVideoGuide(), 2000L);
                            } else if (homeCardList.get(0).getType() == 2) {
                                ThreadUtils.executeDelayed(() -> showThemeGuide(), 2000L);
                            } else if (homeCardList.get(0).getType() == 3) {
                                ThreadUtils.executeDelayed(() -> showPetGuide(), 2000L);
                            } else if (homeCardList.get(0).getType() == 4) {
                                ThreadUtils.executeDelayed(() -> showChatSkinGuide(), 2000L);
                            } else if (homeCardList.get(0).getType() == 5) {
                                ThreadUtils.executeDelayed(() -> showSoundGuide(), 2000L);
                            } else if (homeCardList.get(0).getType() == 6) {
                                ThreadUtils.executeDelayed(() -> showSkinInputGuide(), 2000L);
                            } else if (homeCardList.get(0).getType() == 7) {
                                ThreadUtils.executeDelayed(() -> showWidgetGuide(), 2000L);
                            } else if (homeCardList.get(0).getType() == 8) {
                                ThreadUtils.executeDelayed(() -> showRingGuide(), 2000L);
                            } else if (homeCardList.get(0).getType() == 10) {
                                ThreadUtils.executeDelayed(() -> showCreateGuide(), 2000L);
                            } else if (homeCardList.get(0).getType() == 11) {
                                ThreadUtils.executeDelayed(() -> showCreateGuideAlt(), 2000L);
                            }else if (homeCardList.get(0).getType() == 13) {
                                ThreadUtils.executeDelayed(() -> showNickNameGuide(), 2000L);
                            }else if (homeCardList.get(0).getType() == 14) {
                                ThreadUtils.executeDelayed(() -> showWxSuitGuide(), 2000L);
                            }
                        } else {
                            Logger.d("alex", TAG + " -> onItemClick : position : " + "显示高亮自动滚动");
                            // Auto play starts here for everyone not due a guide; for guided users
                            // it starts when the guide is dismissed with a type-1 first card.
                            mBanner.setAutoPlay(true);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                        // Types 10 and 11 both highlight card_create, since both cards use that
                        // view.
                        private void showCreateGuideAlt() {
                            showGuideTipView(card_create, R.id.card_create);
                        }

                        private void showCreateGuide() {
                            showGuideTipView(card_create, R.id.card_create);
                        }

                        private void showRingGuide() {
                            showGuideTipView(card_ring  , R.id.card_ring);
                        }

                        private void showWidgetGuide() {
                            showGuideTipView(card_widget  , R.id.card_widget);
                        }

                        private void showSkinInputGuide() {
                            showGuideTipView(card_skin_inpput  , R.id.card_skin_inpput);
                        }

                        private void showSoundGuide() {
                            showGuideTipView(card_sound , R.id.card_sound);
                        }

                        private void showChatSkinGuide() {
                            showGuideTipView(card_chat_skin  , R.id.card_chat_skin);
                        }

                        private void showPetGuide() {
                            showGuideTipView(card_pet , R.id.card_pet);
                        }

                        private void showWxSuitGuide() {
                            showGuideTipView(card_wx_suit, R.id.card_wx_suit);
                        }
                        private void showNickNameGuide() {
                            showGuideTipView(card_nick_name, R.id.card_nick_name);
                        }

                        private void showThemeGuide() {
                            showGuideTipView(card_theme  , R.id.card_theme);
                        }

                        private void showRewardVideoGuide() {
                            showGuideTipView(rlVideoRoot , R.id.rlVideoRoot);
                        }
                    })
                    .setAutoPlay(false)
                    .setPageMargin(DensityUtils.dp2px(5.0F * pageWidth / 16.0F), DensityUtils.dp2px(pageWidth * 3.0F / 16.0F))
                    .addPageTransformer(new ScaleInTransformer(0.85f))
                    .setAdapter(highQualityAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No item listener is set here; onHomeCardInfoSuccess sets it per response so the click can
     * carry that card's enter and columns ids.
     */
    private void initChatSkinRecycler() {
        if (getActivity() == null) {
            return;
        }
        chatSkinAdapter = new HomeFunctionDetailAdapter(getActivity(), null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvChatSkin.setHasFixedSize(true);
        mRvChatSkin.setLayoutManager(layoutManager);
        mRvChatSkin.setAdapter(chatSkinAdapter);

    }

    /**
     * Called for each type-10 card, replacing the adapter on mRvCreate; it must run before
     * setNewData in that branch since it creates createAdapter.
     */
    private void initCreateRecycler() {
        if (getActivity() == null) {
            return;
        }
        createAdapter = new HomeFunctionDetailAdapter(getActivity(), null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(GlobalApp.getContext(), RecyclerView.HORIZONTAL, false);
        mRvCreate.setLayoutManager(layoutManager);
        mRvCreate.setAdapter(createAdapter);
        createAdapter.setItemClickListener(new HomeFunctionDetailAdapter.ItemClickListener() {

            @Override
            public void onItemClick(Video data, int position) {
                AnalyticsTracker.getInstance().track(
                        new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                .buildProperties("card_id" , createCardId));
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("data_video_id", data.getId());
                // The video's own id is passed as the columns id as well as the video id.
                intent.putExtra("data_columns_id", data.getId());

                // Gravity wins: a detail show type equal to the 重力壁纸 value or a gravity flag marks
                // it gravity; otherwise any positive detail show type marks it amuse. Example:
                // type 0 and no gravity flag add neither extra.
                if (data.getDetailShowType() == EnumShowType.重力壁纸.getValue() || data.isGravity()) {
                    intent.putExtra("data_is_gravity", true);
                } else if (data.getDetailShowType() > 0) {
                    intent.putExtra("data_is_amuse", true);
                }

                intent.putExtra("data_pcolumns_id", EnumTabType.今日主推.getCode());
                intent.putExtra("data_module", EnumTabType.今日主推.getCode());
                intent.putExtra("data_page_index", 1);
                intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                intent.putExtra("data_has_more", false);
                // The whole row goes into DataCache before launch, so the player can page through
                // the other items of this card.
                ThreadUtils.execute(() -> {
                    DataCache.getInstance().put("data_video_list", createAdapter.getData());
                    launchActivity(intent);
                });
            }
        });

    }

    private void initSkinInputRecycler() {
        if (getActivity() == null) {
            return;
        }
        skinInputAdapter = new HomeFunctionDetailAdapter(getActivity(), null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvSkinInput.setHasFixedSize(true);
        mRvSkinInput.setLayoutManager(layoutManager);
        mRvSkinInput.setAdapter(skinInputAdapter);


        skinInputAdapter.setItemClickListener((data, position) -> onSkinInputItemClick(data, position));
    }

    /**
     * Id of the pet on the pet banner's current page, passed to SelectPetActivity as
     * "data_columns_id"; 0 before any pet page is selected.
     */
    int petColumnId = 0;

    @SuppressLint("SetTextI18n")
    private void initPetBanner() {
        try {
            if (petList == null || petList.isEmpty() || getActivity() == null) {
                return;
            }

            cardPetAdapter = new Home2CardPetAdapter(getActivity(), petList);

            DensityUtils.px2dp(DensityUtils.getScreenWidth());

            bannerPet.setNeedPage(4);

            bannerPet.setAutoLoop(true).setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int pos) {
                    super.onPageSelected(pos);
                    if (cardPetAdapter == null) {
                        return;
                    }

                    List<PetInfo> result = cardPetAdapter.getData();
                    // Out-of-range or empty data leaves the previous pet's texts and images in
                    // place.
                    if (result == null || result.isEmpty() || pos >= result.size() || pos < 0) {
                        return;
                    }

                    PetInfo petInfo = result.get(pos);
                    tvPetBgName.setText(petInfo.getName());
                    tvPetBgDesc.setText(petInfo.getDescText());
                    petColumnId = petInfo.getId();

                    AnimUtils.animateWidth(llPetDesc, llPetDesc.getWidth(), 500L);

                    // Each image is loaded only when its URL is non-empty, so a pet without one
                    // keeps the previous pet's image in that view.
                    if (petInfo.getCardBgUrl() != null && !petInfo.getCardBgUrl().isEmpty() && getActivity() != null) {
                        Glide.with(getActivity())
                                .load(petInfo.getCardBgUrl())
                                .apply(new RequestOptions()
                                        .override(600, 600)
                                        .format(DecodeFormat.PREFER_RGB_565))
                                .transition(DrawableTransitionOptions.withCrossFade(400))
                                .into(ivPetCardBg);
                    }

                    if (petInfo.getCardMaskUrl() != null && !petInfo.getCardMaskUrl().isEmpty()) {
                        Glide.with(ivPetMengceng.getContext()).load(petInfo.getCardMaskUrl()).into(ivPetMengceng);
                    }

                    if (petInfo.getCoverUrl() != null && !petInfo.getCoverUrl().isEmpty()) {
                        Glide.with(ivPetBg1.getContext()).load(petInfo.getCoverUrl()).into(ivPetBg1);
                    }

                    if (petInfo.getCoverUrl() != null && !petInfo.getCoverUrl().isEmpty()) {
                        Glide.with(ivPetBg2.getContext()).load(petInfo.getCoverUrl()).into(ivPetBg2);
                    }
                }
            })
                    .setAutoTurningTime(3000L)
                    .setUserScrollEnabled(true)
                    .setFixedItemCount(mContext, 5)
                    .setAdapter(cardPetAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built in initData with no data; the type-5 card fills it, which also fires the first page
     * selection.
     */
    SoundAdapter soundAdapter;
    /**
     * Makes only the very first sound page selection silent: texts update, no audio plays. It is
     * never set back, so every later selection, including those after a new response, plays a
     * preview.
     */
    boolean skipFirstSoundPlay = true;

    @SuppressLint("SetTextI18n")
    private void initSoundBanner() {
        try {
            if (getActivity() == null) {
                return;
            }

            soundAdapter = new SoundAdapter(getActivity(), null);
            soundAdapter.setViewType(5);
            soundAdapter.setTopLabelVisible(false);
            soundAdapter.setSettingListener(new SoundAdapter.OnItemSettingListener() {
                @Override
                public void onSettingClick(Video video) {

                }
            });

            // Example: a 360 dp screen gives (360 - 32 - 104) / 2 = 112 dp, so the banner gets
            // margins of dp2px(104) and dp2px(112 - 104) = dp2px(8).
            int sideMargin = (DensityUtils.px2dp(DensityUtils.getScreenWidth()) - 32 - 104) / 2;
            float itemMargin = 104;

            bannerSound.setAutoLoop(true).setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int pos) {
                    super.onPageSelected(pos);
                    if (soundAdapter == null) {
                        return;
                    }

                    List<Video> result = soundAdapter.getData();
                    if (result == null || result.isEmpty() || pos >= result.size() || pos < 0) {
                        return;
                    }

                    Video videoData = result.get(pos);
                    // currentSoundVideo follows the page even for the silent first selection, so
                    // play and set buttons work before any audio has played.
                    currentSoundVideo = videoData;
                    if(tvSoundTextTitle != null){
                        tvSoundTextTitle.setText(videoData.getName());
                    }
                    if(tvSoundTextName != null){
                        tvSoundTextName.setText(videoData.getTags());
                    }

                    if(skipFirstSoundPlay){
                        skipFirstSoundPlay = false;
                        return;
                    }

                    ivSoundPlay.setImageResource(2131166026);
                    ivSoundPlayGif.setVisibility(View.VISIBLE);
                    ImageLoader2.loadGif(ivSoundPlayGif, 2131166027);
                    SoundPlayer.getInstance().playSoundFromUrl(videoData.getAudioUrl(), new SoundPlayer.OnVoiceCompletionListener() {
                        @Override
                        public void onCompletion() {
                            ivSoundPlay.setImageResource(2131166025);
                            ivSoundPlayGif.setVisibility(View.GONE);

                        }
                    },false);
                }
            })
                    .setAutoPlay(false)
                    .setPageMargin(DensityUtils.dp2px(itemMargin), DensityUtils.dp2px(sideMargin - itemMargin))
                    .addPageTransformer(new ScaleInTransformer(0.85f))
                    .setAdapter(soundAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by selectTab's first-time preview and cleared there when another tab is chosen; it keeps
     * the preview from restarting while the sound tab stays selected.
     */
    boolean soundPlaying = false;

    /**
     * 获取首页卡片列表信息
     * @param queryHomeCardList
     */
    @Override
    public void onHomeCardInfoSuccess(List<QueryHomeCardInfo> queryHomeCardList) {
        // The container is emptied before the empty check, so an empty or null list leaves no
        // cards while the old tabs stay in the strip. The first card id logged is taken from the
        // unfiltered list.
        llContainer.removeAllViews();
        if(queryHomeCardList == null || queryHomeCardList.isEmpty()){
            return;
        }
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("page_click")
                .buildProperties("click_location", "home_card_columns")
                .buildProperties("card_id", queryHomeCardList.get(0).getId()));

        // The filtered list drives everything below and replaces homeCardList, so tabs, cards and
        // positions all agree on order.
        List<QueryHomeCardInfo> queryHomeCardInfo = dealWithList(queryHomeCardList);

        this.homeCardList = queryHomeCardInfo;

        tabsContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);

        tabsLayout.removeAllViews();
        // Every tab starts unselected; its index is fixed into the click handler so it maps to
        // homeCardList and cardPositions by position.
        for (int i = 0; i < queryHomeCardInfo.size(); i++) {
                View tabView = createTabView(queryHomeCardInfo.get(i) , false , i);
                tabsLayout.addView(tabView);
        }

        // Each branch adds one card view and fills its data. A type without a branch still gets a
        // tab but no card and no entry in cardPositions.
        for (QueryHomeCardInfo item : queryHomeCardInfo) {
            if (item.getType() == 1) {
                llContainer.addView(card_high_quality);
                List<Video> dataList = item.getVideoList();
                highQualityCardId = item.getId();
                highQualityVideos.clear();
                highQualityVideos.addAll(dataList);
                tvHighqualityTitle.setText(item.getName());
                tvHighqualitySubTitle.setText(item.getDescText());
                // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB"; a bad string is
                // caught and the title keeps its current color. The subtitle uses the same color
                // passed through ColorUtils.setColorAlpha with 50.
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvHighqualityTitle.setTextColor(Color.parseColor(item.getTextColor()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvHighqualitySubTitle.setTextColor(Color.parseColor(ColorUtils.setColorAlpha(item.getTextColor() , 50)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // The list is refilled first because initHighQualityBanner returns when it is
                // empty.
                initHighQualityBanner();
            } else if (item.getType() == 2) {
                llContainer.addView(card_theme);
                themeCardId = item.getId();
                List<ThemeInfo> dataList = item.getSubjectList();
                tvThemeTitle.setText(item.getName());
                tvThemeSubTitle.setText(item.getDescText());
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvThemeTitle.setTextColor(Color.parseColor(item.getTextColor()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvThemeSubTitle.setTextColor(Color.parseColor(ColorUtils.setColorAlpha(item.getTextColor() , 50)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // An empty subject list leaves the theme row with its previous items.
                if (dataList != null && dataList.size() > 0) {
                    themeAdapter.setNewData(dataList);
                }
            } else if (item.getType() == 3) {
                llContainer.addView(card_pet);
               petCardId = item.getId();
                List<PetInfo> dataList = item.getPetList();
                petList.clear();
                petList.addAll(dataList);
                tvPetTitle.setText(item.getName());
                tvPetSubTitle.setText(item.getDescText());
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvPetTitle.setTextColor(Color.parseColor(item.getTextColor()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvPetSubTitle.setTextColor(Color.parseColor(ColorUtils.setColorAlpha(item.getTextColor() , 50)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                initPetBanner();
            } else if (item.getType() == 4) {
                llContainer.addView(card_chat_skin);
                chatSkinCardId = item.getId();
                List<Video> dataList = item.getVideoList();
                chatSkinAdapter.setNewData(dataList);
                tvChatSkinTitle.setText(item.getName());
                tvChatSkinSubTitle.setText(item.getDescText());
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvChatSkinTitle.setTextColor(Color.parseColor(item.getTextColor()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvChatSkinSubTitle.setTextColor(Color.parseColor(ColorUtils.setColorAlpha(item.getTextColor() , 50)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // This replaces ButterKnife's onViewClicked on the card, and the listener captures
                // this item so later taps use these enter and columns ids.
                card_chat_skin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("alex", TAG + " -> onChatSkinClick:" + item.getId());
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                        .buildProperties("card_id" , chatSkinCardId));
                        Intent intent = new Intent(getActivity(), SkinListSetActivity.class);
                        intent.putExtra("data_columns_id", item.getEnterId());
                        intent.putExtra("data_second_columns_id", item.getColumnsId());
                        intent.putExtra("data_type", 1);
                        startActivity(intent);
                    }
                });

                // Set per response so item taps carry this card's ids to onChatSkinItemClick.
                chatSkinAdapter.setItemClickListener((data, position) -> onChatSkinItemClick(item, data, position));
            } else if (item.getType() == 5) {
                llContainer.addView(card_sound);
                soundCardId = item.getId();
                List<Video> dataList = item.getVideoList();
                // Filling the sound adapter fires its first page selection, which only updates
                // texts because of skipFirstSoundPlay.
                soundAdapter.setNewData(dataList);
                tvSoundTitle.setText(item.getName());
                tvSoundSubTitle.setText(item.getDescText());
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvSoundTitle.setTextColor(Color.parseColor(item.getTextColor()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvSoundSubTitle.setTextColor(Color.parseColor(ColorUtils.setColorAlpha(item.getTextColor() , 50)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                card_sound.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                        .buildProperties("card_id" , soundCardId));
                        Intent intent = new Intent(mContext, SoundActivity.class);
                        intent.putExtra("data_columns_id", item.getEnterId());
                        intent.putExtra("data_type", EnumListType.提示音.getCode());
                        intent.putExtra("data_columns_name", "提示音");
                        startActivity(intent);
                    }
                });
            } else if (item.getType() == 6) {
                llContainer.addView(card_skin_inpput);
                skinInputCardId = item.getId();
                List<Video> dataList = item.getVideoList();
                skinInputAdapter.setNewData(dataList);
                tvSkinInpputTitle.setText(item.getName());
                tvSkinInpputSubTitle.setText(item.getDescText());
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvSkinInpputTitle.setTextColor(Color.parseColor(item.getTextColor()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvSkinInpputSubTitle.setTextColor(Color.parseColor(ColorUtils.setColorAlpha(item.getTextColor() , 50)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                card_skin_inpput.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                        .buildProperties("card_id" , skinInputCardId));
                        Intent intent = new Intent(mContext, WallpaperFunnyListActivity.class);
                        intent.putExtra("data_title", item.getName());
                        intent.putExtra("data_type", EnumListType.键盘皮肤.getCode());
                        intent.putExtra("data_columns_id", item.getEnterId());
                        startActivity(intent);
                    }
                });
            } else if (item.getType() == 7) {
                llContainer.addView(card_widget);
                widgetCardId = item.getId();
                List<WidgetListInfo> dataList = item.getWidgetLis();
                // Integer halving puts the smaller half first. Example: 7 widgets give 3 to the
                // first row and 4 to the second; 1 widget leaves the first row empty. Both parts
                // are subList views of the server list.
                List<WidgetListInfo> dataList2 = dataList.subList(0, dataList.size() / 2);
                List<WidgetListInfo> dataList3 = dataList.subList(dataList.size() / 2, dataList.size());
                widgetAdapter1.setNewData(dataList2);
                widgetAdapter2.setNewData(dataList3);
                if (mRvWidget1 != null) {
                    mRvWidget1.start();
                }
                if (mRvWidget2 != null) {
                    mRvWidget2.start();
                }
                tvWidgetTitle.setText(item.getName());
                tvWidgetSubTitle.setText(item.getDescText());
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvWidgetTitle.setTextColor(Color.parseColor(item.getTextColor()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvWidgetSubTitle.setTextColor(Color.parseColor(ColorUtils.setColorAlpha(item.getTextColor() , 50)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                card_widget.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                        .buildProperties("card_id" , widgetCardId));
                        Intent intent = new Intent(getActivity(), WidgetHomeActivity.class);
                        startActivity(intent);
                    }
                });
            } else if (item.getType() == 8) {
                llContainer.addView(card_ring);
                ringCardId = item.getId();
                // The ring card shows only a background image; its tab opens OperatorHomeActivity
                // instead of scrolling, as the tab click handler shows.
                if(item.getBgImgUrl() != null && !item.getBgImgUrl().isEmpty()){
                    ImageLoader2.load(ivRing , item.getBgImgUrl());
                }
                card_ring.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                        .buildProperties("card_id" , ringCardId));
                        Intent intent = new Intent(mContext, OperatorHomeActivity.class);
                        startActivity(intent);
                    }
                });
            } else if (item.getType() == 10) {
                // The create row is built here rather than in initData, so it exists only after a
                // type-10 card arrives.
                initCreateRecycler();
                llContainer.addView(card_create);
                createCardId = item.getId();
                List<Video> dataList = item.getVideoList();
                Video topCreate = dataList.isEmpty() ? null : dataList.get(0);
                createAdapter.setNewData(dataList);
                tvCreateTitle.setText(item.getName());
                tvCreateSubTitle.setText(item.getDescText());
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvCreateTitle.setTextColor(Color.parseColor(item.getTextColor()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvCreateSubTitle.setTextColor(Color.parseColor(ColorUtils.setColorAlpha(item.getTextColor() , 50)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                card_create.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                        .buildProperties("card_id" , createCardId));
                        Intent intent = new Intent(mContext, WallpaperCreateRankActivity.class);
                        startActivity(intent);
                    }
                });
                // The create button always opens the creation page and logs both the card id and
                // "create_v2".
                rl_create_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                        .buildProperties("card_id" , createCardId));
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "create_v2"));
                        Intent intent = new Intent(mContext, CreationHomeActivity.class);
                        startActivity(intent);

                    }
                });

            } else if(item.getType() == 11){
                // A type-11 card builds the template row on mRvCreate, replacing a create row
                // built for type 10.
                initTemplateRecycler();
                llContainer.addView(card_create);
                templateCardId = item.getId();
                List<TemplateInfo> dataList = item.getTemplateList();
                TemplateInfo topCreate = dataList.isEmpty() ? null : dataList.get(0);
                templateAdapter.setNewData(dataList);
                tvCreateTitle.setText(item.getName());
                tvCreateSubTitle.setText(item.getDescText());
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvCreateTitle.setTextColor(Color.parseColor(item.getTextColor()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvCreateSubTitle.setTextColor(Color.parseColor(ColorUtils.setColorAlpha(item.getTextColor() , 50)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                card_create.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                        .buildProperties("card_id" , templateCardId));
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "create_v2"));
                        Intent intent = new Intent(mContext, CreationHomeActivity.class);
                        startActivity(intent);
                    }
                });
                rl_create_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                        .buildProperties("card_id" , templateCardId));
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "create_v2"));
                        Intent intent = new Intent(mContext, CreationHomeActivity.class);
                        startActivity(intent);
                    }
                });
            } else if(item.getType() == 12){
                llContainer.addView(card_sound_suit);
                soundSuitCardId = item.getId();
                Logger.d(TAG, "queryHomeCardInfo.getBgImgUrl() = " + item.getBgImgUrl());
                Glide.with(mContext).load(item.getBgImgUrl()).into(ivSoundSuit);
                tvSoundSuitTitle.setText(item.getName());
                tvSoundSuitSubTitle.setText(item.getDescText());
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvSoundSuitTitle.setTextColor(Color.parseColor(item.getTextColor()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvSoundSuitSubTitle.setTextColor(Color.parseColor(ColorUtils.setColorAlpha(item.getTextColor() , 50)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                card_sound_suit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                        .buildProperties("card_id" , soundSuitCardId));
                        Intent intent = new Intent(mContext, SoundSuitActivity.class);
                        startActivity(intent);
                    }
                });
            } else if(item.getType() == 13){
                llContainer.addView(card_nick_name);
                // No field keeps this card's id, so the listener captures this local copy.
                int card_id = item.getId();
                Glide.with(mContext).load(item.getBgImgUrl()).into(iv_nick_name);
                tvNickTitle.setText(item.getName());
                tvNickSubTitle.setText(item.getDescText());
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvNickTitle.setTextColor(Color.parseColor(item.getTextColor()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvNickSubTitle.setTextColor(Color.parseColor(ColorUtils.setColorAlpha(item.getTextColor() , 50)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                card_nick_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                        .buildProperties("card_id" , card_id));
                        Intent intent = new Intent(mContext, WallpaperFunnyListActivity.class);
                        intent.putExtra("data_title", "动态昵称");
                        intent.putExtra("data_type", EnumListType.微信昵称.getCode());
                        intent.putExtra("data_columns_id", item.getEnterId());
                        startActivity(intent);
                    }
                });
            } else if(item.getType() == 14){
                llContainer.addView(card_wx_suit);
                wxSuitCardId = item.getId();
                List<Video> themeInfoList = item.getVideoList();
                tvWxSuitTitle.setText(item.getName());
                tvWxSuitSubTitle.setText(item.getDescText());
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvWxSuitTitle.setTextColor(Color.parseColor(item.getTextColor()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if(item.getTextColor() != null && !item.getTextColor().isEmpty()){
                    try {
                        tvWxSuitSubTitle.setTextColor(Color.parseColor(ColorUtils.setColorAlpha(item.getTextColor() , 50)));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                Logger.d("alex", TAG + " -> onHomeCardSuccess -> themeInfoList.size() = " + themeInfoList.size());
                // An empty list leaves the wx suit row with its previous items.
                if(themeInfoList.size() > 0){
                    wxSuitAdapter.setNewData(themeInfoList);
                }

                card_wx_suit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsTracker.getInstance().track(
                                new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_card")
                                        .buildProperties("card_id" , wxSuitCardId));
                        Intent intent = new Intent(mContext, WallpaperFunnyListActivity.class);
                        intent.putExtra("data_title", item.getName());
                        intent.putExtra("data_type", EnumListType.微信套装.getCode());
                        intent.putExtra("data_columns_id", item.getEnterId());
                        startActivity(intent);
                    }
                });
            }
        }

        // Runs after all cards are in llContainer so the layout listener can read their tops for
        // tab sync.
        initView();
    }

    /**
     * Exposes the interface's default launchActivity so the runnables passed to ThreadUtils can
     * start the player after filling DataCache.
     */
    public void launchActivity(Intent intent) {
        WallpaperHomePageData.super.launchActivity(intent);
    }

    /**
     * Starts the wallpaper unlock for a downloaded video: marks a result as awaited, sets callback
     * type 111 and clears "sp_set_3d_wallpaper". The strategy picks its handler from needWatchAd
     * and starts; its outcome returns through onCallBack or the CountFlagState and OpenVipEvent
     * handlers.
     */
    public void showWallpaperRewardAd(Video video) {
        if (getActivity() == null) {
            return;
        }

        awaitingAdResult = true;
        adCallbackType = 111;
        PrefsUtil.putBoolean("sp_set_3d_wallpaper", false);
        UnlockRequest request = new UnlockRequest(
                getActivity(),
                video,
                EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设壁纸.getCode(),
                EnumTabType.二维码壁纸.getCode(),
                this
        );

        rewardAdController = new WallPaperUnlockStrategy(null, request);
        UnlockHandler entry = UnlockHandlerFactory.createHandler(rewardAdController.needWatchAd() , true);
        rewardAdController.setHandler(entry);
        rewardAdController.start();
    }

    /**
     * Set by each unlock request; the first CountFlagState or OpenVipEvent to arrive clears it, so
     * a second event for the same request is ignored.
     */
    boolean awaitingAdResult = false;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("alex", TAG + " -> onActivityResult : " + requestCode);

        // Request 260 is judged by asking whether the live wallpaper service or the theme manager
        // wallpaper is running, not by resultCode; the first-launch flag set in setWallPaper is
        // cleared first either way.
        if (requestCode == 260) {
            try {
                UserConfigCache.getInstance().setFirstLaunch(false);

                if (VideoWallPaperService.isLiveWallpaperActive(GlobalApp.getContext()) ||
                        WallpaperHelper.isThemeManagerWallPaperRunning(GlobalApp.getContext())) {
                    onWallpaperSetSuccess();
                } else {
                    onSetWallPaperFailed();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops both auto-polling widget rows; the type-7 branch starts them again when a new view
        // gets its data.
        super.onDestroyView();

        try{
            if (mRvWidget1 != null) {
                mRvWidget1.stop();
            }
            if (mRvWidget2 != null) {
                mRvWidget2.stop();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Any presenter error shows the default page; the retry button hides it and asks again.
        mLayoutDefault.setVisibility(View.VISIBLE);
    }


    @Subscriber
    public void onEventMainThread(CountHolder event) {
        Logger.d("alex", TAG + " -> AddWidgetEvent :首页 " + event.getCount());
        if (getActivity() != null && userVisible && event.getCount() == 2) {
            WidgetUtil.showSuccessDialog(getActivity(), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int pos) {
    }

    @Override
    public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        Logger.d("alex", "onPageSelected" + pos);
    }

    /**
     * Stops any preview and resets the play icon and GIF, so the sound card does not show a
     * playing state after the user leaves.
     */
    @Override
    public void onPause() {
        super.onPause();

        SoundPlayer.getInstance().stopSound();
        ivSoundPlay.setImageResource(2131166025);
        ivSoundPlayGif.setVisibility(View.GONE);
    }

    /**
     * Set when the user is sent to notification-listener settings. onResume applies the sound once
     * the permission is on and a sound is selected, then clears it; while the permission is still
     * off it stays set and later resumes check again.
     */
    boolean needResumeSound = false;
    @Override
    public void onResume() {
        super.onResume();
        if(needResumeSound && isNotificationListenerEnabled(GlobalApp.getContext()) ){
            if (currentSoundVideo != null) {
                applyNotificationSound(currentSoundVideo);
                needResumeSound = false;
            }
        }
    }

    @Override
    public void onSearchWordsFailed() {
    }

    /**
     * 获取搜索列表hot词成功
     *
     * @param hotwords 关键词
     */
    @Override
    public void onSearchWordsSuccess(List<String> hotwords) {
    }

    /**
     * 获取分类成功
     */
    @Override
    public void onSuccess(List<Category> categories) {
        mLayoutDefault.setVisibility(View.GONE);

        Logger.d("alex", TAG + " -> onSuccess : mPcolumnsId : " + pcolumnsId);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dismiss();
        return false;
    }

    private void dismiss() {
    }

    /**
     * Unlock results only act when this returns 0; outside WallpaperMainFragment it returns 0, so
     * those results always act there.
     */
    public int getCurrentTab() {
        if (getParentFragment() != null && getParentFragment() instanceof WallpaperMainFragment) {
            return ((WallpaperMainFragment) getParentFragment()).getMainTabIndex();
        } else
            return 0;
    }

    /**
     * 分类的点击回调
     */
    @Override
    public void onItemTap(BaseRecAdapter parent, View view, int position) {
        List<Category> list = mPresenter.getCategoryList();
        Category category = list.get(position);
    }



    /**
     * The visibility flag comes from getUserVisibleHint after the super call; becoming visible
     * tries lazyLoad, which loads only if initData has already run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = getUserVisibleHint();
        Logger.d("alex", TAG + " -> getUserVisibleHint: " + userVisible);
        if (userVisible) {
            lazyLoad();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        WallpaperHome2ComponentImpl
                .builder()
                .appComponent(appComponent)
                .wallpaperHomeModule(new WallpaperHomeModule(this))
                .build()
                .inject(this);
    }

    protected boolean userVisible;
    protected boolean created;

    public void showLoading() {
        try {
            if (getActivity() == null) {
                return;
            }

            // Every call makes a new dialog with an empty message; downloadAndSetVideo later
            // writes the percentage into it.
            loadingDialog = new LoadingDialog(getActivity(), "");
            loadingDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * created is set and the handler built before lazyLoad, and the rows built here start empty.
     * The create, template, pet and high-quality views are built later, only when their cards
     * arrive.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        created = true;
        handler = new Handler(Looper.getMainLooper());
        // 主题
        initThemeRecycler();
        // 微信套装
        initWxSuitRecycler();
        // 聊天皮肤
        initChatSkinRecycler();

        // 输入法皮肤
        initSkinInputRecycler();
        // 提示音
        initSoundBanner();
        // 桌面组件
        initWidgetRecyclers();

        lazyLoad();
    }

    public View createTabView(QueryHomeCardInfo item, boolean isSelected , int index) {
        // Inflated with no parent, so layout parameters from the item's root are not applied until
        // the strip adds it.
        @SuppressLint("InflateParams") View tabView = LayoutInflater.from(GlobalApp.getContext()).inflate(2131428111, null);
        LinearLayout containerBg = tabView.findViewById(R.id.layoutItemTableCardSelected); // 容器背景
        ImageView icon = tabView.findViewById(R.id.iv_icon);
        TextView tabText = tabView.findViewById(R.id.tabText);

        tabText.setText(item.getName());
        if(item.getIconUrl() != null && !item.getIconUrl().isEmpty()){
            ImageLoader2.loadIcon(icon , item.getIconUrl());
        }
        // Callers pass false, so every tab starts unselected until selectTab restyles the strip.
        if (isSelected) {
            tabText.setTextColor(getResources().getColor(2131034236));
            tabText.setTypeface(null, Typeface.BOLD);
            icon.setAlpha(1.0f);
            containerBg.setBackground(getResources().getDrawable(2131166907)); // 选中状态背景
        } else {
            tabText.setTextColor(getResources().getColor(2131034240));
            tabText.setTypeface(null, Typeface.NORMAL);
            icon.setAlpha(0.5f);
            containerBg.setBackground(getResources().getDrawable(2131167062)); // 未选中状态背景
        }

        containerBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last tab scrolls without replaying the sound check. The ring card's tab
                // opens the operator page instead of scrolling. Every other tab scrolls and runs
                // selectTab.
                if (homeCardList != null && index == homeCardList.size() - 1) {
                    scrollToCard(index , false);
                }else{
                    if (homeCardList.get(index).getType() == 8) {
                        Intent intent = new Intent(mContext, OperatorHomeActivity.class);
                        startActivity(intent);
                    }else{
                        scrollToCard(index , true);
                    }
                }

                // The click is logged only when the tab has a measured card position, and it
                // reports the card's columns id rather than its card id.
                if (index >= 0 && index < cardPositions.size()) {
                    if (homeCardList != null && homeCardList.size() > index) {
                        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("page_click")
                                .buildProperties("click_location", "home_card_columns")
                                .buildProperties("card_id", homeCardList.get(index).getColumnsId()));
                    }
                }
            }
        });

        return tabView;
    }

    /**
     * Scrolls to a card's top plus 5 dp so the offset lands inside the card; updateTabsForScroll
     * compares with ≥, so that card, not the one above, ends selected. Example: top 800 px at
     * density 3 gives target 815.
     */
    private void scrollToCard(int position , boolean playSound) {
        if (position < 0 || position >= cardPositions.size()) {
            return;
        }
        // scrolling stays true for 500 ms so scroll events from the smooth scroll do not start
        // their own tab update in that time.
        scrolling = true;
        int targetY = cardPositions.get(position);
        mNestedSrollView.smoothScrollTo(0, targetY + (int) DensityUtils.dp2px(mContext, 5.0F)); // 加一点偏移
        // 延迟重置标志，防止 scroll listener 太快响应
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrolling = false;
            }
        }, 500L);
        // selectTab runs at once for a normal tab click; for the last tab it is skipped, and the
        // tab updates only through later scroll events.
        if(playSound){
            selectTab(position);
        }
    }

    @Override
    public Fragment initFragment(int position, int columnsID, String columnsName, ItabData itabData) {
        Logger.d("alex", TAG + " -> initFragment -> position: " + position + ", id: " + columnsID);

        if (itabData.getId() == 450) {
            return WallpaperFragment.newInstanceWithColumns(pcolumnsId, columnsID, position == 0, 15, 2);
        }
        return WallpaperFragment.newInstanceWithFrom(pcolumnsId, columnsID, position == 0, 15);
    }

    @Override
    public void onDynamicSuccess(List<Category> categories) {
        // Caches the dynamic categories only when some arrived, so an empty reply keeps the
        // earlier cache entry.
        if (categories != null && categories.size() > 0) {
            Logger.d("alex", TAG + " -> onDynamicSuccess");
            DataCache.getInstance().put("data_category_list", categories);
        }
    }

    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.d("alex", TAG + " -> WatchAdEvent getCurrentTab : " + getCurrentTab());
        DebugLog.log(TAG + " -> onEventMainThread -> WatchAdEvent");

        if(System.currentTimeMillis() - lastEventTime < 200L) {
            return;
        }

        if (!awaitingAdResult) {
            return;
        }
        awaitingAdResult = false;


        if(event.getCount() == EnumOrderFrom.设桌面宠物.getCode()){
            openSelectPet();
            return;
        }

        if(adCallbackType ==333){
            performCardClick();
            return;
        }

        if (getCurrentTab() == 0){
            if(event.getCount() == EnumOrderFrom.设壁纸.getCode() || event.getCount() == EnumOrderFrom.设提示音.getCode()){
                Logger.d("alex", TAG + " -> getOrderFrom() " + event.getCount());
                if (rewardAdController != null && rewardAdController.isCurrentRequest()) {

                    // Not muted and not purchased: with ads enabled a reward-ad handler replaces
                    // the current one and the pre-unlock step runs; with ads disabled the action
                    // proceeds at once.
                    if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isPurchased(event.getCount())) {
                        if (AdConfigManager.getInstance().isAdShowEnabled() && rewardAdController.isAdEnabled()) {
                            pendingVipCheck = event.isFlagged();
                            rewardAdController.setHandler(new RewardAdUnlockHandler());
                            rewardAdController.dispatchPreUnlock();
                        } else {
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                        }
                    } else if (event.isFlagged()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                    } else {
                        new CommonImageDialog(getActivity(), 2131166112, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                            @Override public void onCancel() { }
                            @Override public void onSure() {
                                Logger.d("alex", TAG + " -> CommonImageDialog onSure");
                                OrderFlow s = new OrderFlow(getActivity());
                                if(event.getCount() == EnumOrderFrom.设壁纸.getCode()){
                                    s.orderByOrderFrom(EnumOrderFrom.设壁纸.getCode());
                                }else if(event.getCount() == EnumOrderFrom.设提示音.getCode()){
                                    s.orderByOrderFrom(EnumOrderFrom.设提示音.getCode());
                                }
                            }
                        }).show();
                    }
                }
            }
        }

        lastEventTime = System.currentTimeMillis();
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.d("alex", TAG + " -> OpenVipEvent getCurrentTab : " + getCurrentTab());
        DebugLog.log(TAG + " -> onEventMainThread -> " + event.toString());

        if (!awaitingAdResult) {
            return;
        }
        awaitingAdResult = false;

        if(event.getOrderFrom() == EnumOrderFrom.设桌面宠物.getCode()){
            Logger.d("alex", TAG + " -> 设桌面宠物getOrderFrom() " + event.getOrderFrom());
            openSelectPet();
            return;
        }

        if(adCallbackType ==333){
            performCardClick();
            return;
        }

        if (getCurrentTab() == 0){
            if(event.getOrderFrom() == EnumOrderFrom.设壁纸.getCode() || event.getOrderFrom() == EnumOrderFrom.设提示音.getCode()){
                if(event.isSuccessed()){
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                }else{
                    if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isPurchased(event.getOrderFrom())) {
                        if(event.isUnSupport()){
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                        }else{
                            new CommonImageDialog(getActivity(), 2131166112, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                                @Override public void onCancel() { }
                                @Override public void onSure() {
                                    Logger.d("alex", TAG + " -> CommonImageDialog onSure");
                                    OrderFlow s = new OrderFlow(getActivity());
                                    if(event != null && event.getOrderFrom() == EnumOrderFrom.设壁纸.getCode()){
                                        s.orderByOrderFrom(EnumOrderFrom.设壁纸.getCode());
                                    }else if(event != null && event.getOrderFrom() == EnumOrderFrom.设提示音.getCode()){
                                        s.orderByOrderFrom(EnumOrderFrom.设提示音.getCode());
                                    }
                                }
                            }).show();
                        }
                    }else{
                        // A failure otherwise adds a reward-ad handler to the current request when
                        // ads are enabled, taking pendingVipCheck from isUnSupport; if not, the
                        // action proceeds at once.
                        if (AdConfigManager.getInstance().isAdShowEnabled() && rewardAdController != null && rewardAdController.isCurrentRequest() && rewardAdController.isAdEnabled()) {
                            pendingVipCheck = event.isUnSupport();
                            rewardAdController.chainHandler(new RewardAdUnlockHandler());
                            rewardAdController.dispatchPreUnlock();
                        }else{
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                        }

                    }
                }
            }
        }
    }

    @Override
    public void onCallBack(Integer integer , Integer... param) {
        Logger.d("alex", TAG + " -> onCallBack ->我是vip " + integer);
        if (widgetInfo != null && widgetInfo.getType() == EnumSubWidgetType.领养宠物.getCode()){
            openSelectPet();
            return;
        }

        if (adCallbackType == 333) {
            performCardClick();
            return;
        }

        if (integer.intValue() == EnumVideoSetCallBackType.OnAdClose.getCode() || integer.intValue() == EnumVideoSetCallBackType.HandleClick.getCode()) {
            if (adCallbackType == 111) {
                showVoiceSetDialogSafely();
            }else if(adCallbackType ==222){
                applyNotificationSound(currentSoundVideo);
            }

        } else if (integer.intValue() == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            hideLoading();
            // When consumeFreeUseCount returns true the action proceeds at once, with no dialog
            // and no ad.
            if (DeviceInfo.consumeFreeUseCount()){
                if (adCallbackType == 111) {
                    showVoiceSetDialogSafely();
                }else if(adCallbackType ==222){
                    applyNotificationSound(currentSoundVideo);
                }
                return;
            }

            new RemoteApi().queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount result) {
                    // With pendingVipCheck set the dialog shows with no limit. Otherwise a limited
                    // count of 0 or less ends the flow with nothing shown, and a limit with count
                    // 3 shows a dialog reporting 3.
                    if(pendingVipCheck){
                        // 不需要检查看广告次数
                        showAdTip(false, 0);
                        return;
                    }

                    if (result.isLimit() && result.getLeave_count() <= 0) {
                        return;
                    }

                    showAdTip(result.isLimit(), result.getLeave_count());
                }

                @Override
                public void onError(String s) {
                    // A failed count query shows the dialog without a limit rather than blocking
                    // the action.
                    showAdTip(false, 0);
                }
            });
        }

    }

    /**
     * Shows the reward-ad dialog until "sp_has_shown_reward_dialog" is set; after that it unlocks
     * straight away. Confirming unlocks through the current request; cancelling passes a
     * RefreshWidgetEvent to this class's own handler.
     */
    private void showAdTip(boolean isLimit, int leaveCount) {
        try {
            Logger.d("alex", TAG + " -> showAdTip");
            DebugLog.log("alex", TAG + " -> showAdTip");

            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                // The title starts as the wallpaper text and changes only for type 222, so type
                // 333 or 0 also shows the wallpaper title.
                String title = "设壁纸";
                if (adCallbackType == 111) {
                    title = "设壁纸";
                }else if(adCallbackType ==222){
                    title = "提示音";
                }
                RewardAdDialog dialog = new RewardAdDialog(getActivity(), title, isLimit, leaveCount, new ConfirmListener() {
                    @Override public void cancel() {
                        onEventMainThread(new RefreshWidgetEvent());
                    }

                    @Override public void sure() {
                        if (rewardAdController != null) {
                            rewardAdController.dispatchUnlock();
                        }
                    }
                });

                if (!dialog.isShowing()) dialog.show();
            } else {
                if (rewardAdController != null) {
                    rewardAdController.dispatchUnlock();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Replaced by each of the three request methods; the event handlers check isCurrentRequest on
     * it before acting.
     */
    private UnlockStrategy rewardAdController;
    private int adCallbackType = 0;// 广告回调类型：111 设壁纸，222 设提示音，333 首页卡片

    /**
     * Replays a tap on the first card after the home-card unlock. Types 1, 2 and 3 reach
     * onViewClicked through ButterKnife, the others reach the listeners set in
     * onHomeCardInfoSuccess; types 10 and 11 both tap card_create, and type 12 has no branch.
     */
    public void performCardClick() {
        if (homeCardList != null && homeCardList.size() > 0 && homeCardList.get(0) != null) {
            if (homeCardList.get(0).getType() == 1) {
                card_high_quality.performClick();
            } else if (homeCardList.get(0).getType() == 2) {
                card_theme.performClick();
            } else if (homeCardList.get(0).getType() == 3) {
                card_pet.performClick();
            } else if (homeCardList.get(0).getType() == 4) {
                card_chat_skin.performClick();
            } else if (homeCardList.get(0).getType() == 5) {
                card_sound.performClick();
            } else if (homeCardList.get(0).getType() == 6) {
                card_skin_inpput.performClick();
            } else if (homeCardList.get(0).getType() == 7) {
                card_widget.performClick();
            } else if (homeCardList.get(0).getType() == 8) {
                card_ring.performClick();
            } else if (homeCardList.get(0).getType() == 10) {
                card_create.performClick();
            } else if (homeCardList.get(0).getType() == 11) {
                card_create.performClick();
            } else if (homeCardList.get(0).getType() == 13) {
                card_nick_name.performClick();
            } else if (homeCardList.get(0).getType() == 14) {
                card_wx_suit.performClick();
            }
        }
    }

    @SuppressLint("CheckResult")
    public void requestHomeAd() {
        // A placeholder Video whose id is the current time in seconds, so each home request has
        // its own id. Example: 1,234,567,890,123 ms gives id 1,234,567,890.
        Video video = new Video();
        video.setName("首页");
        video.setId((int) (System.currentTimeMillis()/1000));

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Type 333 makes every later unlock result, from either event or onCallBack, end in
        // performCardClick.
        awaitingAdResult = true;
        adCallbackType = 333;
        UnlockRequest request = new UnlockRequest(
                activity,
                video,
                EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.首页通用.getCode(),
                EnumTabType.二维码壁纸.getCode(),
                this
        );

        rewardAdController = new WallPaperUnlockStrategy(null, request);
        UnlockHandler entry = UnlockHandlerFactory.createHandler(rewardAdController.needWatchAd() , true);
        rewardAdController.setHandler(entry);
        rewardAdController.start();
    }

    @SuppressLint("CheckResult")
    public void requestSoundAdReward(Video v) {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Type 222 makes a successful unlock call applyNotificationSound with currentSoundVideo;
        // if no sound was selected, v is null here.
        awaitingAdResult = true;
        adCallbackType = 222;
        UnlockRequest request = new UnlockRequest(
                activity,
                v,
                EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设提示音.getCode(),
                EnumTabType.二维码壁纸.getCode(),
                this
        );

        rewardAdController = new WallPaperUnlockStrategy(null, request);
        UnlockHandler entry = UnlockHandlerFactory.createHandler(rewardAdController.needWatchAd() , true);
        rewardAdController.setHandler(entry);
        rewardAdController.start();
    }

    @Subscriber
    public void onEventMainThread(NameHolder personalSelect) {
        // Acts only on a name equal to this class's simple name, and then only logs.
        if(personalSelect != null){
            if(TextUtils.equals(personalSelect.getName() , WallpaperHome2Fragment.class.getSimpleName())){
                Logger.d("alex", TAG + " -> PersonalSelectMsgEvent : " + personalSelect.getName());
            }
        }
    }

    @Subscriber
    public void onEventMainThread(ScrolledToTopEvent event) {
        if(event != null){
            Logger.d("alex", TAG + " -> ScrollToTopEvent : " + event.toString());
        }
    }

    @Subscriber
    public void onEventMainThread(RefreshTabEvent event) {
        DebugLog.log(TAG + " -> onEventMainThread -> RefreshEvent");
        Logger.d("alex", TAG + " -> onEventMainThread -> RefreshEvent");

        // Reads the event's tab while a presenter exists; nothing else is done with it here.
        if(event != null && mPresenter != null){
            event.getTab();
        }
    }

    @Subscriber
    public void onEventMainThread(TextHolder event) {
        if(event != null){
            if(TextUtils.equals(event.getText() , WallpaperHome2Fragment.class.getSimpleName())){
                Logger.d("alex", TAG + " -> TeenModeRefreshEvent : " + event.getText());
            }
        }
    }

    /**
     * When set, the next RefreshWidgetEvent clears it and logs; the reward dialog's cancel button
     * sends such an event to this handler.
     */
    private boolean refreshWidgetPending;
    @Subscriber
    public void onEventMainThread(RefreshWidgetEvent s) {
        if(s != null) {
            if(refreshWidgetPending) {
                refreshWidgetPending = false;
                Logger.d("alex", TAG + " -> RefreshRecWidgetEvent");
            }
        }
    }

    @Subscriber
    public void onEventMainThread(WallPaperEvent event) {
        Logger.d("alex", TAG + " -> onEventMainThread -> WallPaperEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WallPaperEvent");
        onWallpaperSetSuccess();
    }

    /**
     * Downloads the sound to a single fixed sound.mp3, so each set replaces the previous file.
     * With listener access it makes sure MainService runs, starts the download and turns on three
     * sound preferences at once, before the download ends.
     */
    private void applyNotificationSound(Video video) {
        try {
            String filePath = FileStorage.getSoundDir(GlobalApp.getContext()) + File.separator + "sound.mp3";
            if (isNotificationListenerEnabled(GlobalApp.getContext())) {
                Logger.d("alex", "权限已授予");
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                MainService.ensureRunning();
                downloadSoundAndSet(video, filePath);

                PrefsUtil.putBoolean("sp_enable_sound", true);
                PrefsUtil.putBoolean("sp_enable_qq_sound", true);
                PrefsUtil.putBoolean("sp_enable_wx_sound", true);
            } else {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                new CommonDialog(activity, "温馨提示",
                        "使用当前功能需开启通知使用权限", "取消", "前往开启", new CommonDialog.ResultCallback<String>() {
                    @Override
                    public void sure(String content) {
                        //跳转通知设置
                        Intent intent;
                        // Both branches build the same settings intent, so the version check does
                        // not change the target.
                        if (Build.VERSION.SDK_INT >= 22) {
                            intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                        } else {
                            intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                        }
                        needResumeSound = true;
                        startActivity(intent);
                    }

                    @Override public void cancel() {

                    }
                }).show();

                Logger.d("alex", "权限未授予");

            }


        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * currentWallpaperVideo is what the presenter saves and records after success; pendingVideo is
     * reused across downloads to hold the local path and names for the resource_set event;
     * wallpaperPath is the downloaded file setWallPaper hands on.
     */
    private Video currentWallpaperVideo = new Video();
    private Video pendingVideo = new Video();
    private String wallpaperPath;


    public boolean isNotificationListenerEnabled(Context context) {
        String packageName = context.getPackageName();
        // The setting lists enabled listeners as colon-separated component names, such as
        // "a.b/a.b.Svc:c.d/c.d.Svc"; this package counts as enabled when its name appears anywhere
        // in that string, and an absent setting counts as disabled.
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(packageName);
    }

    /**
     * 直接设置壁纸
     */
    private void setWallPaper() {
        // Needs wallpaperPath from a finished download and the file still present; otherwise it
        // reports failure. The first-launch flag is set true before handing over, and
        // onActivityResult 260 or a failure sets it back.
        Logger.d("alex", " -> setWallPaper");

        try {
            UserConfigCache.getInstance().setFirstLaunch(true);

            if (StringUtils.isNotBlank(wallpaperPath) && FileUtils2.exists(wallpaperPath)) {
                Logger.d("alex", "WallpaperUtil.setWallPaper()");

                if (DeviceUtils2.isWallpaperExDevice()) {
                    PrefsUtil.putBoolean("sp_set_wallpaper_ex", true);
                }

                // The three auto-change modes are switched off before the new wallpaper is
                // applied.
                PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
                PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", false);
                PrefsUtil.putBoolean("wallpaper_is_set_pet_doubleclick_change_wallpaper", false);

                WallpaperHelper.setWallPaperFragment(this, wallpaperPath);
            } else {
                onSetWallPaperFailed();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            onSetWallPaperFailed();
        } finally {
            // The loading dialog is hidden on the UI thread in every outcome, including
            // exceptions.
            if (getActivity() != null) {
                getActivity().runOnUiThread(this::hideLoading);
            }
        }
    }

    /**
     * Shows the failure toast on the UI thread and undoes the first-launch and
     * "sp_set_wallpaper_ex" flags set by setWallPaper.
     */
    private void onSetWallPaperFailed() {
        Logger.d("alex", TAG + " -> setWallPaperFailed");
        DebugLog.log(TAG + " -> setWallPaperFailed");

        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> showSetFailedToast());
        }

        UserConfigCache.getInstance().setFirstLaunch(false);
        if (DeviceUtils2.isWallpaperExDevice()) {
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        }
    }

    private void onWallpaperSetSuccess() {
        Logger.d("alex", TAG + " -> setWpSuccess");
        DebugLog.log(TAG + " -> setWpSuccess");

        // The path of the video now in use is written as text to the "current_wallpaper_path" file
        // in the video directory.
        if (wallpaperPath != null) {
            String currentVideoName = "current_wallpaper_path";
            FileUtils2.writeString(new File(FileStorage.getVideoDir(GlobalApp.getContext()) + File.separator + currentVideoName), wallpaperPath);
        }


        // The success text is a format string resource filled with an empty argument.
        String toSend = String.format(getString(2131756106) , "");

        if (getActivity() != null) {
            ToastUtils.getInstance().showSuccess(getActivity(), toSend);
        }

        if (pendingVideo != null) {
            logResourceSet(pendingVideo, 1, "");
        }

        if(DeviceUtils2.isWallpaperExDevice()){
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        }

        // The presenter stores the video with its local path and records the set history; both
        // read currentWallpaperVideo, set by the set button or the guide.
        if(mPresenter != null && currentWallpaperVideo != null){
            mPresenter.saveWallpaperVideoDb(currentWallpaperVideo, wallpaperPath , 0);
        }

        if(mPresenter != null){
            mPresenter.recordSetHistoryAsync(currentWallpaperVideo);
        }
    }

    public void logPromptSoundClick(Video currentSoundVideo) {
        // Logs a wp_click at "set_prompt_sound" only when a sound item is selected.
        if(currentSoundVideo != null){
            AnalyticsTracker.getInstance().track(
                    new UserActionLogSaveReq("wp_click").buildProperties("resource_id", currentSoundVideo.getId())
                            .buildProperties("resource_name", currentSoundVideo.getName())
                            .buildProperties("category_id", currentSoundVideo.getCategoryId())
                            .buildProperties("category_name", currentSoundVideo.getCategory())
                            .buildProperties("resource_author", currentSoundVideo.getCreator())
                            .buildProperties("click_location", "set_prompt_sound")
                            .buildProperties("resource_type", currentSoundVideo.getType())
                            .buildProperties("topic", currentSoundVideo.getTopic())
            );
        }
    }

    public void logResourceSet(Video pendingVideo, int set_status, String failure_reason) {
        // set_status 1 is sent for success from onWallpaperSetSuccess; resource_type is fixed at 1
        // here.
        if(pendingVideo != null){
            AnalyticsTracker.getInstance().track(
                    new UserActionLogSaveReq("resource_set").buildProperties("resource_id", pendingVideo.getId())
                            .buildProperties("resource_name", pendingVideo.getName())
                            .buildProperties("resource_author", pendingVideo.getCreator())
                            .buildProperties("resource_type", 1)
                            .buildProperties("category_id", pendingVideo.getCategoryId())
                            .buildProperties("category_name", pendingVideo.getCategory())
                            .buildProperties("set_type", "set_desktop")
                            .buildProperties("set_status", set_status)
                            .buildProperties("failure_reason", failure_reason));
        }
    }

    public void logPromptSoundSet(int set_status, Video currentSoundVideo, String failure_reason) {
        // set_status is 1 after a finished sound download and 2 after an error, with the exception
        // text as failure_reason.
        if(currentSoundVideo != null){
            AnalyticsTracker.getInstance().track(
                    new UserActionLogSaveReq("resource_set").buildProperties("resource_id", currentSoundVideo.getId())
                            .buildProperties("resource_name", currentSoundVideo.getName())
                            .buildProperties("category_id", currentSoundVideo.getCategoryId())
                            .buildProperties("category_name", currentSoundVideo.getCategory())
                            .buildProperties("resource_author", currentSoundVideo.getCreator())
                            .buildProperties("set_type", "set_prompt_sound")
                            .buildProperties("resource_type", currentSoundVideo.getType())
                            .buildProperties("set_status", set_status)
                            .buildProperties("failure_reason", failure_reason));
        }
    }

    public void logWallpaperClick(Video currentVideo1) {
        // Reads fields without a null check, so both callers pass a video they already checked.
        AnalyticsTracker.getInstance().track(
                new UserActionLogSaveReq("wp_click").buildProperties("resource_id", currentVideo1.getId())
                        .buildProperties("resource_name", currentVideo1.getName())
                        .buildProperties("resource_author", currentVideo1.getCreator())
                        .buildProperties("resource_type", 1)
                        .buildProperties("category_id", currentVideo1.getCategoryId())
                        .buildProperties("category_name", currentVideo1.getCategory())
                        .buildProperties("click_location", "set_desktop"));
    }

    /**
     * Shows loading, downloads the video to a file named from the MD5 of its URL plus ".mp4", so
     * the same URL always maps to the same file, then starts the wallpaper unlock. The wallpaper
     * is set only after that unlock leads to the voice dialog and setWallPaper.
     */
    private void downloadAndSetVideo(Video video) {
        showLoading();

        Logger.d("alex", "开始设置壁纸");

        String wallpaperVideoName = FileStorage.getVideoDir(GlobalApp.getContext()) + File.separator
                + Md5Util.md5(video.getVideoUrl()) + ".mp4";

        DownloadManager.getInstance().download(video.getVideoUrl(), wallpaperVideoName, new DownloadListener() {
            @Override
            public void onCompleted(long totalBytesCount) {
                Logger.d("alex", TAG + " -> onCompleted");

                hideLoading();
                // Fills the shared pendingVideo and wallpaperPath before the unlock starts, since
                // the success path later reads both.
                pendingVideo.setVideoUrl(wallpaperVideoName);
                pendingVideo.setName(video.getName());
                pendingVideo.setId(video.getId());
                pendingVideo.setCreator(video.getCreator());
                pendingVideo.setLocalUrl(wallpaperVideoName);

                wallpaperPath = wallpaperVideoName;
                showWallpaperRewardAd(pendingVideo);
            }

            @Override
            public void onProgress(int progress) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> updateProgress(progress));
                }
            }

            @Override
            public void onError(Exception e) {
                Logger.d("alex", TAG + " -> onError");
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        hideLoading();
                        showSetFailedToast();
                    });
                }
            }

            // Writes the percentage into the loading dialog; example: progress 42 shows "加载中42%".
            public void updateProgress(int pos) {
                if (loadingDialog != null) {
                    loadingDialog.setMessage("加载中" + pos + "%");
                }
            }
        });
    }

    /**
     * Set from the unlock event just before a reward-ad handler is used; when true, onCallBack's
     * ShowAdTip branch shows the dialog without reading the remote limit.
     */
    boolean pendingVipCheck = false;

    /**
     * Opens pet selection with the pet id from the pet banner's current page; the result under
     * request code 1000 reaches onActivityResult, which acts only on 260.
     */
    private void openSelectPet() {
        Intent intent = new Intent(getActivity(), SelectPetActivity.class);
        intent.putExtra("data_columns_id", petColumnId);
        startActivityForResult(intent , 1000);
    }

    /**
     * Registers the listeners that tie scrolling to the tab strip: card tops are read after
     * layout, scroll events are debounced into tab updates, scroll direction is published on the
     * event bus, and touching the tab strip pauses the sync.
     */
    private void initView() {
        try {
            llContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 记录每张卡片的顶部位置，用于 tab 联动
                    cardPositions.clear();
                    // Tops are read in homeCardList order and are relative to llContainer; types
                    // 10 and 11 both read card_create, matching the view their branch added.
                    for (QueryHomeCardInfo info : homeCardList) {
                        if (info.getType() == 1) {
                            cardPositions.add(card_high_quality.getTop());
                        } else if (info.getType() == 2) {
                            cardPositions.add(card_theme.getTop());
                        } else if (info.getType() == 3) {
                            cardPositions.add(card_pet.getTop());
                        } else if (info.getType() == 4) {
                            cardPositions.add(card_chat_skin.getTop());
                        } else if (info.getType() == 5) {
                            cardPositions.add(card_sound.getTop());
                        } else if (info.getType() == 6) {
                            cardPositions.add(card_skin_inpput.getTop());
                        } else if (info.getType() == 7) {
                            cardPositions.add(card_widget.getTop());
                        } else if (info.getType() == 8) {
                            cardPositions.add(card_ring.getTop());
                        } else if (info.getType() == 10) {
                            cardPositions.add(card_create.getTop());
                        } else if (info.getType() == 11) {
                            cardPositions.add(card_create.getTop());
                        } else if (info.getType() == 12) {
                            cardPositions.add(card_sound_suit.getTop());
                        } else if (info.getType() == 13) {
                            cardPositions.add(card_nick_name.getTop());
                        } else if (info.getType() == 14) {
                            cardPositions.add(card_wx_suit.getTop());
                        }
                    }
                }
            });
            mNestedSrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // The first scroll event sets the flag and schedules one tab update 100 ms
                    // later, and events in between are ignored, so during a long scroll the tabs
                    // update at most about every 100 ms.
                    if (!scrolling) {
                        scrolling = true;
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateTabsForScroll();
                                scrolling = false;
                            }
                        }, 100L);
                    }
                }
            });
            mNestedSrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                int lastScrollY = 0;

                @Override
                public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Posts ToggleFlags(true, false) when the offset starts growing and (true,
                    // true) when it starts shrinking, only on a change of direction. Example:
                    // offsets 0, 50, 120 post once; a drop to 90 posts the second form.
                    if (scrollY > lastScrollY && scrollDelta <= 0) {
                        scrollDelta = 1;
                        Logger.d("Scroll", "正在上滑（列表往下走）");
                        EventBus2.getDefault().post(new ToggleFlags(true, false));
                    } else if (scrollY < lastScrollY && scrollDelta >= 0) {
                        scrollDelta = -1;
                        EventBus2.getDefault().post(new ToggleFlags(true, true));
                        Logger.d("Scroll", "正在下滑（列表往上走）");
                    }
                    lastScrollY = scrollY;
                }
            });
            tabsContainer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Each touch on the tab strip restarts a 2000 ms window in which scroll events
                    // cannot move the strip, so a manual swipe of the tabs is not undone by
                    // scrollTabIntoView; returning false lets the strip still scroll.
                    scrolling = true;
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrolling = false;
                        }
                    }, 2000L);
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
