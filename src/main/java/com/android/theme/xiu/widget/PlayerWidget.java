/*
 * Drives one page of a swipeable detail viewer. init(view) binds the views with ButterKnife, then
 * builds one of three layouts from the Video entity and the source tab code: an ad page around a
 * TTDrawFeedAd or KsDrawAd, an interest picker when the video id is -12345678, or a content page.
 * The content page has a cover, a TXCloudVideoView player, a title, a hotspot strip, action
 * buttons and, for multi-image items, a Banner. Taps reach the VideoActionListener through
 * onClick, so setCallback belongs before init. The overlay's visibility follows the shared locked
 * flag in AppConfig2, and several steps write back into the Video object.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.ring.loader.GlideImageLoader;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.database.CollectionDatabase;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.PlayerInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoModeType;
import com.android.theme.xiu.model.enums.EnumVideoType;
import com.android.theme.xiu.ui.adapter.CategorySelectAdapter;
import com.android.theme.xiu.widget.image.CircleImageView;
import com.beizi.ad.R;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kwad.sdk.api.KsDrawAd;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.Banner;

import app.account.AppConfig2;
import app.callback.VideoActionListener;
import app.event.KeyedData;
import app.permission2.DeviceUtils2;
import app.util.StringUtils;
import util.DataCache;
import app.util2.DensityUtils;
import app.util2.DateUtil;
import app.util2.FileUtils3;
import app.util2.ImageLoader2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.SpHelper;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.util2.VideoUtils;
import app.util2.ViewUtils;

import ads.FeedAdCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

import oupson.apng.decoder.ApngDecoder;

import tools.ClickThrottle;
import prefs.PrefsUtil;

import debug.DebugLog;

/**
 * The page registers itself as the click listener for most of its views, and onClick tells them
 * apart only by view id, so a view added to a listener list needs a matching case there.
 */
public class PlayerWidget implements View.OnClickListener {

