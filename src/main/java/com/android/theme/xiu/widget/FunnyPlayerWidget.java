/*
 * Binds and drives one full-screen detail page, showing either a draw-feed ad or an item with a
 * playing video or cover and the action buttons that fit its show type. init(rootView) has to run
 * first, because every @BindView field is null until ButterKnife fills it. For an ad video, init
 * may swap in a pending ad from FeedAdCache and render it through showDrawFeedAd or showKsDrawAd.
 * For any other video it runs initCommonView, which calls initPlayView to attach a new
 * TXCloudVideoView to playerInfo's player, then shows or hides panels by tab type and detail show
 * type. Every bound click goes to onClick, which dispatches on view id, mostly to
 * VideoActionListener. Shared fields such as alphaProgress, wechatSkin, imageIndex, selectedDate
 * and lockTextList carry choices from one click to the next.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.app.setskin.set.SkinSettingActivity;
import com.android.theme.xiu.model.entity.PlayerInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoModeType;
import com.android.theme.xiu.model.enums.EnumVideoType;
import com.android.theme.xiu.ui.activity.PlayerVideoActivity;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bz.gesturelock.view.GestureLockView;
import com.bz.gesturelock.view.GestureLockViewGroup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kwad.sdk.api.KsDrawAd;
import com.tencent.rtmp.ui.TXCloudVideoView;

import ads.FeedAdCache;

import app.callback.VideoActionListener;
import app.util.StringUtils;
import app.account.AppConfig2;
import app.event.KeyedData;
import com.bz.gesturelock.view.GesturePasswordListener;
import app.util2.ActivityUtils;
import prefs.PrefsUtil;

import app.util2.DateUtil;
import app.util2.DensityUtils;
import app.util2.FileUtils2;
import app.util2.ImageLoader2;
import app.util2.ImageLoader2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.SpHelper;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.util2.VideoUtils;
import app.util2.ViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Handles clicks for every view it binds, and for the TimeDialog buttons, since it passes itself
 * to that dialog as listener; the constructor only stores arguments.
 */
