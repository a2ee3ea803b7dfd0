/*
 * Lets the user customise one home-screen widget, then either places it as a new widget or
 * rewrites the settings of copies already on the home screen. initData picks the widget's type,
 * size and saved JSON settings, taken from the intent or from the database record of a placed
 * widget. initView then builds a per-type preview and input controls. Photos go through a pick
 * activity and a crop activity into mSelectedPhotoList, and setImage redraws the preview after
 * each change. Save runs an unlock flow that may show ads or a VIP offer, and its result reaches
 * onCallBack. saveWidget then serialises the settings on a background thread, stores them, and
 * either asks the launcher to pin a new widget or refreshes the placed ones.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetedit;

import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.accessibility2.AccessibilityEventDispatcher;

import ads.AdConfigManager;

import analytics.AnalyticsTracker;

import ad.RemoteApi;

import bus.EventBus2;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ResultCallback;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.localfile.LocalFileActivity;
import com.android.theme.xiu.app.localfile.LocalPhotoClipActivity;
import com.android.theme.xiu.app.localfile.LocalPhotoSelectActivity;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetConfigInfo;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.app.themewidget.entity.BajiConfig;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.entity.CountDownConfig;
import com.android.theme.xiu.app.themewidget.entity.LightStickConfigInfo;
import com.android.theme.xiu.app.themewidget.entity.LoveDayConfig;
import com.android.theme.xiu.app.themewidget.entity.RotatePhotoConfig;
import com.android.theme.xiu.app.themewidget.entity.SlidePhotosConfig;
import com.android.theme.xiu.app.themewidget.provider.BigWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget12Provider;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget21Provider;
import com.android.theme.xiu.app.themewidget.provider.MiddleWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.SmallWidgetProvider;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.theme.xiu.app.themewidget.utils.SoundPlayer;
import com.android.theme.xiu.app.themewidget.utils.Utils;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.videoclip.VideoClipActivity;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.AppJumpEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.BussBatteryEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.ChangeImageCountDownEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.ClockSoundEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.CommemorationDayEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.CommonEditIView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.CountDownEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.EditViewInterface;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.LovedayEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.NewCountDownEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.PailideEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.RedPacketEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.RedPacketQrEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.RedPacketWidowEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.ToDoEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.TodoListEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.TransBgEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.VideoPlayEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.VoiceEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.XpanelEditView;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.qrwindow.QrEditActivity;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.WidgetPhotoAdapter;
import com.android.theme.xiu.widget.CommonDialog;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.OpenGuideDialog;
import com.android.theme.xiu.widget.PermissionGuideDialog2;
import com.android.theme.xiu.widget.PermissionGuideTipDialog1;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.beizi.ad.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.injection.DaggerWidgetEditActivityComponent;

import app.account.AppConfig2;

import debug.DebugLog;

import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;

import app.di.WidgetEditModule;

import download.WidgetDownloader;

import app.event.CountFlagState;
import app.event.CountHolder;
import app.event.OpenVipEvent;

import app.item.LockScreenIntentBuilder;
import app.item.PhoneStoragePermission;

import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.callback.ConfirmListener;
import app.callback.PermissionCallback;

import lombok.SneakyThrows;

import app.order.OrderFlow;

import org.simple.eventbus.Subscriber;

import com.yanzhenjie.permission.AndPermission;

import runtime.PermissionFormatter;

import purchase.PurchaseChecker;

import prefs.PrefsUtil;

import app.util2.ActivityUtils;
import app.util2.DeviceInfo;
import app.util2.DateUtil;
import app.util2.DensityUtils;
import app.util2.ImageLoader2;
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

import app.util.BitmapUtils;
import app.util2.StringUtils;

/**
 * MVP view for WidgetEditPresenter. It also implements ResultCallback<Integer, Integer>:
 * onSetWidgetClick passes `this` into the UnlockRequest, so unlock outcomes come back through
 * onCallBack. Settings state lives in fields shared by the init, setImage and save methods. The
 * most important are widgetType, configInfo, mSelectedPhotoList, mEditView and myView.
 */
public class WidgetEditActivity extends BaseBzShowActivity<WidgetEditPresenter> implements WidgetEditContract.View, ResultCallback<Integer, Integer> {

