/*
 * Shows a horizontally paged banner of interaction wallpapers and lets the user either save the
 * current one to the gallery or apply it as both lock-screen and desktop wallpaper once an unlock
 * step allows it. The presenter delivers pages of Video items through onSuccess and hasMore, and
 * page selection keeps currentIndex pointing at the item every later action reads. A save or set
 * click records btnClickType, logs a charge event and starts an UnlockStrategy whose outcome
 * returns through onCallBack or through the two event-bus handlers. onCallBack then either hands
 * the item to DownloadHandler, or checks storage permission and downloads both images, passing
 * each to WallpaperManager with its own flag. Each attempt is reported through logWallpaperSet
 * with status 1 for success or 2 for failure.
 */
package com.android.theme.xiu.app.wallpaper.interaction;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import analytics.Analytics;

import ad.RemoteApi;

import ads.AdConfigManager;

import app.util.BitmapUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.ConfirmListener;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.course.InteractionWallpaperCourseActivity;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.req.ChargeLogReq;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.InteractionAdapter;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.android.theme.xiu.widget.pager2banner.Banner;
import com.android.theme.xiu.widget.pager2banner.ScaleInTransformer;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import callback.ResultCallback;

import com.jess.arms.di.component.AppComponent;

import app.account.AppConfig2;

import app.wallpaper.InteractionWallpaperView;

import debug.DebugLog;

import app.injection.InteractionWallpaperComponentImpl;

import app.download.DownloadManager;
import download.DownloadRequest;

import app.event.CountFlagState;
import app.event.OpenVipEvent;

import app.item.PhoneStoragePermission;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.wallpaper4.DownloadHandler;

import app.order.OrderFlow;

import org.simple.eventbus.Subscriber;

import com.yanzhenjie.permission.AndPermission;

import prefs.PrefsUtil;

import purchase.PurchaseChecker;

import runtime.PermissionFormatter;

import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;

import analytics.AnalyticsTracker;

import app.action.DownloadUnlockStrategy;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;

import app.util2.DensityUtils;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.Md5Util;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ToastUtils;

/**
 * Acts as the presenter's view and as the ResultCallback handed to each UnlockRequest, so unlock
 * results come back into onCallBack on this activity.
 */