public class FunnyPlayerWidget implements View.OnClickListener {
    public static final String TAG = "FunnyPlayerWidget";
    @BindView(R.id.iv_back)
    ImageButton mIvBack;
    @BindView(R.id.tv_set_left)
    TextView mTvSetLeft;
    @BindView(R.id.tv_set_right)
    TextView mTvSetRight;
    @BindView(R.id.ll_download_avatar)
    LinearLayout mLlDownLoadAvatar;
    @BindView(R.id.tv_apply_wechat)
    TextView mTvApplyWeChat;
    @BindView(R.id.tv_apply_qq)
    TextView mTvApplyQQ;
    @BindView(R.id.tv_set_s_wallpaper)
    TextView mBtnSetSWallpaper;
    @BindView(R.id.layout_operation)
    ConstraintLayout mLayoutOperation;
    @BindView(R.id.tv_ad_title)
    TextView mTvAdTitle;
    @BindView(R.id.tv_ad_logo)
    TextView mTvAdLogo;
    @BindView(R.id.tv_ad_download)
    TextView mTvAdDownload;
    /**
     * Host for ad views; initPlayView and both ad methods empty it before adding, so it holds at
     * most the views last added by one of them.
     */
    @BindView(R.id.layout_ad_container)
    public FrameLayout mLayoutAdContainer;
    @BindView(R.id.layout_bottom_menu)
    LinearLayout mLayoutBottomMenu;
    @BindView(R.id.iv_time_wallpaper)
    ImageView mIvTimeWallpaper;
    @BindView(R.id.tv_morning)
    TextView mTvMorning;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_evening)
    TextView mTvEvening;
    @BindView(R.id.tv_night)
    TextView mTvNight;
    @BindView(R.id.iv_switch_voice)
    ImageView mIvSwitchVoice;
    @BindView(R.id.tv_selected_time)
    TextView mTvSelectTime;
    @BindView(R.id.iv_add_video)
    ImageView mIvAddVideo;
    @BindView(R.id.iv_add_video_hint)
    ImageView mIvAddVideoHint;
    @BindView(R.id.iv_charge_back)
    ImageView mChargeBack;

    @BindView(R.id.layout_ad_download)
    ConstraintLayout mLayoutAdDownload;
    @BindView(R.id.tv_ad_download_layer_title)
    TextView mTvAdDownloadTitle;
    @BindView(R.id.iv_ad_close_download_layer)
    ImageView mIvAdDownloadClose;
    @BindView(R.id.tv_ad_download_desc)
    TextView mTvAdDownloadDesc;
    @BindView(R.id.iv_ad_download)
    ImageView mIvAdDownload;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.tv_gesture_set)
    TextView mTvGestureSet;
    @BindView(R.id.tv_settings)
    TextView mIvSettings;
    @BindView(R.id.layout_gesture_lock)
    GestureLockViewGroup mGestureLockViewGroup;
    @BindView(R.id.layout_setting)
    RelativeLayout mLayoutSetting;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.layout_player_container)
    RelativeLayout mLayoutPlayerContainer;
    /**
     * Cover image; setCoverLayout sizes it, and showSkinSetting and onCoverClick change its alpha
     * and image.
     */
    @BindView(R.id.iv_cover)
    public SimpleDraweeView mIvCover;
    @BindView(R.id.iv_funny_preview)
    ImageView mIvFunnyPreview;
    @BindView(R.id.iv_chat_bg)
    SimpleDraweeView mSdvChatBg;
    @BindView(R.id.layout_charge_effect)
    RelativeLayout mLayoutChargeEffect;
    @BindView(R.id.charge_cover_gif)
    SimpleDraweeView chargeCoverGif;
    @BindView(R.id.charge_bottom_gif)
    SimpleDraweeView chargeBottomGif;
    @BindView(R.id.charge_cover)
    SimpleDraweeView chargeCover;
    @BindView(R.id.rv_wechat_group)
    RelativeLayout mRlWeChatGroup;
    @BindView(R.id.tv_day_skin_set)
    TextView mTvSkinProgress;
    @BindView(R.id.rl_skin_setting)
    RelativeLayout mRlSkinSetting;
    @BindView(R.id.iv_chat_bg_skin)
    ImageView mIvSkinBg;
    @BindView(R.id.sdv_chat_name)
    SimpleDraweeView mSdvChatAvatar;
    @BindView(R.id.sdv_group_top_1)
    SimpleDraweeView mSdvChatTop1;
    @BindView(R.id.sdv_group_top_2)
    SimpleDraweeView mSdvChatTop2;
    @BindView(R.id.sdv_group_top_3)
    SimpleDraweeView mSdvChatTop3;
    @BindView(R.id.sb_skin)
    SeekBar mSbSkin;
    @BindView(R.id.sdv_off_screen)
    SimpleDraweeView mSdvOffScreen;
    @BindView(R.id.ll_off_screen)
    RelativeLayout mRlOffScreen;
    @BindView(R.id.rl_gesture)
    RelativeLayout mRlGesture;
    @BindView(R.id.rl_time_wallpaper)
    RelativeLayout mRlTimeWallpaper;

    /**
     * Null until setVideoActionListener is called; every use in onClick checks for null, so clicks
     * that forward to it do nothing before then.
     */
    private VideoActionListener videoActionListener;
    private Context context;
    private Video video;

    /**
     * Page index; init also uses it as the root view's id, and back clicks pass it to
     * onTabChanged.
     */
    public int position;
    private PlayerInfo playerInfo;
    private int unusedCode;
    /**
     * Compared against EnumTabType codes; it comes from the constructor's adapterType argument.
     */
    private int tabType;
    /**
     * Second tab code, checked next to tabType only for the 静态壁纸 tab case.
     */
    private int secondaryTabType;
    /**
     * One entry per gesture cell, filled with nine single characters by default; setLockTextChar
     * writes into it by cell id minus one.
     */
    private ArrayList<String> lockTextList;
    /**
     * Position in the image list that getNextVideoPath returns last; it starts at 0 and wraps
     * around.
     */
    private int imageIndex;
    /**
     * Created on the first showDatePicker call and then reused; onClick reads the picked date from
     * it.
     */
    private TimeDialog timeDialog;
    /**
     * Last confirmed date in yyyy-MM-dd form; empty until btn_ensure is clicked, and
     * showDatePicker parses it back.
     */
    private String selectedDate;

    /**
     * Lets onAdShow schedule the download layer; showAdDownloadLayer clears it, so once the layer
     * has shown, later onAdShow calls schedule nothing.
     */
    private boolean adRefreshEnabled = true;
    /**
     * Id of the last download that showed the paused toast, so repeated pause callbacks for the
     * same id stay silent.
     */
    private long downloadId = 0;
    /**
     * Only switches the toast and the icon of the voice button in this class.
     */
    private boolean voiceOn = false;
    /**
     * Picks which transparency pref key and skin button code the set button uses for 聊天皮肤 items.
     */
    private boolean wechatSkin = true;
    /**
     * Skin transparency as a percent, never below 10 once a drag ends; its default of 40 matches
     * showSkinSetting(true, 40) in initCommonView.
     */
    private int alphaProgress = 40;

    /**
     * Only stores its arguments and touches no view, so it is valid to construct before init binds
     * anything.
     */
    public FunnyPlayerWidget(Context context, Video video, PlayerInfo playerInfo, int position, int type, int adapterType, int secondaryType) {
        this.context = context;
        this.video = video;
        this.position = position;

        this.playerInfo = playerInfo;
        this.unusedCode = type;
        this.tabType = adapterType;
        this.secondaryTabType = secondaryType;
    }

    /**
     * Sends each bound control to onClick; it has to run after ButterKnife.bind, or the fields are
     * still null.
     */
    private void initClickListeners() {
        Logger.debug("robin", TAG + " -> initClick");
        mIvBack.setOnClickListener(this);
        mIvSettings.setOnClickListener(this);
        mTvGestureSet.setOnClickListener(this);
        mTvSetLeft.setOnClickListener(this);
        mTvSetRight.setOnClickListener(this);
        mBtnSetSWallpaper.setOnClickListener(this);
        mLlDownLoadAvatar.setOnClickListener(this);
        mTvApplyWeChat.setOnClickListener(this);
        mTvApplyQQ.setOnClickListener(this);
        mIvAddVideo.setOnClickListener(this);

        mTvSelectTime.setOnClickListener(this);
        mIvSwitchVoice.setOnClickListener(this);
        mTvMorning.setOnClickListener(this);
        mTvDay.setOnClickListener(this);
        mTvEvening.setOnClickListener(this);
        mTvNight.setOnClickListener(this);
        mChargeBack.setOnClickListener(this);
        // Ad videos get no cover click, so onCoverClick can't fire on an ad page.
        if (video.getVideoType() != EnumVideoType.广告视频.getCode()) {
            mIvCover.setOnClickListener(this);
        }
        mTvCourse.setOnClickListener(this);
    }

    /**
     * Builds the player first, then sets which controls show for this item; any Throwable is
     * printed and the rest of the setup is skipped.
     */
    private void initCommonView() {
        try {
            Logger.debug("robin", TAG + " -> initCommonViewAndAction");
            initPlayView();
            // The operation layout is forced visible while AppConfig2 has not loaded yet;
            // otherwise it keeps its layout default.
            if (!AppConfig2.getInstance().isLoaded()) {
                mLayoutOperation.setVisibility(View.VISIBLE);
            }
            if (video == null) {
                return;
            }
            // Resets the panels that only some branches use, so that on a reused page only the
            // panel of the chosen branch stays visible.
            mRlTimeWallpaper.setVisibility(View.GONE);
            mTvGestureSet.setVisibility(View.GONE);
            mRlOffScreen.setVisibility(View.GONE);
            hideAddVideoViews(); // 统一隐藏添加视频下的控制器
            // An avatar show type, or any of these three tabs, wins over every check below and
            // shows the download-avatar button instead of the set button.
            if (video.getDetailShowType() == EnumShowType.头像.getValue()
                    || tabType == EnumTabType.头像.getCode() || tabType == EnumTabType.首页创作.getCode() || tabType == EnumTabType.节日专栏.getCode()) {
                mTvSetLeft.setVisibility(View.GONE);
                mTvSetRight.setVisibility(View.GONE);
                mBtnSetSWallpaper.setVisibility(View.GONE);
                mLlDownLoadAvatar.setVisibility(View.VISIBLE);
            } else {
                // The 视频彩铃 tab is checked before the show type, so such a tab always gets the
                // ringtone label whatever the item's type.
                if (tabType == EnumTabType.视频彩铃.getCode()) {
                    mTvSetLeft.setVisibility(View.GONE);
                    mTvSetRight.setVisibility(View.GONE);
                    mBtnSetSWallpaper.setVisibility(View.VISIBLE);
                    mLlDownLoadAvatar.setVisibility(View.GONE);
                    mBtnSetSWallpaper.setText("设视频彩铃");
                } else if (video.getDetailShowType() == EnumShowType.时间壁纸.getValue()) {
                    mTvSetLeft.setVisibility(View.GONE);
                    mTvSetRight.setVisibility(View.GONE);
                    mBtnSetSWallpaper.setVisibility(View.VISIBLE);
                    mLlDownLoadAvatar.setVisibility(View.GONE);
                    mBtnSetSWallpaper.setText("设为壁纸");
                    // With false, the time slot comes from the current clock and the 0 argument is
                    // ignored.
                    showTimeWallpaper(false, 0);
                } else if (video.getDetailShowType() == EnumShowType.文字锁屏.getValue()) {
                    mTvGestureSet.setVisibility(View.VISIBLE);
                    mTvSetLeft.setVisibility(View.GONE);
                    mTvSetRight.setVisibility(View.GONE);
                    mBtnSetSWallpaper.setVisibility(View.VISIBLE);
                    mLlDownLoadAvatar.setVisibility(View.GONE);
                    mBtnSetSWallpaper.setText("设为文字锁屏");
                    mRlGesture.setVisibility(View.VISIBLE);
                    // Loads the stored text into the gesture grid before the listeners are bound,
                    // so the first draw already sees it.
                    initLockScreenText();
                    initGestureLock();
                } else if (video.getDetailShowType() == EnumShowType.聊天皮肤.getValue()) {
                    mTvSetLeft.setVisibility(View.GONE);
                    mTvSetRight.setVisibility(View.GONE);
                    mIvSettings.setVisibility(View.VISIBLE);
                    mBtnSetSWallpaper.setVisibility(View.VISIBLE);
                    mBtnSetSWallpaper.setText("设为皮肤");
                    mLlDownLoadAvatar.setVisibility(View.GONE);
                    // Starts the skin preview at 40 percent, the same value as the default of
                    // alphaProgress.
                    showSkinSetting(true, 40);
                } else if (video.getDetailShowType() == EnumShowType.息屏显示.getValue()) {
                    mRlOffScreen.setVisibility(View.VISIBLE);
                    mTvSetLeft.setVisibility(View.GONE);
                    mTvSetRight.setVisibility(View.GONE);
                    mIvSettings.setVisibility(View.GONE);
                    mBtnSetSWallpaper.setVisibility(View.VISIBLE);
                    mBtnSetSWallpaper.setText("设为息屏显示");
                    mLlDownLoadAvatar.setVisibility(View.GONE);
                    initOffScreen();
                } else {
                    mTvSetLeft.setVisibility(View.GONE);
                    mTvSetRight.setVisibility(View.GONE);
                    mBtnSetSWallpaper.setVisibility(View.VISIBLE);
                    mLlDownLoadAvatar.setVisibility(View.GONE);
                    // Puts alpha back to 1 for both the player and the cover, undoing a skin
                    // preview on a reused page.
                    resetSkinView();
                    if (video.getDetailShowType() == EnumShowType.锁屏.getValue()) {
                        mBtnSetSWallpaper.setText("设为锁屏");
                        mIvFunnyPreview.setVisibility(View.VISIBLE);
                        mIvFunnyPreview.setImageResource(2131558425);
                    } else if (video.getDetailShowType() == EnumShowType.互动锁屏.getValue()) {
                        mBtnSetSWallpaper.setText("设为互动锁屏");
                        mIvFunnyPreview.setVisibility(View.VISIBLE);
                        mIvFunnyPreview.setImageResource(2131558425);
                    } else if (video.getDetailShowType() == EnumShowType.来电秀.getValue()) {
                        mBtnSetSWallpaper.setText("设为来电秀");
                        mIvFunnyPreview.setVisibility(View.VISIBLE);
                        mIvFunnyPreview.setImageResource(2131558454);
                    } else if (video.getDetailShowType() == EnumShowType.充电视频.getValue()) {
                        mIvFunnyPreview.setVisibility(View.GONE);
                        mBtnSetSWallpaper.setText("设为充电视频");
                    } else if (video.getDetailShowType() == EnumShowType.充电特效.getValue()) {
                        mIvFunnyPreview.setVisibility(View.GONE);
                        mLayoutChargeEffect.setVisibility(View.VISIBLE);
                        mBtnSetSWallpaper.setText("设为充电特效");
                        ImageLoader2.load(chargeCoverGif, video.getCoverGif());
                        ImageLoader2.load(chargeBottomGif, video.getCoverGifMask());
                        ImageLoader2.load(chargeCover, video.getCoverStand());
                    } else if (video.getDetailShowType() == EnumShowType.动态昵称.getValue()) {
                        mBtnSetSWallpaper.setText("设为动态昵称");
                        mIvFunnyPreview.setVisibility(View.VISIBLE);
                        // The mask image loads only when the URL is non-blank; otherwise the
                        // preview view shows whatever it held before.
                        if (video.getDetailMask() != null && StringUtils.isNotBlank(video.getDetailMask())) {
                            Glide.with(context).load(video.getDetailMask()).into(mIvFunnyPreview);
                        }
                    } else if (video.getDetailShowType() == EnumShowType.静态朋友圈套图.getValue()) {
                        mBtnSetSWallpaper.setText("获取套图");
                        mIvFunnyPreview.setVisibility(View.GONE);
                        // The five image views need list entries 0 to 4, so a list of four or
                        // fewer leaves them unloaded while the group layout still shows.
                        if (video.getPyqWpList() != null && video.getPyqWpList().size() > 4) {
                            ImageLoader2.load(mSdvChatAvatar, video.getPyqWpList().get(0));
                            ImageLoader2.load(mSdvChatBg, video.getPyqWpList().get(1));
                            ImageLoader2.load(mSdvChatTop1, video.getPyqWpList().get(2));
                            ImageLoader2.load(mSdvChatTop2, video.getPyqWpList().get(3));
                            ImageLoader2.load(mSdvChatTop3, video.getPyqWpList().get(4));
                        }
                        mRlWeChatGroup.setVisibility(View.VISIBLE);
                        mSdvChatBg.setVisibility(View.VISIBLE);
                    } else if (video.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue()) {
                        mBtnSetSWallpaper.setText("获取套图");
                        mIvFunnyPreview.setVisibility(View.GONE);
                        // Entry 1 is left out here because initPlayView plays that entry as video
                        // for this type, and the static background is hidden.
                        if (video.getPyqWpList() != null && video.getPyqWpList().size() > 4) {
                            ImageLoader2.load(mSdvChatAvatar, video.getPyqWpList().get(0));
                            ImageLoader2.load(mSdvChatTop1, video.getPyqWpList().get(2));
                            ImageLoader2.load(mSdvChatTop2, video.getPyqWpList().get(3));
                            ImageLoader2.load(mSdvChatTop3, video.getPyqWpList().get(4));
                        }
                        mRlWeChatGroup.setVisibility(View.VISIBLE);
                        mSdvChatBg.setVisibility(View.GONE);
                    } else {
                        mIvFunnyPreview.setVisibility(View.GONE);
                        mBtnSetSWallpaper.setText("设为壁纸");
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the add-video button, its hint and the settings layout together.
     */
    private void hideAddVideoViews() {
        mIvAddVideo.setVisibility(View.GONE);
        mIvAddVideoHint.setVisibility(View.GONE);
        mLayoutSetting.setVisibility(View.GONE);
    }

    /**
     * With delay the ViewUtils animated helpers are used; without it visibility changes at once.
     * Errors are printed, not thrown.
     */
    public void showBottomMenu(boolean delay) {
        try {
            if (delay) {
                ViewUtils.showWithAnimation(context, mIvBack);
                ViewUtils.showView(context, mLayoutBottomMenu);
            } else {
                mIvBack.setVisibility(View.VISIBLE);
                mLayoutBottomMenu.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of showBottomMenu, using fade and hide helpers when delay is true.
     */
    public void hideBottomMenu(boolean delay) {
        try {
            if (delay) {
                ViewUtils.fadeOutView(context, mIvBack);
                ViewUtils.hideView(context, mLayoutBottomMenu);
            } else {
                mIvBack.setVisibility(View.GONE);
                mLayoutBottomMenu.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the global locked flag without animation; onCoverClick toggles that flag, so a later
     * page with a static wallpaper tab opens in the same state.
     */
    public void refreshBottomMenu() {
        if (AppConfig2.getInstance().isLocked()) {
            hideBottomMenu(false);
        } else {
            showBottomMenu(false);
        }
    }

    /**
     * type is a percent turned into alpha, for example 40 gives 0.4f, and it is set on both the
     * player container and the cover at first. Later drags change only one of them: the player for
     * non-image items, the cover for images.
     */
    private void showSkinSetting(boolean isWeChat, int type) {
        mIvSkinBg.setVisibility(View.VISIBLE);
        mIvSkinBg.setImageResource(isWeChat ? 2131558473 : 2131558438);
        mRlSkinSetting.setVisibility(View.VISIBLE);
        mLayoutPlayerContainer.setAlpha(type * 0.01f);
        mIvCover.setAlpha(type * 0.01f);
        mSbSkin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Clamps to a floor of 10, so a drag to 3 shows "10%" and alpha 0.1f and the
                // content never fully disappears.
                if (progress <= 10) {
                    progress = 10;
                }
                if (video != null && video.getType() != EnumCollectQueryType.图片.getValue()) {
                    if (mLayoutPlayerContainer != null) {
                        mTvSkinProgress.setText(progress + "%");
                        mLayoutPlayerContainer.setAlpha(progress * 0.01f);
                    }
                } else {
                    mTvSkinProgress.setText(progress + "%");
                    mIvCover.setAlpha(progress * 0.01f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger.debug("robin", TAG + " -> progress : " + seekBar.getProgress());
                // Keeps the final position, clamped the same way, for onClick to save under the
                // transparency key of the chosen skin.
                alphaProgress = seekBar.getProgress();
                if (alphaProgress <= 10) {
                    alphaProgress = 10;
                }

            }
        });
    }

    /**
     * showDissolve true uses the given slot (0 morning, 1 day, 2 evening, 3 night, as onClick
     * passes them); false reads the current slot from DateUtil. It highlights the matching tab,
     * shows a fixed image for that slot and plays timeWpList entry type.
     */
    private void showTimeWallpaper(Boolean showDissolve, int timeType) {
        try {
            int type;
            if (showDissolve) {
                type = timeType;
            } else {
                type = DateUtil.getTimeSlot(System.currentTimeMillis());
            }
            // 重置选项卡状态
            mTvMorning.setBackgroundResource(type == 0 ? 2131166488 : 0);
            mTvMorning.setTextColor(context.getResources().getColor(type == 0 ? R.color.white : 2131034278));
            mTvDay.setBackgroundResource(type == 1 ? 2131166488 : 0);
            mTvDay.setTextColor(context.getResources().getColor(type == 1 ? R.color.white : 2131034278));
            mTvEvening.setBackgroundResource(type == 2 ? 2131166488 : 0);
            mTvEvening.setTextColor(context.getResources().getColor(type == 2 ? R.color.white : 2131034278));
            mTvNight.setBackgroundResource(type == 3 ? 2131166488 : 0);
            mTvNight.setTextColor(context.getResources().getColor(type == 3 ? R.color.white : 2131034278));

            // 根据时间段显示不同图片
            if (type == 1) {
                // Any slot other than 1, 2 or 3 falls to the last branch, so slot 0 and unexpected
                // values share one image.
                mIvTimeWallpaper.setImageResource(2131558803);
            } else if (type == 2) {
                mIvTimeWallpaper.setImageResource(2131558804);
            } else if (type == 3) {
                mIvTimeWallpaper.setImageResource(2131558808);
            } else {
                mIvTimeWallpaper.setImageResource(2131558806);
            }
            mRlTimeWallpaper.setVisibility(View.VISIBLE);
            // Plays only if the player exists and the slot's URL is non-blank; an index past the
            // list's end throws and is caught below, leaving playback as it was.
            if (playerInfo.txVodPlayer != null && StringUtils.isNotBlank(video.getTimeWpList().get(type))) {
                playerInfo.txVodPlayer.startPlay(video.getTimeWpList().get(type));
                playerInfo.isPreparingPlay = true;
                Logger.debug("robin", TAG + " -> startingPlay -> url: " + playerInfo.playURL);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A tap on a grid cell in text mode opens the input dialog for that cell.
     */
    private void bindGestureTextListener() {
        mGestureLockViewGroup.setGestureTextSettingListener(view -> onTextInputComplete(view));
    }

    /**
     * Runs the two-step pattern setup: a first draw of four or more points is accepted and asks
     * for a repeat, a mismatch reports failure, and a match enables the set button.
     */
    private void bindGesturePasswordListener() {
        mGestureLockViewGroup.setGesturePasswordSettingListener(new GesturePasswordListener() {
            @Override
            public boolean onFirstInputComplete(int size) {
                Logger.debug("robin", "onFirstInputComplete");
                // Returning true lets the group wait for the confirm draw; returning false rejects
                // a draw of three or fewer points, for example 3 fails and 4 passes.
                if (size > 3) {
                    mTvState.setText("请再次绘制锁屏图案");
                    mTvState.setBackgroundResource(2131558614);
                    return true;
                } else {
                    mTvState.setText("最少连接4个点，请重新输入!");
                    mTvState.setBackgroundResource(2131558613);
                    return false;
                }
            }

            @Override
            public void onFail() {
                Logger.debug("robin", "onFail");
                mTvState.setText("与上一次绘制不同，请重新绘制");
                mTvState.setBackgroundResource(2131558613);
            }

            @Override
            public void onSuccess() {
                Logger.debug("robin", "onSuccess");
                Toast.makeText(context, "密码设置成功!", Toast.LENGTH_SHORT).show();

                mTvState.setText("点击文字修改锁屏文案");
                mTvState.setBackgroundResource(2131558614);
                // Switches the grid to text editing and enables the set button; resetGestureLock
                // undoes both.
                mGestureLockViewGroup.setInSettingTextMode(true);
                mBtnSetSWallpaper.setBackgroundResource(2131165864);
                mBtnSetSWallpaper.setEnabled(true);
            }
        });
    }

    /**
     * Only the first character of the input is kept, and the cell id is taken as 1-based: id 3
     * writes index 2. The list is saved under "lockscreen_text", which initLockScreenText reads
     * back.
     */
    private void setLockTextChar(GestureLockView gestureLockView, String content) {
        if (!TextUtils.isEmpty(content)) {
            lockTextList.set(gestureLockView.getId() - 1, String.valueOf(content.charAt(0)));
            mGestureLockViewGroup.setTextList(lockTextList);
            PrefsUtil.putStringList("lockscreen_text", lockTextList);
        } else {
            // Empty input changes no text and only resets the grid.
            mGestureLockViewGroup.reset();
        }
    }

    /**
     * Casts context to Activity, so this page has to be built with an Activity context.
     */
    private void onTextInputComplete(GestureLockView gestureLockView) {
        Logger.debug("robin", " -> onInputComplete : view : " + gestureLockView.getId());
        InputDialog dialog = new InputDialog((Activity) context, text -> {
            setLockTextChar(gestureLockView, text);
        });
        dialog.show();
    }

    /**
     * Undoes showSkinSetting: hides the skin background and controls and restores full opacity.
     */
    private void resetSkinView() {
        mIvSkinBg.setVisibility(View.GONE);
        mRlSkinSetting.setVisibility(View.GONE);
        mLayoutPlayerContainer.setAlpha(1.0f);
        mIvCover.setAlpha(1.0f);
    }

    /**
     * Marks the video as having shown an ad, so a later init on this page pulls a new pending ad.
     * It hides the item controls and copies title, button text and description into both the
     * bottom menu and the download layer. It then swaps the player for the ad view and registers
     * click targets.
     */
    private void showDrawFeedAd(TTDrawFeedAd ad) {
        try {
            video.setHasShownAd(true);
            mTvSetLeft.setVisibility(View.GONE);
            mTvSetRight.setVisibility(View.GONE);
            mLlDownLoadAvatar.setVisibility(View.GONE);
            mIvFunnyPreview.setVisibility(View.GONE);
            mRlSkinSetting.setVisibility(View.GONE);
            mTvAdLogo.setVisibility(View.VISIBLE);
            mTvAdTitle.setVisibility(View.VISIBLE);
            mTvAdDownloadTitle.setVisibility(View.VISIBLE);
            mBtnSetSWallpaper.setVisibility(View.VISIBLE);
            mLayoutBottomMenu.setVisibility(View.VISIBLE);
            mTvAdDownloadDesc.setVisibility(View.VISIBLE);
            mLayoutOperation.setVisibility(View.VISIBLE);
            mLayoutAdDownload.setVisibility(View.GONE);
            mTvAdTitle.setText(ad.getTitle());
            mTvAdDownloadTitle.setText(ad.getTitle());
            mBtnSetSWallpaper.setText(ad.getButtonText());
            mTvAdDownload.setText(ad.getButtonText());
            mTvAdDownloadDesc.setText(ad.getDescription());

            // Removing all player views detaches the video surface, so the ad fully replaces the
            // video on this page.
            mLayoutPlayerContainer.removeAllViews();
            mLayoutAdContainer.removeAllViews();

            if (ad.getAdView() != null) {
                mLayoutAdContainer.addView(ad.getAdView());
            }

            mIvAdDownloadClose.setOnClickListener(this);
            if (ad.getIcon() != null) {
                ImageLoader2.load(mIvAdDownload, ad.getIcon().getImageUrl());
            }

            // The first list is left empty; the set button and download text go in the second list
            // that registerViewForInteraction receives.
            ArrayList<View> clickViews = new ArrayList<>();
            List<View> listViews = new ArrayList<>();
            listViews.add(mBtnSetSWallpaper);
            listViews.add(mTvAdDownload);
            ad.registerViewForInteraction(mLayoutPlayerContainer, clickViews, listViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdShow(TTNativeAd view) {
                    if (adRefreshEnabled) {
                        // Waits five seconds after the ad first shows before showing the download
                        // layer, and only while adRefreshEnabled is still true.
                        ThreadUtils.postDelayed(() -> showAdDownloadLayerDelayed(), 5 * 1000L);
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {

                }

                @Override
                public void onAdClicked(View view, TTNativeAd ad) {

                }

                private void showAdDownloadLayerDelayed() {
                    // Runs off a delayed post, so it goes back to the UI thread and skips when
                    // context is not an Activity or that Activity is finishing.
                    if (context instanceof Activity && !((Activity) context).isFinishing()) {
                        ((Activity) context).runOnUiThread(() -> showAdDownloadLayer());
                    }

                }

                private void showAdDownloadLayer() {
                    adRefreshEnabled = false;
                    if (mLayoutAdDownload != null) {
                        ViewUtils.hideView(context, mLayoutBottomMenu);
                        mLayoutAdDownload.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Only ads of download interaction type get a download listener; other ads get no
            // download callbacks.
            if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long l, long l1, String s, String s1) {

                    }

                    @Override
                    public void onDownloadPaused(long l, long l1, String s, String s1) {
                        // l1 is compared with the last toasted id, so each download id shows the
                        // paused toast at most once in a row.
                        if (l1 == downloadId) {
                            return;
                        }
                        downloadId = l1;
                        ToastUtils.getInstance().show("下载已暂停");
                    }

                    @Override
                    public void onDownloadFailed(long l, long l1, String s, String s1) {
                    }

                    @Override
                    public void onDownloadFinished(long l, String s, String s1) {

                    }

                    @Override
                    public void onInstalled(String s, String s1) {

                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Lighter than the TT path: it hides the operation layout and ad labels and shows only the
     * SDK's draw view in the ad container.
     */
    private void showKsDrawAd(KsDrawAd ad) {
        try {
            video.setHasShownAd(true);
            mLayoutOperation.setVisibility(View.GONE);
            mTvAdLogo.setVisibility(View.GONE);
            mTvAdTitle.setVisibility(View.GONE);
            mLayoutPlayerContainer.removeAllViews();
            mLayoutAdContainer.removeAllViews();
            View view = ad.getDrawView(context);
            // Reserves 49 dp at the bottom of the ad view, turned into pixels by DensityUtils.
            view.setPadding(0, 0, 0, DensityUtils.dp2px(49));
            mLayoutAdContainer.addView(view);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point after construction, and every view method needs it to have run. It binds views,
     * then routes to the ad renderers or to initCommonView; errors are printed and end setup
     * early.
     */
    public void init(View rootView) {
        try {
            Logger.debug("robin", TAG + " -> init");
            ButterKnife.bind(this, rootView);
            // The root view's id becomes the page position, so ids on different pages differ by
            // index.
            rootView.setId(position);
            if (video == null) {
                return;
            }
            initClickListeners();
            // On an ad page that already showed an ad, a pending ad is taken from FeedAdCache to
            // replace it, and the main screen gets an event when the count that removePendingAd
            // returns is three or less.
            if (video.getVideoType() == EnumVideoType.广告视频.getCode()) {
                if (video.hasShownAd()) {
                    Object object = FeedAdCache.getInstance().peekPendingAd();
                    if (object != null) {
                        if (object instanceof TTDrawFeedAd) {
                            video.setTtDrawFeedAd((TTDrawFeedAd) object);
                        } else if (object instanceof KsDrawAd) {
                            video.setKsDrawAd((KsDrawAd) object);
                        }
                        int count = FeedAdCache.getInstance().removePendingAd();
                        if (count <= 3) {
                            EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), EnumAdShowType.详情页沉浸式视频.getValue()));
                        }
                    }
                }
                // A TT ad wins when the video holds both kinds; with neither, the page shows no ad
                // content.
                if (video.getTtDrawFeedAd() != null) {
                    showDrawFeedAd(video.getTtDrawFeedAd());
                } else if (video.getKsDrawAd() != null) {
                    showKsDrawAd(video.getKsDrawAd());
                }
            } else {
                initCommonView();
                // Only static wallpaper tabs apply the global lock state to the bottom menu at
                // startup.
                if (tabType == EnumTabType.静态壁纸.getCode() || secondaryTabType == EnumTabType.静态壁纸.getCode()) {
                    refreshBottomMenu();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds both gesture listeners; initCommonView calls it after initLockScreenText has filled
     * the grid.
     */
    private void initGestureLock() {
        bindGesturePasswordListener();
        bindGestureTextListener();
    }

    /**
     * With a blank cover GIF the image view is left untouched.
     */
    private void initOffScreen() {
        if (StringUtils.isNotBlank(video.getCoverGif())) {
            ImageLoader2.load(mSdvOffScreen, video.getCoverGif());
        }
    }

    /**
     * Sizes and loads the cover, except for the two 朋友圈 types that use their own image views. It
     * then places a new TXCloudVideoView, sized by type, in an emptied player container and starts
     * playback when playerInfo holds a valid URL and a player.
     */
    private void initPlayView() {
        Logger.debug("robin", TAG + " -> initPlayView : " + position);
        if (video != null) {
            if (video.getDetailShowType() != EnumShowType.静态朋友圈套图.getValue()
                    && video.getDetailShowType() != EnumShowType.动态朋友圈套图.getValue()) {
                setCoverLayout(mIvCover, video.getShowType());
                ImageLoader2.load(mIvCover, video.getCover());
            }
            TXCloudVideoView txCloudVideoView = new TXCloudVideoView(context);
            if (video.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue()) {
                // The dynamic 朋友圈 type plays in a 375 dp tall band; every other type fills the
                // container, centred.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(375));
                txCloudVideoView.setLayoutParams(lp);
            } else {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                txCloudVideoView.setLayoutParams(lp);
            }
            // Clearing both containers drops an old video view or ad view before the new surface
            // is added, so the page holds only one of them.
            mLayoutPlayerContainer.removeAllViews();
            mLayoutAdContainer.removeAllViews();
            mLayoutPlayerContainer.addView(txCloudVideoView);
            if (playerInfo != null && VideoUtils.isValid(playerInfo.playURL)) {
                try {
                    playerInfo.playerView = txCloudVideoView;
                    if (playerInfo.txVodPlayer != null && StringUtils.isNotBlank(playerInfo.playURL)) {
                        playerInfo.txVodPlayer.setPlayerView(txCloudVideoView);
                        // 在设置播放view后进行播放
                        if (video.getDetailShowType() == EnumShowType.时间壁纸.getValue() || tabType == EnumTabType.时间壁纸.getCode()) {
                            playerInfo.txVodPlayer.startPlay(video.getTimeWpList().get(DateUtil.getTimeSlot(System.currentTimeMillis())));
                        } else if (video.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue() && video.getPyqWpList() != null && video.getPyqWpList().size() > 1) {
                            playerInfo.txVodPlayer.startPlay(video.getPyqWpList().get(1));
                        } else {
                            playerInfo.txVodPlayer.startPlay(playerInfo.playURL); // 播放地址
                        }
                        // Set after startPlay so other code can tell that playback was started but
                        // may not be ready yet.
                        playerInfo.isPreparingPlay = true;
                        Logger.debug("robin", TAG + " -> startingPlay -> url: " + playerInfo.playURL);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * On static wallpaper tabs a tap toggles the bottom menu with animation and flips the global
     * locked flag. On 互动锁屏 items it moves the cover to the next image. Other types do nothing.
     */
    public void onCoverClick() {
        if (tabType == EnumTabType.静态壁纸.getCode() || secondaryTabType == EnumTabType.静态壁纸.getCode()) {
            if (AppConfig2.getInstance().isLocked()) {
                showBottomMenu(true);
                AppConfig2.getInstance().setLockedFlag(false);
            } else {
                hideBottomMenu(true);
                AppConfig2.getInstance().setLockedFlag(true);
            }
        } else if (video.getDetailShowType() == EnumShowType.互动锁屏.getValue()) {
            String coverPath = getNextVideoPath();
            Logger.debug("robin", " -> path : " + coverPath);
            if (StringUtils.isNotBlank(coverPath)) {
                try {
                    // Paths under /storage/emulated/ or local files are decoded directly into a
                    // Bitmap; anything else goes to ImageLoader2. Decode errors are caught and the
                    // cover stays as it was.
                    if (coverPath.contains("/storage/emulated/") || FileUtils2.isLocalFile(coverPath)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(coverPath);
                        mIvCover.setImageBitmap(bitmap);
                    } else {
                        ImageLoader2.load(mIvCover, coverPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Brings back the first drawing step: text mode off, prompt text restored, set button
     * disabled. Before init the field is null and nothing happens.
     */
    public void resetGestureLock() {
        if (mGestureLockViewGroup != null) {
            mGestureLockViewGroup.setInSettingTextMode(false);
            mTvState.setText("请绘制锁屏图案");
            mTvState.setBackgroundResource(2131558614);
            mBtnSetSWallpaper.setText("立即设置");
            mBtnSetSWallpaper.setBackgroundResource(2131165856);
            mBtnSetSWallpaper.setEnabled(false);
        }
    }

    /**
     * Returns false before init binds the group; after that it asks the group whether a pattern is
     * stored.
     */
    public boolean isGestureLockSet() {
        if (mGestureLockViewGroup != null) {
            return mGestureLockViewGroup.isPasswordSet();
        } else {
            return false;
        }
    }

    /**
     * Loads the saved cell characters, or writes the nine defaults when none are stored, so the
     * next load finds them. The "null" string stands in for a missing "GestureLock" pref, and then
     * the button reads as a first step.
     */
    public void initLockScreenText() {
        lockTextList = PrefsUtil.getStringList("lockscreen_text");
        if (lockTextList.isEmpty()) {
            lockTextList = new ArrayList<>();
            lockTextList.add("唯");
            lockTextList.add("有");
            lockTextList.add("热");
            lockTextList.add("爱");
            lockTextList.add("抵");
            lockTextList.add("岁");
            lockTextList.add("月");
            lockTextList.add("漫");
            lockTextList.add("长");
            PrefsUtil.putStringList("lockscreen_text", lockTextList);
        }
        if (mGestureLockViewGroup != null) {
            mGestureLockViewGroup.setTextList(lockTextList);
        }
        if ("null".equals(PrefsUtil.getString("GestureLock", "null"))) {
            mBtnSetSWallpaper.setText("下一步");
            mTvState.setText("第一步：点击文字修改锁屏文案");
        } else {
            mBtnSetSWallpaper.setText("设为文字锁屏");
            mTvState.setText("点击文字修改锁屏文案");
        }
    }

    /**
     * Width and height start at -1, which is MATCH_PARENT. With known dimensions, ratio = height /
     * width, and only 0 < ratio < 1.6 sets height = ratio × screen width: 720 by 1080 on a 1080 px
     * screen gives 0.667 and 720 px. A tall 1920/1080 = 1.78 keeps both at match parent.
     */
    public void setCoverLayout(SimpleDraweeView iv_cover, int showType) {
        int layout_height = -1;
        int layout_width = -1;
        boolean needSetRatio = false;
        if (video != null) {
            double ratio = 0;
            if (video.getWidth() > 0 && video.getHeight() > 0) {
                ratio = (double) video.getHeight() / (double) video.getWidth();
                if (ratio > 0 && ratio < 1.6) {
                    layout_height = (int) (ratio * DensityUtils.getScreenWidth());
                    needSetRatio = true;
                }
            } else {
                // Without dimensions, local and self-set sources take the ratio from
                // VideoUtils.getDuration on playURL and apply the same 0 to 1.6 window.
                if (playerInfo != null && (video.getSource() == EnumTabType.本地视频.getCode()
                        || video.getSource() == EnumTabType.我设置的来电秀.getCode() ||
                        video.getSource() == EnumTabType.锁屏.getCode()
                        || video.getSource() == EnumTabType.壁纸.getCode())) {
                    ratio = VideoUtils.getDuration(playerInfo.playURL);
                    if (ratio > 0 && ratio < 1.6) {
                        layout_height = (int) (ratio * DensityUtils.getScreenWidth());
                        needSetRatio = true;
                    }
                } else {
                    // Other sources use the full screen width and a height from showType: 0.56 for
                    // 小图模式 or 4, 0.78 for 5, square for 方图模式, 1.3 for 6. On a 1080 px screen, type
                    // 5 gives 842 px. Any other type keeps match parent.
                    layout_width = DensityUtils.getScreenWidth();
                    if (showType == EnumVideoModeType.小图模式.getCode() || showType == 4) {
                        layout_height = (int) (DensityUtils.getScreenWidth() * 0.56d);
                    } else if (showType == 5) {
                        layout_height = (int) (DensityUtils.getScreenWidth() * 0.78d);
                    } else if (showType == EnumVideoModeType.方图模式.getCode()) {
                        layout_height = DensityUtils.getScreenWidth();
                    } else if (showType == 6) {
                        layout_height = (int) (DensityUtils.getScreenWidth() * 1.3d);
                    }
                }
            }
            // Render mode 1 is set only when a ratio height was applied or the video asks for
            // adjustment; otherwise the player keeps its current mode.
            if (needSetRatio || video.isAdjust()) {
                // 设置沉浸式视频适应屏幕的模式
                if (playerInfo != null && playerInfo.txVodPlayer != null) {
                    playerInfo.txVodPlayer.setRenderMode(1);
                }
            }
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(layout_width, layout_height);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv_cover.setLayoutParams(lp);
    }

    /**
     * Needed before clicks do anything that forwards to the listener.
     */
    public void setVideoActionListener(VideoActionListener videoActionListener) {
        this.videoActionListener = videoActionListener;
    }

    public PlayerInfo getPlayerInfo() {
        return playerInfo;
    }

    /**
     * Starts the picker at selectedDate, or at today when it is empty. Calendar months are
     * 0-based, so one is added for the dialog. A parse failure leaves year, month and day at 0, so
     * the dialog gets 0, 1, 0. Only the first call builds the dialog with these values; later
     * calls show the same instance again.
     */
    public void showDatePicker() {
        int year = 0;
        int month = 0;
        int day = 0;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date;
            if (TextUtils.isEmpty(selectedDate)) {
                date = new Date(System.currentTimeMillis());
            } else {
                date = format.parse(selectedDate);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (timeDialog == null) {
            timeDialog = new TimeDialog(context, this, year, month + 1, day, 0, 6);
        }

        timeDialog.setPickerMode(1);
        timeDialog.show();
    }

    /**
     * Prefers convertImgList over imgList. It steps first and then wraps, so with three images
     * repeated calls return entries 1, 2, 0, 1. An index at or past the list size starts again at
     * 0. When both lists are null or empty it returns an empty string.
     */
    public String getNextVideoPath() {
        Logger.debug("robin", TAG + " -> getNextVideoPath");
        if (video != null && video.getConvertImgList() != null && video.getConvertImgList().size() > 0) {
            if (imageIndex < video.getConvertImgList().size()) {
                imageIndex++;
                imageIndex = imageIndex % video.getConvertImgList().size();
            } else {
                imageIndex = 0;
            }
            Logger.debug("robin", TAG + " -> count after: " + imageIndex);
            return video.getConvertImgList().get(imageIndex);
        } else if (video != null && video.getImgList() != null && video.getImgList().size() > 0) {
            if (imageIndex < video.getImgList().size()) {
                imageIndex++;
                imageIndex = imageIndex % video.getImgList().size();
            } else {
                imageIndex = 0;
            }
            Logger.debug("robin", TAG + " -> count after: " + imageIndex);
            return video.getImgList().get(imageIndex);
        }
        return "";
    }

    /**
     * Dispatches by view id, covering every bound control and the TimeDialog's cancel and ensure
     * buttons, since that dialog gets this as listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cover:
                Logger.debug("robin", TAG + " -> click");
                onCoverClick();
                break;
            case R.id.tv_morning:
                showTimeWallpaper(true, 0);
                break;
            case R.id.tv_day:
                showTimeWallpaper(true, 1);
                break;
            // The tab order on screen and the slot numbers differ: night passes 3 and evening
            // passes 2, matching the image choice in showTimeWallpaper.
            case R.id.tv_night:
                showTimeWallpaper(true, 3);
                break;
            case R.id.tv_evening:
                showTimeWallpaper(true, 2);
                break;
            case R.id.iv_switch_voice:
                if (voiceOn) {
                    ToastUtils.getInstance().showMessage("壁纸声音已关闭");
                    voiceOn = false;
                    mIvSwitchVoice.setImageResource(2131166069);
                } else {
                    ToastUtils.getInstance().showMessage("壁纸声音已开启");
                    voiceOn = true;
                    mIvSwitchVoice.setImageResource(2131166070);
                }
                break;
            // Both back buttons report the page position with false to the listener and do nothing
            // themselves.
            case R.id.iv_back:
            case R.id.iv_charge_back:
                if (videoActionListener != null) {
                    videoActionListener.onTabChanged(position, false);
                }
                break;
            case R.id.tv_selected_time:
                showDatePicker();
                break;
            // Reverses showAdDownloadLayer: the layer hides and the bottom menu comes back.
            case R.id.iv_ad_close_download_layer:
                if (mLayoutAdDownload != null) {
                    mLayoutAdDownload.setVisibility(View.GONE);
                    ViewUtils.showView(context, mLayoutBottomMenu);
                }
                break;
            case R.id.tv_course:
                PlayerVideoActivity.launch(context, "http://cdn.example/mp4/pyq/tutorial.mp4");
                break;
            // Hides the hint and stores the flag, so the hint can be kept hidden from then on,
            // then asks the listener to refresh.
            case R.id.iv_add_video:
                mIvAddVideoHint.setVisibility(View.GONE);
                SpHelper.getInstance().put("key_show_add_video_hint", true);
                if (videoActionListener != null) {
                    videoActionListener.onRefreshComplete();
                }
                break;
            case R.id.ll_download_avatar:
                if (videoActionListener != null) {
                    videoActionListener.onVideoAvatarClick(video);
                }
                break;
            // Switches the preview and the later set action to QQ and swaps the two compound
            // drawables to mark which one is chosen; the WeChat case is the mirror.
            case R.id.tv_apply_qq:
                mIvSkinBg.setImageResource(2131558438);
                wechatSkin = false;
                mIvSkinBg.setImageResource(2131558438);
                mTvApplyWeChat.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(2131558781), null, null, null);
                mTvApplyQQ.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(2131558749), null, null, null);
                break;
            case R.id.tv_apply_wechat:
                wechatSkin = true;
                mIvSkinBg.setImageResource(2131558473);
                mTvApplyWeChat.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(2131558749), null, null, null);
                mTvApplyQQ.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(2131558781), null, null, null);
                break;
            // The 视频彩铃 tab comes first, then the show type picks which listener callback runs the
            // set action. For chat skins, alphaProgress is saved under the chosen app's key before
            // the listener is called; types not listed fall back to onVideoSetWallpaper.
            case R.id.tv_set_s_wallpaper:
                if (videoActionListener != null && video != null) {
                    if (tabType == EnumTabType.视频彩铃.getCode()) {
                        videoActionListener.onVideoLike(video);
                    } else {
                        if (video.getDetailShowType() == EnumShowType.锁屏.getValue() || video.getDetailShowType() == EnumShowType.互动锁屏.getValue()) {
                            videoActionListener.onVideoFavoriteChanged(video, false);
                        } else if (video.getDetailShowType() == EnumShowType.来电秀.getValue()) {
                            videoActionListener.onVideoFollow(video, true);
                        } else if (video.getDetailShowType() == EnumShowType.充电视频.getValue()) {
                            videoActionListener.onVideoCollect(video);
                        } else if (video.getDetailShowType() == EnumShowType.充电特效.getValue()) {
                            Logger.debug("robin", " -> onClick : 充电特效");
                            videoActionListener.onVideoRemove(video);
                        } else if (video.getDetailShowType() == EnumShowType.聊天皮肤.getValue()) {
                            if (wechatSkin) {
                                PrefsUtil.putInt("data_wechat_transparency", alphaProgress);
                                videoActionListener.onVideoProgress(video, EnumVideoBtnClickType.设微信皮肤.getCode());
                            } else {
                                PrefsUtil.putInt("data_qq_transparency", alphaProgress);
                                videoActionListener.onVideoProgress(video, EnumVideoBtnClickType.设QQ皮肤.getCode());
                            }
                        } else if (video.getDetailShowType() == EnumShowType.文字锁屏.getValue()) {
                            videoActionListener.onVideoFavoriteChanged(video, true);
                        } else if (video.getDetailShowType() == EnumShowType.动态昵称.getValue() || video.getDetailShowType() == EnumShowType.静态朋友圈套图.getValue()
                                || video.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue() || video.getDetailShowType() == EnumShowType.息屏显示.getValue()) {
                            videoActionListener.onVideoAvatarClick(video);
                        } else {
                            videoActionListener.onVideoSetWallpaper(video);
                        }
                    }
                }
                break;
            case R.id.tv_gesture_set:
                if (videoActionListener != null) {
                    videoActionListener.onVideoDownload(video);
                }
                break;
            case R.id.tv_settings:
                // Uses the application context from GlobalApp instead of context to start the skin
                // settings screen.
                ActivityUtils.startActivity(new Intent(GlobalApp.getContext(), SkinSettingActivity.class));
                break;
            case R.id.tv_set_left:
                if (videoActionListener != null) {
                    videoActionListener.onVideoProgress(video, EnumVideoBtnClickType.设QQ皮肤.getCode());
                }
                break;
            case R.id.tv_set_right:
                if (videoActionListener != null) {
                    videoActionListener.onVideoProgress(video, EnumVideoBtnClickType.设微信皮肤.getCode());
                }
                break;
            case R.id.btn_cancel:
                if (timeDialog != null) {
                    timeDialog.dismiss();
                }
                break;
            // Adds one to the dialog's month and pads month and day to two digits: month 2 becomes
            // "03" and day 7 becomes "07". The result goes into selectedDate in the yyyy-MM-dd
            // form that showDatePicker parses.
            case R.id.btn_ensure:
                if (timeDialog != null) {
                    timeDialog.dismiss();
                    int year = timeDialog.getYear();
                    int month = timeDialog.getMonth();
                    int day = timeDialog.getDay();
                    String sYear = String.valueOf(year);
                    month++;
                    String sMonth = month < 10 ? "0" + month : "" + month;
                    String sDay = day < 10 ? "0" + day : "" + day;
                    selectedDate = sYear + "-" + sMonth + "-" + sDay;
                    Logger.debug("robin", TAG + " -> time : " + selectedDate);
                    mTvSelectTime.setText(selectedDate);
                }
                break;
        }
    }
}