    public static final String TAG = "PlayerWidget";
    @BindView(R.id.iv_back)
    ImageButton mIvBack;
    /**
     * Shown instead of mIvCover only for multi-image items (see isMultiVisible); its id is also
     * handled in onClick as a toggle of the operation overlay.
     */
    @BindView(2131230857)
    public Banner mBannerCover;
    @BindView(R.id.iv_cover)
    public SimpleDraweeView mIvCover;
    @BindView(R.id.layout_player_container)
    RelativeLayout mLayoutPlayerContainer;
    @BindView(R.id.layout_ad_container)
    public FrameLayout mLayoutAdContainer;
    @BindView(R.id.iv_pause)
    public ImageView mIvStartPlay;
    @BindView(2131231555)
    ImageView mIvHotspot;
    @BindView(2131231512)
    CircleImageView mIvCreatorAvatar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_hot)
    TextView mTvHot;
    @BindView(2131233477)
    TextView mTvCreatorName;
    /**
     * The heart icon; its bind id is the one onClick treats as the like toggle, and its drawable
     * is swapped between the outline and filled resources by initView, updateCollectStatus and the
     * like handler.
     */
    @BindView(2131231491)
    ImageView mIvCollection;
    @BindView(2131233455)
    TextView mTvCollection;
    @BindView(R.id.tv_save)
    TextView mTvDownload;
    @BindView(R.id.tv_close)
    TextView mTvClose;
    @BindView(2131233560)
    TextView mTvHotspot;
    @BindView(2131233561)
    TextView mTvHotspotEnd;
    @BindView(R.id.tv_ad_logo)
    TextView mTvAdLogo;
    @BindView(R.id.tv_ad_title)
    TextView mTvAdTitle;
    @BindView(R.id.layout_operation)
    ConstraintLayout mLayoutOperation;
    @BindView(2131233548)
    TextView mTvGuideView;
    @BindView(2131231084)
    ConstraintLayout mLayoutBottomMenu;
    @BindView(R.id.layout_operate)
    LinearLayout mLayoutOperate;
    @BindView(R.id.layout_ad_download)
    ConstraintLayout mLayoutAdDownload;
    @BindView(R.id.tv_ad_download_layer_title)
    TextView mTvAdDownloadTitle;
    @BindView(R.id.tv_ad_download_desc)
    TextView mTvAdDownloadDesc;
    @BindView(R.id.iv_ad_download)
    ImageView mIvAdDownload;
    @BindView(R.id.tv_ad_download)
    TextView mTvAdDownload;
    @BindView(R.id.iv_ad_close_download_layer)
    ImageView mIvAdDownloadClose;
    @BindView(2131231682)
    ImageView mIvSimilar;
    @BindView(2131231611)
    ImageView mIvOpenVip;
    @BindView(2131233469)
    TextView mTvContactName;
    /**
     * Spacer shown only together with the banner for multi-image items.
     */
    @BindView(2131234063)
    public View mViewSpace;
    /**
     * Image count label for multi-image items, set from video.getImageNum in init and shown or
     * hidden with the rest of the overlay.
     */
    @BindView(2131233404)
    public TextView mTvCollections;
    @BindView(2131231741)
    ImageView mIvVideoMask;
    @BindView(R.id.rl_skin_setting)
    RelativeLayout mRlSkinSetting;
    @BindView(2131231707)
    ImageView mIvSwitchHd;
    @BindView(2131233755)
    TextView mTvSetWallpaper;
    @BindView(2131231596)
    ImageView mIvMakeTemplate;
    @BindView(2131233757)
    TextView mTvSetIcShow;
    @BindView(2131233603)
    TextView mTvLockScreen;
    @BindView(R.id.tv_text_lock_screen)
    TextView mTvTextLockScreen;
    @BindView(2131233984)
    TextView mTvWallpaperAuto;
    @BindView(2131233723)
    TextView mTvRingtone;
    /**
     * Grid of selectable interests, filled only on the interest picker page by initCategory.
     */
    @BindView(2131233054)
    RecyclerView mRvCategorys;
    @BindView(2131230732)
    RelativeLayout mLayoutCategoryContainer;
    @BindView(2131233464)
    TextView mTvComplete;
    @BindView(2131232567)
    LinearLayout mLlSetDynamicWallpaper;
    @BindView(2131233581)
    TextView mTvInputSkin;
    @BindView(2131232569)
    LinearLayout mLlSetStaticWallpaper;
    @BindView(2131232529)
    LinearLayout mLlNorHotspot;
    @BindView(2131233637)
    TextView mTvNorHotspot;
    @BindView(R.id.tv_set_s_wallpaper)
    TextView mBtnSetSWallpaper;
    @BindView(R.id.tv_day_skin_set)
    TextView mTvSkinProgress;
    @BindView(2131231743)
    ImageView mIvVipUse;
    @BindView(R.id.iv_chat_bg_skin)
    ImageView mIvSkinBg;
    /**
     * Transparency slider for the skin preview: its 0 to 100 progress is shown as a percent and
     * applied as the player container's alpha, so 40 gives alpha 0.4.
     */
    @BindView(R.id.sb_skin)
    SeekBar mSeekSkin;

    /**
     * Used for resources, assets and image loading; bindDrawFeedAd also needs it to be an Activity
     * to show the download layer, otherwise that layer never appears.
     */
    private Context context;
    private Video video;
    private PlayerInfo playerInfo;
    /**
     * Index of this page in the pager; init also uses it as the root view's id, and it is passed
     * back in onTabChanged and onVideoStateChanged.
     */
    public int playPosition;
    private VideoActionListener callback;
    /**
     * EnumTabType code of the screen that opened the page; most visibility and like-mode decisions
     * branch on it.
     */
    private int source;
    /**
     * Compared against the 静态壁纸 tab code in initPlayView to load the full cover instead of the
     * standing cover.
     */
    private int videoMode;
    /**
     * Only read when deciding whether to hide the guide area: it must equal playPosition and both
     * must be 0.
     */
    private int showMode;
    /**
     * Current liked or collected state: seeded by initCollectStatus and flipped by the like click
     * before the callback is told.
     */
    private boolean collected;
    /**
     * autoPlay, showAd and isSingle together decide in initPlayView whether playback starts at
     * once; autoPlay also hides the back button in initView.
     */
    private boolean autoPlay;
    private boolean showAd;
    private boolean hasAdStyle;
    private boolean isSingle;
    /**
     * Seeded from video.isUsingHdRes so that toggleHd flips from the state actually shown.
     */
    private boolean hdEnabled; // 是否使用高清
    /**
     * While false, the close button calls onLoadMore; updateCloseButton sets it false for the
     * three personal tabs and leaves it unchanged in the other branches.
     */
    private boolean closeEnabled;
    /**
     * Decided once in init; controls whether the counter next to the heart shows and updates a
     * like count.
     */
    private boolean likeEnabled; // 是否有喜欢功能
    /**
     * Set in init when a creation item has no cover and a frame of the local file is shown
     * instead; it stops initPlayView from loading a remote cover over that frame.
     */
    private boolean useLocalCover; // 是否加载的视频第一帧做封面
    /**
     * Created only for the interest picker page; it is null on every other page, which
     * refreshCategorySelection tolerates.
     */
    private CategorySelectAdapter categoryAdapter;
    /**
     * Filled by initBanner from imgList or convertImgList; it stays null when both are empty.
     */
    private List<String> imageUrls; // banner图片地址
    private List<Category> categories; // 分类列表
    /**
     * Rebuilt from the adapter's selections on each category tap and read by submitCategories,
     * which needs at least 3 ids.
     */
    private List<Integer> selectedCategoryIds = new ArrayList<>(); // 选中的分类id
    /**
     * Cleared once the ad download layer has slid in, so later onAdShow events stop scheduling it
     * again.
     */
    private boolean adShowEnabled = true; // 详情页默认显示广告下载区域
    /**
     * A second pause callback at the same byte count is ignored, so one pause gives one toast;
     * because it starts at 0, a pause before any bytes arrive shows no toast.
     */
    private long downloadId = 0L;// 上次提示暂停时的下载进度

    /**
     * Only stores the arguments; no view is touched until init(view) is called.
     */
    public PlayerWidget(Context context, Video video, PlayerInfo playerInfo, int position, int showMode, boolean autoPlay, int source, boolean hasAdStyle, boolean showAd, boolean isSingle, int videoMode) {
        this.context = context;
        this.video = video;
        this.playPosition = position;
        this.playerInfo = playerInfo;
        this.showMode = showMode;
        this.autoPlay = autoPlay;
        this.source = source;
        this.videoMode = videoMode;
        this.hasAdStyle = hasAdStyle;
        this.showAd = showAd;
        this.isSingle = isSingle;
    }

    /**
     * 获取收藏状态
     */
    private void initCollectStatus() {
        // In the 收藏 tab every item is already a favourite, so the heart is set at once; elsewhere
        // the local collection database is queried off the main thread.
        Logger.log("mira", TAG + " -> initCollectStatus mSource : " + source);
        if (source == EnumTabType.收藏.getCode()) {
            collected = true;
            updateCollectStatus(true);
        } else {
            // queryCollection runs on the io scheduler and the result is applied on the main
            // thread, because it touches views.
            Observable.<Video>create(emitter -> queryCollection(emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Video>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Video video) {
                    if (video != null) {
                        Logger.log("mira", TAG + " -> video : " + video.toString());
                        // Copies the stored row's related id onto the page's video, so later
                        // callbacks that receive this video carry it.
                        PlayerWidget.this.video.setRelatedId(video.getRelatedId());
                        collected = true;
                        updateCollectStatus(true);
                    } else {
                        collected = false;
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 初始化公共视图和事件
     */
    private void initCommonViewAndAction() {
        try {
            // Any exception in this block is caught at the end, so a failure part-way leaves the
            // later views in their layout state and skips the listener registration at the bottom.
            Logger.log("mira", TAG + " -> initCommonViewAndAction");
            // 初始化播放视图
            initPlayView();
            // 初始化公共别的视图
            if (!TextUtils.isEmpty(video.getName())) {
                // Topic hashtags in the name become clickable spans; see buildTopicSpannable.
                SpannableStringBuilder spannableStringBuilder = buildTopicSpannable(video.getName().trim());
                mTvTitle.setText(spannableStringBuilder);
                // Titles longer than 13 characters get a background, an 18dp bottom padding and an
                // 80dp right margin from adjustTitleLayout.
                if (!TextUtils.isEmpty(mTvTitle.getText()) && mTvTitle.getText().length() > 13) {
                    adjustTitleLayout(18, 80);
                }
            } else {
                if (source == EnumTabType.我的设置历史.getCode()) {
                    // A nameless item in the 我的设置历史 tab shows its set time as month-day
                    // hour:minute instead of a name.
                    mTvTitle.setText(DateUtil.formatDate(video.getTime(), "MM-dd HH:mm"));
                }
            }
            // LinkMovementMethod makes the TextView scrollable, so the title is reset to its top.
            mTvTitle.scrollTo(0, 0);
            // 喜欢数处理(处理非喜欢模式)
            if (likeEnabled && !TextUtils.isEmpty(video.getLikeCount())) {
                mTvCollection.setText(video.getLikeCount());
            } else {
                // Outside like mode, or when there is no count, the counter shows 0.
                mTvCollection.setText("0");
            }

            // Rank data takes precedence: an item with both a rank and a compilation shows the
            // rank line, which matches the tv_hot click order in onClick.
            if (video != null && (video.getRankConfigId() > 0 || video.getCompilationId() > 0)) {
                mTvHot.setVisibility(View.VISIBLE);
                String hotText = "";
                if (video.getRankConfigId() > 0) { // 榜单信息
                    // Fills the format resource with the rank name, sort position and hot value,
                    // in that order.
                    hotText = String.format(context.getString(2131756253), video.getRankName(), video.getRankSort(), video.getRankHot());
                    mTvHot.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(2131558588), null, context.getDrawable(2131558686), null);
                    mTvHot.setTextColor(context.getResources().getColor(2131034399));
                } else { // 合集信息
                    hotText = "合集·" + video.getCompilationName();
                    mTvHot.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(2131166096), null, null, null);
                    mTvHot.setTextColor(context.getResources().getColor(R.color.white));
                }
                mTvHot.setText(hotText);
            } else {
                mTvHot.setVisibility(View.GONE);
            }  // 合集体系

            ///////// 引导区

            if (playPosition == showMode && playPosition == 0 && video.getGuideType() == 1) { // 不展示
                // Hides the guide area only on the first page, when showMode is also 0 and the
                // item's guide type is 1.
                mLayoutOperation.setVisibility(View.GONE);
            }

            if (source == EnumTabType.我设置的来电秀.getCode()
                    || source == EnumTabType.锁屏.getCode()
                    || source == EnumTabType.壁纸.getCode()
                    || source == EnumTabType.视频彩铃.getCode()
                    || source == EnumTabType.其他设置.getCode()) {
                // Personal setting tabs drop the operation area and show the close button instead;
                // updateCloseButton picks its text and behaviour.
                mLayoutOperation.setVisibility(View.GONE); // 全部都不展示
                mTvClose.setVisibility(View.VISIBLE);

                if (source == EnumTabType.我设置的来电秀.getCode()) {
                    mTvContactName.setVisibility(View.VISIBLE);
                    // 联系人姓名
                    if (!TextUtils.equals("默认来电秀", video.getContactName())) {
                        // The placeholder name "默认来电秀" is not copied into the label, which keeps
                        // its layout text.
                        mTvContactName.setText(video.getContactName());
                    }
                } else {
                    mTvContactName.setVisibility(View.GONE);
                }
                updateCloseButton();
            } else { // 展示引导区域
                // The guide area is only made visible here when the profile is incomplete;
                // otherwise the visibility it got from the layout or earlier steps stays.
                if (!AppConfig2.getInstance().isProfileComplete()) {
                    mLayoutOperation.setVisibility(View.VISIBLE);
                }
                mTvClose.setVisibility(View.GONE);
                mTvContactName.setVisibility(View.GONE);
            }
            // 秀友原创的视频返回按钮隐藏掉
            if (source == EnumTabType.秀友原创.getCode()) {
                // 秀友原创 pages hide the back button and show the creator row when a creator is set,
                // with a default avatar resource when none is given.
                mIvBack.setVisibility(View.GONE);
                if (video != null && StringUtils.isNotBlank(video.getCreator())) {
                    mIvCreatorAvatar.setVisibility(View.VISIBLE);
                    mTvCreatorName.setVisibility(View.VISIBLE);
                    mTvCreatorName.setText("@" + video.getCreator());
                    if (StringUtils.isNotBlank(video.getCreatorAvatar())) {
                        ImageLoader2.loadUrl(mIvCreatorAvatar, video.getCreatorAvatar());
                    } else {
                        ImageLoader2.loadResource(mIvCreatorAvatar, 2131558696);
                    }

                    // isVipUser returns a Boolean, so null is treated as not VIP before unboxing.
                    if (video.isVipUser() != null && video.isVipUser()) {
                        ViewUtils.setTextDrawable(context.getResources().getDrawable(2131558799), mTvCreatorName);
                    } else {
                        ViewUtils.setTextDrawable(null, mTvCreatorName);
                    }
                } else {
                    mIvCreatorAvatar.setVisibility(View.GONE);
                    mTvCreatorName.setVisibility(View.GONE);
                }
            }

            // 操作按钮
            if (source == EnumTabType.静态壁纸.getCode() || (video != null && video.getType() == EnumCollectQueryType.图片.getValue())) {
                // For image items and the 静态壁纸 tab, the lock-screen buttons depend on device
                // support, and the static wallpaper entry replaces the dynamic one when
                // isWeChatSupported is false.
                if (DeviceUtils2.isLockScreenEnabled()) {
                    mTvLockScreen.setVisibility(View.VISIBLE);
                } else {
                    mTvLockScreen.setVisibility(View.GONE);
                }
                if (DeviceUtils2.isLockScreenSupported()) {
                    mTvTextLockScreen.setVisibility(View.VISIBLE);
                    mTvInputSkin.setVisibility(View.GONE);
                } else {
                    mTvTextLockScreen.setVisibility(View.GONE);
                    mTvInputSkin.setVisibility(View.GONE);
                }

                // 壁纸
                if (DeviceUtils2.isAutoWallpaper()) {
                    mTvWallpaperAuto.setVisibility(View.GONE);
                } else {
                    mTvWallpaperAuto.setVisibility(View.VISIBLE);
                }

                // 设微信皮肤或设为壁纸
                if (DeviceUtils2.isWeChatSupported()) {
                    mLlSetDynamicWallpaper.setVisibility(View.VISIBLE);
                    mTvSetIcShow.setVisibility(View.VISIBLE);
                    mLlSetStaticWallpaper.setVisibility(View.GONE);
                    mTvSetIcShow.setText("设微信皮肤");
                } else {
                    mLlSetDynamicWallpaper.setVisibility(View.GONE);
                    mTvSetIcShow.setVisibility(View.GONE);
                    mLlSetStaticWallpaper.setVisibility(View.VISIBLE);
                }

                // 首页创作 images also lose the lock-screen and like controls, which overrides the
                // choices just made.
                if (source == EnumTabType.首页创作.getCode()) {
                    mTvLockScreen.setVisibility(View.GONE);
                    mTvTextLockScreen.setVisibility(View.GONE);
                    mTvCollection.setVisibility(View.GONE);
                    mIvCollection.setVisibility(View.GONE);
                }
            } else {
                // In the video branch the dynamic entry and the ic-show button are always visible;
                // the button's label depends on isWeChatSupported.
                if (DeviceUtils2.isLockScreenSupported()) {
                    mTvLockScreen.setVisibility(View.VISIBLE);
                    mTvInputSkin.setVisibility(View.VISIBLE);
                    mTvTextLockScreen.setVisibility(View.GONE);
                } else {
                    mTvLockScreen.setVisibility(View.GONE);
                    mTvInputSkin.setVisibility(View.GONE);
                    mTvTextLockScreen.setVisibility(View.GONE);
                }

                // 壁纸
                if (DeviceUtils2.isAutoWallpaper()) {
                    mTvWallpaperAuto.setVisibility(View.GONE);
                } else {
                    mTvWallpaperAuto.setVisibility(View.VISIBLE);
                }

                mLlSetStaticWallpaper.setVisibility(View.GONE);
                mLlSetDynamicWallpaper.setVisibility(View.VISIBLE);
                mTvSetIcShow.setVisibility(View.VISIBLE);
                // 设微信皮肤或设来电秀
                if (DeviceUtils2.isWeChatSupported()) {
                    mTvSetIcShow.setText("设微信皮肤");
                } else {
                    mTvSetIcShow.setText("设来电秀");
                }
            }

            // 是否有高清资源
            if (video.isHasHdRes()) {
                // hdEnabled starts from the video's current choice, so the first toggleHd call
                // flips it.
                hdEnabled = video.isUsingHdRes();
                mIvSwitchHd.setVisibility(View.VISIBLE);
                mIvSwitchHd.setImageResource(video.isUsingHdRes() ? 2131558765 : 2131558764);
                mTvSetWallpaper.setText(video.isUsingHdRes() ? "设为高清壁纸" : "设为标清壁纸");
            } else {
                mIvSwitchHd.setVisibility(View.GONE);
                mTvSetWallpaper.setText("设为壁纸");
            }

            // 相似推荐
            if (video.isSimilarShow()) {
                mIvSimilar.setVisibility(View.VISIBLE);
            } else {
                mIvSimilar.setVisibility(View.GONE);
            }

            // vip专享
            if (video.isShowVipExclusive()) { // vip独享
                mIvVipUse.setVisibility(View.VISIBLE);
            } else {
                mIvVipUse.setVisibility(View.GONE);
            }

            // 创作模版制作
            if (video.getDetailShowType() == EnumShowType.创作模版制作.getValue() && video.getCreateTemplateInfo() != null) {
                // The template button needs both the 创作模版制作 detail type and template info to be
                // present.
                mIvMakeTemplate.setVisibility(View.VISIBLE);
            } else {
                mIvMakeTemplate.setVisibility(View.GONE);
            }

            // The title is forced visible here; updateHotspot, which runs right after, may hide it
            // again for plain hotspot items, so that call must stay after this line.
            mTvTitle.setVisibility(View.VISIBLE);

            // 热点
            updateHotspot();

            // 事件注册
            mLlSetStaticWallpaper.setOnClickListener(this);
            // Listeners are registered after all visibility choices are made; hidden views keep
            // their listener but cannot be tapped.
            mTvRingtone.setOnClickListener(this);
            mTvLockScreen.setOnClickListener(this);
            mTvTextLockScreen.setOnClickListener(this);
            mTvInputSkin.setOnClickListener(this);
            mTvWallpaperAuto.setOnClickListener(this);
            mIvSimilar.setOnClickListener(this);
            mTvSetIcShow.setOnClickListener(this);
            mTvGuideView.setOnClickListener(this);
            mTvHot.setOnClickListener(this);
            mTvClose.setOnClickListener(this);
            mTvTitle.setOnClickListener(this);
            mIvCreatorAvatar.setOnClickListener(this);
            mTvCreatorName.setOnClickListener(this);
            mIvHotspot.setOnClickListener(this);
            mTvHotspot.setOnClickListener(this);
            mTvHotspotEnd.setOnClickListener(this);
            mIvSwitchHd.setOnClickListener(this);
            mIvMakeTemplate.setOnClickListener(this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Picks the close button's text resource from the source tab and, for 其他设置, opens the skin
     * transparency preview; ids -6666 and -1111 select the two saved transparency keys, with 40 as
     * the default, and must match the ids onStopTrackingTouch uses when saving.
     */
    private void updateCloseButton() {
        int closeTextId;
        if (source == EnumTabType.我设置的来电秀.getCode()) {
            closeEnabled = false;
            closeTextId = 2131755123;
        } else if (source == EnumTabType.壁纸.getCode()) {
            closeEnabled = false;
            closeTextId = 2131755123;
        } else if (source == EnumTabType.锁屏.getCode()) {
            // In the 锁屏 tab, a name containing "锁屏" picks a different text; both branches leave
            // closeEnabled false.
            if (!TextUtils.isEmpty(video.getName()) && video.getName().contains("锁屏")) {
                closeEnabled = false;
                closeTextId = 2131755119;
            } else {
                closeEnabled = false;
                closeTextId = 2131755123;
            }
        } else if (source == EnumTabType.其他设置.getCode()) {
            // closeEnabled is not assigned in this branch or the remaining ones, so it keeps its
            // earlier value.
            closeTextId = 2131755123;
            if (video.getId() == -6666) { // 微信
                showSkinSetting(true, PrefsUtil.getInt("data_wechat_transparency", 40));
            } else if (video.getId() == -1111) { // qq
                showSkinSetting(false, PrefsUtil.getInt("data_qq_transparency", 40));
            }
        } else if (source == EnumTabType.视频彩铃.getCode()) {
            closeTextId = 2131755122;
        } else {
            closeTextId = 2131755121;
        }
        mTvClose.setText(closeTextId);
    }

    /**
     * 初始化播放视图
     * 包括了封面和视频容器
     */
    private void initPlayView() {
        // Runs first in initCommonViewAndAction: it sizes and fills the cover, then puts a fresh
        // TXCloudVideoView into the player container.
        Logger.log("mira", TAG + " -> initPlayView : " + playPosition);
        setCoverSize(mIvCover, video.getShowType());

        if (!useLocalCover) {
            // Images use the full cover; videos prefer the standing cover and fall back to the
            // full one when it is blank.
            if (source == EnumTabType.静态壁纸.getCode() || videoMode == EnumTabType.静态壁纸.getCode() || video.getType() == EnumCollectQueryType.图片.getValue()) {
                ImageLoader2.load(mIvCover, video.getCover());
            } else {
                if (StringUtils.isNotBlank(video.getCoverStand())) {
                    ImageLoader2.load(mIvCover, video.getCoverStand());
                } else {
                    ImageLoader2.load(mIvCover, video.getCover());
                }
            }
        }

        // A new view is made on every call and both containers are emptied first, so calling this
        // again replaces players and leftover ad views rather than stacking them.
        TXCloudVideoView tXCloudVideoView = new TXCloudVideoView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tXCloudVideoView.setLayoutParams(layoutParams);
        mLayoutPlayerContainer.removeAllViews();
        mLayoutAdContainer.removeAllViews();
        mLayoutPlayerContainer.addView(tXCloudVideoView);
        // 事件
        mLayoutPlayerContainer.setOnClickListener(view -> onContainerClick(view));

        // Playback is only wired when the play URL passes VideoUtils.isPlayable and the player
        // exists; otherwise the cover stays as the only content.
        if (playerInfo != null) { // 播放视频
            if (VideoUtils.isPlayable(playerInfo.playURL)) {
                try {
                    // Stored on playerInfo so whoever owns the player can reach the surface it
                    // renders into.
                    playerInfo.playerView = tXCloudVideoView;
                    if (playerInfo.txVodPlayer != null) {
                        if (StringUtils.isNotBlank(playerInfo.playURL)) {
                            playerInfo.txVodPlayer.setPlayerView(tXCloudVideoView);
                            // Starts unless autoPlay and isSingle are true while showAd is false.
                            // For example, autoPlay=true, isSingle=true and showAd=false skips the
                            // start, while autoPlay=false starts whatever the other two are.
                            if (autoPlay && ((showAd && isSingle) || !isSingle) || !autoPlay) {
                                playerInfo.txVodPlayer.startPlay(playerInfo.playURL);
                                // Marks that startPlay was issued, for code that waits for the
                                // player to become ready.
                                playerInfo.isPreparingPlay = true;
                                Logger.log("mira", TAG + " -> startingPlay -> url: " + playerInfo.playURL);
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets the parts that do not depend on the page type: the back button and padding for
     * autoPlay, the like and download buttons per source, and a hidden category picker, which only
     * initCategory shows again.
     */
    private void initView() {
        Logger.log("mira", TAG + " -> initView");
        // 自动播放时隐藏返回按钮
        if (autoPlay) {
            mIvBack.setVisibility(View.GONE);
            // Adds a 50dp bottom padding to the operation area, converted with
            // DensityUtils.dpToPx.
            mLayoutOperation.setPadding(0, 0, 0, DensityUtils.dpToPx(GlobalApp.getContext(), 50.0F));
        }
        // Local, creation and setting tabs, and favourites that have a media id, get no like or
        // download buttons.
        if (source == EnumTabType.我设置的来电秀.getCode()
                || source == EnumTabType.锁屏.getCode()
                || source == EnumTabType.壁纸.getCode()
                || source == EnumTabType.其他设置.getCode()
                || source == EnumTabType.本地视频.getCode()
                || source == EnumTabType.创作.getCode()
                || source == EnumTabType.影集模板.getCode()
                || source == EnumTabType.换配乐.getCode()
                || (source == EnumTabType.收藏.getCode() && !TextUtils.isEmpty(video.getMediaId()))) {
            mTvCollection.setVisibility(View.GONE);
            mIvCollection.setVisibility(View.GONE);
            mTvDownload.setVisibility(View.GONE);
        } else {
            mTvCollection.setVisibility(View.VISIBLE);
            mIvCollection.setVisibility(View.VISIBLE);
            // Resets the heart to the outline drawable; initCollectStatus runs after this in init
            // and may switch it to the filled one.
            mIvCollection.setImageDrawable(GlobalApp.getContext().getResources().getDrawable(2131166223));
            mTvDownload.setVisibility(View.VISIBLE);
        }
        // 隐藏分类页
        if (mLayoutCategoryContainer != null) {
            mLayoutCategoryContainer.setVisibility(View.GONE);
        }

    }

    /**
     * True for multi-image items outside the four personal setting tabs; init then shows the
     * banner, and the show and hide methods include the image counter.
     */
    private boolean isMultiVisible() { // 多图模式下的展示
        return video != null && video.isMulit() && source != EnumTabType.我设置的来电秀.getCode()
                && source != EnumTabType.锁屏.getCode()
                && source != EnumTabType.壁纸.getCode()
                && source != EnumTabType.其他设置.getCode();
    }

    /**
     * banner点击
     */
    private void onBannerClick(int position) {
        // The position is ignored; any banner tap toggles the operation overlay, as a tap on the
        // player does.
        togglePlay();
    }

    /**
     * 分类选择
     */
    private void onCategorySelected(Category category, int position) {
        // The arguments are ignored: the selection is recomputed from all adapter items, which the
        // adapter updates before it calls back.
        refreshCategorySelection();
    }

    /**
     * Runs on the io scheduler from initCollectStatus. In 发布详情 the lookup key is the first one
     * present among video code, media id and a non-zero id, and if none is present no query runs.
     * Every other tab looks up by id.
     */
    private void queryCollection(ObservableEmitter emitter) throws Exception {
        Video iVideo = null;
        if (source == EnumTabType.发布详情.getCode()) {
            if (!TextUtils.isEmpty(video.getVideoCode())) {
                iVideo = CollectionDatabase.getCollectionDatabase().videoDao().getByVideoCode(video.getVideoCode());
            } else if (!TextUtils.isEmpty(video.getMediaId())) {
                iVideo = CollectionDatabase.getCollectionDatabase().videoDao().getByMediaId(video.getMediaId());
            } else if (video.getId() != 0){
                iVideo = CollectionDatabase.getCollectionDatabase().videoDao().getById(video.getId());
            }
        } else {
            iVideo = CollectionDatabase.getCollectionDatabase().videoDao().getById(video.getId());
        }
        if (iVideo != null) {
            emitter.onNext(iVideo);
        } else {
            emitter.onNext(null);
        }
    }

    /**
     * 容器点击处理
     */
    private void onContainerClick(View view) {
        // Any tap on the player area toggles the operation overlay; it does not pause playback.
        togglePlay();
    }

    /**
     * 喜欢动画
     */
    private void animateLike() {
        // Posted 100 ms after a like click. It plays the frame animation on the heart, then in
        // like mode updates the counter from the value collected has when the task runs.
        ThreadUtils.cancelPending();
        mIvCollection.setImageResource(2131165888);
        // The cast needs the set resource to be an animation drawable; it sits outside the try, so
        // a different resource type would throw.
        AnimationDrawable animationDrawable = (AnimationDrawable) mIvCollection.getDrawable();
        animationDrawable.start();
        if (likeEnabled) { // 喜欢模式
            try {
                // Counts ending in "w" are already abbreviated and are shown unchanged.
                if (video.getLikeCount() != null && video.getLikeCount().endsWith("w")) {
                    mTvCollection.setText(video.getLikeCount());
                } else {
                    int likeCount = 0;
                    if (!TextUtils.isEmpty(video.getLikeCount())) { // 喜欢数
                        likeCount = Integer.parseInt(video.getLikeCount());
                    }
                    String likeText = null;
                    // 9999 becomes "1w" in either direction; otherwise the count moves by one, so
                    // "41" becomes "42" when collected and "40" when not.
                    if (likeCount == 9999) {
                        likeText = "1w";
                    } else {
                        if (collected) {
                            likeCount ++;
                            likeText = String.valueOf(likeCount);
                        } else {
                            // An uncollect at 0 leaves likeText null, so the counter is cleared
                            // and the stored count is not changed.
                            if (likeCount > 0) {
                                likeCount --;
                                likeText = String.valueOf(likeCount);
                            }
                        }
                    }
                    mTvCollection.setText(likeText);
                    if (!TextUtils.isEmpty(likeText)) {
                        video.setLikeCount(likeText); // 记录喜欢数量
                    }
                }
            } catch (Exception e) {
                // A count that is not an integer, such as "1.5k", makes parseInt throw and leaves
                // the counter as it was.
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the named APNG from assets/apng into the cache directory once, as the name plus
     * "_pngs", and decodes it asynchronously into the view; any failure is swallowed and the view
     * keeps its current image.
     */
    private void loadApng(ImageView imageView, String name) {
        try {
            File file = new File(context.getCacheDir() + File.separator + name + "_pngs");
            if (!file.exists()) {
                FileUtils3.copyToFile(context.getAssets().open(String.format("apng/%s.png", name)), file);
            }
            ApngDecoder.decodeApngAsyncInto(context, file, imageView);
        } catch (Throwable throwable) {

        }
    }

    private void applyHotspotFont(TextView textView) {
        // Loaded from assets on each call; only updateHotspot uses it.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/mnjlx.ttf");
        textView.setTypeface(typeface);
    }

    /**
     * Gives the title the background resource, a bottom padding of bottom dp and a right margin of
     * rightMargin dp; it is called with 18/80 for long titles and with 40/140 for ad pages.
     */
    private void adjustTitleLayout(int bottom, int rightMargin) { // 调整位置
        if (mTvTitle != null) {
            mTvTitle.setBackgroundResource(2131034676);
            mTvTitle.setPadding(0, 0, 0, DensityUtils.dpToPx(bottom));
            // The layout params are changed in place, and the cast needs the title's parent to be
            // a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvTitle.getLayoutParams();
            layoutParams.rightMargin = DensityUtils.dpToPx(rightMargin);
        }
    }

    /**
     * Shows the view only when sp_show_clear_ad and configed_product are true and can_not_open_vip
     * is false in SpHelper; any other combination hides it.
     */
    private void setClearAdVisibility(View view) {
        boolean open = SpHelper.getInstance().getBoolean("can_not_open_vip");
        if (SpHelper.getInstance().getBoolean("sp_show_clear_ad") && !open && SpHelper.getInstance().getBoolean("configed_product")) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the skin preview with the saved transparency: enabled picks one of two background
     * images, and value, from 0 to 100, sets the percent label, the slider position and the player
     * alpha, so 40 gives "40%" and alpha 0.4.
     */
    private void showSkinSetting(boolean enabled, int value) {
        mIvSkinBg.setVisibility(View.VISIBLE);
        if (enabled) {
            mIvSkinBg.setImageResource(2131558473);
        } else {
            mIvSkinBg.setImageResource(2131558438);
        }
        // The video mask is hidden so the background image shows through the semi-transparent
        // player.
        mIvVideoMask.setVisibility(View.GONE);
        mRlSkinSetting.setVisibility(View.VISIBLE);
        mTvSkinProgress.setText(value + "%");
        mSeekSkin.setProgress(value);
        mLayoutPlayerContainer.setAlpha(value * 0.01F); // 根据透明度进度决定
    }

    /**
     * 组合标题同列表页
     */
    private SpannableStringBuilder buildTopicSpannable(String title) {
        // 匹配以#开头的话题
        final Pattern hashTagsPattern = Pattern.compile("(?:\\#|＃)[\\u4E00-\\u9FA5a-zA-Z\\d]+\\b");
        // 将content转成可变字符串，特定样式呈现
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        // Records whether any hashtag matched, so the link movement method is only installed when
        // there is something to tap.
        boolean hasTab = false;
        List<String> topicList = null;
        // Topics come as a comma-separated list; with none, every hashtag gets a span created with
        // actions disabled.
        if (!TextUtils.isEmpty(video.getTopic())) {
            topicList = Arrays.asList(video.getTopic().split(","));
        }
        // 使用正则匹配到具体的话题
        Matcher matcher = hashTagsPattern.matcher(builder);
        // The pattern takes # or the full-width ＃ followed by CJK characters, ASCII letters or
        // digits. For each match, the first topic contained in it becomes the span's text with
        // actions enabled; with no such topic, the whole match is kept and actions are disabled.
        // For example, the title "wow #sky" with topics "sea,sky" matches "#sky": "sea" fails and
        // "sky" matches, so the span over "#sky" carries "sky".
        boolean actionEnabled = false;
        while (matcher.find()) {
            // 获取这个tab
            String tabContent = matcher.group(0);
            if (!TextUtils.isEmpty(tabContent) && topicList != null) {
                for (String topic : topicList) {
                    if (tabContent.contains(topic)) {
                        actionEnabled = true;
                        tabContent = topic;
                        break;
                    } else {
                        actionEnabled = false;
                    }
                }
            } else {
                actionEnabled = false;
            }
            hasTab = true;
            // 为这个tab设置可点击样式
            TabLinkSpan tabLinkSpan = new TabLinkSpan(tabContent, actionEnabled, ContextCompat.getColor(context, R.color.white), callback);
            // The span covers the whole matched text, including the sign, whatever text it
            // carries; the callback passed in is the one set at this moment, so setCallback must
            // come before init.
            builder.setSpan(tabLinkSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (hasTab) {
            // LinkMovementMethod is what routes taps on a TextView to its clickable spans.
            mTvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return builder;
    }

    /**
     * 刷新分类选择
     */
    private void refreshCategorySelection() {
        // Called after each category tap and once after initCategory. The id list is only rebuilt
        // when the adapter has items, so an empty adapter keeps the previous selection.
        try {
            if (categoryAdapter != null && categoryAdapter.getData() != null) {
                if (categoryAdapter.getData().size() > 0) {
                    selectedCategoryIds.clear();
                    for (Category category : categoryAdapter.getData()) {
                        if (category.isSelect()) {
                            selectedCategoryIds.add(category.getId());
                        }
                    }
                }
            }
            // 3 or more selections show "立即推荐", 1 to 2 show a counter such as "(2/3)", and 0
            // shows the bare prompt. submitCategories also accepts exactly 3.
            if (selectedCategoryIds.size() > 2) {
                mTvComplete.setText("立即推荐");
            } else if (selectedCategoryIds.size() > 0){
                mTvComplete.setText("至少选择3个兴趣(" + selectedCategoryIds.size() + "/3)");
            } else {
                mTvComplete.setText("至少选择3个兴趣");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the hotspot area for all tabs except 同分类, 收藏, 我的设置历史 and 发布详情; in those tabs the
     * hotspot views keep their layout state.
     */
    private void updateHotspot() {
        try {
            DebugLog.log("video...." + video.toString());
            if (source != EnumTabType.同分类.getCode() // 过滤这几个
                    && source != EnumTabType.收藏.getCode()
                    && source != EnumTabType.我的设置历史.getCode()
                    && source != EnumTabType.发布详情.getCode()) {
                // An item with a hotspot id shows the named strip: the name cut to 10 by
                // StringUtils.ellipsize, the custom font and the animated hotspot icon; a blank
                // name leaves the strip as it was.
                if (video.getHotspotId() > 0) {
                    mLlNorHotspot.setVisibility(View.GONE);
                    if (StringUtils.isNotBlank(video.getHotspotName())) {
                        mTvHotspot.setText(StringUtils.ellipsize(video.getHotspotName(), 10));
                        mIvHotspot.setVisibility(View.VISIBLE);
                        mTvHotspot.setVisibility(View.VISIBLE);
                        mTvHotspotEnd.setVisibility(View.VISIBLE);
                        applyHotspotFont(mTvHotspot);
                        loadApng(mIvHotspot, "hotspot");
                    }
                } else {
                    // An item flagged as a hotspot but without an id shows a single line, "热点推荐｜"
                    // plus the name, and hides the normal title.
                    if (video.isHotspot()) {
                        mLlNorHotspot.setVisibility(View.VISIBLE);
                        if (StringUtils.isNotBlank(video.getName())) {
                            String text = "热点推荐｜" + video.getName();
                            SpannableString spannableString = new SpannableString(text);
                            // Only the first 4 characters, the prefix 热点推荐, are styled at 20dp,
                            // bold and in the given color; the full-width bar and the name keep
                            // the TextView's style.
                            AbsoluteSizeSpan headSpan = new AbsoluteSizeSpan(20, true);
                            spannableString.setSpan(headSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(GlobalApp.getContext().getResources().getColor(2131034454));
                            spannableString.setSpan(colorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                            spannableString.setSpan(styleSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            mTvNorHotspot.setText(spannableString);
                        }
                        mTvTitle.setVisibility(View.GONE);
                        mIvHotspot.setVisibility(View.GONE);
                        mTvHotspot.setVisibility(View.GONE);
                        mTvHotspotEnd.setVisibility(View.GONE);
                    } else {
                        mIvHotspot.setVisibility(View.GONE);
                        mTvHotspot.setVisibility(View.GONE);
                        mTvHotspotEnd.setVisibility(View.GONE);
                        mLlNorHotspot.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 提交选中的分类
     */
    private void submitCategories() {
        // At least 3 ids are needed. They are joined with commas, so [3, 7, 12] gives "3,7,12",
        // and handed to onMessageShown; fewer ids show a toast, and without a callback the
        // submission is dropped.
        if (selectedCategoryIds != null && selectedCategoryIds.size() > 2) { // 至少3个
            String show = TextUtils.join(",", selectedCategoryIds);
            if (callback != null) {
                callback.onMessageShown(show);
            }
        } else {
            ToastUtils.getInstance().show("最少要选择3个兴趣哦～");
        }
    }

    /**
     * 隐藏提示
     */
    private void hideGuide() {
        // Called at the end of every onClick, so the first handled tap dismisses the guide; a
        // throttled like tap returns before reaching it.
        if (mTvGuideView != null) {
            if (mTvGuideView.getVisibility() == View.VISIBLE) {
                mTvGuideView.clearAnimation();
                mTvGuideView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载信息流广告
     */
    private void bindDrawFeedAd(TTDrawFeedAd drawFeedAd) {
        // Turns the page into an ad page. It marks the video as having shown an ad, which init
        // later checks to fetch a pending ad, sets the ad texts, clears both containers and places
        // the SDK's ad view in the ad container.
        try {
            video.setHasShownAd(true);
            // Ad pages use a taller bottom padding and a wider right margin on the title view,
            // which shows the ad description here.
            adjustTitleLayout(40, 140);
            mTvHot.setVisibility(View.GONE);
            mIvSimilar.setVisibility(View.GONE);// 相似推荐
            mTvDownload.setVisibility(View.GONE);
            mTvAdLogo.setVisibility(View.VISIBLE);
            mTvAdTitle.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvAdDownloadTitle.setVisibility(View.VISIBLE);
            mTvSetIcShow.setVisibility(View.GONE);
            mLlSetDynamicWallpaper.setVisibility(View.GONE);
            mTvWallpaperAuto.setVisibility(View.GONE);
            // The static wallpaper entry is reused as the ad's call-to-action: its text is set to
            // the ad button text below and it is registered as a creative view.
            mLlSetStaticWallpaper.setVisibility(View.VISIBLE);
            mTvAdDownloadDesc.setVisibility(View.VISIBLE);
            mLayoutOperate.setVisibility(View.GONE);
            mLayoutOperation.setVisibility(View.VISIBLE);
            mLayoutBottomMenu.setVisibility(View.VISIBLE);
            mLayoutAdDownload.setVisibility(View.GONE);

            setClearAdVisibility(mIvOpenVip);

            mTvAdTitle.setText(drawFeedAd.getTitle());
            mTvTitle.setText(drawFeedAd.getDescription());
            mTvAdDownloadTitle.setText(drawFeedAd.getTitle());
            mBtnSetSWallpaper.setText(drawFeedAd.getButtonText());
            mTvAdDownload.setText(drawFeedAd.getButtonText());
            mTvAdDownloadDesc.setText(drawFeedAd.getDescription());
            // The player container is emptied so no content video plays under the ad; it still
            // receives the ad's interaction registration.
            mLayoutPlayerContainer.removeAllViews();
            mLayoutAdContainer.removeAllViews();

            if (drawFeedAd.getAdView() != null) {
                mLayoutAdContainer.addView(drawFeedAd.getAdView());
            }

            mIvAdDownloadClose.setOnClickListener(this);
            mIvOpenVip.setOnClickListener(this);


            if (drawFeedAd.getIcon() != null) {
                ImageLoader2.loadUrl(mIvAdDownload, drawFeedAd.getIcon().getImageUrl());
            }

            // clickViews stays empty, so only the container and the two creative views are
            // registered with the SDK.
            ArrayList<View> clickViews = new ArrayList<>();
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(mLlSetStaticWallpaper);
            creativeViews.add(mTvAdDownload);
            drawFeedAd.registerViewForInteraction(mLayoutPlayerContainer, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {

                // Hides the bottom menu and shows the download layer; clearing adShowEnabled stops
                // further onAdShow events from scheduling it again.
                private void showDownloadLayout() {
                    adShowEnabled = false;
                    if (mLayoutAdDownload != null) {
                        ViewUtils.animateOutBottom(context, mLayoutBottomMenu);
                        mLayoutAdDownload.setVisibility(View.VISIBLE);
                    }
                }

                private void showDownloadLayoutOnUi() {
                    // Only runs when the context is an Activity that is still not finishing when
                    // the delayed task fires; runOnUiThread puts the view changes on the main
                    // thread.
                    if (context instanceof Activity && !((Activity) context).isFinishing()) {
                        ((Activity) context).runOnUiThread(() -> showDownloadLayout());
                    }
                }

                @Override
                public void onAdClicked(View view, TTNativeAd ad) {

                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {

                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    // Each show before the layer has appeared schedules it again 5 seconds later;
                    // once the layer is shown, later shows do nothing.
                    if (adShowEnabled) {
                        ThreadUtils.postDelayed(() -> showDownloadLayoutOnUi(), 5 * 1000L);
                    }
                }
            });

            // 监听下载进度
            if (drawFeedAd.getInteractionType() == 4) { // 下载模式
                drawFeedAd.setDownloadListener(new TTAppDownloadListener() {

                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        // Repeated pause callbacks with the same byte count, such as two at
                        // 1048576, give a single toast; a pause at 0 bytes matches the initial
                        // value and shows none.
                        if (currBytes == downloadId) {
                            return;
                        }
                        downloadId = currBytes;
                        ToastUtils.getInstance().showShort("下载已暂停");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Builds the other ad page: it hides the content overlays, empties both containers and adds
     * the ad's own draw view with a 49dp bottom padding. Unlike bindDrawFeedAd, it hides the
     * operation area and registers no interaction or download listeners.
     */
    private void bindKsDrawAd(KsDrawAd drawAd) {
        try {
            video.setHasShownAd(true);
            mLayoutOperation.setVisibility(View.GONE);
            mTvHot.setVisibility(View.GONE);
            mTvDownload.setVisibility(View.GONE);
            mIvSimilar.setVisibility(View.GONE);
            mTvAdLogo.setVisibility(View.GONE);
            mTvAdTitle.setVisibility(View.GONE);
            setClearAdVisibility(mIvOpenVip);
            mLayoutPlayerContainer.removeAllViews();
            mLayoutAdContainer.removeAllViews();
            View adContentView = drawAd.getDrawView(context);
            adContentView.setPadding(0, 0, 0, DensityUtils.dpToPx(49.0F));
            mLayoutAdContainer.addView(adContentView);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sets up the multi-image banner; init calls this only when isMultiVisible is true.
     */
    private void initBanner() {
        //设置图片加载器
        mBannerCover.setImageLoader(new GlideImageLoader());
        mBannerCover.setBannerStyle(1);
        mBannerCover.setIndicatorGravity(6);
        // 点击banner
        mBannerCover.setOnBannerListener(position -> onBannerClick(position));
        mBannerCover.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.log("mira", TAG + " -> onPageSelected : " + position);
                // Writes the visible page's URL into both cover fields, so later callbacks that
                // receive this video get the image currently on screen.
                if (imageUrls != null && imageUrls.size() > 0) {
                    video.setCoverStand(imageUrls.get(position));
                    video.setCover(imageUrls.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 设置图片集合
        if (video.getImgList() != null && !video.getImgList().isEmpty()) {
            // Prefers imgList and falls back to convertImgList; when both are empty the banner is
            // given null images.
            imageUrls = video.getImgList();
        } else {
            if (video.getConvertImgList() != null && !video.getConvertImgList().isEmpty()) {
                imageUrls = video.getConvertImgList();
            }
        }
        mBannerCover.setImages(imageUrls);
        mBannerCover.setDelayTime(3);
        // Paging is manual, because auto play is switched off.
        mBannerCover.isAutoPlay(false);
        mBannerCover.start();
    }

    /**
     * Builds the interest picker as a 3-column grid from the category list cached under
     * data_category_list.
     */
    private void initCategory() {
        try {
            Logger.log("mira", TAG + " -> initCategoryLayout");
            if (mLayoutCategoryContainer != null) {
                mLayoutCategoryContainer.setVisibility(View.VISIBLE);
                categories = (List<Category>) DataCache.getInstance().get("data_category_list");
                // Copied into a new list so the adapter does not share the cached list object; the
                // Category items themselves are shared, so their selection flags show through the
                // cache too. If the cache holds no list, the copy throws, the catch logs it, and
                // the container stays visible without an adapter.
                List<Category> categoryList = new ArrayList<>(categories);
                mTvComplete.setOnClickListener(this);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                gridLayoutManager.setSmoothScrollbarEnabled(true);
                mRvCategorys.setLayoutManager(gridLayoutManager);
                categoryAdapter = new CategorySelectAdapter(context, categoryList);
                categoryAdapter.setOnCategoryClickListener((category, position) -> onCategorySelected(category, position));
                mRvCategorys.setAdapter(categoryAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the listeners common to every page type, including the transparency slider.
     */
    private void initClick() {
        Logger.log("mira", TAG + " -> initClick");
        mIvBack.setOnClickListener(this);
        mLlSetDynamicWallpaper.setOnClickListener(this);
        mTvCollection.setOnClickListener(this);
        mIvCollection.setOnClickListener(this);
        mTvDownload.setOnClickListener(this);
        // The cover is not clickable on ad pages.
        if (video.getVideoType() != EnumVideoType.广告视频.getCode()) {
            mIvCover.setOnClickListener(this);
        }

        // 监听SeekBar滚动事件
        mSeekSkin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each progress change updates the label and the player alpha at once, so 75 gives
                // "75%" and alpha 0.75, but nothing is saved until the drag ends.
                if (mLayoutPlayerContainer != null) {
                    mTvSkinProgress.setText(progress + "%");
                    mLayoutPlayerContainer.setAlpha(progress * 0.01F); // 根据透明度进度决定
                }
            }

            // 开始拖动调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            /**
             * 停止拖动调用
             * @param seekBar
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger.log("mira", TAG + " -> progress : " + seekBar.getProgress());
                // Saves under data_wechat_transparency for id -6666 and under data_qq_transparency
                // for any other id, matching the ids updateCloseButton reads.
                if (video != null && video.getId() == -6666) {
                    PrefsUtil.putInt("data_wechat_transparency", seekBar.getProgress());
                } else {
                    PrefsUtil.putInt("data_qq_transparency", seekBar.getProgress());
                }
            }
        });
    }

    /**
     * 切换操作区显示状态
     */
    public void togglePlay() {
        // Toggles the operation overlay, not playback. The locked flag in AppConfig2 records
        // whether the overlay is hidden, so every page shares it and refreshOperations can reapply
        // it without animation.
        if (AppConfig2.getInstance().isLocked()) {
            showOperationViews(true);
            AppConfig2.getInstance().setLockedFlag(false);
        } else {
            hideOperationViews(true);
            AppConfig2.getInstance().setLockedFlag(true);
        }
    }

    /**
     * 设置视频大小
     */
    public void setCoverSize(SimpleDraweeView frameLayout, int showType) {
        // Sets the cover's height from the video's aspect; the width is always match_parent and
        // the view is centered.
        int height;
        if (video != null && playerInfo != null && VideoUtils.isPlayable(playerInfo.playURL)) {
            boolean adjust = false;
            // With known dimensions, a height-to-width ratio below 1.6 sizes the cover to that
            // fraction of screen width. For example, 1080x1440 gives 1.333, so on a 1080px-wide
            // screen the height is 1440; a 1080x1920 video gives 1.78 and fills the parent.
            if (video.getWidth() > 0 && video.getHeight() > 0) {
                double videoRatio = (double) video.getHeight() / video.getWidth();
                if (videoRatio > 0 && videoRatio < 1.6) { // 比例适中的
                    adjust = true;
                    int width = DensityUtils.getScreenWidth();
                    height = (int) (width * videoRatio);
                } else { // 不符合的比例全部填充
                    height = RelativeLayout.LayoutParams.MATCH_PARENT;
                }
            } else if (playerInfo == null
                    || (video.getSource() != EnumTabType.本地视频.getCode()
                    && video.getSource() != EnumTabType.我设置的来电秀.getCode()
                    && video.getSource() != EnumTabType.锁屏.getCode()
                    && video.getSource() != EnumTabType.壁纸.getCode())) {
                // Without dimensions, online items map showType to a fraction of screen width:
                // small mode or 4 gives 0.56, so 1080 becomes 604; 5 gives 0.78; square gives 1.0;
                // 6 gives 1.3; anything else fills the parent.
                if (showType == EnumVideoModeType.小图模式.getCode() || showType == 4) { // 小图模式
                    height = (int) (DensityUtils.getScreenWidth() * 0.56);
                } else if (showType == 5) {
                    height = (int) (DensityUtils.getScreenWidth() * 0.78);
                } else if (showType == EnumVideoModeType.方图模式.getCode()) { // 方形
                    height = DensityUtils.getScreenWidth();
                } else if (showType == 6) {
                    height = (int) (DensityUtils.getScreenWidth() * 1.3);
                } else {
                    height = RelativeLayout.LayoutParams.MATCH_PARENT;
                }
            } else {
                // Local and personal-setting items without dimensions probe the ratio from the
                // file through VideoUtils.getVideoRatio and apply the same 1.6 limit.
                double videoRatio = VideoUtils.getVideoRatio(playerInfo.playURL);
                if (videoRatio > 0 && videoRatio < 1.6) {
                    adjust = true;
                    int width = DensityUtils.getScreenWidth();
                    height = (int) (width * videoRatio);
                } else {
                    height = RelativeLayout.LayoutParams.MATCH_PARENT;
                }
            }

            // Render mode 1 is requested when the ratio was applied or when the video asks for it.
            if (adjust || video.isAdjust()) { // 按视频比例渲染
                if (playerInfo.txVodPlayer != null) {
                    playerInfo.txVodPlayer.setRenderMode(1);
                }
            }

        } else {
            // -1 is MATCH_PARENT, so items that cannot play fill the container.
            height = -1;
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT); // 居中
        frameLayout.setLayoutParams(layoutParams);
    }

    /**
     * Must be called before init: the title's topic spans capture the callback when they are
     * built, while onClick reads the field on each tap.
     */
    public void setCallback(VideoActionListener callback) {
        this.callback = callback;
    }

    /**
     * Makes the overlay visible, animated or at once. The image counter is only touched for
     * multi-image items and the hot label only when there is rank or compilation data, so those
     * stay hidden on pages that never showed them.
     */
    public void showOperationViews(boolean showAnim) { // 逐渐显示
        try {
            if (showAnim) {
                ViewUtils.animateIn(context, mIvBack);
                if (isMultiVisible()) {
                    ViewUtils.animateIn(context, mTvCollections);
                }
                ViewUtils.animateInDown(context, mLayoutOperate);
                ViewUtils.animateInBottom(context, mLayoutBottomMenu);
                if (video != null && (video.getRankConfigId() > 0 || video.getCompilationId() > 0)) {
                    ViewUtils.animateInBottom(context, mTvHot);
                }
            } else {
                mIvBack.setVisibility(View.VISIBLE);
                if (isMultiVisible()) {
                    mTvCollections.setVisibility(View.VISIBLE);
                }
                mLayoutOperate.setVisibility(View.VISIBLE);
                mLayoutBottomMenu.setVisibility(View.VISIBLE);
                if (video != null && (video.getRankConfigId() > 0 || video.getCompilationId() > 0)) {
                    mTvHot.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Applies the shared locked flag without animation; init calls it so a new page matches the
     * overlay state left by the previous one.
     */
    public void refreshOperations() {
        if (AppConfig2.getInstance().isLocked()) {
            hideOperationViews(false);
        } else {
            showOperationViews(false);
        }
    }

    /**
     * 切换高清
     */
    public void toggleHd() {
        // Does nothing without a callback, which keeps the icon, the label and the reported state
        // in step; otherwise it flips HD and reports the new value through onVideoMuteChanged.
        if (callback != null) {
            hdEnabled = !hdEnabled;
            mIvSwitchHd.setImageResource(hdEnabled ? 2131558765 : 2131558764);
            mTvSetWallpaper.setText(hdEnabled ? "设为高清壁纸" : "设为标清壁纸");
            callback.onVideoMuteChanged(video, hdEnabled);
        }
    }

    /**
     * 触发收藏状态
     *
     * @param visible true:收藏  false:取消收藏
     */
    public void updateCollectStatus(boolean visible) {
        // Called with true once a collection is found. In 发布详情 like mode, an item with no count
        // shows "1" on becoming collected; the heart drawable always follows visible.
        Logger.log("mira", " -> updateCollectStatus : " + visible);
        if (likeEnabled && visible && video != null && source == EnumTabType.发布详情.getCode() && TextUtils.isEmpty(video.getLikeCount())) {
            video.setLikeCount("1");
            mTvCollection.setText("1");
        }
        mIvCollection.setImageDrawable(GlobalApp.getContext().getResources().getDrawable(visible ? 2131166094 : 2131166223));
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids with no matching case fall to default, and every path except
        // the throttled like tap ends by hiding the guide.
        switch (v.getId()) {
            case 2131230857:
            case R.id.layout_player_container:
            case R.id.iv_cover:
                Logger.log("mira", TAG + " -> click");
                // Taps on the banner, the player container and the cover toggle the overlay.
                togglePlay();
                break;
            case 2131231009:
                if (callback != null) {
                    callback.onVideoFollow(video, true);
                }
                break;
            case R.id.iv_ad_close_download_layer:
                if (mLayoutAdDownload != null) {
                    mLayoutAdDownload.setVisibility(View.GONE);
                    ViewUtils.animateInBottom(context, mLayoutBottomMenu);
                }
                break;
            case R.id.iv_back: // 返回
                if (callback != null) {
                    // The second argument is true only on the interest picker page.
                    callback.onTabChanged(playPosition, video.getId() == -12345678);
                }
                break;
            case 2131231491: // 喜欢
                // Taps closer together than 500 ms, as ClickThrottle measures them, are dropped.
                if (!ClickThrottle.isAllowed(500)) {
                    return;
                }
                if (callback != null) {
                    // The flag is flipped and written to the video before the UI changes, and
                    // onVideoStateChanged below gets the new value.
                    collected = !collected;
                    video.setIsCollect(collected); // 记录
                    if (!collected) {
                        mIvCollection.setImageDrawable(GlobalApp.getContext().getResources().getDrawable(2131166223));
                        try {
                            if (video.getLikeCount() != null && video.getLikeCount().endsWith("w")) {
                                mTvCollection.setText(video.getLikeCount());
                            } else {
                                // Unliking decrements the count, so "12" becomes "11"; at "0" the
                                // counter shows "赞" and the stored count is kept. Counts ending in
                                // "w" are shown unchanged, and a missing or non-numeric count
                                // makes parseInt throw, which is logged.
                                int likeCount = Integer.parseInt(video.getLikeCount()); // 喜欢数
                                String likeText = "赞";
                                String likeCountText = "";
                                if (likeCount > 0) {
                                    likeCount--;
                                    likeText = String.valueOf(likeCount);
                                    likeCountText = String.valueOf(likeCount);
                                }
                                mTvCollection.setText(likeText);
                                if (!TextUtils.isEmpty(likeCountText)) {
                                    video.setLikeCount(likeCountText); // 记录喜欢数量
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Liking plays the animation and increments the count in animateLike 100
                        // ms later, which reads collected when it runs.
                        ThreadUtils.postDelayed(() -> animateLike(), 100L);
                    }
                    callback.onVideoStateChanged(collected, video, playPosition);
                }
                break;
            case 2131231512: // 创作者头像
            case 2131233477: // 创作者名称
                if (callback != null) {
                    callback.onVideoLongPress(video);
                }
                break;
            case 2131231555:
            case 2131233560:
            case 2131233561:
                if (callback != null) { // 热点模式
                    callback.onItemChecked(EnumTabType.热门视频.getCode(), true);
                }
                break;
            case 2131231596: // 制作同款
                if (callback != null) {
                    callback.onMakeTemplate(video);
                }
                break;
            case 2131231682: // 相似推荐
                // Similar items need a category on the video; without one, the tap does nothing.
                if (callback != null && !TextUtils.isEmpty(video.getCategory())) {
                    callback.onPositionChanged(EnumTabType.同分类.getCode(), true);
                }
                break;
            case 2131231707:
                toggleHd();
                break;
            case 2131232497:
            case R.id.tv_hot: // 榜单或合集
                if (callback != null) {
                    if (video != null) {
                        // Rank takes precedence, and the break skips the compilation callback.
                        if (video.getRankConfigId() > 0) {
                            callback.onRankClick(video);
                            break;
                        }
                        callback.onCompilationClick(video);
                    }
                }
                break;
            case 2131232567:
            case 2131232569:
                if (callback != null) {
                    callback.onVideoSetWallpaper(video);
                }
                break;
            case 2131233443:
                if (callback != null) {
                    callback.onVideoCollect(video);
                }
                break;
            case R.id.tv_close: // 关闭
                if (callback != null) {
                    // With closeEnabled false, the close button calls onLoadMore; otherwise the
                    // action is chosen by the item's name.
                    if (!closeEnabled) {
                        callback.onLoadMore();
                    } else {
                        if (TextUtils.equals(video.getName(), "我的壁纸")) {
                            callback.onVideoSetWallpaper(video);
                        } else if (TextUtils.equals(video.getName(), "我的锁屏")) {
                            callback.onVideoFavoriteChanged(video, false);
                        } else {
                            callback.onVideoFollow(video, false);
                        }
                    }
                }
                break;
            case 2131233464: // 完成分类选择
                Logger.log("mira", TAG + " -> complete_select");
                submitCategories();
                break;
            case R.id.tv_save: // 下载
                if (callback != null) {
                    callback.onVideoShare(video);
                }
                break;
            case 2131233548:
                if (callback != null) {
                    callback.onVideoPlay(video);
                }
                break;
            case 2131233581:
                if (callback != null) {
                    callback.onVideoClick(video);
                }
                break;
            case 2131233603:
                if (callback != null) {
                    callback.onVideoFavoriteChanged(video, false);
                }
                break;
            case 2131233723:
                if (callback != null) {
                    callback.onVideoDetail(video);
                }
                break;
            case 2131233757:
                if (callback != null) {
                    // The same button maps to the 设微信皮肤 action code when isWeChatSupported is
                    // true, and to onVideoFollow with true otherwise.
                    if (DeviceUtils2.isWeChatSupported()) {
                        callback.onVideoProgress(video, EnumVideoBtnClickType.设微信皮肤.getCode());
                    } else {
                        callback.onVideoFollow(video, true);
                    }
                }
                break;
            case R.id.tv_text_lock_screen:
                if (callback != null) {
                    callback.onVideoFavoriteChanged(video, true);
                }
                break;
            case 2131233984:
                if (callback != null) {
                    callback.onVideoReport(video);
                }
                break;
            default:
                break;
        }
        hideGuide();
    }

    /**
     * Gives the owner the player and the render view attached in initPlayView.
     */
    public PlayerInfo getPlayerInfo() {
        return playerInfo;
    }

    /**
     * Counterpart of showOperationViews; in the animated path, the image counter is hidden at once
     * rather than animated out.
     */
    public void hideOperationViews(boolean showAnim) { // 逐渐隐藏
        try {
            if (showAnim) {
                ViewUtils.animateOut(context, mIvBack);
                if (isMultiVisible()) {
                    mTvCollections.setVisibility(View.GONE);
                }
                ViewUtils.animateOutDown(context, mLayoutOperate);
                ViewUtils.animateOutBottom(context, mLayoutBottomMenu);
                if (video != null && (video.getRankConfigId() > 0 || video.getCompilationId() > 0)) {
                    ViewUtils.animateOutBottom(context, mTvHot);
                }
            } else {
                mIvBack.setVisibility(View.GONE);
                if (isMultiVisible()) {
                    mTvCollections.setVisibility(View.GONE);
                }
                mLayoutOperate.setVisibility(View.GONE);
                mLayoutBottomMenu.setVisibility(View.GONE);
                if (video != null && (video.getRankConfigId() > 0 || video.getCompilationId() > 0)) {
                    mTvHot.setVisibility(View.GONE);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Entry point after inflation. Binding must come first because every later step touches the
     * bound views, and the page's root view gets playPosition as its id.
     */
    public void init(View view) {
        try {
            Logger.log("mira", TAG + " -> init");
            ButterKnife.bind(this, view);
            view.setId(playPosition);
            // 判断是否是喜欢功能
            if (source == EnumTabType.本地视频.getCode()
                    || source == EnumTabType.创作.getCode()
                    || source == EnumTabType.影集模板.getCode()
                    || source == EnumTabType.我设置的来电秀.getCode()
                    || (source != EnumTabType.发布详情.getCode() && source != EnumTabType.收藏.getCode() && TextUtils.isEmpty(video.getLikeCount()))) {
                // Like mode is off for the local, creation, album template and personal call-show
                // tabs, and for other tabs except 发布详情 and 收藏 when there is no like count. For
                // example, a 收藏 item with a blank count stays in like mode and is seeded with "1"
                // below.
                likeEnabled = false; // 非喜欢模式
            } else {
                likeEnabled = true; // 喜欢模式
            }

            if (likeEnabled) {
                if (video != null && source == EnumTabType.收藏.getCode() && TextUtils.isEmpty(video.getLikeCount())) {
                    video.setLikeCount("1");
                }
            }
            if (video != null) {
                // A creation item without a cover but with a local play path shows the frame at
                // 500000 microseconds, half a second in, through Glide's frame option.
                if (video.getSource() == EnumTabType.创作.getCode() && TextUtils.isEmpty(video.getCover()) && playerInfo != null && !TextUtils.isEmpty(playerInfo.playURL)) {
                    useLocalCover = true;
                    ImageLoader2.loadUri(mIvCover, Uri.fromFile(new File(playerInfo.playURL)), new RequestOptions()
                            .frame(500000L)
                            .centerCrop());
                }
                // initView must come before initCollectStatus: it resets the heart to the outline
                // drawable, which would otherwise overwrite the synchronous filled icon set for
                // the 收藏 tab.
                initView();
                initCollectStatus();  // 收藏状态
                initClick();
                // 广告展示
                if (video.getVideoType() == EnumVideoType.广告视频.getCode()) {
                    // A video that already showed an ad is given the pending ad from FeedAdCache
                    // in place of its old one.
                    if (video.hasShownAd()) {
                        Object object = FeedAdCache.getInstance().peekPendingAd();
                        if (object != null) {
                            if (object instanceof TTDrawFeedAd) {
                                video.setTtDrawFeedAd((TTDrawFeedAd) object);
                            } else if (object instanceof KsDrawAd) {
                                video.setKsDrawAd((KsDrawAd) object);
                            }
                            // 加载广告
                            if (FeedAdCache.getInstance().removePendingAd() <= 3) {
                                // When removePendingAd returns 3 or less, an event keyed by
                                // MainActivity's simple name with the 详情页沉浸式视频 value is posted on
                                // EventBus.
                                EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), EnumAdShowType.详情页沉浸式视频.getValue()));
                            }
                        }
                    }
                    // A TTDrawFeedAd wins when both ads are set; an ad video with neither keeps
                    // only the views set by initView.
                    if (video.getTtDrawFeedAd() != null) {
                        bindDrawFeedAd(video.getTtDrawFeedAd());
                    } else if (video.getKsDrawAd() != null) {
                        bindKsDrawAd(video.getKsDrawAd());
                    }
                } else {
                    // Id -12345678 marks the interest picker page: the content controls are hidden
                    // and the category grid is built.
                    if (video.getId() == -12345678) { // 兴趣分类选择
                        mLayoutOperate.setVisibility(View.GONE);
                        mTvSetIcShow.setVisibility(View.GONE);
                        mLlSetDynamicWallpaper.setVisibility(View.GONE);
                        mIvOpenVip.setVisibility(View.GONE);
                        mIvSimilar.setVisibility(View.GONE);
                        mTvTitle.setVisibility(View.GONE);
                        mTvHot.setVisibility(View.GONE);
                        initCategory();
                        refreshCategorySelection();
                    } else {
                        // Normal content: the common views come first, then either the banner or
                        // the single cover.
                        initCommonViewAndAction();
                        // 仅多图情况才处理
                        if (isMultiVisible()) {
                            mIvCover.setVisibility(View.GONE);
                            mBannerCover.setVisibility(View.VISIBLE);
                            mTvCollections.setVisibility(View.VISIBLE);
                            mTvCollections.setText(video.getImageNum() + "");
                            mViewSpace.setVisibility(View.VISIBLE);
                            initBanner();
                        } else {
                            mIvCover.setVisibility(View.VISIBLE);
                            mBannerCover.setVisibility(View.GONE);
                            mTvCollections.setVisibility(View.GONE);
                            mViewSpace.setVisibility(View.GONE);
                        }
                        // Brings the overlay in line with the shared locked flag.
                        refreshOperations();
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