public class InteractionWallpaperActivity extends BaseBzShowActivity<InteractionWallpaperPresenter> implements InteractionWallpaperView, ResultCallback<Integer,Integer> {
    /**
     * Simple class name, used as the prefix of every log line written here.
     */
    protected final  String tag = this.getClass().getSimpleName();
    @BindView(R.id.banner_wallpaper)
    public Banner mBannerWallpaper;
    @BindView(R.id.iv_lock)
    public ImageView mIvLock;
    @BindView(R.id.iv_wallpaper)
    public ImageView mIvDesktop;
    @BindView(R.id.tv_set)
    public TextView mTvSet;
    @BindView(R.id.v_line)
    public View mLine;
    @BindView(R.id.ll_download)
    public LinearLayout mLlDownload;
    @BindView(R.id.iv_guide)
    public LottieAnimationView mIvGuide;
    @BindView(R.id.ll_guide)
    public LinearLayout mLlGuide;
    private InteractionAdapter adapter;
    /**
     * List the pager shows; onSuccess replaces it with the presenter's list, and every click,
     * callback and download listener indexes it with currentIndex.
     */
    private List<Video> videos = new ArrayList();
    /**
     * Next page number to request; starts at 1 and is advanced only after a page arrives while the
     * adapter exists.
     */
    private int page = 1;
    /**
     * Last value reported by the presenter; the preload in onPageSelected asks for another page
     * only while this is true.
     */
    private boolean hasMore;
    /**
     * Selected pager position; it stays 0 until the first onPageSelected, so clicks before that
     * act on the first item.
     */
    private int currentIndex;
    /**
     * The first image URL of an item is treated as the lock-screen image and the second as the
     * desktop image; each is cached as the MD5 of its URL plus ".jpg" in the image directory.
     */
    private String lockUrl;
    private String lockPath;
    private String desktopUrl;
    private String desktopPath;
    private LoadingDialog loadingDialog;
    /**
     * Time in milliseconds of the last CountFlagState event that got past the 200 ms debounce.
     */
    long lastEventTime;
    /**
     * Strategy for the pending save or set request, replaced on every click; the event handlers
     * and the ad dialog act on it only when it is non-null.
     */
    private UnlockStrategy adController;
    /**
     * EnumVideoBtnClickType value of the button that began the current flow; onCallBack reads it
     * to choose saving or setting, and the log methods read it to name the action.
     */
    private int btnClickType;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource that the base activity inflates before the ButterKnife views are bound.
        return R.layout.activity_interaction;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The banner and adapter are built before the visibility changes below, and before
        // initParms asks the presenter for the first page.
        initBanner();
        // On notched devices the download bar is pulled up by 60 dp through a negative top margin.
        if (DeviceUtils2.hasNotch()){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mLlDownload.getLayoutParams();
            layoutParams.setMargins(0, -DensityUtils.dp2px(60),0,0);
        }
        // The guide overlay appears only on the first visit; the flag is stored before the
        // animation starts, so leaving without tapping the guide still keeps it from showing
        // again.
        if (SpHelper.getInstance().getBoolean("has_show_interaction_guide",false)){
            mLlGuide.setVisibility(View.GONE);
        }else {
            SpHelper.getInstance().putBoolean("has_show_interaction_guide",true);
            mLlGuide.setVisibility(View.VISIBLE);
            mIvGuide.playAnimation();
        }
        // The one-key set button and its divider line are hidden together where DeviceUtils2
        // reports that setting wallpapers is not supported.
        if (DeviceUtils2.isSetWallpaperSupported()){
            mTvSet.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        }else {
            mTvSet.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void initParms(Bundle parms) {
        // The first page is requested only once injection has supplied a presenter; the loading
        // dialog opened here is closed in onSuccess.
        if (mPresenter != null){
            showLoading();
            mPresenter.loadVideos(page);
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this activity as its module and injects this
        // activity's dependencies.
        InteractionWallpaperComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }


    @Override
    public void onError(Throwable throwable) {
        // Uses the default error handling that InteractionWallpaperView defines.
        InteractionWallpaperView.super.onError(throwable);
    }

    @Subscriber
    public void onEventMainThread(CountFlagState accountEvent) {
        Logger.debug("neil",tag+" -> WatchAdEvent");
        DebugLog.log(tag+" -> onEventMainThread -> WatchAdEvent");
        // Drops an event that arrives within 200 ms of the last one handled; this return skips the
        // timestamp update at the end, so a burst is always measured from the last event that got
        // through.
        if ((System.currentTimeMillis() - lastEventTime) < 200)return;
        // Acts only when a strategy exists and reports that this event belongs to its current
        // request; any other event just refreshes the timestamp.
        if (adController != null && adController.isCurrentRequest()) {
            // When the app is not muted and the event's count is not purchased, a reward ad is
            // used if ads are enabled both globally and for the strategy; otherwise the action
            // goes ahead as HandleClick.
            if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isPurchased(accountEvent.getCount())){
                if (AdConfigManager.getInstance().isAdShowEnabled() && adController.isAdEnabled()){
                    // Replaces the strategy's handler with a reward-ad handler before starting the
                    // pre-unlock step.
                    adController.setHandler(new RewardAdUnlockHandler());
                    adController.dispatchPreUnlock();
                }else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                }
            } else {
                // Purchased or muted case: a flagged event goes ahead directly, while an unflagged
                // one shows the membership dialog whose confirm button starts an order with source
                // 设壁纸.
                if (accountEvent != null && accountEvent.isFlagged()){
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                }else {
                    new CommonImageDialog(this, R.drawable.ic_vip_switch, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onSure() {
                            Logger.debug("neil",tag+" -> CommonImageDialog onSure");
                            new OrderFlow(InteractionWallpaperActivity.this).orderByOrderFrom(EnumOrderFrom.设壁纸.getValue());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
            }
        }
        // Set on every pass past the debounce, including the one where no strategy matched.
        lastEventTime = System.currentTimeMillis();
    }

    @Override
    public void onSuccess(List<Video> videoList, int pageNum, int pageSize) {
        hideLoading();
        // The list and page counter change only while the adapter exists; the adapter also gets
        // the page number and size along with the list.
        if (adapter != null){
            // From here on currentIndex indexes this delivered list.
            this.videos = videoList;
            adapter.setNewData(videoList, pageNum, pageSize);
            page++;
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_course, R.id.tv_set, R.id.ll_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_course:
                Analytics.trackEvent("action_interaction_course_click", "点击交互壁纸教程");
                startActivity(new Intent(this, InteractionWallpaperCourseActivity.class));
                break;
            case R.id.tv_save:
                Analytics.trackEvent("action_interaction_save_click", "点击交互壁纸保存");
                // btnClickType is set before logChargeVideo and saveToGallery because the charge
                // log and the later onCallBack both read it.
                btnClickType = EnumVideoBtnClickType.保存相册.getValue();
                // The size check keeps clicks that come before any data from doing anything; with
                // an empty list and currentIndex 0 nothing happens.
                if (videos.size() > currentIndex && videos.get(currentIndex) != null){
                    logChargeVideo(videos.get(currentIndex));
                    saveToGallery(videos.get(currentIndex));
                }
                break;
            case R.id.tv_set:
                Analytics.trackEvent("action_interaction_save_click", "点击一键设置");
                // Same flow as saving, but the button type is 设壁纸 and the request goes through the
                // wallpaper unlock strategy.
                btnClickType = EnumVideoBtnClickType.设壁纸.getValue();
                if (videos.size() > currentIndex && videos.get(currentIndex) != null){
                    logChargeVideo(videos.get(currentIndex));
                    oneKeySetWallpaper(videos.get(currentIndex));
                }
                break;
            case R.id.ll_guide:
                // Tapping the guide hides it and stops its Lottie animation.
                mLlGuide.setVisibility(View.GONE);
                mIvGuide.cancelAnimation();
                break;
        }
    }

    private void initBanner() {
        try {
            // The lock image's bounds are read in a posted runnable so that layout has run; before
            // layout its getLeft, getTop, getRight and getBottom return 0.
            mIvLock.post(() -> recordLockBounds());
            // The adapter starts with the same list instance this activity holds.
            adapter = new InteractionAdapter(videos);
            adapter.setListener(new InteractionAdapter.InteractionListener() {
                @Override
                public void onWallpaperToggle(boolean isWallpaper,int position) {
                    Logger.debug("neil"," -> onItemClick : "+position+" -> isWallpaper : "+isWallpaper);
                    Analytics.trackEvent("action_interaction_click", "点击壁纸");
                    // A toggle shows the desktop preview when isWallpaper is true and the lock
                    // preview otherwise, never both.
                    mIvLock.setVisibility(isWallpaper ? View.GONE:View.VISIBLE);
                    mIvDesktop.setVisibility(isWallpaper ? View.VISIBLE:View.GONE);
                }

                @Override
                public void onDragMoved(int position,int offsetY, int offsetX,final int top) {
                    try {
                        // Moves the lock preview vertically by offsetY from the bounds recorded
                        // after layout; for example a recorded top 100 and bottom 900 with offsetY
                        // -40 lays it out from 60 to 860. offsetX and top are not used.
                        mIvLock.layout(lockLeft,lockTop+offsetY, lockRight,lockBottom+offsetY);
                        mIvLock.postInvalidate(lockLeft,lockTop+offsetY, lockRight,lockBottom+offsetY);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            });
            // The banner only pages by hand, with no indicator, 32 dp page margins and a scale-in
            // transformer between pages.
            mBannerWallpaper
                    .setAutoPlay(false)
                    .setAutoLoop(false)
                    .setIndicator(null, false)
                    .setPageMargin(DensityUtils.dp2px(32), DensityUtils.dp2px(32))
                    .addPageTransformer(new ScaleInTransformer())
                    .setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            try {
                                Logger.debug("neil","initBanner2 onPageSelected "+position);
                                // currentIndex is updated before anything else so that the preview
                                // toggles and the preload check use the new position.
                                currentIndex = position;
                                if (videos.size() > position){
                                    // Each item keeps its own preview choice, so returning to a
                                    // page restores the preview it showed before.
                                    mIvLock.setVisibility(videos.get(position).isShowWallpaper() ? View.GONE:View.VISIBLE);
                                    mIvDesktop.setVisibility(videos.get(position).isShowWallpaper() ? View.VISIBLE:View.GONE);
                                }
                                if (adapter != null){
                                    adapter.setPosition(position);
                                }
                                // Preloads once the selection reaches the second-to-last item or
                                // later; with 10 items, selecting index 8 or 9 requests the next
                                // page while hasMore is true.
                                if (currentIndex >= videos.size() -2 && hasMore && mPresenter != null){
                                    Logger.debug("neil",tag+" -> newCode -> 预加载数据: "+currentIndex);
                                    mPresenter.loadVideos(page);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    })
                    .setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void recordLockBounds() {
        // These bounds are the base that onDragMoved adds its offset to.
        if (mIvLock != null) {
            lockLeft = mIvLock.getLeft();
            lockTop = mIvLock.getTop();
            lockRight = mIvLock.getRight();
            lockBottom = mIvLock.getBottom();
        }
    }

    private void onPermissionGranted(List<String> mPermissionList) {
        // The granted list is not inspected; once permission is granted the download goes ahead.
        downloadAndSet();
    }

    private void downloadAndSet() {
        Logger.debug("neil",tag+ " -> downloadAndSet");
        // Returns early, before any loading dialog opens, when the current item has no image URLs.
        if (videos.get(currentIndex) == null || videos.get(currentIndex).getImgList().size() <= 0)return;
        // One dialog covers both downloads; setWallpaperAndLockScreen hides it after applying
        // either image.
        showLoading();
        lockUrl = videos.get(currentIndex).getImgList().get(0);
        lockPath = StoragePaths.getImageDir(GlobalApp.getContext()) + File.separator + Md5Util.md5(lockUrl) + ".jpg";
        // A cached file is applied at once with FLAG_LOCK; otherwise it is downloaded and applied
        // when the download succeeds.
        if (!FileUtils2.exists(lockPath)){
            DownloadManager.getInstance().download(lockUrl, lockPath, new DownloadRequest(new DownloadRequest.Listener() {
                @Override
                public void onError(Exception e) {
                    // A failed download is logged as status 2 with the exception message, provided
                    // currentIndex is still within the list.
                    if (videos.size() > currentIndex) {
                        logWallpaperSet(videos.get(currentIndex), 2,e.getMessage());
                    }
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSuccess(long totalBytes) {
                    setWallpaperAndLockScreen(lockPath,WallpaperManager.FLAG_LOCK);
                }
            }));
        }else {
            setWallpaperAndLockScreen(lockPath,WallpaperManager.FLAG_LOCK);
        }

        // The desktop image is started straight after the lock request without waiting for it, so
        // the two images can finish in either order.
        desktopUrl = videos.get(currentIndex).getImgList().get(1);
        desktopPath = StoragePaths.getImageDir(GlobalApp.getContext()) + File.separator + Md5Util.md5(desktopUrl) + ".jpg";
        // Same cache-or-download rule as the lock image, applied with FLAG_SYSTEM.
        if (!FileUtils2.exists(desktopPath)){
            DownloadManager.getInstance().download(desktopUrl, desktopPath, new DownloadRequest(new DownloadRequest.Listener() {
                @Override
                public void onError(Exception e) {
                    if (videos.size() > currentIndex) {
                        logWallpaperSet(videos.get(currentIndex), 2,e.getMessage());
                    }
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSuccess(long totalBytes) {
                    setWallpaperAndLockScreen(desktopPath,WallpaperManager.FLAG_SYSTEM);
                }
            }));
        }else {
            setWallpaperAndLockScreen(desktopPath,WallpaperManager.FLAG_SYSTEM);
        }

    }

    private void onPermissionDenied(List<String> mPermissionList) {
        // The loading dialog from the set flow is closed before any guidance is shown.
        hideLoading();
        // If the user permanently denied the permission, the storage permission guide screens are
        // opened with request codes 263 and 111; otherwise a toast asks for storage permission.
        if (AndPermission.hasAlwaysDeniedPermission(this, mPermissionList)) {
            PhoneStoragePermission guide = new PhoneStoragePermission();
            guide.setGuideDescResId(guide.getNameResId());
            try {
                startActivityForResult(guide.getIntent(), 263);
                startActivityForResult(guide.getGuideIntent(), 111);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            ToastUtils.getInstance().show("请授予读写外部存储权限");
        }
    }

    private void oneKeySetWallpaper(Video video) {
         DebugLog.log(tag+"-> oneKeySet -> video -> "+video.toString());
        // The request carries the reward-video ad type, order source 设壁纸 and tab 互动壁纸, with this
        // activity as the callback that receives the result.
        UnlockRequest request = new UnlockRequest(this,
                video,
                EnumAdShowType.解锁功能激励视频.getCode(),
                EnumOrderFrom.设壁纸.getValue(),
                EnumTabType.互动壁纸.getValue(),this);
        adController = new WallPaperUnlockStrategy(null, request);
        // The handler is chosen by whether this strategy needs an ad to be watched; start() begins
        // the unlock, whose outcome reaches onCallBack.
        UnlockHandler handler = UnlockHandlerFactory.createHandler(adController.needWatchAd(), true);
        adController.setHandler(handler);
        adController.start();

    }



    private void setWallpaperAndLockScreen(String path,int flags){
        Bitmap bitmap = null;
        try {
            Logger.debug("neil",tag+ " -> setWallpaperAndLockScreen : "+flags);
            Logger.debug("neil",tag+ " -> setWallpaperAndLockScreen width : "+DensityUtils.getScreenWidth());
            Logger.debug("neil",tag+ " -> setWallpaperAndLockScreen height : "+DensityUtils.getScreenHeight());

            // Decodes the cached file and center-crops it to the screen's width and height before
            // it is applied.
            bitmap = BitmapUtils.centerCrop(BitmapFactory.decodeFile(path),DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());

            // WallpaperManager is called with flags only on Android N or newer; an IOException is
            // rethrown so that the outer catch records the failure.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                try {
                     WallpaperManager.getInstance(getApplicationContext()).setBitmap(bitmap,null,false,flags);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            // 壁纸记录路径
            String videoDir = StoragePaths.getVideoDir(this);
            // The desktop record file is the default; a lock-screen call switches to its own
            // record file.
            String wallpaperRecordPath = videoDir + File.separator+"current_image_wallpaper_path";
            // Applying a lock image also marks the lock screen as present, clears the flags of the
            // other lock-screen modes, resets GestureLock and deletes the previous lock-screen
            // record.
            if (flags == WallpaperManager.FLAG_LOCK){
                wallpaperRecordPath = videoDir + File.separator+"current_image_lock_screen_path";
                PrefsUtil.putBoolean("sp_has_lock_screen",true);
                PrefsUtil.putBoolean("wallpaper_is_set_text_lockscreen",false);
                PrefsUtil.putString("GestureLock","null");
                PrefsUtil.putBoolean("wallpaper_is_set_interaction_lockscreen",false);
                PrefsUtil.putBoolean("wallpaper_is_set_replace_lockscreen",false);
                String lockScreenRecordPath = videoDir + File.separator+"current_lock_screen_path";
                Logger.debug("neil",tag+ " -> oldScreenPath : "+lockScreenRecordPath);
                FileUtils2.delete(lockScreenRecordPath);//删除原锁屏
            }
            // The record file stores the local image path, so the current wallpaper's source file
            // can be read back later.
            FileUtils2.writeFile(new File(wallpaperRecordPath),path);
            // Hidden after whichever image is applied first; hiding an already closed dialog does
            // nothing.
            hideLoading();
            // Only the desktop image inserts the history row, shows the success toast and logs
            // status 1, so success is reported when the desktop call finishes, whatever happened
            // to the lock image.
            if (flags == WallpaperManager.FLAG_SYSTEM){
                // The history row uses id -8888 and twice the current time as its time field, with
                // the wallpaper tab and the image collect type.
                WallPaperDatabase.getInstance().videoDao().insert(new Video(-8888,"默认壁纸","",wallpaperRecordPath,path,System.currentTimeMillis()*2,EnumTabType.壁纸.getValue(), EnumCollectQueryType.图片.getValue()));
                ToastUtils.getInstance().show(this,String.format(getString(R.string.wallpaper_set_success_txt),""));
                if (videos.size() > currentIndex) {
                    logWallpaperSet(videos.get(currentIndex), 1,"");
                }
            }
            // The cropped bitmap is recycled on both the success and the failure path once the
            // wallpaper call returns.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }catch (Exception e){
            Logger.debug("neil",tag+ " -> set : e : " + e.getMessage());
            e.printStackTrace();
            hideLoading();
            // Any failure, including a failed decode or a rethrown IOException, is logged as
            // status 2 with the exception message.
            if (videos.size() > currentIndex) {
                logWallpaperSet(videos.get(currentIndex), 2,e.getMessage());
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Layout bounds of the lock preview, written by recordLockBounds and read by onDragMoved.
     */
    private int lockLeft;
    private int lockTop;
    private int lockRight;
    private int lockBottom;

    private void saveToGallery(Video video) {
        DebugLog.log(tag+"-> downloadSave -> video -> "+video.toString());
        // Same unlock flow as setting a wallpaper, but with order source 保存本地 and the download
        // unlock strategy.
        UnlockRequest request = new UnlockRequest(this,
                video,
                EnumAdShowType.解锁功能激励视频.getCode(),
                EnumOrderFrom.保存本地.getValue(),
                EnumTabType.互动壁纸.getValue(),this);
        adController = new DownloadUnlockStrategy(null, request);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(adController.needWatchAd(), true);
        adController.setHandler(handler);
        adController.start();
    }


    public void showLoading() {
        try {
            // Each call creates a new dialog and replaces the field, so hideLoading dismisses only
            // the most recently shown one.
            loadingDialog = new LoadingDialog(this,"");
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            // Any Throwable from showing or dismissing is printed and not rethrown, so calls after
            // the window is gone do not crash.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public void logChargeVideo(Video video) {
        ChargeLogReq req = new ChargeLogReq();
        // The 保存相册 button type gives "download_local"; every other value gives "set_desktop",
        // which becomes the suffix of ev_path.
        String clickLocation = btnClickType == EnumVideoBtnClickType.保存相册.getValue() ? "download_local":"set_desktop";
        req.ev_path = "ev.charge.wp."+clickLocation;
        req.resource_id = video.getId();
        req.resource_type = video.gainResourceType();
        req.resource_name = video.getName();
        req.resource_author = video.getCreator();
        req.resource_category_id = video.getCategoryId();
        req.resource_category = video.getCategory();
        // sub_module is fixed at 9 and pcolumns_id at the 互动壁纸 tab for every charge log sent from
        // here.
        req.sub_module = 9;
        req.pcolumns_id = EnumTabType.互动壁纸.getValue();
        Logger.debug("neil","saveChargeVideoLog....."+req.toString());
        // Stored under one key, so each click overwrites the previous charge log.
        SpHelper.getInstance().put("data_charge_log",req);
        // Also tracks a wp_click event with resource_type fixed at 2 and the same click location.
        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq(
                "wp_click").buildProperties(
                "resource_id", video.getId()).buildProperties(
                "resource_name",video.getName()).buildProperties(
                "resource_author",video.getCreator()).buildProperties(
                "resource_type",2).buildProperties(
                "category_id",video.getCategoryId()).buildProperties(
                "category_name",video.getCategory()).buildProperties(
                "click_location",clickLocation
        ));
    }

    public void logWallpaperSet(Video video,int type,String failureReason) {
        // Callers pass 1 for success and 2 for failure; only a success calls RemoteApi to report
        // free-count use.
        if (type == 1){
            new RemoteApi().reportFreeCount();
        }
        // A null video skips tracking, although a success has already been reported above.
        if (video != null){
            // Uses the same mapping as logChargeVideo so that both events name the action the same
            // way.
            String setType = btnClickType == EnumVideoBtnClickType.保存相册.getValue() ? "download_local":"set_desktop";
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq(
                    "resource_set").buildProperties(
                    "resource_id", video.getId()).buildProperties(
                    "resource_name", video.getName()).buildProperties(
                    "resource_author", video.getCreator()).buildProperties(
                    "resource_type", 2).buildProperties(
                    "category_id", video.getCategoryId()).buildProperties(
                    "category_name", video.getCategory()).buildProperties(
                    "set_type", setType).buildProperties(
                    "set_status", type).buildProperties(
                    "failure_reason", failureReason));
        }
    }

    @Override
    public void onCallBack(Integer type, Integer[] parms) {
        // An ad being closed and a direct go-ahead are handled the same: save or set the current
        // item.
        if (type == EnumVideoSetCallBackType.OnAdClose.getValue() || type == EnumVideoSetCallBackType.HandleClick.getValue() ){
            // 广告关闭/付费完成/处理保存
            //下载文件，直接保存
            if (btnClickType == EnumVideoBtnClickType.保存相册.getValue() && videos.size() > currentIndex) {
                // Saving is left to DownloadHandler, which asks for permission itself; a result of
                // 1 logs success, and anything else, including null, logs failure.
                DownloadHandler downloaderWrapper = new DownloadHandler(this, videos.get(currentIndex),new ResultCallback<Integer, String>(){
                    @Override
                    public void onCallBack(Integer result, String[] values) {
                        // 依据下载结果记录设置状态
                        if (result != null && result == 1) {
                            logWallpaperSet(videos.get(currentIndex), 1,"");
                        }else {
                            logWallpaperSet(videos.get(currentIndex), 2,"");
                        }
                    }
                });
                downloaderWrapper.downloadWithPermission();
                // Returns so that the save path never falls through to setting a wallpaper.
                return;
            }
            //设置壁纸
            try {
                // Setting needs the storage permissions; when all are held the download starts at
                // once, otherwise AndPermission asks and routes to the granted or denied handler.
                String[] storagePermissions = PermissionFormatter.StoragePermissions.PERMISSIONS;
                //检查对应权限是否已经申请成功
                if (PermissionGuideHelper.hasAllPermissions(this, storagePermissions)) {
                    downloadAndSet();
                }else {
                    AndPermission.with(this)
                            .runtime()
                            .permission(storagePermissions)
                            .onGranted(mPermissionList -> onPermissionGranted(mPermissionList))
                            .onDenied(mPermissionList -> onPermissionDenied(mPermissionList))
                            .start();
                }
            }catch (Throwable throwable){
                throwable.printStackTrace();
            }
        }else if (type == EnumVideoSetCallBackType.ShowAdTip.getValue()){
            // Before the ad tip, the remaining free count is queried from the server.
            new RemoteApi().queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount leaveCount) {
                    // A limited account with 0 or fewer uses left gets no tip; a failed query
                    // shows the tip as unlimited with 0 left.
                    if (leaveCount.isLimit() && leaveCount.getLeave_count() <= 0)return;
                    showAdTip(leaveCount.isLimit(),leaveCount.getLeave_count());
                }

                @Override
                public void onError(String error) {
                    showAdTip(false,0);
                }
            });

        }
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent openVipEvent) {
        Logger.debug("neil",tag+" -> OpenVipEvent");
        DebugLog.log(tag+" -> onEventMainThread -> "+openVipEvent.toString());
        // An opened membership goes ahead at once; this handler has no 200 ms debounce.
        if (openVipEvent.isOpened()){
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        } else if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isPurchased(openVipEvent.getCount())){
            if (AdConfigManager.getInstance().isAdShowEnabled()){
                if (adController != null && adController.isCurrentRequest() && adController.isAdEnabled()){
                    adController.chainHandler(new RewardAdUnlockHandler());
                    adController.dispatchPreUnlock();
                    return;
                }
            }
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        } else if (openVipEvent.isFlagged()){
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        } else {
            new CommonImageDialog(this, R.drawable.ic_vip_switch, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                @Override
                public void onSure() {
                    Logger.debug("neil",tag+" -> CommonImageDialog onSure");
                    new OrderFlow(InteractionWallpaperActivity.this).orderByOrderFrom(EnumOrderFrom.设壁纸.getValue());
                }

                @Override
                public void onCancel() {

                }
            }).show();
        }
    }

    private void showAdTip(boolean isLimited,int leaveCount) {
        try {
            Logger.debug("neil",tag+ " -> showAdTip");
            DebugLog.log("neil",tag+ " -> showAdTip");
        // The reward dialog appears only while sp_has_shown_reward_dialog is false; otherwise the
        // unlock is dispatched straight away. This method never sets that flag.
        if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
            // The dialog text follows btnClickType, so it names saving or setting the lock-screen
            // wallpaper.
            String text = btnClickType == EnumVideoBtnClickType.保存相册.getValue() ? "保存图片" : "设锁屏壁纸";
            RewardAdDialog adDialog = new RewardAdDialog(this, text, isLimited, leaveCount, new ConfirmListener() {
                @Override
                public void sure() {
                    // Confirming hands control back to the strategy, whose result later reaches
                    // onCallBack.
                    if (adController != null)
                        adController.dispatchUnlock();
                }

                @Override
                public void cancel() {
                    // Cancelling logs a failure with the cancel reason for the current item.
                    if (videos.size() > currentIndex) {
                        logWallpaperSet(videos.get(currentIndex), 2,"取消广告弹窗");
                    }
                }
            });
            if (!adDialog.isShowing())
                adDialog.show();
        } else {
            if (adController != null) {
                adController.dispatchUnlock();
            }
        }
        }catch (Throwable throwable){
            // Any Throwable while building or showing the dialog is printed and swallowed.
            throwable.printStackTrace();
        }
    }



}