    /**
     * Built from getClass() at runtime, so a subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * The per-type editor that owns the preview. initCountDownView, initXPanelView and most other
     * init methods assign it. initCommonView, initLoveDayView, initRotateView, initBajiView and
     * initSlidePhotoView leave it null and draw their preview directly. This is why saveWidget's
     * fallback branch checks it for null.
     */
    EditViewInterface mEditView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_edit_layout)
    LinearLayout llEditLayout;
    @BindView(R.id.parent_layout_small)
    FrameLayout parentLayoutSmall;
    @BindView(R.id.parent_layout_large)
    FrameLayout parentLayoutLarge;
    @BindView(R.id.parent_layout_middle)
    FrameLayout parentLayoutMiddle;
    @BindView(R.id.rl_controlLayout)
    LinearLayout rlControlLayout;
    @BindView(R.id.rv_photo_preview)
    RecyclerView mRvPhotoPreview;
    @BindView(R.id.ll_recommend_theme)
    LinearLayout llRecommendTheme;
    @BindView(R.id.rv_theme_recommend)
    RecyclerView mRvThemeRecommend;
    @BindView(R.id.ll_recommend_widget)
    LinearLayout llRecommendWidget;
    @BindView(R.id.rv_widget_recommand)
    RecyclerView mRvWidgetRecommand;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_photo_preview_large)
    RelativeLayout rlPhotoPreviewLarge;
    @BindView(R.id.rl_picture_select)
    RelativeLayout rlPictureSelect;
    @BindView(R.id.rl_select_photo_one)
    RelativeLayout rlSelectPhotoOne;
    @BindView(R.id.rl_select_photo_two)
    RelativeLayout rlSelectPhotoTwo;
    @BindView(R.id.ll_redpacket)
    LinearLayout llRedpacket;
    @BindView(R.id.tv_select_date)
    TextView mTvSelectedTime;
    @BindView(R.id.tv_select_photo_one)
    TextView mTvSelectPhotoOne;
    @BindView(R.id.rl_select_photo_one_tv)
    TextView rlSelectPhotoOneTv;

    /**
     * Kept as a field so the requestCode 998 path in onActivityResult can dismiss a tip dialog
     * that is still showing before it decides whether to show a new one.
     */
    private PermissionGuideTipDialog1 mGuideDialog;
    /**
     * Replaced each time showWidgetOptDialog runs, so the isShowing check there always tests a
     * freshly built dialog.
     */
    private PermissionGuideDialog2 mWidgetOptDialog;

    /**
     * 最长剪辑时间为 10 秒, 单位: 毫秒 ms
     */
    private final static long RANGE_TIME_MAX = 10 * 1000;

    /**
     * onRequestPermissionsResult closes the activity when a request with this code comes back
     * denied or with an empty result array.
     */
    public static final int PERMISSION_REQUEST_ACTIVITY_RECOGNITION = 100;  // 定义请求码常量

    /**
     * Public, static and not final, so the value is shared by every instance and can be changed
     * from outside. The add-photo click takes the smaller of this and the per-view maxCount, so
     * slide photos (maxCount 10) and pailide photos (maxCount 3) are capped at 10 and 3 while this
     * stays 10.
     */
    public static int MAX_IMAGE_NUMBER = 10;
    /**
     * Debounce window in milliseconds for the add-video button, compared against lastClickTime.
     */
    private static final long CLICK_INTERVAL = 1000;
    /**
     * Receives the broadcast sent by the PendingIntent handed to requestPinAppWidget in addwidget
     * and in the requestCode 297 branch. registerBroadcast registers it from initData, and
     * onDestroy unregisters it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.debug("kestrel", TAG + " -> action : " + action);

            // The action string must match the one set on pinnedShortcutCallbackIntent and added
            // to the IntentFilter. If any of the three copies differs, the pin confirmation never
            // reaches this receiver.
            if ("com.android.theme.xiu.action.widget.pin.success".equals(intent.getAction())) {
                // Clearing the flag and cancelling ThreadUtils tasks stops the success path from
                // running twice. Without this, onResume would still post the 2-second delayed
                // showSuccessDialog, or an already-posted one would still fire after the receiver
                // has finished the activity.
                isAddWidget = false;
                ThreadUtils.cancelAll();
                Toast.makeText(WidgetEditActivity.this, "已安装到桌面", Toast.LENGTH_SHORT).show();
                // Logs a set_status of 1, meaning success per the saveUserActionLogForSet doc, for
                // the current widget id.
                saveUserActionLogForSet(1, mBizId, "");
                finish();
            }
        }
    };
    /**
     * Catalogue entry passed in as the key_widget_info extra. saveWidget's update path may replace
     * it with the database record found through mWidgetId, and its new-widget path renames it and
     * saves it.
     */
    private AppWidgetInfo mAppWidgetInfo;
    /**
     * Working list of chosen photo paths. The expected contents depend on the type. 恋爱纪念日 keeps
     * two slots and uses "default" as the placeholder. Single-photo types keep one entry, which
     * starts as a packaged asset path. Slide and pailide lists hold up to their maxCount. setImage
     * reads it for the preview and saveWidget serialises it.
     */
    private List<String> mSelectedPhotoList = new ArrayList<>();
    protected LoadingDialog mLoadingDialog;
    private WidgetPhotoAdapter mAdapter;

    /**
     * Preference key toggled by the transparent-background row. It is one global flag rather than
     * one per widget, so the last toggle applies to whichever widget is edited next.
     */
    public static String KEY_TRANSPARENT_BG_SELECTED = "transparent_bg_selected";

    View myView;

    private BottomSheetDialog bottomSheetDialog;

    /**
     * Provider class chosen in addwidget from the show type. The requestCode 297 branch of
     * onActivityResult reuses it, so it relies on addwidget having run first in this activity.
     */
    private Class<?> mClass;
    /**
     * Widget id sent with analytics events; set from the catalogue entry or the database record.
     */
    private int mBizId;
    /**
     * Host widget id from key_widget_id. Zero means no placed widget is being edited. Any other
     * value makes initData and the update path in saveWidget look up the stored record.
     */
    private int mWidgetId;

    /**
     * Copied from the event flag just before a reward ad is dispatched. Later, when a ShowAdTip
     * callback arrives, a true value makes it call showAdTip(false, 0) without checking the leave
     * count.
     */
    private boolean mUnsupportedOrder;
    /**
     * Where the screen was opened from, defaulting to 2. saveWidget treats 2, 4, 5 and 6 as
     * creating a new widget and any other value as updating a placed one. It is also forwarded
     * when the editor reopens itself and posted in CountHolder.
     */
    int mFrom;

    /**
     * Saved settings as JSON. A null value makes several init methods fall back to packaged
     * defaults, for example 恋爱纪念日, 黑胶照片 and 滚动相册.
     */
    String configInfo = null;
    private int widgetType;
    private int mWidgetInfoId;
    /**
     * Request codes for the pick, crop, video and QR activities. onActivityResult also matches the
     * literal codes 297 and 998. Reusing one of these values elsewhere would send that result down
     * the wrong branch.
     */
    private int REQUEST_CODE_SELECT_PHOTO = 32;
    private int REQUEST_CODE_CLIP_PHOTO = 3;
    private int REQUEST_CODE_CLIP_VIDEO = 64;
    private int REQUEST_CODE_QRCHANGE = 80;
    /**
     * Default slide bitmaps built from the widget's assets. They are kept so that
     * setSlideViewImage can restore the defaults when the photo list becomes empty.
     */
    List<Bitmap> bitmapDowns = new ArrayList<>();
    List<Bitmap> bitmapUps = new ArrayList<>();
    /**
     * Which 恋爱纪念日 slot, 0 or 1, the next cropped photo replaces. Each slot's click listener sets
     * it before the picker opens, so the value is still correct when the crop result comes back.
     */
    int clickSelectPhotoNum = 0;

    /**
     * Held separately because the 恋爱纪念日 flow does not use mEditView. It exposes tvTitle for the
     * title text listener.
     */
    LovedayEditView mLovedayEditView;
    /**
     * True once requestPinAppWidget accepted the request. onResume uses it to schedule the success
     * path, and the pin broadcast clears it.
     */
    boolean isAddWidget = false;
    WidgetEditController mWidgetCongigController;
    /**
     * Time of the last accepted add-video click; the 1000 ms debounce is measured from it.
     */
    private long lastClickTime = 0;
    /**
     * Time the last CountFlagState event was handled; a new event within 200 ms of it is dropped.
     */
    private long lastTime;
    /**
     * Frame directory written by saveBajiConcig and read immediately afterwards by saveWidget.
     * Both run on the same background thread, one after the other.
     */
    private String bajiAnimatePath;
    private String mWidgetName;
    /**
     * Size code from the widget info or the database record. It picks the preview container, the
     * dialog mock-up in showCustomDialog, and, through the copy in mAppWidgetInfo, the provider
     * class in addwidget.
     */
    private int widgetShowType;
    private WidgetRecommandAdapter mRecommandWidgetAdapter;
    private ThemeRecommandAdapter mThemeRecommandAdapter;
    public static String KEY_CLIP_VIDEO_PATH = "clip_video_path";
    /**
     * Crop aspect ratio sent to LocalPhotoClipActivity as key_aspect_radio. It is 1.0 unless the
     * init method sets another value, for example 1.86 for 信息面板, 0.67 for 换图纪念日 and 0.45 for
     * 恋爱纪念日全背景.
     */
    private float ratio = 1.0f;

    private int REQUEST_CODE_SELECT_VIDEO = 48;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_selectVideo)
    LinearLayout llSelectVideo;
    @BindView(R.id.iv_select_video_photo)
    ImageView ivSelectVideoPahto;
    /**
     * Paths of frames extracted from the clipped video. getGifFramesFromVideo replaces the list,
     * the delete button clears it, and setVideoPlayView sends it to the editor as JSON.
     */
    List<String> frames = new ArrayList<>();

    /**
     * Static, so a stop request made through cancelTask() applies to a frame extraction running in
     * any instance. The loop tests it before each frame.
     */
    private static boolean cancelTask;  //取消获取视频帧任务

    public static void cancelTask() {   //修改取消状态
        cancelTask = true;
    }

    /**
     * Payload for the unlock request, built on each save click with the widget info id as its id.
     */
    private Video mVideo;
    /**
     * Current unlock strategy. The CountFlagState and OpenVipEvent handlers act only when it is
     * non-null and reports isCurrentRequest, so events raised for other screens are ignored.
     */
    private UnlockStrategy mVideoSetAction;

    /**
     * Crop mode from key_clip_type, default 3, passed unchanged to LocalPhotoClipActivity.
     */
    private int mClipType;//裁剪方式
    @BindView(2131232565)
    LinearLayout llSelectTwoPhoto;

    /**
     * Sets up the two horizontal recommendation lists. A click on a recommended widget reopens
     * this editor for that widget, downloading its resources first when it has a resource URL. A
     * click on a theme opens ThemeDetailActivity. Both close this screen, and the lists fill in
     * later through onWidgetSuccess and onThemeSuccess.
     */
    private void initRecommendRecycleView() {
        mRecommandWidgetAdapter = new WidgetRecommandAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvWidgetRecommand.setLayoutManager(layoutManager);
        mRvWidgetRecommand.setAdapter(mRecommandWidgetAdapter);
        mRecommandWidgetAdapter.setItemClickListener((data, pos) -> {
            // Recommended items with a version above 19 are refused with the configured
            // unsupported message before anything is downloaded.
            if (19 < data.getVersion()) {
                ToastUtils
                        .getInstance()
                        .showToast(AppConfig2.getInstance().getWidgetUnsupportInfo());
                return;
            }
            // On API levels below 28 the 风扇, 木鱼 and 动态墙纸 types, and the item with id 73, are
            // refused with a toast.
            if (Build.VERSION.SDK_INT < 28 && (data.getType() == EnumSubWidgetType.风扇.getCode()
                    || data.getType() == EnumSubWidgetType.木鱼.getCode()
                    || data.getType() == EnumSubWidgetType.动态墙纸.getCode()
                    || data.getId() == 73)) {
                ToastUtils.getInstance().showToast("安卓版本过低，暂不支持添加该组件，请先升级手机系统版本，再来试试哦");
                return;
            }
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "widget_rec"));
            // The download callback closes this editor and starts a fresh one for the picked
            // widget, so the new instance reads its assets from the freshly written folder. The
            // callback ignores the status value.
            WidgetDownloader widgetDownloader = new WidgetDownloader(this, status -> {
                Logger.debug("osprey", "下载数据回调");
                finish();
                Intent intent = new Intent(GlobalApp.getInstance(), WidgetEditActivity.class);
                intent.putExtra("key_widget_info", WidgetUtil.copyFields(data));
                intent.putExtra("data_from", mFrom);
                startActivity(intent);
            });

            // No resource URL means there is nothing to download, so the editor is replaced at
            // once with the same extras the download callback would use.
            if (data.getResUrl() == null || data.getResUrl().isEmpty()) {
                finish();
                Intent intent = new Intent(GlobalApp.getInstance(), WidgetEditActivity.class);
                intent.putExtra("key_widget_info", WidgetUtil.copyFields(data));
                intent.putExtra("data_from", mFrom);
                startActivity(intent);
            } else {
                // Downloads into StoragePaths.getWidgetPath(id), the folder every init method
                // reads its assets from.
                widgetDownloader.download(data.getResUrl(), StoragePaths.getWidgetPath(data.getId()));
            }
        });
        mThemeRecommandAdapter = new ThemeRecommandAdapter();
        LinearLayoutManager layoutManagerTheme = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvThemeRecommend.setLayoutManager(layoutManagerTheme);
        mRvThemeRecommend.setAdapter(mThemeRecommandAdapter);
        //列表点击跳转
        mThemeRecommandAdapter.setItemClickListener(data -> {
            Logger.debug("osprey", "onItemClick: " + data.toString());

            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "theme_rec"));

            Intent intent = new Intent(GlobalApp.getInstance(), ThemeDetailActivity.class);
            intent.putExtra("data", data);
            startActivity(intent);
            finish();

        });

        // Recommendations are requested only when a catalogue entry was passed in. Otherwise both
        // sections stay hidden.
        if (mAppWidgetInfo != null) {
            mPresenter.doQueryWidgetList(mAppWidgetInfo.getId());
            mPresenter.doQueryThemeList(mAppWidgetInfo.getId());
        }
    }

    /**
     * Reads the intent and any stored record before it builds the UI. The fields must be set
     * before initView, because every init method reads widgetType, configInfo and mWidgetInfoId.
     * Any exception is only logged, which can leave a partly built screen.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        try {
            bottomSheetDialog = new BottomSheetDialog(this);
            mWidgetCongigController = new WidgetEditController(this);
            // A missing extra gives crop mode 3.
            mClipType = getIntent().getIntExtra("key_clip_type", 3);
            mAppWidgetInfo = (AppWidgetInfo) getIntent().getSerializableExtra("key_widget_info");
            // Zero, also the default when the extra is missing, means no placed widget is
            // involved.
            mWidgetId = getIntent().getIntExtra("key_widget_id", 0);
            // Defaults to 2, a value saveWidget handles as new-widget creation.
            mFrom = getIntent().getIntExtra("data_from", 2);
            if (mAppWidgetInfo != null) {
                configInfo = mAppWidgetInfo.getConfigInfo();
                widgetType = mAppWidgetInfo.getType();
                mWidgetInfoId = mAppWidgetInfo.getId();
                mBizId = mAppWidgetInfo.getId();
                mWidgetName = mAppWidgetInfo.getName();
                widgetShowType = mAppWidgetInfo.getShowType();
                Logger.debug("osprey", "mAppWidgetInfo = " + mAppWidgetInfo.toString());
            }
            // For a placed widget the stored record overrides the settings, type, ids and size
            // taken from the intent. mWidgetName and mAppWidgetInfo keep the intent's values.
            if (mWidgetId != 0) {
                AppWidgetIdInfo appWidgetInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(mWidgetId);
                if (appWidgetInfo != null) {
                    configInfo = appWidgetInfo.getConfigInfo();
                    widgetType = appWidgetInfo.getType();
                    mWidgetInfoId = appWidgetInfo.getId();
                    mBizId = appWidgetInfo.getId();
                    widgetShowType = appWidgetInfo.getShowType();

                    Logger.debug("osprey", "appWidgetIdInfo = " + appWidgetInfo.getConfigInfo());
                }
            }

            initView();
            initRecommendRecycleView();

            registerBroadcast();

        } catch (Exception e) {
            Logger.info(TAG, "WidgetEditActivity -> initData -> Exception : " + e.getMessage());
        }

    }

    /**
     * True unless some entry contains the substring "default", the placeholder used by
     * initLoveDayView and onActivityResult. For example ["default", "/a.jpg"] gives false and
     * ["/a.jpg", "/b.jpg"] gives true. Any real path containing that word also counts as unfilled.
     */
    private boolean isSelectedPhotoListHasTwo() {
        for (int i = 0; i < mSelectedPhotoList.size(); i++) {

            if (mSelectedPhotoList.get(i).contains("default")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gives the base activity the layout to inflate. This is separate from the private no-argument
     * initView below, which fills that layout after initData has read the intent.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_widget_config;
    }

    /**
     * Sets the title, hides the edit controls for subtypes not marked editable, then picks the
     * builder for widgetType. Types without a dedicated builder fall through to initCommonView. A
     * Throwable from any builder is only logged, so a failing type shows an empty preview instead
     * of crashing the screen.
     */
    private void initView() {
        if (StringUtils.isNotEmpty(mWidgetName)) {
            mTvTitle.setText(mWidgetName);
        }

        EnumSubWidgetType subType = EnumSubWidgetType.fromCode(widgetType);
        if (!subType.isEditable()) {
            rlControlLayout.setVisibility(View.GONE);
        }
        try {
            if (widgetType == EnumSubWidgetType.滚动相册.getCode()) {
                initSlidePhotoView();
            } else if (widgetType == EnumSubWidgetType.黑胶照片.getCode()) {

                initRotateView();
            } else if (widgetType == EnumSubWidgetType.生日倒计时.getCode()) {
                initCountDownView();
            } else if (widgetType == EnumSubWidgetType.恋爱纪念日.getCode()) {
                initLoveDayView();
            } else if (widgetType == EnumSubWidgetType.恋爱纪念日全背景.getCode()) {
                initCommemorationDayView();
            } else if (widgetType == EnumSubWidgetType.电子吧唧.getCode()) {
                // Both 吧唧 types share one builder; initBajiView itself chooses the circular or
                // heart-shaped mask from widgetType.
                initBajiView();
            } else if (widgetType == EnumSubWidgetType.心形吧唧.getCode()) {
                initBajiView();
            } else if (widgetType == EnumSubWidgetType.计划表.getCode()) {
                initTodoView();
            } else if (widgetType == EnumSubWidgetType.巴斯电量.getCode()) {
                initBussBatteryView();
            } else if (widgetType == EnumSubWidgetType.无交互计划表.getCode()) {
                initTodoList();
            } else if (widgetType == EnumSubWidgetType.语音组件.getCode()) {
                initVoiceView();
            } else if (widgetType == EnumSubWidgetType.透明背景.getCode()) {
                initTransparentBackground();
            } else if (widgetType == EnumSubWidgetType.新型倒计时.getCode()) {
                initNewCountDownView();
            } else if (widgetType == EnumSubWidgetType.拍立得.getCode()) {
                initPailideView();
            } else if (widgetType == EnumSubWidgetType.换图纪念日.getCode()) {
                initChangeImageCountDownView();
            } else if (widgetType == EnumSubWidgetType.应用跳转换图.getCode()) {
                initAppJumpView();
            } else if (widgetType == EnumSubWidgetType.视频播放.getCode()) {
                initVideoPlayEditView();
            } else if (widgetType == EnumSubWidgetType.红包助手组件.getCode()) {
                initRedPacketsEditView();
            } else if (widgetType == EnumSubWidgetType.红包二维码.getCode()) {
                initRedPacketsQREditView();
            } else if (widgetType == EnumSubWidgetType.红包弹窗二维码.getCode()) {
                initRedPacketsQRWindowEditView();
            } else if (widgetType == EnumSubWidgetType.信息面板.getCode()) {
                initXPanelView();
            } else if (widgetType == EnumSubWidgetType.闹钟组件.getCode()) {
                initClockView();
            } else {
                initCommonView();
            }
        } catch (Throwable e) {
            Logger.info("osprey", "initView: " + e.getMessage());
        }

    }

    /**
     * Used for every type with no dedicated builder. The preview goes into the middle container
     * only when the catalogue entry's show type is 中号, otherwise into the small one. mEditView
     * stays null, so saveWidget stores no settings text for these types.
     */
    private void initCommonView() {
        CommonEditIView baseEditView = new CommonEditIView(this, mAppWidgetInfo, this);
        myView = baseEditView.createView();
        baseEditView.initDefaultView();
        if (mAppWidgetInfo != null && mAppWidgetInfo.getShowType() == EnumWidgetType.中号.getCode()) {
            parentLayoutMiddle.setVisibility(View.VISIBLE);
            parentLayoutMiddle.addView(myView);
        } else {
            parentLayoutSmall.setVisibility(View.VISIBLE);
            parentLayoutSmall.addView(myView);
        }
    }

    /**
     * The edit view gets the shared EditText for its title. initDefaultViewByDraw fills
     * mTvSelectedTime with the date, and saveWidget later reads that text back.
     */
    private void initCountDownView() {
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        CountDownEditView countDownEditView = new CountDownEditView(this, mWidgetPath, configInfo, editText);
        mEditView = countDownEditView;
        parentLayoutSmall.setVisibility(View.VISIBLE);
        rlDate.setVisibility(View.VISIBLE);
        llEditLayout.setVisibility(View.VISIBLE);
        myView = countDownEditView.createView();
        parentLayoutSmall.addView(myView);
        countDownEditView.setEditChangeListener(editText);
        countDownEditView.initDefaultViewByDraw(mTvSelectedTime);
    }

    /**
     * Two-photo anniversary editor with a date and a title. Each photo row records its slot in
     * clickSelectPhotoNum before it opens the single-photo picker. With no saved settings the
     * slots start as "default" placeholders and the date starts as today. Saved settings restore
     * the photos, the date and the title.
     */
    private void initLoveDayView() {
        mLovedayEditView = new LovedayEditView(this);
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        parentLayoutMiddle.setVisibility(View.VISIBLE);
        rlSelectPhotoOne.setVisibility(View.VISIBLE);
        rlSelectPhotoTwo.setVisibility(View.VISIBLE);
        rlDate.setVisibility(View.VISIBLE);
        llEditLayout.setVisibility(View.VISIBLE);
        myView = mLovedayEditView.createView();
        parentLayoutMiddle.addView(myView);
        mLovedayEditView.initDefaultView(mWidgetPath);
        mTvSelectedTime.setText(DateUtil.getCurrentDate());
        // The listener first, so the preview's title shows the default the field starts with.
        mWidgetCongigController.setEditChangeListener(editText, mLovedayEditView.tvTitle);
        editText.setText("距离恋爱一周年");
        rlSelectPhotoOne.setOnClickListener(v -> {
            clickSelectPhotoNum = 0;
            Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
        });
        rlSelectPhotoTwo.setOnClickListener(v -> {
            clickSelectPhotoNum = 1;
            Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
        });
        // Two placeholders make the list length 2 from the start, which onActivityResult and
        // setLoveDayViewImage index into.
        if (configInfo == null) {
            mSelectedPhotoList.add("default");
            mSelectedPhotoList.add("default");
        } else {
            Gson gson = new Gson();
            LoveDayConfig loveDayConfig = gson.fromJson(configInfo, LoveDayConfig.class);
            Logger.debug("osprey", TAG + "初始化恋爱纪念日" + loveDayConfig.toString());
            mLovedayEditView.setConfig(loveDayConfig);
            // Photos are restored only when both paths are present; with only one, the list stays
            // empty and the save check later demands both again.
            if (loveDayConfig.getPhotoPathOne() != null && loveDayConfig.getPhotoPathTwo() != null) {
                mSelectedPhotoList.add(loveDayConfig.getPhotoPathOne());
                mSelectedPhotoList.add(loveDayConfig.getPhotoPathTwo());
            }
            if (loveDayConfig.getTargetDate() != null) {
                mTvSelectedTime.setText(loveDayConfig.getTargetDate());
            }
            if (loveDayConfig.getTitle() != null) {
                editText.setText(loveDayConfig.getTitle());
            }
        }
    }

    /**
     * Small instances show only the preview. Other sizes also show the photo-replace row and the
     * text field. Either way the editor binds the shared EditText and starts with the packaged
     * cover.png as the selected photo.
     */
    private void initXPanelView() {
        Logger.debug("osprey", "initXPanelView");

        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);

        if (widgetShowType == EnumWidgetType.小号.getCode()) {
            parentLayoutSmall.setVisibility(View.VISIBLE);
        } else {
            rlSelectPhotoOne.setVisibility(View.VISIBLE);
            mTvSelectPhotoOne.setText("替换图片");
            llEditLayout.setVisibility(View.VISIBLE);
            parentLayoutMiddle.setVisibility(View.VISIBLE);
        }

        // A wide 1.86 crop so that replaced photos fit this panel's shape.
        ratio = 1.86f;
        mEditView = new XpanelEditView(this, mWidgetPath, configInfo, widgetShowType);
        myView = mEditView.createView();
        mEditView.initDefaultView();
        XpanelEditView xpanelEditView = (XpanelEditView) mEditView;
        xpanelEditView.setEditText1ChangeListener(editText);
        //添加自定义视图
        if (widgetShowType == EnumWidgetType.小号.getCode()) {
            parentLayoutSmall.addView(myView);
        } else {
            parentLayoutMiddle.addView(myView);
        }
        // Seeds the list with the packaged cover so that setImage and the save have a path before
        // any replacement.
        mSelectedPhotoList.add(mWidgetPath + File.separator + "cover.png");
        rlSelectPhotoOne.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
        });
    }

    /**
     * Alarm editor. It reuses the voice row to preview the packaged voice.MP3 ringtone, and the
     * date row becomes the alarm time. onViewClick sends rl_date clicks for 闹钟组件 to
     * showTimeSelectDialog instead of the date picker.
     */
    private void initClockView() {

        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        RelativeLayout rlVoice = findViewById(R.id.rl_voice);
        TextView tvAudioButton = findViewById(R.id.tv_audio_button);
        TextView tvAudioName = findViewById(R.id.tv_audio_name);
        TextView tvVoiceText = findViewById(R.id.tv_voice_text);
        ((TextView) findViewById(2131233975)).setVisibility(View.VISIBLE);
        tvAudioName.setText("铃声");
        tvAudioButton.setText("声音");
        tvVoiceText.setText("闹铃时间");
        ImageView ivVoice = findViewById(R.id.iv_voice);
        rlVoice.setVisibility(View.VISIBLE);
        Logger.debug(TAG, "initClockView" + parentLayoutSmall);
        if (widgetShowType == EnumWidgetType.小号.getCode()) {
            parentLayoutSmall.setVisibility(View.VISIBLE);
        } else if (widgetShowType == EnumWidgetType.中号.getCode()) {
            parentLayoutMiddle.setVisibility(View.VISIBLE);
        }

        rlDate.setVisibility(View.VISIBLE);
        mTvSelectPhotoOne.setText("闹铃时间");
        // Starts at the current time in HH:mm format; a pick in the time dialog replaces it.
        mTvSelectedTime.setText(DateUtil.getCurrentTime("HH:mm"));
        ClockSoundEditView clockSoundEditView = new ClockSoundEditView(this, mWidgetPath, configInfo, widgetShowType);
        mEditView = clockSoundEditView;

        myView = clockSoundEditView.createView();
        if (widgetShowType == EnumWidgetType.小号.getCode()) {
            parentLayoutSmall.addView(myView);
        } else if (widgetShowType == EnumWidgetType.中号.getCode()) {
            parentLayoutMiddle.addView(myView);
        }

        clockSoundEditView.initDefaultView();

        // SoundPlayer is a shared singleton. The row toggles between play and stop, swapping the
        // icon. The completion listener resets the icon when playback ends, and onPause stops
        // playback and resets the icon if the screen is left.
        SoundPlayer player = SoundPlayer.getInstance();
        rlVoice.setOnClickListener((v) -> {
            boolean isPlaying = player.isPlaying();
            if (!isPlaying) {
                Logger.debug("osprey", "initClockView onClick" + isPlaying);
                player.playSoundFromFile(
                        mWidgetPath + File.separator + "voice.MP3", new SoundPlayer.OnVoiceCompletionListener() {
                            @Override
                            public void onCompletion() {

                                ivVoice.setImageResource(R.drawable.voice_play);
                            }
                        });
                ivVoice.setImageResource(R.drawable.voice_stop);
            } else {
                player.stopSound();
                ivVoice.setImageResource(R.drawable.voice_play);
            }
        });
    }

    /**
     * Voice widget editor with a replaceable background photo and the same play/stop toggle over
     * the widget's voice.MP3. tvAudioButton is handed to the editor for its own text.
     */
    private void initVoiceView() {
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        RelativeLayout rlVoice = findViewById(R.id.rl_voice);
        TextView tvAudioButton = findViewById(R.id.tv_audio_button);
        ImageView ivVoice = findViewById(R.id.iv_voice);
        rlVoice.setVisibility(View.VISIBLE);
        Logger.debug(TAG, "initVoiceView" + parentLayoutSmall);
        parentLayoutSmall.setVisibility(View.VISIBLE);
        rlSelectPhotoOne.setVisibility(View.VISIBLE);
        mTvSelectPhotoOne.setText("替换图片");
        VoiceEditView voiceEditView = new VoiceEditView(this, mWidgetPath, configInfo, widgetShowType, tvAudioButton);
        mEditView = voiceEditView;
        myView = voiceEditView.createView();
        parentLayoutSmall.addView(myView);
        voiceEditView.initDefaultView();
        rlSelectPhotoOne.setOnClickListener(v -> {
            clickSelectPhotoNum = 0;
            Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
        });
        SoundPlayer player = SoundPlayer.getInstance();
        rlVoice.setOnClickListener((v) -> {
            if (!player.isPlaying()) {
                player.playSoundFromFile(
                        mWidgetPath + File.separator + "voice.MP3", new SoundPlayer.OnVoiceCompletionListener() {
                            @Override
                            public void onCompletion() {
                                ivVoice.setImageResource(R.drawable.voice_play);
                            }
                        });
                ivVoice.setImageResource(R.drawable.voice_stop);
            } else {
                player.stopSound();
                ivVoice.setImageResource(R.drawable.voice_play);
            }
        });
        // Starts with the packaged background. When saved settings hold at least one path, that
        // first path replaces it. A null configInfo makes Gson return null, which the check
        // handles.
        mSelectedPhotoList.add(mWidgetPath + File.separator + "bg_widget.png");
        Gson gson = new Gson();
        CommonConfig commonConfig = gson.fromJson(configInfo, CommonConfig.class);
        if (commonConfig != null && commonConfig.getPaths() != null && !commonConfig.getPaths().isEmpty()) {
            mSelectedPhotoList.clear();
            mSelectedPhotoList.add(commonConfig.getPaths().get(0));
        }
    }

    /**
     * Pailide editor with a photo strip capped at 3. Saved paths are loaded into the strip only
     * when editing a placed widget (mWidgetId non-zero) that has saved settings. A new widget
     * starts with an empty list.
     */
    private void initPailideView() {

        initSelectPhotoRecyclerview(mRvPhotoPreview, REQUEST_CODE_SELECT_PHOTO, 3, mSelectedPhotoList);

        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        rlPictureSelect.setVisibility(View.VISIBLE);
        parentLayoutMiddle.setVisibility(View.VISIBLE);

        mEditView = new PailideEditView(this, mWidgetPath, configInfo, widgetShowType);
        myView = mEditView.createView();
        parentLayoutMiddle.addView(myView);

        mEditView.initDefaultView();
        if (!(mWidgetId == 0 || configInfo == null)) {
            Gson gson = new Gson();
            CommonConfig commonConfig = gson.fromJson(configInfo, CommonConfig.class);
            mSelectedPhotoList.addAll(commonConfig.getPaths());

            mAdapter.setData(mSelectedPhotoList);
        }
    }

    /**
     * Date countdown with one replaceable photo cropped at 0.67. The editor receives
     * mTvSelectedTime so that the date picker updates it, and the shared EditText feeds its first
     * text line.
     */
    private void initChangeImageCountDownView() {
        Logger.debug("osprey", "initChangeImageCountDownView");
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        parentLayoutSmall.setVisibility(View.VISIBLE);
        rlDate.setVisibility(View.VISIBLE);
        rlSelectPhotoOne.setVisibility(View.VISIBLE);
        llEditLayout.setVisibility(View.VISIBLE);
        ratio = 0.67f;
        mEditView = new ChangeImageCountDownEditView(this, mWidgetPath, configInfo, mTvSelectedTime);
        myView = mEditView.createView();
        mEditView.initDefaultView();
        parentLayoutSmall.addView(myView);
        mSelectedPhotoList.add(mWidgetPath + File.separator + "cover.png");
        rlSelectPhotoOne.setOnClickListener(v -> {
            clickSelectPhotoNum = 0;
            Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
        });
        ChangeImageCountDownEditView bussBatteryEditView = (ChangeImageCountDownEditView) mEditView;
        bussBatteryEditView.setEditText1ChangeListener(editText);
    }

    /**
     * Countdown editor with a date and a title but no photo controls; the editor writes its own
     * date into mTvSelectedTime.
     */
    private void initNewCountDownView() {
        Logger.debug("osprey", "initNewCountDownView");
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        parentLayoutSmall.setVisibility(View.VISIBLE);
        rlDate.setVisibility(View.VISIBLE);
        llEditLayout.setVisibility(View.VISIBLE);
        mEditView = new NewCountDownEditView(this, mWidgetPath, configInfo, mTvSelectedTime);
        myView = mEditView.createView();
        mEditView.initDefaultView();
        parentLayoutSmall.addView(myView);
        NewCountDownEditView newCountDownEditView = (NewCountDownEditView) mEditView;
        newCountDownEditView.setEditText1ChangeListener(editText);
    }

    /**
     * The transparent-background checkbox row flips a global preference and sends the new state to
     * the editor as the string "true" or "false". The photo list starts with the packaged
     * background, or the first saved path if one exists.
     */
    private void initTransparentBackground() {
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        rlPhotoPreviewLarge.setVisibility(View.VISIBLE);
        RelativeLayout rlTransBg = findViewById(R.id.rl_trans_bg);
        ImageView ivTransparent = findViewById(R.id.iv_transparent);
        rlTransBg.setVisibility(View.VISIBLE);
        Logger.debug(TAG, "initTransparentBackgroundView" + parentLayoutSmall);
        parentLayoutLarge.setVisibility(View.VISIBLE);

        TransBgEditView transEditView = new TransBgEditView(this, mWidgetPath, configInfo, widgetShowType, ivTransparent);
        mEditView = transEditView;

        myView = transEditView.createView();
        parentLayoutLarge.addView(myView);

        transEditView.initDefaultView();

        rlTransBg.setOnClickListener((v) -> {
            if (PrefsUtil.getBoolean(KEY_TRANSPARENT_BG_SELECTED)) {
                PrefsUtil.putBoolean(KEY_TRANSPARENT_BG_SELECTED, false);
                ivTransparent.setImageResource(R.drawable.no_selected);
                transEditView.setDataChanged("false");
            } else {
                PrefsUtil.putBoolean(KEY_TRANSPARENT_BG_SELECTED, true);
                ivTransparent.setImageResource(R.drawable.selected);
                transEditView.setDataChanged("true");
            }
        });

        mSelectedPhotoList.add(mWidgetPath + File.separator + "bg_widget.png");
        Gson gson = new Gson();
        CommonConfig commonConfig = gson.fromJson(configInfo, CommonConfig.class);
        if (commonConfig != null && commonConfig.getPaths() != null && !commonConfig.getPaths().isEmpty()) {
            mSelectedPhotoList.clear();
            mSelectedPhotoList.add(commonConfig.getPaths().get(0));
        }

    }

    /**
     * Red-packet editor. It finds three option rows in the layout and hands them to the editor,
     * which wires their clicks.
     */
    private void initRedPacketsEditView() {
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        llRedpacket.setVisibility(View.VISIBLE);
        parentLayoutMiddle.setVisibility(View.VISIBLE);
        LinearLayout llRedPacketOne = findViewById(2131232583);
        LinearLayout llRedPacketTwo = findViewById(2131232584);
        LinearLayout llRedPacketThree = findViewById(2131232585);
        RedPacketEditView redPacketEditView = new RedPacketEditView(this, mWidgetPath, configInfo, widgetShowType);
        redPacketEditView.setOnClickListener(llRedPacketOne, llRedPacketTwo, llRedPacketThree);
        mEditView = redPacketEditView;
        myView = redPacketEditView.createView();
        redPacketEditView.initDefaultView();
        //添加自定义视图
        parentLayoutMiddle.addView(myView);
    }

    /**
     * QR editor with one replaceable image at a 1:1 crop, seeded with the packaged cover.png.
     */
    private void initRedPacketsQREditView() {
        Logger.debug("osprey", "initRedPacketsQREditView");
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        parentLayoutMiddle.setVisibility(View.VISIBLE);
        mTvSelectPhotoOne.setText("替换图片");
        rlSelectPhotoOne.setVisibility(View.VISIBLE);
        ratio = 1.0f;
        mEditView = new RedPacketQrEditView(this, mWidgetPath, configInfo);
        myView = mEditView.createView();
        mEditView.initDefaultView();
        //添加自定义视图
        parentLayoutMiddle.addView(myView);
        mSelectedPhotoList.add(mWidgetPath + File.separator + "cover.png");
        rlSelectPhotoOne.setOnClickListener(v -> {
            clickSelectPhotoNum = 0;
            Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
        });
    }

    /**
     * 弹窗模式
     */
    private void initRedPacketsQRWindowEditView() {
        Logger.debug("osprey", "initRedPacketsQREditView");
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        parentLayoutMiddle.setVisibility(View.VISIBLE);
        mTvSelectPhotoOne.setText("查看红包详情");
        rlSelectPhotoOneTv.setText("详情");
        rlSelectPhotoOne.setVisibility(View.VISIBLE);
        ratio = 1.0f;
        mEditView = new RedPacketWidowEditView(this, mWidgetPath, configInfo);
        myView = mEditView.createView();
        mEditView.initDefaultView();
        //添加自定义视图
        parentLayoutMiddle.addView(myView);
        // Seeds the preview with the packaged qr_cover.png. A new image comes back from
        // QrEditActivity through REQUEST_CODE_QRCHANGE, and onActivityResult forwards it only for
        // the 红包弹窗二维码 type.
        mEditView.setDataChanged(mWidgetPath + File.separator + "qr_cover.png");
        // QrEditActivity receives the widget folder under the "image" key rather than an image
        // file.
        rlSelectPhotoOne.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), QrEditActivity.class);
            intent.putExtra("image", mWidgetPath);
            startActivityForResult(intent, REQUEST_CODE_QRCHANGE);
        });
    }

    /**
     * App-jump editor with one replaceable image. It starts with the packaged background. Saved
     * settings whose path list is non-null replace the whole list, so a saved empty list leaves no
     * photo selected.
     */
    private void initAppJumpView() {
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        mEditView = new AppJumpEditView(this, mWidgetPath, configInfo, widgetShowType);
        parentLayoutSmall.setVisibility(View.VISIBLE);
        rlSelectPhotoOne.setVisibility(View.VISIBLE);
        myView = mEditView.createView();
        mEditView.initDefaultView();
        parentLayoutSmall.addView(myView);
        mTvSelectPhotoOne.setText("替换图片");

        rlSelectPhotoOne.setOnClickListener((v) -> {
            clickSelectPhotoNum = 0;
            Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
        });

        String picturePath = mWidgetPath + File.separator + "bg_widget.png";
        mSelectedPhotoList.add(picturePath);

        Gson gson = new Gson();
        CommonConfig commonConfig = gson.fromJson(configInfo, CommonConfig.class);
        if (commonConfig != null && commonConfig.getPaths() != null) {
            mSelectedPhotoList.clear();
            mSelectedPhotoList.addAll(commonConfig.getPaths());
        }
    }

    /**
     * Video widget. The delete button clears the frames and tells the editor the video was removed
     * by sending an empty string. The add button opens a single-video picker. onActivityResult
     * then chains VideoClipActivity and background frame extraction.
     */
    private void initVideoPlayEditView() {
        llSelectVideo.setVisibility(View.VISIBLE);

        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        mEditView = new VideoPlayEditView(this, configInfo, mWidgetPath, ivDelete, ivAdd, ivSelectVideoPahto);
        parentLayoutMiddle.setVisibility(View.VISIBLE);
        myView = mEditView.createView();
        mEditView.initDefaultView();
        parentLayoutMiddle.addView(myView);

        ivDelete.setOnClickListener((v) -> {
            ivDelete.setVisibility(View.GONE);
            ivSelectVideoPahto.setVisibility(View.GONE);
            frames.clear();
            Logger.debug("osprey", TAG + "VideoPlayEditView setDataTwoChanged() -> data:" + "ivDelete.setOnClickListener");

            mEditView.setDataTwoChanged("");
        });

        ivAdd.setOnClickListener((v) -> {
            long currentTime = System.currentTimeMillis();
            // For example, clicks at 1000 ms and 1500 ms are 500 ms apart, so the second is
            // ignored; a click at 2100 ms is accepted.
            if (currentTime - lastClickTime < CLICK_INTERVAL) {
                return; // 如果在指定时间间隔内，则不处理点击事件
            }
            lastClickTime = currentTime;
            // Storage access is requested through AndPermission only when the dispatcher reports
            // it missing. The picker opens only after the permission is granted, and a denial
            // shows a toast.
            if (!AccessibilityEventDispatcher.getInstance().isStorageGranted()) {
                AndPermission
                        .with(this)
                        .runtime()
                        .permission(PermissionFormatter.StoragePermissions.STORAGE)
                        .onGranted(list -> {
                            Intent intent = new Intent(this, LocalFileActivity.class);
                            intent.putExtra("video", true);
                            intent.putExtra("single_choose", true);
                            intent.putExtra("is_from_clip_video", true);
                            startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO);
                        })
                        .onDenied(list -> {
                            ToastUtils
                                    .getInstance()
                                    .showToast("请授予读写外部存储权限");
                        })
                        .start();
            } else {
                Intent intent = new Intent(this, LocalFileActivity.class);
                intent.putExtra("video", true);
                intent.putExtra("single_choose", true);
                intent.putExtra("is_from_clip_video", true);
                startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO);
            }
        });
    }

    /**
     * Battery editor; it only builds and fills the middle-size preview and has no extra inputs.
     */
    private void initBussBatteryView() {
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        parentLayoutMiddle.setVisibility(View.VISIBLE);
        mEditView = new BussBatteryEditView(this, mWidgetPath, configInfo, widgetShowType);
        myView = mEditView.createView();
        parentLayoutMiddle.addView(myView);
        mEditView.initDefaultView();
    }


    private void initTodoList() {
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        parentLayoutMiddle.setVisibility(View.VISIBLE);
        LinearLayout llTodoList = findViewById(R.id.ll_todolist);
        llTodoList.setVisibility(View.VISIBLE);
        mEditView = new TodoListEditView(this, mWidgetPath, configInfo);
        myView = mEditView.createView();
        parentLayoutMiddle.addView(myView);
        mEditView.initDefaultView();
        TodoListEditView todoEditView = (TodoListEditView) mEditView;
        todoEditView.setEditText1ChangeListener(findViewById(R.id.edit_todo1));
        todoEditView.setEditText2ChangeListener(findViewById(R.id.edit_todo2));
        todoEditView.setEditText3ChangeListener(findViewById(R.id.edit_todo3));
    }

    private void initTodoView() {
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        parentLayoutMiddle.setVisibility(View.VISIBLE);
        LinearLayout llTodoList = findViewById(R.id.ll_todolist);
        llTodoList.setVisibility(View.VISIBLE);
        mEditView = new ToDoEditView(this, mWidgetPath, configInfo);
        myView = mEditView.createView();
        parentLayoutMiddle.addView(myView);
        mEditView.initDefaultView();
        ToDoEditView todoEditView = (ToDoEditView) mEditView;
        todoEditView.setEditText1ChangeListener(findViewById(R.id.edit_todo1));
        todoEditView.setEditText2ChangeListener(findViewById(R.id.edit_todo2));
        todoEditView.setEditText3ChangeListener(findViewById(R.id.edit_todo3));
    }

    /**
     * Vinyl-photo preview built from a raw layout instead of an editor. With no saved settings the
     * list starts with the packaged bottom.png and the controller draws the default rotating
     * image. Otherwise the saved photo path is loaded and drawn through setImage.
     */
    public void initRotateView() {

        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        rlSelectPhotoOne.setVisibility(View.VISIBLE);
        parentLayoutSmall.setVisibility(View.VISIBLE);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myView = inflater.inflate(R.layout.widget_config_rotate_sizesmall, null);
        mTvSelectPhotoOne.setText("替换图片");
        parentLayoutSmall.addView(myView);
        rlSelectPhotoOne.setOnClickListener(v -> {
            clickSelectPhotoNum = 0;
            Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
        });

        if (configInfo == null) {
            String picturePath = mWidgetPath + File.separator + "bottom.png";
            mSelectedPhotoList.add(picturePath);
            mWidgetCongigController.initRotatingImage(mWidgetInfoId, myView);
        } else {
            Gson gson = new Gson();
            RotatePhotoConfig config = gson.fromJson(configInfo, RotatePhotoConfig.class);
            mSelectedPhotoList.add(config.getPhotoPath());
            setImage();

        }

    }

    /**
     * Badge preview built from a raw layout. The front image is masked as a circle for 电子吧唧 or a
     * heart for 心形吧唧, and cover_top.png is layered above it. The list starts with bar_front.png,
     * so saving without a replacement uses the packaged front image.
     */
    private void initBajiView() {
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        mSelectedPhotoList.add(mWidgetPath + File.separator + "bar_front.png");
        rlSelectPhotoOne.setVisibility(View.VISIBLE);
        parentLayoutSmall.setVisibility(View.VISIBLE);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myView = inflater.inflate(R.layout.widget_config_bacji_size_small, null);
        mTvSelectPhotoOne.setText("替换图片");
        parentLayoutSmall.addView(myView);
        ImageView iv1 = myView.findViewById(R.id.iv_photo1);
        ImageView iv2 = myView.findViewById(R.id.iv_photo2);

        Bitmap bitmap1 = BitmapFactory.decodeFile(mWidgetPath + File.separator + "bar_front.png");
        if (widgetType == EnumSubWidgetType.电子吧唧.getCode()) {
            bitmap1 = BitmapUtils.toCircle(bitmap1, false);
        } else if (widgetType == EnumSubWidgetType.心形吧唧.getCode()) {
            bitmap1 = Utils.cropBitmapToHeartShape(bitmap1);
        }
        Bitmap bitmap2 = BitmapFactory.decodeFile(mWidgetPath + File.separator + "cover_top.png");
        iv1.setImageBitmap(bitmap1);
        iv2.setImageBitmap(bitmap2);

        rlSelectPhotoOne.setOnClickListener(v -> {
            clickSelectPhotoNum = 0;
            Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
        });

    }

    /**
     * Builds <filePath>/frame_<mWidgetInfoId>_<second>.png; for example id 12 and second 3 give
     * ".../frame_12_3.png".
     */
    private String buildGifPath(String filePath, long second) {
        StringBuilder builder = new StringBuilder();
        builder.append(filePath)
                .append("/")
                .append("frame_")
                .append(mWidgetInfoId)
                .append("_")
                .append(second)
                .append(".png");
        return builder.toString();
    }


    /**
     * 用于生成GIF的毫秒级png文件
     */
    private String buildCreateGifPath(String filePath, long second) {
        // Like buildGifPath, but the current time in milliseconds replaces the widget id, so files
        // from separate extraction runs get different names, such as ".../frame_<millis>_3.png".
        StringBuilder builder = new StringBuilder();
        builder.append(filePath)
                .append("/")
                .append("frame_")
                .append(System.currentTimeMillis())
                .append("_")
                .append(second)
                .append(".png");
        return builder.toString();
    }


    /**
     * Slide-album editor with a photo strip capped at 10. It collects the outer and inner image
     * views from the inflated layout and builds the default up/down bitmaps. The defaults are
     * drawn when there are no saved settings. Otherwise the saved paths fill the list, the preview
     * and the strip.
     */
    private void initSlidePhotoView() {

        initSelectPhotoRecyclerview(mRvPhotoPreview, REQUEST_CODE_SELECT_PHOTO, 10, mSelectedPhotoList);
        rlPictureSelect.setVisibility(View.VISIBLE);
        parentLayoutMiddle.setVisibility(View.VISIBLE);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myView = inflater.inflate(R.layout.widget_config_slide_sizebig, null);
        parentLayoutMiddle.addView(myView);

        outImageViews = new ArrayList<>();
        outImageViews = mWidgetCongigController.findImageOutViews(myView);

        inImageViews = new ArrayList<>();
        inImageViews = mWidgetCongigController.findImageInViews(myView);

        bitmapDowns = mWidgetCongigController.createSlideDownBitmaps(mWidgetInfoId);
        bitmapUps = mWidgetCongigController.createSlideUpBitmaps(mWidgetInfoId);

        if (configInfo == null) {
            mWidgetCongigController.initDefaultImages(bitmapDowns, bitmapUps, outImageViews, inImageViews);
        } else {
            Gson gson = new Gson();
            SlidePhotosConfig bacjiConfig = gson.fromJson(configInfo, SlidePhotosConfig.class);
            mSelectedPhotoList.addAll(bacjiConfig.getPhotosPath());
            setImage();
            mAdapter.setData(mSelectedPhotoList);
        }

    }

    /**
     * Filled only by initSlidePhotoView; setSlideViewImage relies on them, so they are meaningful
     * only for the 滚动相册 type.
     */
    List<ImageView> outImageViews;
    List<ImageView> inImageViews;


    /**
     * Full-background anniversary editor with a 0.45 crop, a date, a title and one replaceable
     * background. It starts with the packaged background, which a saved path in CountDownConfig
     * replaces.
     */
    private void initCommemorationDayView() {
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        ratio = 0.45f;
        mEditView = new CommemorationDayEditView(this, mWidgetPath, configInfo, editText);
        parentLayoutMiddle.setVisibility(View.VISIBLE);
        rlSelectPhotoOne.setVisibility(View.VISIBLE);
        rlDate.setVisibility(View.VISIBLE);
        llEditLayout.setVisibility(View.VISIBLE);
        myView = mEditView.createView();

        parentLayoutMiddle.addView(myView);
        mTvSelectPhotoOne.setText("替换图片");
        CommemorationDayEditView commemorationDayEditView = (CommemorationDayEditView) mEditView;
        commemorationDayEditView.initDefaultViewByDraw(mTvSelectedTime);
        commemorationDayEditView.setEditChangeListener(editText);
        rlSelectPhotoOne.setOnClickListener(v -> {
            clickSelectPhotoNum = 0;
            Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
        });
        mSelectedPhotoList.add(mWidgetPath + File.separator + "bg_widget.png");
        Gson gson = new Gson();
        CountDownConfig config = gson.fromJson(configInfo, CountDownConfig.class);
        if (config != null && config.getPath() != null) {
            mSelectedPhotoList.clear();
            mSelectedPhotoList.add(config.getPath());

        }
    }


    /**
     * Blanks both slots with a 10x10 bitmap first, so a slot still holding the "default"
     * placeholder shows empty. Each real photo is cropped to a circle and written back over its
     * own file before it is displayed, so the file on disk changes. An IOException from either
     * write only logs and skips the rest.
     */
    private void setLoveDayViewImage() {
        ImageView iv1 = myView.findViewById(R.id.iv1);
        ImageView iv2 = myView.findViewById(R.id.iv2);
        Bitmap emptyBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // Colour 0 is fully transparent ARGB, which leaves the placeholder slot invisible.
        emptyBitmap.eraseColor(0);
        iv1.setImageBitmap(emptyBitmap);
        iv2.setImageBitmap(emptyBitmap);

        //设置图片
        if (mSelectedPhotoList != null && !mSelectedPhotoList.isEmpty()) {
            Logger.info("osprey", TAG + "恋爱纪念日设置成选中的图片");
            try {

                // Indexes 0 and 1 are read unguarded; the two-placeholder seeding in
                // initLoveDayView and the padding loop in onActivityResult keep the list at length
                // 2 on those paths.
                if (!"default".equals(mSelectedPhotoList.get(0))) {
                    BitmapUtils.savePngToPath(
                            BitmapUtils.toCircle(
                                    BitmapFactory.decodeFile(
                                            mSelectedPhotoList.get(0)
                                    ), true),
                            mSelectedPhotoList.get(0));
                    iv1.setImageBitmap(
                            BitmapFactory.decodeFile(mSelectedPhotoList.get(0))
                    );
                }
                if (!"default".equals(mSelectedPhotoList.get(1))) {
                    BitmapUtils.savePngToPath(
                            BitmapUtils.toCircle(
                                    BitmapFactory.decodeFile(
                                            mSelectedPhotoList.get(1)
                                    ), true),
                            mSelectedPhotoList.get(1));
                    iv2.setImageBitmap(
                            BitmapFactory.decodeFile(mSelectedPhotoList.get(1))
                    );
                }
            } catch (IOException e) {
                Logger.info("osprey", TAG + "保存图片异常");
            }

        }
    }

    /**
     * Refreshes the strip and loads the chosen paths into both the outer and inner image sets.
     * When the list is empty, for example after the last photo is removed, the default bitmaps are
     * drawn instead.
     */
    private void setSlideViewImage() {
        if (mAdapter != null) {
            mAdapter.setData(mSelectedPhotoList);
        }
        if (mSelectedPhotoList != null && !mSelectedPhotoList.isEmpty()) {
            mWidgetCongigController.loadImageViews(outImageViews, mSelectedPhotoList);
            mWidgetCongigController.loadImageViews(inImageViews, mSelectedPhotoList);
        } else {
            mWidgetCongigController.initDefaultImages(bitmapDowns, bitmapUps, outImageViews, inImageViews);
        }

    }


    /**
     * Circle mask only. setImage routes 心形吧唧 to setHeartBajiViewImage, so this serves 电子吧唧.
     */
    private void setBajiViewImage() {
        if (mSelectedPhotoList != null && !mSelectedPhotoList.isEmpty()) {
            ImageView iv1 = myView.findViewById(R.id.iv_photo1);
            Bitmap bitmap1 = BitmapFactory.decodeFile(mSelectedPhotoList.get(0));
            bitmap1 = BitmapUtils.toCircle(bitmap1, false);
            iv1.setImageBitmap(bitmap1);
        }
    }

    /**
     * Preview uses a corner radius of 50; saveWidget later writes the rounded image back into the
     * chosen file.
     */
    private void setCommemorationDayViewImage() {
        if (mSelectedPhotoList != null && !mSelectedPhotoList.isEmpty()) {
            ImageView iv1 = myView.findViewById(R.id.iv);
            iv1.setImageBitmap(BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(mSelectedPhotoList.get(0)), 50, true));
        }

    }

    /**
     * Sends the whole list as a JSON array through the editor's second data channel rather than
     * setDataChanged.
     */
    private void setChangeImgCountDownViewImage() {
        if (mSelectedPhotoList != null && !mSelectedPhotoList.isEmpty()) {
            Logger.debug("osprey", TAG + "VideoPlayEditView setDataTwoChanged() -> data:" + "ivDelete.setChangeImgCountDownViewImage");
            mEditView.setDataTwoChanged(new Gson().toJson(mSelectedPhotoList));
        }
    }

    /**
     * Sends the list as a JSON array, then refreshes the strip so it matches.
     */
    private void setPailideViewImage() {
        if (mSelectedPhotoList != null && !mSelectedPhotoList.isEmpty()) {
            mEditView.setDataChanged(new Gson().toJson(mSelectedPhotoList));
            if (mAdapter != null) {
                mAdapter.setData(mSelectedPhotoList);
            }
        }
    }

    /**
     * Redraws the controller's rotating image first, then puts the circle-cropped chosen photo
     * into rotate_image_one.
     */
    private void setRotateViewImage() {
        mWidgetCongigController.initRotatingImage(mWidgetInfoId, myView);
        if (mSelectedPhotoList != null && !mSelectedPhotoList.isEmpty()) {
            ImageView iv1 = myView.findViewById(R.id.rotate_image_one);
            iv1.setImageBitmap(BitmapUtils.toCircle(BitmapFactory.decodeFile(mSelectedPhotoList.get(0)), true));
        }
    }

    /**
     * Heart mask counterpart of setBajiViewImage for 心形吧唧.
     */
    private void setHeartBajiViewImage() {
        if (mSelectedPhotoList != null && !mSelectedPhotoList.isEmpty()) {
            ImageView iv1 = myView.findViewById(R.id.iv_photo1);
            Bitmap bitmap1 = BitmapFactory.decodeFile(mSelectedPhotoList.get(0));
            bitmap1 = Utils.cropBitmapToHeartShape(bitmap1);
            iv1.setImageBitmap(bitmap1);
        }
    }

    /**
     * The voice editor gets only the first path, matching the single-photo list this type keeps.
     */
    private void setVoiceViewImage() {
        if (mSelectedPhotoList != null && !mSelectedPhotoList.isEmpty()) {
            mEditView.setDataChanged(mSelectedPhotoList.get(0));
        }
    }

    /**
     * Single place that pushes mSelectedPhotoList or frames into the preview. It runs after a crop
     * result, after a strip removal, after video frame extraction, and when restoring saved
     * settings. Types without their own branch pass the first path to mEditView.setDataChanged.
     */
    private void setImage() {
        if (widgetType == EnumSubWidgetType.滚动相册.getCode()) {
            setSlideViewImage();
        } else if (widgetType == EnumSubWidgetType.黑胶照片.getCode()) {
            setRotateViewImage();
        } else if (widgetType == EnumSubWidgetType.恋爱纪念日.getCode()) {
            setLoveDayViewImage();
        } else if (widgetType == EnumSubWidgetType.电子吧唧.getCode()) {
            setBajiViewImage();
        } else if (widgetType == EnumSubWidgetType.心形吧唧.getCode()) {
            setHeartBajiViewImage();
        } else if (widgetType == EnumSubWidgetType.恋爱纪念日全背景.getCode()) {
            setCommemorationDayViewImage();
        } else if (widgetType == EnumSubWidgetType.语音组件.getCode()) {
            setVoiceViewImage();
        } else if (widgetType == EnumSubWidgetType.拍立得.getCode()) {
            setPailideViewImage();
        } else if (widgetType == EnumSubWidgetType.换图纪念日.getCode()) {
            setChangeImgCountDownViewImage();
        } else if (widgetType == EnumSubWidgetType.视频播放.getCode()) {
            setVideoPlayView();
        } else {
            if (mSelectedPhotoList != null && !mSelectedPhotoList.isEmpty()) {
                mEditView.setDataChanged(mSelectedPhotoList.get(0));
            }
        }
    }

    /**
     * Posted to the UI thread because it is reached from the background runnable that extracts
     * video frames. The thumbnail shows the first frame only when that file exists.
     */
    private void setVideoPlayView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mEditView.setDataChanged(new Gson().toJson(frames));
                ivDelete.setVisibility(View.VISIBLE);
                ivSelectVideoPahto.setVisibility(View.VISIBLE);
                if (frames != null && frames.size() > 0) {
                    String path = frames.get(0);
                    boolean pngFileExists = Utils.isPngFileExists(path);
                    if (pngFileExists) {
                        ImageLoader2.loadRoundImage(ivSelectVideoPahto, path, 10);
                    }
                }
            }
        });

    }

    /**
     * Uses a header ImageView as the add button. The picker is told how many more photos it may
     * return: for example a maxCount of 3 with 1 already chosen allows 2. A removal in the strip
     * triggers setImage, so the preview follows the strip.
     */
    protected void initSelectPhotoRecyclerview(RecyclerView recyclerView, int requestCode, int maxCount, List<String> selectPhotolist) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mAdapter = new WidgetPhotoAdapter(this);
        //添加选图按钮
        ImageView iv = new ImageView(this);
        iv.setImageDrawable(getDrawable(R.drawable.photo_more));

        // The add button is 68x64 dp with top and right padding, so it lines up with the photo
        // cells.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                DensityUtils.dp2px(68), DensityUtils.dp2px(64));
        iv.setLayoutParams(lp);
        iv.setPadding(0, DensityUtils.dp2px(8), DensityUtils.dp2px(12), 0);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setOnClickListener(v -> {
            Logger.debug("kestrel", TAG + " -> addClick ");
            // The smaller of the global cap MAX_IMAGE_NUMBER (10) and the per-view maxCount is
            // checked.
            if (mSelectedPhotoList.size() >= Math.min(MAX_IMAGE_NUMBER, maxCount)) {
                ToastUtils
                        .getInstance()
                        .showCenterToast(getString(R.string.all_select_photo_max_number, Math.min(MAX_IMAGE_NUMBER, maxCount)));
                return;
            }
            Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", maxCount - selectPhotolist.size());
            startActivityForResult(intent, requestCode);
        });
        mAdapter.setRemoveListener((data, position) -> {
            setImage();
            Logger.debug("kestrel", TAG + " -> position : " + position);
        });
        mAdapter.setHeaderView(iv);
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * Routes every child-activity result. Picked photos are sent to the crop screen, and cropped
     * photos are merged into mSelectedPhotoList. A picked video goes to the video clip screen, and
     * a clipped video is turned into frames. The 297 result retries pinning after the
     * shortcut-permission guide, and 998 resumes saving after the permission settings screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_PHOTO && resultCode == RESULT_OK) {
            if (data != null) {
                // Forwards the picked list together with the current ratio and crop mode, so the
                // crop screen enforces the aspect ratio the preview expects.
                Intent intent = new Intent(this, LocalPhotoClipActivity.class);
                intent.putStringArrayListExtra("key_widget_photo_list", data.getStringArrayListExtra("key_widget_select_photo_list"));
                intent.putExtra("key_aspect_radio", ratio);
                intent.putExtra("key_clip_type", mClipType);
                startActivityForResult(intent, REQUEST_CODE_CLIP_PHOTO);
            }
        } else if (requestCode == REQUEST_CODE_CLIP_PHOTO && resultCode == RESULT_OK) {

            if (data != null) {
                List<String> clipPhotoList = data.getStringArrayListExtra("key_widget_select_clip_list");
                if (clipPhotoList != null && !clipPhotoList.isEmpty()) {
                    // Pads the list to two placeholders so set(0) and set(1) cannot go out of
                    // range. For example, an empty list and slot 1 become ["default", clipped].
                    if (widgetType == EnumSubWidgetType.恋爱纪念日.getCode()) {
                        while (mSelectedPhotoList.size() < 2) {
                            mSelectedPhotoList.add("default");
                        }
                        if (clickSelectPhotoNum == 0) {
                            mSelectedPhotoList.set(0, clipPhotoList.get(0));
                        } else if (clickSelectPhotoNum == 1) {
                            mSelectedPhotoList.set(1, clipPhotoList.get(0));
                        }
                    } else if (EnumSubWidgetType.电子吧唧.getCode() == widgetType
                            || widgetType == EnumSubWidgetType.恋爱纪念日全背景.getCode()
                            || widgetType == EnumSubWidgetType.黑胶照片.getCode()
                            || widgetType == EnumSubWidgetType.心形吧唧.getCode()
                            || widgetType == EnumSubWidgetType.语音组件.getCode()
                            || widgetType == EnumSubWidgetType.红包二维码.getCode()
                            || widgetType == EnumSubWidgetType.应用跳转换图.getCode()
                            || widgetType == EnumSubWidgetType.换图纪念日.getCode()
                            || widgetType == EnumSubWidgetType.信息面板.getCode()
                    ) {
                        mSelectedPhotoList.clear();
                        mSelectedPhotoList.add(clipPhotoList.get(0));
                    } else {
                        mSelectedPhotoList.addAll(clipPhotoList);
                    }

                    setImage();

                }
            }
        } else if (requestCode == 297) {
            if (Build.VERSION.SDK_INT >= 26 && PermissionGuideHelper.isAppOpsAllowed(this)) {
                ComponentName myProvider = new ComponentName(this, mClass);
                Intent pinnedShortcutCallbackIntent = new Intent();
                pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.widget.pin.success");
                PendingIntent successCallback = PendingIntent.getBroadcast(GlobalApp.getInstance(), 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                isAddWidget = AppWidgetManager.getInstance(this).requestPinAppWidget(myProvider, null, successCallback);
            } else {
                showSuccessDialog();
            }
        } else if (requestCode == REQUEST_CODE_SELECT_VIDEO && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, VideoClipActivity.class);
            intent.putExtra(KEY_CLIP_VIDEO_PATH, data.getSerializableExtra(KEY_CLIP_VIDEO_PATH));
            startActivityForResult(intent, REQUEST_CODE_CLIP_VIDEO);

        } else if (requestCode == REQUEST_CODE_CLIP_VIDEO && resultCode == RESULT_OK) {
            Logger.debug("osprey", "视频剪切成功");
            String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);

            Video video = (Video) data.getSerializableExtra(KEY_CLIP_VIDEO_PATH);
            showLoadingDialog();
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    frames.clear();
                    try {
                        getGifFramesFromVideo(video.getVideoUrl(), video.getBounds(), 0, mWidgetPath);
                    } catch (Exception e) {
                        Logger.error("osprey", "getGifFramesFromVideo", e);
                    }
                    hideLoadingDialog();
                    setImage();
                }
            });

        } else if (requestCode == REQUEST_CODE_QRCHANGE && resultCode == RESULT_OK) {
            String qr_path = data.getStringExtra("qr_change_path");
            Logger.debug("osprey", "qrcode path:" + qr_path);
            if (widgetType == EnumSubWidgetType.红包弹窗二维码.getCode()) {
                mEditView.setDataChanged(qr_path);
            }
        } else if (requestCode == 998) {
            Logger.debug("kestrel", TAG + " -> onActivityResult: " + requestCode + "," + resultCode);
            DebugLog.write(TAG + " -> onActivityResult: " + requestCode + "," + resultCode);
            try {
                if (mGuideDialog != null && mGuideDialog.isShowing()) {
                    mGuideDialog.dismiss();
                }
                boolean flag = AndPermission.hasPermissions(this, PermissionFormatter.StoragePermissions.STORAGE);
                if (!flag) {
                    ToastUtils
                            .getInstance()
                            .showToast("请授予读写外部存储权限");
                    return;
                }
                AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.红包二维码弹窗.getCode());
                // Some devices need a 400 ms pause here, as reported by DeviceUtils2.needDelay,
                // before the permission state is read again.
                if (DeviceUtils2.needDelay()) {
                    ThreadUtils.sleep(400);
                }

                if (isHasGotoPermissionGuide()) {
                    saveUserActionLogForSet(2, mBizId, "退出开权限流程");
                    mGuideDialog = new PermissionGuideTipDialog1(this,
                            new PermissionCallback() {
                                @Override
                                public void onDismiss() {
                                }

                                @Override
                                public void onDeny(List<String> permissions, int permissionFlag) {

                                }
                            });
                    mGuideDialog.show();
                } else {
                    SpHelper.getInstance().remove("sp_is_opening");
                    SpHelper.getInstance().remove("sp_has_opened_all");
                    saveWidget();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SneakyThrows
    public List<String> getGifFramesFromVideo(final String videoPath, int[] bounds, long startUs, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
        retriever.setDataSource(videoPath);
        //视频时长
        long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        //视频帧数
        int totalframes = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT));
        //默认抽帧时间间隔
        long jumpTimeMs = VideoPlayEditView.jumpTimeMs;
        if (duration > 0) {  //如果视频时长大于0
            // Step is 1000 / frames per second. For example, 150 frames over 5000 ms gives 30 fps
            // and a 33 ms step, then Math.max raises it to the default step if that is larger.
            jumpTimeMs = 1000L / (long) (totalframes / ((float) duration / 1000));
            //抽帧间隔不小于默认间隔
            jumpTimeMs = Math.max(jumpTimeMs, VideoPlayEditView.jumpTimeMs);
        }
        //如果视频时长大于最大时长，则截取最大时长
        long durationMs = Math.min(duration, RANGE_TIME_MAX);
        // Rounds startUs down to a multiple of 100 and multiplies by 1000. Despite the Ms suffix,
        // starTimeMs, endTimeMs and time are microseconds, the unit getFrameAtTime takes. With the
        // 0 passed from onActivityResult and a 10 000 ms range, the loop runs from 0 to 10 000
        // 000.
        long starTimeMs = (startUs / 100) * 100 * 1000;

        //保存的png 文件
        frames = new ArrayList<>();

        long endTimeMs = starTimeMs + durationMs * 1000;
        int i = 0;

        long time = starTimeMs;
        while (time < endTimeMs && !cancelTask) {
            i += 1;
            String filePath = buildCreateGifPath(path, i);
            File file = new File(filePath);
            if (file.exists()) {
                frames.add(filePath);
                continue;
            }
            Bitmap bitmap = retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST);
            if (bitmap != null) {
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();

                // For a 1080x1920 frame the strip is 502 px tall, and centring it would start it
                // at (1920 - 502) / 2 = 709.
                int clipHeight = (int) (bitmapWidth / 2.15);
                int halfCliHeight = (bitmapHeight - clipHeight) / 2;

                //有裁剪区域时取其顶部位置，否则居中裁剪
                int height300 = bounds.length == 4 ? bounds[1] : halfCliHeight;
                //限制最小高度，防止 0 以下情况出现
                height300 = Math.max(height300, 0);
                //顶部距离百分比
                float percent = (float) height300 / DensityUtils.dp2px(GlobalApp.getInstance(), 550);

                // The strip top is bitmapHeight * percent, where percent is the chosen top divided
                // by 550 dp. For example, at density 3, 550 dp is 1650 px, and a top of 330 gives
                // 0.2 and y = 384 on a 1920-pixel frame.
                Bitmap clipBitmap = Bitmap.createBitmap(bitmap, 0, (int) (bitmapHeight * percent), bitmapWidth, clipHeight);
                //设置缩放比例
                float scale = getScalePercent(clipBitmap.getWidth(), clipBitmap.getHeight());
                // A 1080x502 strip gives scale = min(0.463, 0.996) = 0.463, producing about
                // 500x232.
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                //得到新的图片
                Bitmap bm = Bitmap.createBitmap(clipBitmap, 0, 0, clipBitmap.getWidth(), clipBitmap.getHeight(), matrix, true);
                saveBitmap(filePath, bm);
                frames.add(filePath);
            }
            // Advances by the step converted to microseconds; with a 100 ms step a 10 s range
            // takes 100 iterations.
            time += (jumpTimeMs * 1000);
        }
        } finally {
            retriever.release();
        }
        return frames;
    }

    /**
     * 缩放到最大边长不超过 500
     */
    private static float getScalePercent(int width, int height) {
        // Smaller images are scaled up too: 400x200 gives min(1.25, 2.5) = 1.25, making it
        // 500x250.
        return Math.min(500.0f / width, 500.0f / height);
    }

    private void saveBitmap(String filePath, Bitmap bitmap) {
        // Writes JPEG at quality 100 to whatever path it is given.
        BitmapUtils.saveJpeg(bitmap, filePath, 100);
    }

    /**
     * Defers to the contract interface's default implementation.
     */
    @Override
    public void onError(Throwable t) {
        WidgetEditContract.View.super.onError(t);
    }

    /**
     * Left empty, so messages from the presenter are not shown to the user.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        WidgetEditContract.View.super.showLoading();
    }

    @Override
    public void hideLoading() {
        WidgetEditContract.View.super.hideLoading();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        WidgetEditContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        WidgetEditContract.View.super.killMyself();
    }

    /**
     * The dialog is created lazily and reused until hideLoadingDialog clears it. The isFinishing
     * check avoids showing a window for an activity that is closing. Throwables are swallowed, so
     * a failure to show never interrupts the save.
     */
    public void showLoadingDialog() {
        try {
            if (!isFinishing()) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(this, "保存中...");
                }
                mLoadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the UI thread so saveWidget's worker and the frame-extraction runnable can call it.
     * Nulling the field makes the next showLoadingDialog build a fresh dialog.
     */
    public void hideLoadingDialog() {
        try {
            runOnUiThread(() -> {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    mLoadingDialog = null;
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Guide dialog with two actions. One asks the system to ignore battery optimisation on API 23
     * and up. The other opens the device's auto-start page and then its settings page. Both use
     * request code 306, which onActivityResult has no branch for.
     */
    public void showWidgetOptDialog() {
        mWidgetOptDialog = new PermissionGuideDialog2(this, new PermissionGuideDialog2.PermissionGuideListener() {
            @Override
            public void onDisMiss() {

            }

            @Override
            public void onSetIgnore() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionGuideHelper.requestIgnoreBatteryOptimization(WidgetEditActivity.this, 306);
                }
            }

            @Override
            public void onSetAuto() {
                try {

                    LockScreenIntentBuilder intentBuilder = new LockScreenIntentBuilder();
                    PermissionGuideHelper.setupSecurityGuide(intentBuilder);

                    Intent intent = intentBuilder.buildAutoStartIntent();
                    // The auto-start intent is started for a result and the settings intent right
                    // after it, so both screens are stacked; any exception from a missing screen
                    // is only printed.
                    WidgetEditActivity.this.startActivityForResult(intent, 306);
                    WidgetEditActivity.this.startActivity(intentBuilder.buildSettingIntent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        boolean flag = mWidgetOptDialog.isShowing();
        if (!flag) {
            mWidgetOptDialog.showDialog();
        }
    }

    /**
     * The recommended-widget section becomes visible only when the presenter returns a non-empty
     * list.
     */
    @Override
    public void onWidgetSuccess(List<WidgetListInfo> data) {
        if (null != data && data.size() > 0) {
            Logger.debug("osprey", TAG + "onSuccess: " + data.toString());
            llRecommendWidget.setVisibility(View.VISIBLE);
            mRecommandWidgetAdapter.setData(data);
        }
    }

    /**
     * Same rule for themes: a null or empty list leaves the section hidden.
     */
    @Override
    public void onThemeSuccess(List<ThemeInfo> data) {
        if (null != data && data.size() > 0) {
            Logger.debug("osprey", TAG + "onSuccess: " + data.toString());
            llRecommendTheme.setVisibility(View.VISIBLE);
            mThemeRecommandAdapter.setData(data);
        }

    }

    @Override
    public void onFailed() {
        Logger.debug("osprey", TAG + "获取推荐信息 onFailed: ");
    }

    /**
     * Back closes the screen. Save validates the photos and starts the unlock flow. Done shows a
     * preview mock-up. The date row opens the time picker for 闹钟组件 and the date picker for every
     * other type.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.rl_date, R.id.tv_done})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("page_click")
                        .buildProperties("page_name", "WidgetEditActivity")
                        .buildProperties("click_location", "set_widgets")
                        .buildProperties("biz_id", mBizId)
                        .buildProperties("biz_type", 5));
                //校验数据
                if (widgetType == EnumSubWidgetType.滚动相册.getCode() ||
                        widgetType == EnumSubWidgetType.黑胶照片.getCode() ||
                        widgetType == EnumSubWidgetType.电子吧唧.getCode()) {
                    if (null == mSelectedPhotoList || mSelectedPhotoList.isEmpty()) {
                        ToastUtils.getInstance().showCenterToast("您还未添加照片哦！");
                        return;
                    }
                }
                if (widgetType == EnumSubWidgetType.恋爱纪念日.getCode()) {
                    if (!isSelectedPhotoListHasTwo()) {
                        ToastUtils.getInstance().showCenterToast("您需要添加两张照片哦！");
                        return;
                    }
                }

                // A new Video is built on each click, so the unlock request always carries the
                // current widget id.
                mVideo = new Video();
                mVideo.setName("主题组件");
                mVideo.setId(mWidgetInfoId);

                onSetWidgetClick(mVideo);
                break;
            case R.id.tv_done:
                showCustomDialog();
                break;
            case R.id.rl_date:
                if (widgetType == EnumSubWidgetType.闹钟组件.getCode()) {
                    mWidgetCongigController.showTimeSelectDialog(bottomSheetDialog, myView, mTvSelectedTime, widgetType, mEditView);

                } else {
                    mWidgetCongigController.showDateSelectDialog(bottomSheetDialog, myView, mTvSelectedTime, widgetType, mEditView);

                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the Dagger component with this view as the module argument and injects the presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWidgetEditActivityComponent
                .builder()
                .appComponent(appComponent)
                .module(new WidgetEditModule(this))
                .build()
                .inject(this);
    }


    /**
     * Reacts to a count state posted during the unlock flow. Repeats within 200 ms are dropped,
     * and only the current request is handled. In muted or pay-only mode, a flagged state proceeds
     * and an unflagged one offers VIP through OrderFlow. Otherwise a reward ad is dispatched when
     * ads are allowed, else the widget is saved.
     */
    @Subscriber
    public void onEventMainThread(CountFlagState state) {
        Logger.debug("kestrel", TAG + " -> WatchAdEvent");
        DebugLog.write(TAG + " -> onEventMainThread -> " + "WatchAdEvent");
        if (System.currentTimeMillis() - lastTime < 200) {
            return;
        }
        if (mVideoSetAction != null && mVideoSetAction.isCurrentRequest()) {
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isPayOnly(state.getCount())) {
                if (state != null && state.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                } else {
                    CommonImageDialog dialog = new CommonImageDialog(this, R.drawable.img_open_vip,
                            "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通",
                            new CommonImageDialog.ImageDialogCallback<String>() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onSure() {
                                    Logger.debug("kestrel", TAG + " -> CommonImageDialog onSure");
                                    OrderFlow orderFlow = new OrderFlow(WidgetEditActivity.this);
                                    orderFlow.orderByOrderFrom(EnumOrderFrom.设小组件.getCode());
                                }
                            });
                    dialog.show();
                }
            } else {
                if (AdConfigManager.getInstance().isAdShowEnabled() && mVideoSetAction.isAdEnabled()) {
                    mUnsupportedOrder = state.isFlagged();
                    // setHandler replaces the strategy's handler with the reward-ad one before
                    // dispatchPreUnlock. The OpenVipEvent path chains the handler instead.
                    mVideoSetAction.setHandler(new RewardAdUnlockHandler());
                    mVideoSetAction.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                }
            }
        }
        // Updated after every event that passed the debounce, whether or not it was acted on.
        lastTime = System.currentTimeMillis();
    }

    /**
     * Receives unlock outcomes. Ad closed or handled click means save; the popup QR type goes
     * through checkPermissionAndSet first while the default or overlay permission is missing. For
     * ShowAdTip, a VIP saves directly, and anyone else gets the remaining ad count queried first.
     */
    @Override
    public void onCallBack(Integer callBackType, Integer... values) {
        AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.红包二维码弹窗.getCode());

        if (callBackType == EnumVideoSetCallBackType.OnAdClose.getCode() || callBackType == EnumVideoSetCallBackType.HandleClick.getCode()) {
            if (widgetType == EnumSubWidgetType.红包弹窗二维码.getCode() && isHasGotoPermissionGuide()) {
                checkPermissionAndSet();
            } else {
                saveWidget();
            }
        } else if (callBackType == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            if (DeviceInfo.isVip()) {
                if (widgetType == EnumSubWidgetType.红包弹窗二维码.getCode() && isHasGotoPermissionGuide()) {
                    checkPermissionAndSet();
                } else {
                    saveWidget();
                }
            } else {
                RemoteApi remoteApi = new RemoteApi();
                remoteApi.queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount data) {
                        // For example, limit true with 0 left shows nothing; limit true with 3
                        // left calls showAdTip(true, 3); a failed query behaves like no limit.
                        if (mUnsupportedOrder) {
                            showAdTip(false, 0);
                        } else if (data.isLimit() && data.getLeave_count() <= 0) {
                            // 超出次数限制，不再提示
                        } else {
                            showAdTip(data.isLimit(), data.getLeave_count());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        showAdTip(false, 0);
                    }
                });
            }
        }
    }

    /**
     * Shows the reward-ad prompt unless the sp_has_shown_reward_dialog preference is set, in which
     * case the unlock is dispatched at once. Confirming dispatches the unlock, and cancelling logs
     * status 2. Exceptions are printed so a dialog failure does not crash the flow.
     */
    private void showAdTip(boolean b, int leave_count) {
        try {
            Logger.debug("kestrel", TAG + " -> showAdTip");
            DebugLog.writeTagged("kestrel", TAG + " -> showAdTip");
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, "设组件", b, leave_count, new ConfirmListener() {
                    @Override
                    public void cancel() {
                        saveUserActionLogForSet(2, mBizId, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (mVideoSetAction != null) {
                            mVideoSetAction.dispatchUnlock();
                        }
                    }
                });
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                if (mVideoSetAction != null) {
                    mVideoSetAction.dispatchUnlock();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Result of the VIP purchase flow. A successful purchase saves. A failure follows the
     * CountFlagState rules, except that the reward-ad handler is chained onto the current
     * strategy. If no ad can be shown, the widget is saved anyway.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.debug("kestrel", TAG + " -> OpenVipEvent");
        DebugLog.write(TAG + " -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
        } else {
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isPayOnly(event.getOrderFrom())) {
                if (event.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                } else {
                    CommonImageDialog dialog = new CommonImageDialog(this, R.drawable.img_open_vip,
                            "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通",
                            new CommonImageDialog.ImageDialogCallback<String>() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onSure() {
                                    Logger.debug("kestrel", TAG + " -> CommonImageDialog onSure");
                                    OrderFlow orderFlow = new OrderFlow(WidgetEditActivity.this);
                                    orderFlow.orderByOrderFrom(EnumOrderFrom.设小组件.getCode());
                                }
                            });
                    dialog.show();
                }
            } else {
                if (AdConfigManager.getInstance().isAdShowEnabled()) {
                    if (mVideoSetAction != null && mVideoSetAction.isCurrentRequest() &&
                            mVideoSetAction.isAdEnabled()) {
                        mUnsupportedOrder = event.isUnSupport();
                        mVideoSetAction.chainHandler(new RewardAdUnlockHandler());
                        mVideoSetAction.dispatchPreUnlock();
                        return;
                    }
                }
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
            }
        }
    }

    /**
     * Reads the secure setting that lists enabled notification listeners and checks it by
     * substring, so a listener from any package whose name contains this package name also counts.
     */
    public boolean isNotificationServiceEnabled(Context context) {
        String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(pkgName);
    }

    /**
     * Confirming opens the notification-listener settings screen; the API check selects the same
     * action in both branches.
     */
    private void getNotificationPermission() {
        try {
            CommonDialog dialog = new CommonDialog(this, "温馨提示",
                    "使用当前功能需开启通知使用权限",
                    "取消",
                    "前往开启",
                    new CommonDialog.ResultCallback<String>() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void sure(String str1) {
                            Intent intent;
                            if (android.os.Build.VERSION.SDK_INT >= 22) {
                                intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                            } else {
                                intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                            }
                            startActivity(intent);
                        }
                    });
            dialog.show();
            Logger.debug("kestrel", "权限未授予");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set when saveWidget had to send the user to grant notification access. onResume retries the
     * save for 红包助手组件 once that access appears.
     */
    boolean hasGotoPermissionGuide = false;

    /**
     * Only PERMISSION_REQUEST_ACTIVITY_RECOGNITION is handled here. Granting just logs, while
     * denying or getting an empty result closes the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_ACTIVITY_RECOGNITION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.debug("osprey", "权限授予: ");
            } else {
                Logger.debug("osprey", "拒绝权限: ");
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * After a pin request the user returns from the launcher. The success path is scheduled 2 s
     * later, and the pin broadcast cancels it via ThreadUtils.cancelAll if it arrives first. A
     * pending notification-access save is retried once access is granted.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("kestrel", TAG + " -> onResume");
        if (isAddWidget) {
            isAddWidget = false;
            ThreadUtils.postDelayed(() -> {
                        showSuccessDialog();
                    },
                    2000L);
        }
        if (hasGotoPermissionGuide) {
            boolean b = isNotificationServiceEnabled(GlobalApp.getInstance());
            if (b && widgetType == EnumSubWidgetType.红包助手组件.getCode()) {
                hasGotoPermissionGuide = false;
                saveWidget();
            }
        }
    }

    /**
     * Stops any ringtone or voice preview and resets the icon. The lookup is inside try because
     * layouts for other types may not use iv_voice.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            SoundPlayer player = SoundPlayer.getInstance();
            player.stopSound();
            ((ImageView) findViewById(R.id.iv_voice)).setImageResource(R.drawable.voice_play);
        } catch (Exception e) {
            Logger.debug("osprey", "widgetEditActivity onPause -> Error:" + e.getMessage());
        }
    }

    /**
     * Cancels queued ThreadUtils work, including a delayed showSuccessDialog, and unregisters the
     * receiver. unregisterReceiver throws IllegalArgumentException when nothing is registered, for
     * example if registerBroadcast failed, hence the try.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {

            ThreadUtils.cancelAll();
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 组件设置结果埋点
     *
     * @param what 1 成功 2 取消
     */
    public void saveUserActionLogForSet(int what, int bizId, String msg) {
        // Sends one resource_set event with biz_type 5. Status 1 comes from the pin broadcast, and
        // status 2 is sent with a reason such as the user cancelling the ad prompt or leaving the
        // permission flow.
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("resource_set")
                .buildProperties("biz_id", bizId)
                .buildProperties("biz_type", 5)
                .buildProperties("set_type", "set_widgets")
                .buildProperties("set_status", what)
                .buildProperties("failure_reason", msg));
    }

    /**
     * Shows no dialog: it hides the loading dialog, clears the key_my_widget_id preference written
     * in saveWidget, posts CountHolder with mFrom on EventBus2 and closes the activity.
     */
    private void showSuccessDialog() {
        hideLoadingDialog();
        PrefsUtil.putString("key_my_widget_id", null);

        EventBus2
                .getDefault()
                .post(new CountHolder(mFrom));

        finish();
    }

    /**
     * Snapshots myView onto a phone mock-up. The small background is used for 小号 and the middle
     * one for 中号. Other sizes get the dialog with no snapshot.
     */
    public void showCustomDialog() {

        Dialog dialog = new Dialog(this);
        //自定义dialog
        dialog.setContentView(R.layout.layout_customer_dialog);
        ColorDrawable colorDrawable = new ColorDrawable(0);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        ImageView iv1 = dialog.findViewById(R.id.iv_widget_small_bg);
        ImageView iv2 = dialog.findViewById(R.id.iv_widget_middle_bg);
        ImageView iv3 = dialog.findViewById(R.id.iv_bg);


        Bitmap bitmap = getBitmapFromView(myView);
        if (widgetShowType == EnumWidgetType.小号.getCode()) {
            iv3.setImageResource(R.drawable.img_bg_widget_show_small);
            iv1.setImageBitmap(bitmap);
        } else if (widgetShowType == EnumWidgetType.中号.getCode()) {
            iv3.setImageResource(R.drawable.img_bg_widget_show_middle);

            iv2.setImageBitmap(bitmap);
        }
        dialog.show();

    }

    /**
     * Copies the drawing cache with createBitmap before turning the cache off, so the returned
     * bitmap outlives the cache freed when it is disabled. The view must already be laid out for
     * the cache to hold an image.
     */
    public Bitmap getBitmapFromView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Builds an unlock request with this activity as context and callback, creates the strategy,
     * lets the factory pick a handler from needWatchAd, and starts it. The outcome returns through
     * onCallBack or the CountFlagState and OpenVipEvent handlers.
     */
    public void onSetWidgetClick(Video video) {
        UnlockRequest request = new UnlockRequest(
                this,
                video,
                EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设小组件.getCode(),
                EnumTabType.二维码壁纸.getCode(),
                this);

        // 首先创建一个普通的解锁策略
        mVideoSetAction = new WallPaperUnlockStrategy(null, request);

        // 获取解锁类型
        boolean adShowType = mVideoSetAction.needWatchAd();

        // 创建解锁处理器：根据不同的解锁类型，创建不同的解锁处理器
        UnlockHandler unlockHandler = UnlockHandlerFactory.createHandler(adShowType, true);

        // 将解锁处理器设置到解锁策略当中
        mVideoSetAction.setHandler(unlockHandler);

        // 触发解锁
        mVideoSetAction.start();
    }

    /**
     * Makes sure storage permission is held. If it was missing and gets granted, it opens the
     * permission settings (result 998) when the guide is still needed, or saves otherwise. A
     * permanent denial opens the system permission screens. With permission already held, it opens
     * settings only when the guide is needed.
     */
    public void checkPermissionAndSet() {
        StoragePaths.getWidgetPath(mWidgetInfoId);

        Logger.debug("kestrel", TAG + " -> checkPermissionAndSet");
        DebugLog.write(TAG + " -> checkPermissionAndSet");
        String[] permissions = PermissionFormatter.StoragePermissions.STORAGE;
        boolean flag = AndPermission.hasPermissions(this, permissions);
        boolean goOpen = isHasGotoPermissionGuide();
        Logger.debug("kestrel", TAG + " -> checkPermissionAndSet flag : " + flag);
        Logger.debug("kestrel", TAG + " -> checkPermissionAndSet goOpen : " + goOpen);
        if (!flag) {
            AndPermission
                    .with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(list -> {
                        if (goOpen) {
                            ActivityUtils.openPermissionSettings(this, 998, false);
                        } else {
                            saveWidget();
                            Logger.debug("kestrel", TAG + " -> 权限开启设置 " + goOpen);
                        }
                    })
                    .onDenied(list -> {
                        // Permanently denied permissions cannot be requested again at runtime, so
                        // the permission and settings screens are opened directly.
                        if (AndPermission.hasAlwaysDeniedPermission(this, PermissionFormatter.StoragePermissions.STORAGE)) {
                            PhoneStoragePermission permission = new PhoneStoragePermission();
                            permission.setConfig(permission.getDefaultConfig());
                            try {
                                startActivityForResult(permission.getPermissionIntent(), 263);
                                startActivityForResult(permission.getSettingIntent(), 111);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils
                                    .getInstance()
                                    .showToast("请授予读写外部存储权限");
                        }
                    }).start();
            return;
        }

        if (goOpen) {
            Logger.debug("osprey", "打开权限");
            ActivityUtils.openPermissionSettings(this, 998, false);
        } else {
            Logger.debug("kestrel", TAG + " -> 权限开启设置 " + goOpen);
        }

    }

    /**
     * True when either the default permission or the overlay permission reported by
     * AccessibilityEventDispatcher is missing.
     */
    public boolean isHasGotoPermissionGuide() {
        boolean result = false;

        boolean hasDefP = AccessibilityEventDispatcher.getInstance().hasDefaultPermission();
        boolean hasFloat = AccessibilityEventDispatcher.getInstance().hasFloatPermission();
        if (PermissionGuideHelper.needsColorOsGuide()) {
            result = !hasDefP || !hasFloat;
        } else {
            result = !hasDefP || !hasFloat;
        }
        return result;
    }

    /**
     * For 红包助手组件, first asks for notification access and stops, leaving onResume to retry.
     * Otherwise it shows the loading dialog and, on a background thread, builds the settings JSON
     * for the type. It then saves a new widget and requests a pin, or updates every placed copy.
     * Exceptions are logged and the loading dialog is hidden.
     */
    private void saveWidget() {
        if (widgetType == EnumSubWidgetType.红包助手组件.getCode()) {
            boolean b = isNotificationServiceEnabled(GlobalApp.getInstance());
            if (!b) {
                getNotificationPermission();
                hasGotoPermissionGuide = true;
                return;
            } else {
                Logger.debug("kestrel", "权限已授予");
            }
        }
        showLoadingDialog();
        ThreadUtils.runInBackground(() -> {
            try {
                MainService.enableAndStart();
                String mWidgetPath = null;
                AppWidgetConfigInfo appWidgetConfigInfo = new AppWidgetConfigInfo();
                if (widgetType == EnumSubWidgetType.滚动相册.getCode()) {
                    Logger.debug("osprey", "保存压缩滚动相册图片");
                    // Each photo is downsampled to 200x200, recompressed at quality 50 and written
                    // over its original path, so the stored paths point at the smaller files. A
                    // failure on one photo is logged and the others are still processed.
                    for (int i = 0; i < mSelectedPhotoList.size(); i++) {
                        try {
                            Logger.debug("osprey", "保存压缩滚动相册图片" + mSelectedPhotoList.get(i));
                            if (!mSelectedPhotoList.get(i).isEmpty()) {
                                //将图片压缩到200*200，然后选择50%的质量来保存
                                Bitmap bitmap = BitmapFactory.decodeFile(
                                        mSelectedPhotoList.get(i)
                                );
                                Bitmap bitmap1 = BitmapUtils.decodeSampled(bitmap, 200, 200);
                                Bitmap bitmap2 = BitmapUtils.recompressJpeg(bitmap1, 50);
                                BitmapUtils.savePngToPath(bitmap2, mSelectedPhotoList.get(i));
                            }
                        } catch (Throwable e) {
                            Logger.error("osprey", "saveWidget", e);
                        }
                    }
                    SlidePhotosConfig slidePhotosConfig = new SlidePhotosConfig(mSelectedPhotoList);
                    Gson gson = new Gson();
                    String content = gson.toJson(slidePhotosConfig);
                    appWidgetConfigInfo.setConfigInfo(content);
                } else if (widgetType == EnumSubWidgetType.黑胶照片.getCode()) {
                    // Index 0 is safe here because onViewClick refuses to save 黑胶照片 with an empty
                    // list.
                    RotatePhotoConfig rotatePhotoConfig = new RotatePhotoConfig(mSelectedPhotoList.get(0));
                    Gson gson = new Gson();
                    String content = gson.toJson(rotatePhotoConfig);
                    appWidgetConfigInfo.setConfigInfo(content);
                } else if (widgetType == EnumSubWidgetType.生日倒计时.getCode()) {
                    mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
                    CountDownConfig countDownConfig = new CountDownConfig();
                    countDownConfig = WidgetUtil.readJsonFile(mWidgetPath + File.separator + "config.json", CountDownConfig.class);
                    if (countDownConfig != null) {

                        if (editText != null) {
                            countDownConfig.setTitle(editText.getText().toString());
                        }

                        if (mTvSelectedTime != null) {
                            countDownConfig.setTargetDate(mTvSelectedTime.getText().toString());
                        }
                    }
                    Gson gson = new Gson();
                    String content = gson.toJson(countDownConfig);
                    appWidgetConfigInfo.setConfigInfo(content);
                } else if (widgetType == EnumSubWidgetType.恋爱纪念日全背景.getCode()) {
                    mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
                    CountDownConfig countDownConfig = new CountDownConfig();
                    countDownConfig = WidgetUtil.readJsonFile(mWidgetPath + File.separator + "config.json", CountDownConfig.class);
                    if (mSelectedPhotoList != null && !mSelectedPhotoList.isEmpty()) {
                        // The chosen background is rounded and written back over its own file, so
                        // the stored path holds the processed image.
                        countDownConfig.setPath(mSelectedPhotoList.get(0));
                        //对恋爱纪念日背景图片进行图片处理
                        Bitmap bitmap = BitmapUtils.toRoundedCorners(
                                BitmapFactory.decodeFile(mSelectedPhotoList.get(0)), 50, false
                        );
                        try {
                            BitmapUtils.savePngToPath(
                                    bitmap,
                                    mSelectedPhotoList.get(0));
                        } catch (IOException e) {
                            Logger.error("osprey", "saveWidget", e);
                        }

                    }

                    if (countDownConfig != null) {

                        if (editText != null) {
                            countDownConfig.setTitle(editText.getText().toString());
                        }

                        if (mTvSelectedTime != null) {
                            countDownConfig.setTargetDate(mTvSelectedTime.getText().toString());
                        }
                    }
                    Gson gson = new Gson();
                    String content = gson.toJson(countDownConfig);
                    appWidgetConfigInfo.setConfigInfo(content);
                } else if (widgetType == EnumSubWidgetType.恋爱纪念日.getCode()) {
                    LoveDayConfig loveDayConfig = new LoveDayConfig();
                    if (mTvSelectedTime != null) {
                        loveDayConfig.setTargetDate(mTvSelectedTime.getText().toString());
                    }
                    if (editText != null) {
                        loveDayConfig.setTitle(editText.getText().toString());
                    }
                    // Photo paths are stored only when the list has exactly two entries; the title
                    // and date are always stored.
                    if (mSelectedPhotoList != null && mSelectedPhotoList.size() == 2) {
                        loveDayConfig.setPhotoPathOne(mSelectedPhotoList.get(0));
                        loveDayConfig.setPhotoPathTwo(mSelectedPhotoList.get(1));
                    }
                    Gson gson = new Gson();
                    String content = gson.toJson(loveDayConfig);
                    appWidgetConfigInfo.setConfigInfo(content);
                } else if (widgetType == EnumSubWidgetType.电子吧唧.getCode() || widgetType == EnumSubWidgetType.心形吧唧.getCode()) {
                    // Must run before the config is built, because it sets bajiAnimatePath, which
                    // is stored in the config right after.
                    saveBajiConcig();
                    BajiConfig bajiConfig = new BajiConfig();

                    if (mSelectedPhotoList != null && !mSelectedPhotoList.isEmpty()) {
                        bajiConfig.setPhotoPath(mSelectedPhotoList.get(0));
                    }
                    Logger.debug("osprey", "saveBajiConcig: " + bajiAnimatePath);
                    bajiConfig.setAnimationPath(bajiAnimatePath);
                    Gson gson = new Gson();
                    String content = gson.toJson(bajiConfig);
                    appWidgetConfigInfo.setConfigInfo(content);
                } else if (widgetType == EnumSubWidgetType.计划表.getCode()) {
                    appWidgetConfigInfo.setConfigInfo(mEditView.getConfigInfo());
                } else if (widgetType == EnumSubWidgetType.应援棒.getCode()) {
                    String mWidgetPath1 = StoragePaths.getWidgetPath(mWidgetInfoId);
                    Bitmap backBitmap = BitmapFactory.decodeFile(mWidgetPath1 + File.separator + "video_pic_edit1.png");

                    // Frames go to a new folder named with the current time in milliseconds. The
                    // config records that path even when the back image fails to decode and no
                    // frames are made.
                    String animatePath = mWidgetPath1 + File.separator + System.currentTimeMillis();
                    LightStickConfigInfo lightConfig = new LightStickConfigInfo(animatePath);
                    String content = new Gson().toJson(lightConfig);
                    if (backBitmap != null)
                        BitmapUtils.createRotationFrames(backBitmap, 11, animatePath);
                    appWidgetConfigInfo.setConfigInfo(content);
                } else {
                    if (mEditView != null) {
                        Logger.debug("osprey", "getConfigInfo: " + mEditView.getConfigInfo());
                        appWidgetConfigInfo.setConfigInfo(mEditView.getConfigInfo());
                    }
                }
                // New-widget path. The stored name gets a "#n" suffix unless it already contains
                // "#", where n is the stored count plus one; for example 2 stored rows give
                // "Name#3". A new UUID goes into extraInfo1 and the key_my_widget_id preference
                // before the pin request.
                if (mFrom == 2 || mFrom == 4 || mFrom == 5 || mFrom == 6) {
                    if (mAppWidgetInfo == null) {
                        hideLoadingDialog();
                        return;
                    }
                    mAppWidgetInfo.setConfigInfo(appWidgetConfigInfo.getConfigInfo());

                    int size = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectById(mAppWidgetInfo.getId()).size();

                    //名称追加第几次保存的序号
                    if (!mAppWidgetInfo.getName().contains("#")) {
                        mAppWidgetInfo.setName(mAppWidgetInfo.getName() + "#" + (size + 1));
                    }

                    String myId = UUID.randomUUID().toString();

                    mAppWidgetInfo.setExtraInfo1(myId);

                    AppWidgetDatabase.getInstance().getWidgetInfoDao().save(mAppWidgetInfo);

                    PrefsUtil.putString("key_my_widget_id", myId);
                    addwidget(mAppWidgetInfo.getShowType());

                } else {
                    // Update path. The stored record is found through the host widget id and its
                    // myId. The new settings are saved on the record and on every instance row,
                    // each instance is redrawn, and the screen closes with RESULT_OK and a toast
                    // posted to the UI thread.
                    if (mWidgetId != 0) {
                        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(mWidgetId);
                        if (appWidgetIdInfo != null) {
                            mAppWidgetInfo = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByWidgetMyId(appWidgetIdInfo.getMyId());
                        }
                    }
                    if (mAppWidgetInfo == null) {
                        hideLoadingDialog();
                        return;
                    }
                    mAppWidgetInfo.setConfigInfo(appWidgetConfigInfo.getConfigInfo());

                    //同一个组件的所有桌面实例，myId一样
                    List<AppWidgetIdInfo> appWidgetIdInfos = AppWidgetDatabase.getInstance().getWidgetDao().selectListByMyId(mAppWidgetInfo.getMyId());

                    AppWidgetDatabase.getInstance().getWidgetInfoDao().save(mAppWidgetInfo);
                    Logger.debug("osprey", TAG + "保存组件1" + mAppWidgetInfo.toString());
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                    for (AppWidgetIdInfo appWidgetId : appWidgetIdInfos) {

                        appWidgetId.setConfigInfo(appWidgetConfigInfo.getConfigInfo());
                        AppWidgetDatabase.getInstance().getWidgetDao().save(appWidgetId);
                        WidgetUtil.updateWidget(appWidgetManager, appWidgetId.getWidgetId());
                    }

                    hideLoadingDialog();
                    // setResult comes before finish so the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                    runOnUiThread(() -> {
                        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                    });
                }
            } catch (Exception e) {
                Logger.error("osprey", "saveWidget", e);
                hideLoadingDialog();
            }
        });

    }

    /**
     * Maps the show type to a provider, defaulting to SmallWidgetProvider. Devices flagged by
     * skipPinWidget close at once. Others that need the shortcut permission on API 26 and up pin
     * only when it is allowed, else a guide dialog opens (result 297). The remaining devices pin
     * when the launcher supports it, or close at once.
     */
    private void addwidget(int showType) {
        try {
            mClass = SmallWidgetProvider.class;
            if (showType == EnumWidgetType.中号.getCode()) {
                mClass = MiddleWidgetProvider.class;
            } else if (showType == EnumWidgetType.特小号_2x1.getCode()) {
                mClass = ExtraSmallWidget21Provider.class;
            } else if (showType == EnumWidgetType.特小号_1x2.getCode()) {
                mClass = ExtraSmallWidget12Provider.class;
            } else if (showType == EnumWidgetType.大号.getCode()) {
                mClass = BigWidgetProvider.class;
            }
            if (DeviceUtils2.skipPinWidget()) {
                showSuccessDialog();
            } else if (Build.VERSION.SDK_INT >= 26 && DeviceUtils2.needShortcutPermission()) {
                //android 8.0 = 26
                boolean hasShortCutPermission = PermissionGuideHelper.isAppOpsAllowed(this);
                Logger.debug("kestrel", TAG + " -> hasShortCutPermission : " + hasShortCutPermission);
                if (hasShortCutPermission) {
                    ComponentName myProvider = new ComponentName(this, mClass);
                    Intent pinnedShortcutCallbackIntent = new Intent();
                    pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.widget.pin.success");
                    // The PendingIntent uses request code 0 and FLAG_IMMUTABLE with the same
                    // action every time; the launcher fires it on success and the receiver
                    // finishes the activity.
                    PendingIntent successCallback = PendingIntent.getBroadcast(GlobalApp.getInstance(), 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);

                    isAddWidget = AppWidgetManager.getInstance(this).requestPinAppWidget(myProvider, null, successCallback);
                } else {
                    runOnUiThread(() -> {
                        OpenGuideDialog openGuideDialog = new OpenGuideDialog(this, new OpenGuideDialog.GuideDialogListener() {
                            @Override
                            public void onGoOpen() {
                                PermissionGuideHelper.startPermissionGuide(WidgetEditActivity.this, 297);
                            }

                            @Override
                            public void onDisMiss() {
                                showSuccessDialog();
                            }
                        });
                        openGuideDialog.showDialog();
                    });

                }
            } else if (Build.VERSION.SDK_INT >= 26 && AppWidgetManager.getInstance(this).isRequestPinAppWidgetSupported()) {
                ComponentName myProvider = new ComponentName(this, mClass);
                Intent pinnedShortcutCallbackIntent = new Intent();
                pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.widget.pin.success");
                PendingIntent successCallback = PendingIntent.getBroadcast(GlobalApp.getInstance(), 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);

                isAddWidget = AppWidgetManager.getInstance(this).requestPinAppWidget(myProvider, null, successCallback);
            } else {
                showSuccessDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the pin-success receiver; a failure is only printed, which is why onDestroy guards
     * the unregister call.
     */
    private void registerBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.android.theme.xiu.action.widget.pin.success");
            registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the badge animation. The chosen photo is masked as a circle, or for 心形吧唧 re-decoded
     * and masked as a heart, and cover_top.png is laid over it. Fourteen frames against
     * bar_back.png go into a new AnimationFrames folder, and bajiAnimatePath points at it. Index 0
     * assumes a chosen photo, which initBajiView seeds.
     */
    private void saveBajiConcig() {
        String mWidgetPath = StoragePaths.getWidgetPath(mWidgetInfoId);
        Bitmap bitmapDown = BitmapFactory.decodeFile(mWidgetPath + File.separator + "bar_back.png");
        Bitmap bitmapUp = BitmapFactory.decodeFile(mWidgetPath + File.separator + "cover_top.png");
        Bitmap photoBitmap = BitmapFactory.decodeFile(mSelectedPhotoList.get(0));
        photoBitmap = BitmapUtils.toCircle(photoBitmap, false);
        if (widgetType == EnumSubWidgetType.心形吧唧.getCode()) {
            photoBitmap = Utils.cropBitmapToHeartShape(
                    BitmapFactory.decodeFile(mSelectedPhotoList.get(0)));
        }
        Bitmap coverBitmap = BitmapUtils.overlay(photoBitmap, bitmapUp);

        // The int cast keeps only the low 32 bits of the millisecond clock, so the folder suffix
        // can be negative; it only needs to differ between saves.
        int random = (int) System.currentTimeMillis();

        //添加的时候唯一目录
        File file = new File(mWidgetPath, "AnimationFrames" + random);
        if (!file.exists()) {
            file.mkdirs();
        }
        bajiAnimatePath = file.getAbsolutePath();
        Utils.generateAndSaveFrames(coverBitmap, bitmapDown, 14, file);
    }

}
