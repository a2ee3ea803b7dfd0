/*
 * Drives a full-screen, swipeable feed of Video items and the actions a user can take on each
 * item. setupVideoList stores the query parameters and builds the first list from a cache, a local
 * database or a fresh request. Later pages come from the VideoApi model through doQueryVideos and
 * its sibling query methods. Each batch is merged into videoList, ad items are spliced in where
 * configured, and the view gets the list plus the old size and the number of items added. The same
 * presenter saves collect, download, wallpaper, caller-show and history records; deletes set
 * resources and their files; checks and requests permissions; shows result dialogs; and fills
 * AnalyticsTracker builders from the stored tab fields, so setupVideoList has to run before any
 * query or log method reads them.
 */
package com.android.theme.xiu.app.play;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.core.permission.AccessibilityActivity;
import com.android.theme.xiu.database.CallerShowDatabase;
import com.android.theme.xiu.database.CategoryCountDatabase;
import com.android.theme.xiu.database.CollectionDatabase;
import com.android.theme.xiu.database.MyDownloadDatabase;
import com.android.theme.xiu.database.PhotoVideoDatabase;
import com.android.theme.xiu.database.SetHistoryDatabase;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.CategoryCount;
import com.android.theme.xiu.model.entity.MouldInfo;
import com.android.theme.xiu.model.entity.ProductionResult;
import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumShareType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoType;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.DeleteCollectReq;
import com.android.theme.xiu.model.req.DeleteProductionReq;
import com.android.theme.xiu.model.req.HotSpotVideoReq;
import com.android.theme.xiu.model.req.PersonalizedLogSaveReq;
import com.android.theme.xiu.model.req.QueryCreatorProductionReq;
import com.android.theme.xiu.model.req.QueryFestivalPageReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.req.QueryMouldReq;
import com.android.theme.xiu.model.req.QueryTabVideoListReq;
import com.android.theme.xiu.model.req.QueryVideoByTagReq;
import com.android.theme.xiu.model.req.QueryVideoReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.req.QueryWallpaperRecommendReq;
import com.android.theme.xiu.model.req.RecommendVideoReq;
import com.android.theme.xiu.model.req.SaveCollectReq;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.req.VoteQueryVideoReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.ProductionResp;
import com.android.theme.xiu.model.resp.QueryCreatorProductionResp;
import com.android.theme.xiu.model.resp.QueryMouldResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.android.theme.xiu.model.resp.SameVideoResp;
import com.android.theme.xiu.model.resp.VideoResp;
import com.android.theme.xiu.widget.MainfestPermissionStorageDialog;
import com.android.theme.xiu.widget.SetMoreDialog;
import com.android.theme.xiu.widget.SetSuccessDialog;
import com.android.theme.xiu.widget.SuccessDialog;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsDrawAd;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.DeleteVrbtReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;

import app.accessibility2.AccessibilityEventDispatcher;
import ads.AdConfigManager;
import ads.FeedAdCache;
import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker.Builder;
import app.callback.DialogView;
import app.callback.PermissionCallback;
import app.callback.RefreshHandler;
import app.account.AppConfig2;
import app.account.ErrorSubscriber;
import app.account.Permission;
import app.account.UserConfigCache;
import app.video.VideoApi;
import app.video.VideoListView;
import app.video.dao.CategoryCountDao;
import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;
import app.event.KeyedData;
import app.event.VideoPlayEvent;
import event.WallpaperChangedEvent;
import bus.EventBus2;
import runtime.PermissionFormatter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import trace.TraceLog;
import show.WeChatNotifier;
import app.util.ParseUtils;
import com.yanzhenjie.permission.AndPermission;
import preload.PreloadTask;
import prefs.PrefsUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import recommend.RecommendLoader;
import util.DataCache;
import app.util2.DateUtil;
import app.util2.DeviceInfo;
import app.util2.FileUtils2;
import app.util2.FileUtils3;
import util.Logger;
import app.util2.Md5Util;
import app.util2.PackageNameResolver;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.StringUtils;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.util2.VideoListFilter;
import app.util2.VideoUtils;
import app.wallpaper3.WallpaperHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * Implements PermissionCallback so the storage dialog can report a denial through onDeny, and
 * RefreshHandler so a grant comes back through refreshData. View.OnClickListener handles the
 * no-network retry view. Every dialog it opens receives this presenter for both callback roles.
 */
public class ImmersionPlayPresenter extends BasePresenter<VideoApi, VideoListView> implements
        PermissionCallback, RefreshHandler, View.OnClickListener {
    /**
     * Handed to every ErrorSubscriber built here. This class never assigns it except to clear it
     * in onDestroy, so its value must be supplied from outside before any request is made.
     */
    RxErrorHandler rxErrorHandler;
    /**
     * The list the view renders. dropDown, first-page responses, queryVideoById and
     * loadLocalVideos replace it with a new instance instead of clearing it. The view therefore
     * sees the new list only through the next onSuccess call.
     */
    private List<Video> videoList = new ArrayList<>();
    /**
     * The next server page to request, starting at 1. Responses advance it only when has_more is
     * true. Every request body reads this field, not the pageIndex argument passed to the query
     * methods; that argument only feeds the load-more guard and currentPageIndex.
     */
    private int pageIndex = 1;
    /**
     * Page size for most list requests. setupVideoList overwrites the default of 5. Some endpoints
     * ignore this field and always ask for 18 or 20 items.
     */
    private int pageSize = 5;
    /**
     * Position in videoList where fillWithAdList starts scanning for ad slots. addAdItem moves it
     * past each ad it inserts, and the scan then sets it to the list end, so a later page never
     * refills slots that were already scanned.
     */
    private int adIndex;
    private int tabType;
    private int parentTab;
    private int columnsId;
    private int extraId;
    private int tabFilter;
    private int sortType;
    private int mediaType;
    private int keywordId;
    private int searchType;
    private String keyword;
    private String tagKey;
    private String categoryName;
    private String tagName;
    private int hotType;
    /**
     * Page number at which a 同分类, 同标签 or 投票壁纸 query last reported has_more false. Requests for 同分类
     * and 投票壁纸 stop when pageIndex equals this value. pageIndex is not advanced on that response,
     * so the same page would otherwise be fetched again.
     */
    private int lastPage;
    private BaseFragment permissionFragment;
    /**
     * Scene code recorded by requestStoragePermission. refreshData acts only on scenes 3 and 4.
     * onDeny reopens the storage dialog with a request code that depends on the scene, and scenes
     * other than 0, 3 and 4 get no second dialog.
     */
    private int permissionScene;
    private int compilationId;
    private int rankConfigId;
    /**
     * Number of ordinary items between two ad slots in fillWithAdList. setupVideoList replaces the
     * default of 5 with the frequency from UserConfigCache.
     */
    private int adInterval = 5;
    /**
     * The highest item position the view asked to load from. doQueryVideos, queryProductions and
     * queryVideosByPage compare it with the requested position to drop stale load-more calls.
     */
    private int currentPageIndex;
    /**
     * The list size before a batch was appended, and the number of items that batch added, ads
     * included. Both are passed to onSuccess so the view can update only the new range.
     */
    private int oldItemCount, addedItemCount;
    private boolean preloaded;
    private String creatorId;
    /**
     * Video ids that onCollectChanged adjusts while the screen shows the 收藏 tab. getFavoriteIds
     * returns this same list object, not a copy.
     */
    private List<Integer> favoriteIds = new ArrayList<>();
    private boolean recommend;
    private int topicPosition;
    private int topicSize;

    /**
     * Clears the error handler after the base presenter is torn down. Any subscriber created after
     * this point would receive null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }

    public ImmersionPlayPresenter(VideoApi model, VideoListView rootView) {
        super(model, rootView);
    }

    /**
     * Handles a collect toggle in a fixed order. First it writes an analytics event, and a failure
     * there is only printed. Then it saves or deletes the collect on the server and locally. In
     * the 收藏 tab it also updates favoriteIds and posts a VideoPlayEvent. Finally it logs a
     * wp_click with location "collect". The item's time is set before saving, so the stored record
     * carries the moment of collecting.
     */
    public void onCollectChanged(boolean collect, Video item) {
        int action;
        String pos;
        if (collect) {
            action = LogEnums.TAB_OPERATE.COLLECTION.ordinal();
            pos = "collect";
        } else {
            action = LogEnums.TAB_OPERATE.CANCEL_COLLECTION.ordinal();
            pos = "uncollect";
        }
        try {

            AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker
                    .getInstance()).tab(tabType);
            builder.withCommon().withDetail().operate(action);
            fillSetLogProperties(builder, item, pos);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (collect) {
            item.setTime(System.currentTimeMillis());
            saveCollect(item);
        } else {
            deleteCollect(item);
        }
        if (tabType == EnumTabType.收藏.getValue()) {
            updateFavoriteIds(item, collect);
            EventBus2.getDefault().post(new VideoPlayEvent(collect, item));
        }
        logWallpaperClick(item, "", "collect");
    }

    /**
     * When collect is true, it removes the first id equal to the item's id. When collect is false
     * and the list is empty, it adds the id. Otherwise the loop only acts at the last index,
     * appending the id when the last entry differs. For example, [3, 7] with item 9 becomes [3, 7,
     * 9], while item 7 leaves it unchanged.
     */
    private void updateFavoriteIds(Video item, boolean collect) {
        if (collect) {
            for (int i = 0; i < favoriteIds.size(); i++) {
                Integer videoId = favoriteIds.get(i);
                if (videoId == item.getId()) {
                    favoriteIds.remove(i);
                    break;
                }
            }
        } else {
            if (!favoriteIds.isEmpty()) {
                for (int i = 0; i < favoriteIds.size(); i++) {
                    Integer videoId = favoriteIds.get(i);
                    //如果是最后一个,并且最后一个id不等于cp更新的id,则加入记录
                    if (i == favoriteIds.size() - 1 && videoId != item.getId()) {
                        favoriteIds.add(item.getId());
                        break;
                    }
                }
            } else {
                favoriteIds.add(item.getId());
            }
        }
    }

    /**
     * Thin public entry that forwards to saveCategoryCountAsync, so the per-day category counter
     * is updated off the caller's thread.
     */
    public void saveCategoryCountLog(Video video) {
        saveCategoryCountAsync(video);
    }

    /**
     * Runs saveWallpaperRecord through ThreadUtils.execute so the database insert and the
     * broadcast do not happen on the calling thread.
     */
    public void saveWallpaperVideoDb(Video video, String beatLoveIds, int type) {
        ThreadUtils.execute(() -> saveWallpaperRecord(type, video, beatLoveIds));
    }

    /**
     * Stores a wallpaper history record. Type 0 is rewritten to -8888, and the record gets twice
     * the current millis as its time. Any other type keeps its value, takes the current millis and
     * is named "自动换壁纸". deleteVideoFile later recognises id -8888 within the 壁纸 source and clears
     * the current wallpaper files for it. After the insert, an operate broadcast is sent with an
     * empty list.
     */
    private static void saveWallpaperRecord(int type, Video p, String beatLoveIds) {
        String name = "默认壁纸";
        if (type == 0) {
            p.setTime(System.currentTimeMillis() * 2);
            type = -8888;
        } else {
            p.setTime(System.currentTimeMillis());
            name = "自动换壁纸";
        }
        // A record with no download URL takes the overlay URL. The same fallback appears before
        // every clone in this class, so stored copies point at a playable source whenever the
        // overlay URL exists.
        if (TextUtils.isEmpty(p.getDownloadUrl())) {
            p.setDownloadUrl(p.getVideoOverlayUrl());
        }
        Video video = p.clone(type, beatLoveIds, EnumTabType.壁纸.getValue(), name);
        Logger.d("neil", " -> 保存设置壁纸成功 : " + video.toString());
        // 保存当前视频壁纸到历史
        WallPaperDatabase.getInstance().videoDao().insert(video);
        WallpaperHelper.sendOperateBroadcast(GlobalApp.getContext(), 0, new ArrayList<>());
    }

    /**
     * Clones the video with the button type and the current time, then queues the insert into
     * PhotoVideoDatabase. The result only says the insert was scheduled: it is true once execute
     * is called and false for a null video or any exception, which is swallowed.
     */
    public boolean saveVideoToDb(Video p, String beatLoveIds, int btnType) {
        boolean save = false;
        try {
            if (p != null) {
                if (TextUtils.isEmpty(p.getDownloadUrl())) {
                    p.setDownloadUrl(p.getVideoOverlayUrl());
                }
                Video video = p.clone(beatLoveIds, btnType, System.currentTimeMillis());
                ThreadUtils.execute(() -> savePhotoVideo(video));
                save = true;
            }
        } catch (Throwable e) {
        }
        return save;
    }

    /**
     * Stores a copy tagged with the 我的下载 tab and the current time in MyDownloadDatabase.
     * Exceptions are printed and otherwise ignored. Reach it through saveDownloadRecordAsync.
     */
    private static void saveDownloadRecord(Video p) {
        try {
            if (TextUtils.isEmpty(p.getDownloadUrl())) {
                p.setDownloadUrl(p.getVideoOverlayUrl());
            }
            Video video = p.clone(EnumTabType.我的下载.getValue(), System.currentTimeMillis());
            Logger.d("neil", " -> 保存我的下载成功 : " + video.toString());
            //保存到我的下载
            MyDownloadDatabase.getInstance().getVideoDao().insert(video);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void savePhotoVideo(Video p) {
        PhotoVideoDatabase.getInstance().getVideoDao().insert(p);
    }

    public void saveDownloadRecordAsync(Video p) {
        ThreadUtils.execute(() -> saveDownloadRecord(p));
    }

    public void saveSetHistoryAsync(Video p) {
        ThreadUtils.execute(() -> saveSetHistory(p));
    }

    /**
     * Same pattern as saveDownloadRecord, but the copy is tagged 我的设置历史 and written to
     * SetHistoryDatabase.
     */
    private static void saveSetHistory(Video p) {
        try {
            if (TextUtils.isEmpty(p.getDownloadUrl())) {
                p.setDownloadUrl(p.getVideoOverlayUrl());
            }
            Video video = p.clone(EnumTabType.我的设置历史.getValue(), System.currentTimeMillis());
            Logger.d("neil", " -> 保存我设置的历史成功 : " + video.toString());
            // 保存到我的设置历史
            SetHistoryDatabase.getInstance().videoDao().insert(video);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives the record type from the directory name by dropping its last two characters and
     * parsing the rest. For example, "12345ab" gives 12345. If the name is too short or does not
     * parse, the caught exception leaves the type passed in. The directory "current_video_path"
     * always maps to -666666, which deleteVideoFile recognises by name. The insert runs on the
     * caller's thread.
     */
    public void saveCallerShow(Video p, String beatLoveIds, int type) {
        if (!TextUtils.equals(p.getDirName(), "current_video_path")) {
            String name = p.getDirName();
            String id = null;
            try {
                id = name.substring(0, name.length() - 2);
                type = Integer.parseInt(id);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            type = -666666;
        }
        if (TextUtils.isEmpty(p.getDownloadUrl())) {
            p.setDownloadUrl(p.getVideoOverlayUrl());
        }
        Video video = p.clone(type, beatLoveIds, EnumTabType.我设置的来电秀.getValue(), p.getName());
        CallerShowDatabase.getInstance().videoDao().insert(video);
    }

    /**
     * Returns the local file path to use for setting a video, or "" when a local source file is
     * missing. Paths from local or storage-based sources may be copied to the external video
     * directory first. Remote URLs are mapped to their cached file name. In both cases, when the
     * result exists, supportsSystemVideoRingtone holds and the button is 设来电秀 or 指定联系人, the file
     * is also handed to setSystemCallerShow. A null videoPath ends in an exception that the catch
     * blocks swallow, so null comes back.
     */
    public String resolveVideoPath(int vodeoTYpe, int type, Video found, String videoPath) {
        boolean useExternal = DeviceUtils2.supportsSystemVideoRingtone();
        String path = videoPath;
        try {
            // Because && binds tighter than ||, 本地视频, 我设置的来电秀, 锁屏 and 壁纸 always take the local
            // branch. 创作 and 换配乐 take it only when the path contains "storage/emulated/0/". Any
            // type with a non-empty path under that prefix takes it too.
            if (vodeoTYpe == EnumTabType.本地视频.getValue() || vodeoTYpe == EnumTabType.创作.getValue()
                    && path.contains("storage/emulated/0/") ||
                    vodeoTYpe == EnumTabType.换配乐.getValue() && path.contains("storage/emulated/0/")
                    || vodeoTYpe == EnumTabType.我设置的来电秀.getValue() ||
                    vodeoTYpe == EnumTabType.锁屏.getValue()
                    || vodeoTYpe == EnumTabType.壁纸.getValue() || !TextUtils.isEmpty(videoPath) && path.contains("storage/emulated/0/")) {
                String name = null;
                try {
                    // Files already under Movies or DCIM, with or without a leading slash, are
                    // used in place and never copied.
                    if (!path.startsWith("storage/emulated/0/Movies") && !path.startsWith("storage" +
                            "/emulated/0/DCIM") && !path.startsWith("/storage/emulated/0/Movies")
                            && !path.startsWith("/storage/emulated/0/DCIM")) {
                        // Grouping is (system video ringtone and caller-show or contact button) or
                        // (external wallpaper supported and 设壁纸 and helper installed). Only these
                        // cases need the copy in the external video directory.
                        if (DeviceUtils2.supportsSystemVideoRingtone() && (type == EnumVideoBtnClickType
                                .设来电秀.getValue() || type == EnumVideoBtnClickType
                                .指定联系人.getValue()) || (DeviceUtils2.supportsExternalWallpaper()) && type == EnumVideoBtnClickType
                                .设壁纸.getValue() && WallpaperHelper.isHelperInstalled()) {
                            // The copy is named after the MD5 of the source path, so setting the
                            // same source again writes to the same file instead of adding another
                            // one.
                            name = StoragePaths.getExternalVideoDir(GlobalApp.getContext()) + File.separator + Md5Util.md5(path) + ".mp4";
                            path = name;
                            FileUtils2.copy(videoPath, name);
                        }
                    }
                    File file = new File(path);
                    if (file.exists()) {
                        if (useExternal && (type == EnumVideoBtnClickType
                                .设来电秀.getValue() || type == EnumVideoBtnClickType
                                .指定联系人.getValue())) {
                            VideoUtils.setSystemCallerShow(GlobalApp.getContext(), path);
                        }
                    } else {
                        // A missing local source ends the method early with "", skipping the final
                        // exists check and caller-show step below.
                        return "";
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // Here the path is a remote URL, and it is only mapped to the MD5-named file a
                // download would produce: in the external directory for the same cases as above,
                // in the app video directory otherwise. Nothing is downloaded here, so the exists
                // check below succeeds only if that file is already cached.
                String name = null;
                if (DeviceUtils2.supportsSystemVideoRingtone() && (type == EnumVideoBtnClickType
                        .设来电秀.getValue() || type == EnumVideoBtnClickType
                        .指定联系人.getValue())
                        || (DeviceUtils2.supportsExternalWallpaper()) && type == EnumVideoBtnClickType
                        .设壁纸.getValue() && WallpaperHelper.isHelperInstalled()) {
                    name = StoragePaths.getExternalVideoDir(GlobalApp.getContext()) + File.separator + Md5Util.md5
                            (path) + ".mp4";
                } else {
                    name = StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + Md5Util.md5
                            (path) + ".mp4";
                }
                path = name;
            }
            File file = new File(path);
            if (file.exists()) {
                if (useExternal && (type == EnumVideoBtnClickType
                        .设来电秀.getValue() || type == EnumVideoBtnClickType
                        .指定联系人.getValue())) {
                    VideoUtils.setSystemCallerShow(GlobalApp.getContext(), path);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Same as saveSetVideoLog with no position name, so the default path "set_video" or
     * "preview.set_video" is used.
     */
    public void saveSetVideoLogDefault(boolean isPreview, Video p) {
        saveSetVideoLog(null, isPreview, p);
    }

    /**
     * Logs a set-video action: PREVIEW_SET_VIDEO for a preview, DETAIL_SET_VIDEO otherwise. An
     * empty posName is replaced with the matching default before fillSetLogProperties saves it. A
     * null video logs nothing.
     */
    public void saveSetVideoLog(String posName, boolean isPreview, Video p) {
        int optType = LogEnums.TAB_OPERATE.DETAIL_SET_VIDEO.ordinal();
        if (p != null) {
            if (isPreview) {
                optType = LogEnums.TAB_OPERATE.PREVIEW_SET_VIDEO.ordinal();
                if (TextUtils.isEmpty(posName)) {
                    posName = "preview.set_video";
                }
            } else {
                if (TextUtils.isEmpty(posName)) {
                    posName = "set_video";
                }
            }
            AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker
                    .getInstance()).tab(tabType);
            builder.withDetail().operate(optType).playDuration(0);
            fillSetLogProperties(builder, p, posName);
            Logger.d("neil", "saveSetVideoLog...ev_path...." +
                    AnalyticsTracker.getInstance().getPath().toString());
        }
    }

    /**
     * Inserts ad items when the detail-immersive ad switch is on. Example with adInterval 5,
     * currentPageIndex 0, adIndex 0 and 10 videos: positions 2 and 8 qualify. Each inserted ad
     * makes the list one longer, and the loop bound is read again on every pass. Afterwards
     * adIndex becomes the new size (12 if both ads were available), and the next page's scan
     * starts there.
     */
    public void fillWithAdList() {
        try {
            Logger.d("neil", TAG + " -> fillWithAdList ");
            if (!videoList.isEmpty()) {
                boolean addAd = AdConfigManager.getInstance().shouldShowDetailImmersiveVideo();
                Logger.d("neil", TAG + " -> fillWithAdList mLastAdIndex : " + adIndex);
                if (addAd) {
                    for (int i = adIndex; i <= videoList.size(); i++) {
                        // A slot must be past currentPageIndex, so no ad lands at or before the
                        // item the view is currently on. The remaining test picks every
                        // (adInterval + 1)-th position starting at 2. With Java's remainder,
                        // positions 0 and 1 never match.
                        if (i >= currentPageIndex + 1 && (i - 2) % (adInterval + 1) == 0) {
                            addAdItem(i);
                        }
                    }
                    adIndex = videoList.size();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores every query parameter, then builds the initial list by tab type. Sources are the
     * preload cache, DataCache, UserConfigCache, local databases, a lookup by id, or a fresh
     * request through dropDown. When a cache is used, the view gets it at once through
     * onSuccess(list, 0, 0). When dropDown or queryLocalVideos runs, hasMore turns false, and the
     * list arrives later from the asynchronous callback.
     */
    public void setupVideoList(int columnsId,
                               int extraId,
                               int tabFilter,
                               int pageIndex,
                               int tabType, int parentTab,
                               int sortType,
                               int mediaType,
                               int keywordId, int searchType,
                               String keyword, int pageSize, boolean preloaded,
                               String categoryName,
                               String tagName,
                               String tagKey, int compilationId, int rankConfigId,
                               String mCreatorId, int hotType, boolean recommend,
                               int topicPosition,
                               int topicSize) {
        try {
            this.columnsId = columnsId;
            this.extraId = extraId;
            this.tabFilter = tabFilter;
            this.pageIndex = pageIndex;
            this.tabType = tabType;
            this.parentTab = parentTab;
            this.sortType = sortType;
            this.mediaType = mediaType;
            this.keywordId = keywordId;
            this.searchType = searchType;
            this.keyword = keyword;
            this.pageSize = pageSize;
            this.preloaded = preloaded;
            this.categoryName = categoryName;
            this.tagName = tagName;
            this.tagKey = tagKey;
            this.compilationId = compilationId;
            this.rankConfigId = rankConfigId;
            this.creatorId = mCreatorId;
            this.hotType = hotType;
            this.recommend = recommend;
            this.topicPosition = topicPosition;
            this.topicSize = topicSize;
            // adInterval must be set before any fillWithAdList call below, because the preload and
            // list-column branches insert ads right away.
            adInterval = UserConfigCache.getInstance().getFrequency();
            Logger.d("neil", TAG + " -> source: " + this.tabType);
            boolean hasMore = true;
            // 精选 and 推荐 reuse the list preloaded for this column only when the preloaded flag is
            // set. Otherwise they reload through dropDown.
            if (this.tabType == EnumTabType.精选.getValue() ||
                    this.tabType == EnumTabType.推荐.getValue()) {
                if (preloaded) {
                    UserConfigCache.getInstance();
                    // The cache key includes the column id; column 12, for example, reads
                    // "data_preload_video_list12".
                    List<Video> videos = (List<Video>) UserConfigCache.getCache("data_preload_video_list" + this.columnsId);
                    if (videos != null && !videos.isEmpty()) {
                        this.videoList.addAll(videos);
                        fillWithAdList();
                        // The preloaded list already stands for the first page, so the next
                        // request asks for the page after it.
                        this.pageIndex += 1;
                    } else {
                        dropDown();
                        hasMore = false;
                    }
                } else {
                    dropDown();
                    hasMore = false;
                }
            } else if (this.tabType == EnumTabType.做同款.getValue() ||
                    this.tabType == EnumTabType.原创作者主页.getValue() || this.tabType == EnumTabType
                    .热门主题.getValue()) {
                // 做同款, 原创作者主页 and 热门主题 open on the list the previous screen stored in DataCache
                // under "data_video_list", with no ad insertion.
                List<Video> videos = (List<Video>) DataCache.getInstance().get("data_video_list");
                if (videos != null && !videos.isEmpty()) {
                    this.videoList.addAll(videos);
                } else {
                    dropDown();
                    hasMore = false;
                }
            } else if (this.tabType == EnumTabType.影集模板.getValue()) {
                UserConfigCache.getInstance();
                List<Video> videos = (List<Video>) UserConfigCache.getCache("data_video_list");
                if (videos != null && !videos.isEmpty()) {
                    this.videoList.addAll(videos);
                } else {
                    dropDown();
                    hasMore = false;
                }
            } else if (this.tabType == EnumTabType.列表栏目.getValue() || this.tabType == EnumTabType
                    .分类栏目.getValue() && TextUtils.isEmpty(this.categoryName) || this.tabType ==
                    EnumTabType.动态壁纸.getValue() ||
                    this.tabType == EnumTabType.静态壁纸.getValue() || this.tabType == EnumTabType
                    .今日主推.getValue()
                    || this.tabType == EnumTabType.AI绘画作品.getValue()
                    || this.tabType == EnumTabType
                    .搜索
                    .getValue() ||
                    this.tabType == EnumTabType.搜索推荐.getValue() || this.tabType == EnumTabType
                    .热门壁纸.getValue()
                    ||
                    this.tabType == EnumTabType.分类.getValue() || this.tabType == EnumTabType
                    .来电壁纸
                    .getValue()
                    ||
                    this.tabType == EnumTabType.聊天皮肤.getValue() || this.tabType == EnumTabType
                    .首页功能入口
                    .getValue() ||
                    this.tabType == EnumTabType.首页创作.getValue() || this.tabType == EnumTabType
                    .节日专栏
                    .getValue() || this.tabType == EnumTabType.合集.getValue() || this.tabType ==
                    EnumTabType.我的下载.getValue() ||
                    this.tabType == EnumTabType.同分类.getValue() || this.tabType == EnumTabType
                    .主题推荐壁纸.getValue()
                    || this.tabType == EnumTabType.投票壁纸.getValue()) {
                // Applies to list-style tabs, and to 分类栏目 only when categoryName is empty; 分类栏目
                // with a name falls through to the final else and reloads. The cached list is
                // copied into a new list so that the filter and ad insertion do not change the
                // cached one.
                List<Video> videos = (List<Video>) DataCache.getInstance().get("data_video_list");
                if (videos != null && !videos.isEmpty()) {
                    this.videoList = new ArrayList<>();
                    // Keeps plain videos only. Ads, ranked entries, compilations, column entries
                    // and subject entries are dropped. Entries carrying a create-template object
                    // are kept only when their detail show type is 创作模版制作.
                    for (Video item : videos) {
                        // 过滤广告、榜单、合集、栏目和专题条目
                        if (!item.isAdvertis() && item.getRankId() == 0 && !item.isCompilation() && !item.isColumns()
                                && (item.getDetailShowType() == EnumShowType.创作模版制作.getValue() || item
                                .getCreateTemplateInfo() == null)
                                && item.getSubjectInfo() == null
                        ) {
                            videoList.add(item);
                        }
                    }
                    fillWithAdList();
                } else {
                    dropDown();
                    hasMore = false;
                }
            } else if (this.tabType == EnumTabType.本地视频.getValue() || this.tabType == EnumTabType
                    .我设置的来电秀.getValue() ||
                    this.tabType == EnumTabType.我的设置历史.getValue() || this.tabType == EnumTabType
                    .锁屏.getValue()
                    || this.tabType == EnumTabType.壁纸.getValue() || this.tabType == EnumTabType
                    .最热来电秀
                    .getValue() ||
                    this.tabType == EnumTabType.最热壁纸.getValue() || this.tabType == EnumTabType
                    .最热铃声.getValue
                    () || this.tabType == EnumTabType.其他设置.getValue() || this.tabType ==
                    EnumTabType.视频彩铃.getValue()
                    || this.tabType == EnumTabType.热榜.getValue()) {
                // For these personal and ranking tabs the cached list is used as is. For tabs
                // outside the four listed below, an empty cache loads nothing and still reaches
                // onSuccess with the empty list.
                List<Video> videos = (List<Video>) DataCache.getInstance().get("data_video_list");
                if (videos != null && !videos.isEmpty()) {
                    Logger.d("neil", TAG + " -> videos : " + videos.size());
                    // A leading entry with id -333 is dropped for 我设置的来电秀 and 壁纸, but only when at
                    // least one other entry remains.
                    if ((this.tabType == EnumTabType.我设置的来电秀.getValue()
                            || tabType == EnumTabType.壁纸.getValue())
                            && videos.size() > 1 && videos.get(0).getId() == -333) {
                        videos.remove(0);
                    }
                    this.videoList.addAll(videos);
                } else {
                    // These four tabs fall back to their local sources through queryLocalVideos,
                    // which delivers the list asynchronously.
                    if (this.tabType == EnumTabType.我设置的来电秀.getValue() || this.tabType == EnumTabType
                            .锁屏.getValue()
                            || this.tabType == EnumTabType.壁纸.getValue() || this.tabType ==
                            EnumTabType.其他设置
                            .getValue()) {
                        queryLocalVideos();
                        hasMore = false;
                    }
                }
            } else if (this.tabType == EnumTabType.发布详情.getValue()) {
                // 发布详情 reads "data_creation_list"; a first entry with id -9999 is removed after
                // copying.
                List<Video> videos = (List<Video>) DataCache.getInstance().get("data_creation_list");
                if (videos != null && !videos.isEmpty()) {
                    this.videoList.addAll(videos);
                    Video video = videoList.get(0);
                    if (video.getId() == -9999) {
                        videoList.remove(0);
                    }
                } else {
                    dropDown();
                    hasMore = false;
                }
            } else if (this.tabType == EnumTabType.换配乐.getValue() || this.tabType == EnumTabType
                    .创作.getValue() || this.tabType == EnumTabType.铃声来电秀.getValue()) {
                // 换配乐, 创作 and 铃声来电秀 use the UserConfigCache list. An empty cache is not reloaded,
                // and the empty list still goes to onSuccess.
                UserConfigCache.getInstance();
                List<Video> videos = (List<Video>) UserConfigCache.getCache("data_video_list");
                if (null != videos && !videos.isEmpty()) {
                    this.videoList.addAll(videos);
                }
            } else if (this.tabType == EnumTabType.收藏.getValue()) {
                // 收藏 opens on the list stored under "data_collection_list", and falls back to a
                // reload when that list is missing or empty.
                List<Video> videos = (List<Video>) DataCache.getInstance().get("data_collection_list");
                if (videos != null && !videos.isEmpty()) {
                    this.videoList.addAll(videos);
                } else {
                    dropDown();
                    hasMore = false;
                }
            } else if (this.tabType == EnumTabType.分享详情.getValue()) {
                // For 分享详情 the sortType argument is the video id to fetch. hasMore stays true, so
                // onSuccess also runs at once with the list as it stands before the lookup
                // returns.
                queryVideoById(sortType);
            } else {
                // Any tab type not matched above starts from a fresh first-page request.
                dropDown();
                hasMore = false;
            }
            // Only cache-backed branches reach the view here; 换配乐 also gets an immediate refresh.
            if (hasMore) {
                if (mRootView != null) {
                    mRootView.onSuccess(this.videoList, 0, 0);
                    if (this.tabType == EnumTabType.换配乐.getValue()) {
                        mRootView.refresh();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets paging and ad state and starts a new list before requesting again. queryVideos(0)
     * sets currentPageIndex to 0, so the stale-request guard cannot block it, and the request
     * itself uses the reset pageIndex of 1.
     */
    public void dropDown() {
        currentPageIndex = 0;
        pageIndex = 1;
        adIndex = 0;
        videoList = new ArrayList<>();
        // A PreloadTask is started on every reset, next to the first-page request.
        new PreloadTask().start(GlobalApp.getContext());
        queryVideos(0);
    }

    /**
     * Inserts the pending ad at the given position when it is a TTDrawFeedAd or a KsDrawAd, and
     * moves adIndex just past it. removePendingAd runs whether or not an ad was inserted.
     */
    private void addAdItem(int index) {
        try {
            Logger.d("neil", TAG + " -> addDrawAd ：" + index);
            Object object = FeedAdCache.getInstance().peekPendingAd();
            if (object instanceof TTDrawFeedAd) {
                adIndex = index + 1;
                Logger.d("neil", TAG + " -> addTTDrawFeedAd ：" + index);
                videoList.add(index, new Video((TTDrawFeedAd) object));
            } else if (object instanceof KsDrawAd) {
                adIndex = index + 1;
                Logger.d("neil", TAG + " -> addKsDrawAd ：" + index);
                videoList.add(index, new Video((KsDrawAd) object));
            }

            //剩余数量小于等于3时，发送更新数量的事件
            int total = FeedAdCache.getInstance().removePendingAd();
            // The count returned by removePendingAd is the number still cached. At 3 or fewer, a
            // KeyedData event addressed to MainActivity asks for more ads of the detail-immersive
            // type.
            if (total <= 3) {
                EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), EnumAdShowType.详情页沉浸式视频.getValue()));
            }
            Logger.d("AdDraw", TAG + " -> total size: " + total);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * When the call comes from a click, it inserts the videos cached in UserConfigCache one after
     * another from the given index, then clears that cache so they are inserted only once. An
     * index beyond the list size throws on the first insert. The exception is logged, the cache is
     * kept and false is returned.
     */
    public boolean insertNotifyVideos(int index, boolean isClick) {
        boolean inserted = false;
        if (isClick) {
            try {
                List<Video> insertCaches = UserConfigCache.getInstance().getVideos();
                if (insertCaches != null) {
                    for (int i = 0; i < insertCaches.size(); i++) {
                        videoList.add(index + i, insertCaches.get(i));
                    }
                    UserConfigCache.getInstance().setVideos(null);
                    inserted = true;
                }
            } catch (Throwable e) {
                Logger.e("neil", TAG
                        + " -> showVideoByNotifyMsg", e);
            }
        }
        return inserted;
    }

    /**
     * Load-more entry for the view. The position it passes only feeds the stale-request guard in
     * doQueryVideos.
     */
    public void queryVideos(int pageIndex) {
        doQueryVideos(pageIndex, true);
    }

    /**
     * Inserts one video at the given position and reports whether it did. A null video or an
     * out-of-range index gives false, and the list stays unchanged.
     */
    public boolean addVideoAt(int index, Video video) {
        boolean result = false;
        try {
            if (null != video) {
                videoList.add(index, video);
                result = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Logs a save-to-album action under the path "download_local" with no operate code, through
     * fillSetLogProperties.
     */
    public void logDownloadLocal(Video video) {
        if (null != video) {
            AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker
                    .getInstance()).tab(tabType).withDetail();
            fillSetLogProperties(builder, video, "download_local");
        }
    }

    /**
     * Only acts while the activity is alive. For 视频失效 it opens a SetMoreDialog whose message
     * resource depends on whether fromType is 0. Every other type goes to the success dialog on
     * the UI thread.
     */
    public void showSetDialog(Activity activity, Video video, int type, int fromType,
                              DialogView dialogView) {
        if (activity != null && !activity.isFinishing()) {
            if (type == EnumVideoBtnClickType.视频失效.getValue()) {
                String msg = GlobalApp.getContext().getString(fromType == 0 ? 2131756108 : 2131756107);
                SetMoreDialog setMoreDialog = new SetMoreDialog(activity, type, type, msg, dialogView);
                setMoreDialog.show();
            } else {
                showSuccessDialog(activity, type, dialogView);
            }
        }
    }

    /**
     * Same as showSetDialog with fromType 0.
     */
    public void showSetDialogDefault(Activity activity, Video video, int type, DialogView dialogView) {
        showSetDialog(activity, video, type, 0, dialogView);
    }

    /**
     * Posts showSetResultDialog to the UI thread, so callers on worker threads can use it.
     */
    private void showSuccessDialog(Activity activity, int type, DialogView dialogView) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(
                    () -> showSetResultDialog(activity, dialogView, type));
        }
    }

    /**
     * Shows the "设置成功" toast on the UI thread. A null activity is ignored.
     */
    public void showSetSuccessToast(Activity activity) {
        if (activity != null) {
            activity.runOnUiThread(() -> toastSetSuccess(activity));
        }
    }

    private static void toastSetSuccess(Activity activity) {
        ToastUtils.getInstance().showSuccess(activity, "设置成功");
    }

    /**
     * Logs an automatic wallpaper change with path "set_auto_wp". It is reached through
     * saveSetWallpaperLogAsync, which runs it via ThreadUtils. Failures are only logged.
     */
    private void saveSetWallpaperLogAuto(Video video) {
        if (null != video) {
            try {
                AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker
                        .getInstance()).tab(tabType);
                builder.withDetail().operate(LogEnums.TAB_OPERATE.SET_WALLPAPER_AUTO.ordinal());
                fillSetLogProperties(builder, video, "set_auto_wp");
                Logger.d("neil", "saveSetWallPaperLog...." + "ev_path...." +
                        AnalyticsTracker.getInstance().getPath().toString());
            } catch (Throwable e) {
                Logger.e("neil", TAG + " -> doSaveSetWallPaperLog", e);
            }
        }
    }

    /**
     * Same as saveSetWallpaperLogAuto but with operate WALL_PAPER and path "set_desktop". It is
     * reached through saveDesktopLogAsync.
     */
    private void saveSetWallpaperLog(Video video) {
        if (null != video) {
            try {
                AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker
                        .getInstance()).tab(tabType);
                builder.withDetail().operate(LogEnums.TAB_OPERATE.WALL_PAPER.ordinal());
                fillSetLogProperties(builder, video, "set_desktop");
                Logger.d("neil", "saveSetWallPaperLog...." + "ev_path...." +
                        AnalyticsTracker.getInstance().getPath().toString());
            } catch (Throwable e) {
                Logger.e("neil", TAG + " -> doSaveSetWallPaperLog", e);
            }
        }
    }

    /**
     * Runs setLockScreenFromWallpaper through ThreadUtils so the bitmap copy does not run on the
     * caller's thread.
     */
    public void setLockScreenWallpaper() {
        ThreadUtils.execute(() -> setLockScreenFromWallpaper());
    }

    /**
     * Removes the cached lock-screen image file, then copies the current system wallpaper bitmap
     * to the lock screen.
     */
    private static void setLockScreenFromWallpaper() {
        String lockScreenPath = StoragePaths.getVideoDir(GlobalApp
                .getContext()) + File.separator + "current_image_lock_screen_path";
        if (FileUtils2.exists(lockScreenPath)) {
            FileUtils2.delete(lockScreenPath);
        }
        try {
            // The cast assumes the system wallpaper drawable is a BitmapDrawable. Any failure
            // here, including that cast, lands in the catch below.
            Bitmap bm = ((BitmapDrawable) WallpaperManager.getInstance(GlobalApp.getContext()).getDrawable()).getBitmap();
            if (DeviceUtils2.isAtLeastN()) {
                // WallpaperManager.setBitmap with a FLAG_LOCK target exists from API 24 on, so
                // older systems skip this step silently.
                WallpaperManager.getInstance(GlobalApp.getContext()).setBitmap(bm, null, true, WallpaperManager.FLAG_LOCK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If anything fails, the presenter falls back to clearWallpaper2 with argument 2.
            VideoWallPaperService.clearWallpaper2(GlobalApp.getContext(), 2);
        }
    }

    /**
     * Logs a lock-screen set with operate LOCK_WALL_PAPER, play duration 0 and path
     * "set_lock_screen".
     */
    public void saveLockScreenLog(Video video) {
        if (null != video) {
            AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(AnalyticsTracker
                    .getInstance()).tab(tabType);
            builder.withDetail().operate(LogEnums.TAB_OPERATE.LOCK_WALL_PAPER.ordinal()).playDuration(0);
            fillSetLogProperties(builder, video, "set_lock_screen");
        }
    }

    /**
     * Deletes the resource's files and records through ThreadUtils. The toast and
     * WallpaperChangedEvent are scheduled on their own 800 ms later and are not chained to the end
     * of the deletion. The position argument is not used.
     */
    public void deleteCollectAndRefresh(Video p, int position) {
        ThreadUtils.execute(() -> deleteVideoFile(p));
        ThreadUtils.executeDelayed(() -> notifyWallpaperChanged(), 800L);
    }

    /**
     * In the 视频彩铃 tab, deletion is only a server request, and no local file is touched. For other
     * tabs, the first try block reads the directory path. If that fails, the method returns before
     * any file is removed.
     */
    private void deleteVideoFile(Video p) {
        String path;
        try {
            if (tabType == EnumTabType.视频彩铃.getValue()) {
                List<Integer> idsReq = new ArrayList<>();
                idsReq.add(p.getId());
                deleteVrbt(idsReq);
                return;
            }
            path = p.getDirPath();
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            Context context = GlobalApp.getContext();
            // The -7777 record deletes the stored lock-screen file. When the device is not on
            // scoped storage, the lock screen is then reset from the current system wallpaper.
            if (p.getId() == -7777) {
                FileUtils2.delete(StoragePaths.getVideoDir(context) + File
                        .separator + "current_lock_screen_path");
                if (!DeviceUtils2.isScopedStorage()) {
                    setLockScreenWallpaper();
                }
            } else if (p.getId() == -10101010) {
                // The -10101010 record first removes the folder of the theme stored as JSON under
                // "current_theme_set_class", then clears that key. Next it removes the current
                // video and image wallpaper files and the saved video path, and deletes the
                // database row. The wallpaper is cleared unless "wallpaper_is_set_auto" is set.
                String setThemeInfo = PrefsUtil.getString("current_theme_set_class",
                        "");
                if (!TextUtils.isEmpty(setThemeInfo)) {
                    try {
                        ThemeInfo setThemeItem = new Gson().fromJson(setThemeInfo,
                                ThemeInfo.class);
                        if (setThemeItem != null && FileUtils2.exists(StoragePaths
                                .getThemePath(setThemeItem.getId()))) {
                            //删除主题文件夹
                            FileUtils2.delete(StoragePaths
                                    .getThemePath(setThemeItem.getId()));
                        }
                    } catch (Exception e) {
                        Logger.e("VideoPlayPresenter", "deleteFile", e);
                    }
                }
                // The theme key is cleared even when the JSON did not parse, so a broken value is
                // not read again.
                PrefsUtil.putString("current_theme_set_class", "");
                FileUtils2.delete(StoragePaths.getVideoDir(context) + File.separator
                        + "current_wallpaper_path");
                String imageCurrentWallpaperPath = StoragePaths.getVideoDir(context) + File.separator
                        + "current_image_wallpaper_path";
                if (FileUtils2.exists(imageCurrentWallpaperPath)) {
                    FileUtils2.delete(imageCurrentWallpaperPath);
                    if (!PrefsUtil.getBoolean("wallpaper_is_set_auto", false)) {
                        VideoWallPaperService.clearWallpaper2(context, 1);
                    }
                }
                WallpaperHelper.saveVideoPath("");
                WallPaperDatabase.getInstance().videoDao().delete(p);
                if (!PrefsUtil.getBoolean("wallpaper_is_set_auto", false)) {
                    VideoWallPaperService.clearWallpaper2(context, 1);
                }
            } else if (p.getSource() == EnumTabType.壁纸.getValue()) {
                // Any record whose source is the 壁纸 tab has its history row deleted. Only the
                // -8888 record also clears the current wallpaper files and the saved path, and
                // resets the wallpaper when auto-change is off.
                if (p.getId() == -8888) {
                    FileUtils2.delete(StoragePaths.getVideoDir(context) + File.separator
                            + "current_wallpaper_path");
                    String imageCurrentWallpaperPath = StoragePaths.getVideoDir(context) + File.separator
                            + "current_image_wallpaper_path";
                    if (FileUtils2.exists(imageCurrentWallpaperPath)) {
                        FileUtils2.delete(imageCurrentWallpaperPath);
                        if (!PrefsUtil.getBoolean("wallpaper_is_set_auto", false)) {
                            VideoWallPaperService.clearWallpaper2(context, 1);
                        }
                    }
                    WallpaperHelper.saveVideoPath("");
                }
                //删除历史
                WallPaperDatabase.getInstance().videoDao().delete(p);
                if (p.getId() == -8888 && !PrefsUtil.getBoolean("wallpaper_is_set_auto", false)) {
                    VideoWallPaperService.clearWallpaper2(context, 1);
                }
            } else if (p.getId() == -6666) {
                // The -6666 record clears TraceLog and deletes "current_we_chat_skin_path". When
                // no chat skin path remains, the accessibility skin is disabled and MainService is
                // refreshed.
                TraceLog.getInstance().clear();
                FileUtils2.delete(StoragePaths.getVideoDir(context) + File
                        .separator + "current_we_chat_skin_path");
                if (TextUtils.isEmpty(FileUtils2.getWeChatSkinPath(GlobalApp.getContext()))) {
                    AccessibilityEventDispatcher.getInstance().disableSkin();
                    MainService.refresh(GlobalApp.getContext());
                }
            } else if (p.getId() == -1111) {
                // Same steps as the -6666 record, for the file "current_qq_skin_path".
                TraceLog.getInstance().clear();
                FileUtils2.delete(StoragePaths.getVideoDir(context) + File
                        .separator + "current_qq_skin_path");
                if (TextUtils.isEmpty(FileUtils2.getQqSkinPath(GlobalApp.getContext()))) {
                    AccessibilityEventDispatcher.getInstance().disableSkin();
                    MainService.refresh(GlobalApp.getContext());
                }
            } else if (p.getId() == -5555) {
                // The -5555 record dismisses the WeChatNotifier before deleting its stored video
                // path.
                WeChatNotifier.getInstance().dismiss();
                FileUtils2.delete(StoragePaths.getVideoDir(context) + File
                        .separator + "current_we_chat_path");
            } else if (p.getId() == -4444) {
                // The -4444 record only deletes the stored charging-video path.
                FileUtils2.delete(StoragePaths.getVideoDir(context) + File
                        .separator + "current_charge_video_path");
            } else if (TextUtils.equals(p.getDirName(), "current_video_path")) {
                // A record whose directory is "current_video_path" clears the current caller-show
                // video, removes split pieces when the device uses them, and then deletes the
                // pointer file. cleanVideoDirectory must run before that deletion because it reads
                // the target path from that file.
                VideoUtils.clearCurrentVideo();
                String videoDir = StoragePaths.getVideoDir(context);
                String currentVideoPath = videoDir + File.separator + "current_video_path";
                cleanVideoDirectory(videoDir, currentVideoPath);
                FileUtils2.delete(currentVideoPath);
            } else if (!TextUtils.isEmpty(p.getDirName())) {
                // Any other record with a directory name loses that directory under the app video
                // dir. On devices with system video ringtones, the contact binding for its phone
                // id is removed too.
                String localDirPath = StoragePaths.getVideoDir(context) + File.separator + p.getDirName();
                if (new File(localDirPath).exists()) {
                    FileUtils2.delete(localDirPath);
                }
                if (DeviceUtils2.supportsSystemVideoRingtone()) {
                    PackageNameResolver.removeContactVideo(p.getPhoneId(), p.getDirName());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.d("neil", TAG + " -> ex : " + e.getMessage());
        }
        // This step runs after any branch above that did not throw. The table used for the row
        // deletion is chosen by columnsId, not tabType: 我设置的来电秀 uses CallerShowDatabase, 创作 uses
        // PhotoVideoDatabase, and any other value deletes no row here.
        try {
            FileUtils2.delete(path);
            if (columnsId == EnumTabType.我设置的来电秀.getValue()) {
                CallerShowDatabase.getInstance().videoDao().delete(p);
            } else if (columnsId == EnumTabType.创作.getValue()) {
                PhotoVideoDatabase.getInstance().getVideoDao().delete(p);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the device uses split videos. The file at currentVideoPath holds the
     * path of the active video. That target is deleted only if it contains "/theme_xiu/video".
     * Every "_split" file in the video dir is deleted as well.
     */
    private void cleanVideoDirectory(String videoDir, String currentVideoPath) {
        if (DeviceUtils2.usesSplitVideo()) {
            String target = FileUtils3.readTextFromPath(currentVideoPath);
            if (StringUtils.isNotEmpty(target) && target.contains("/theme_xiu/video")) {
                FileUtils2.delete(target);
            }
            File dir = new File(videoDir);
            if (dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        // 删除拆分出的视频片段
                        if (file.getName().endsWith("_split")) {
                            FileUtils2.deleteFile(file);
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the server to delete the given ring-video ids, bound to the view's lifecycle. The
     * response message is only logged, and nothing is reported back to the view.
     */
    public void deleteVrbt(List<Integer> ids) {
        DeleteVrbtReq req = new DeleteVrbtReq(ids);
        mModel.deleteVrbt(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForVrbt(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForVrbt())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<BaseRingResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseRingResp resp) {
                        super.onNext(resp);
                        Logger.d("neil", " -> resp : " + resp.getMsg());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * A non-zero relatedId means the collect exists on the server. The local row is then removed
     * only after a non-null server response, whether or not its flag is set. With relatedId 0
     * there is no server record, so only the local row is removed.
     */
    private void deleteCollect(Video video) {
        try {
            if (video.getRelatedId() != 0) {
                mModel.deleteCollect(new DeleteCollectReq(Integer.valueOf(video.getRelatedId())))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorSubscriber<BaseResp>(rxErrorHandler) {
                            @Override
                            public void onNext(BaseResp resp) {
                                super.onNext(resp);
                                if (null != resp) {
                                    deleteCollectAsync(video);
                                    Logger.d("neil", TAG + " -> onNext " + resp.isFlag());
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        });
            } else {
                deleteCollectAsync(video);
            }
        } catch (Throwable e) {
            Logger.e("neil", TAG + " -> deleteCollect ", e);
        }
    }

    private void deleteCollectAsync(Video video) {
        ThreadUtils.execute(() -> deleteCollectFromDb(video));
    }

    /**
     * Rows with a negative id are looked up by video code before deletion, so the row stored in
     * the database is the one removed. Other ids delete by the given object.
     */
    private void deleteCollectFromDb(Video video) {
        try {
            Logger.d("neil", " -> deleteCollectFromDB : video : " + video.toString());
            if (0 > video.getId()) {
                Video collectVideo = CollectionDatabase.getInstance().videoDao().getByVideoCode(video.getVideoCode());
                CollectionDatabase.getInstance().videoDao().delete(collectVideo);
            } else {
                CollectionDatabase.getInstance().videoDao().delete(video);
            }
        } catch (Throwable e) {
            Logger.e("neil", TAG + " -> saveCollectToDb ", e);
        }
    }

    /**
     * Saves the collect on the server first. On success, the returned id becomes relatedId and is
     * stored with the local row, so deleteCollect can later remove it remotely. A server error
     * still stores the row locally, with relatedId left unchanged.
     */
    private void saveCollect(Video video) {
        try {
            mModel.saveCollect(new SaveCollectReq(video))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorSubscriber<BaseResp>(rxErrorHandler) {
                        @Override
                        public void onNext(BaseResp resp) {
                            super.onNext(resp);
                            if (null != resp && resp.isFlag()) {
                                // Gson reads an untyped JSON number as a Double, hence the cast to
                                // double before narrowing to int; for example, 42.0 becomes
                                // relatedId 42.
                                double relatedId = (double) resp.getData();
                                video.setRelatedId((int) relatedId);
                                video.setIsCollect(true);
                                saveCollectToDbAsync(video);
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            saveCollectToDbAsync(video);
                        }
                    });
        } catch (Throwable e) {
            Logger.e("neil", TAG + " -> saveCollect ", e);
        }
    }

    private void saveCollectToDb(Video video) {
        try {
            Logger.d("neil", " -> saveCollectToDB : video : " + video.toString());
            CollectionDatabase.getInstance().videoDao().insert(video);
        } catch (Throwable e) {
            Logger.e("neil", TAG + " -> saveCollectToDb ", e);
        }
    }

    private void saveCollectToDbAsync(Video video) {
        ThreadUtils.execute(() -> saveCollectToDb(video));
    }

    /**
     * Deletes a production by media id. Only a successful flag reaches onAfterDelete with the
     * video and its position. Network errors go to onError, and a false flag is silently ignored.
     */
    public void deleteProduction(Video p, int position) {
        mModel.deleteProduction(new DeleteProductionReq(p.getMediaId())).
                subscribeOn(Schedulers.io()).
                doOnSubscribe(disposable -> showLoadingForDelete(disposable))
                .observeOn(AndroidSchedulers.mainThread()).
                doFinally(() -> hideLoadingForDelete()).
                compose(RxLifecycleUtils.bindToLifecycle(mRootView)).
                subscribe(new ErrorSubscriber<BaseResp>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        super.onNext(resp);
                        if (resp != null && resp.isFlag()) {
                            if (mRootView != null) {
                                mRootView.onAfterDelete(p, position);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }

    /**
     * 查询创作作品列表
     */
    public void queryProductions(int pageIndex, boolean isLoadMore) {
        // Loads the user's production pages 18 at a time for 发布详情. Like doQueryVideos, it drops a
        // load-more call whose position is behind currentPageIndex while the list is already
        // longer than currentPageIndex. For example, with currentPageIndex 8 and 20 items, a call
        // for position 5 is ignored.
        Logger.d("neil", "加载数据:" + pageIndex + "," + currentPageIndex + "," + videoList.size());
        if (pageIndex < currentPageIndex && videoList != null && currentPageIndex < videoList
                .size() && isLoadMore) {
            return;
        }
        Logger.d("neil", "加载数据 mCurrPageIndex：" + this.pageIndex);
        currentPageIndex = pageIndex;
        BaseQueryReq body = new BaseQueryReq(this.pageIndex, 18);
        mModel.queryProductions(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForProduction(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForProduction())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<ProductionResp>(rxErrorHandler) {
                    @Override
                    public void onNext(ProductionResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp != null && resp.isFlag()) {
                                // On page 1 a list that is non-empty and shorter than 18 items is
                                // kept, and the whole response is dropped. An empty list or one
                                // with 18 or more items is replaced before the new page is added.
                                if (ImmersionPlayPresenter.this.pageIndex == 1) {
                                    if (videoList == null || videoList.size() <= 0 || videoList
                                            .size() >= body.getPageSize()) {
                                        videoList = new ArrayList<>();
                                    } else {
                                        return;
                                    }
                                }
                                ProductionResult data = resp.getData();
                                if (data != null && data.getList() != null && videoList != null) {
                                    // VideoListFilter.filter with the 创作 tab value decides which
                                    // returned items enter the feed. No ads are inserted in this
                                    // feed.
                                    List<Video> filterPhotoVideos = VideoListFilter.filter
                                            (data.getList(), EnumTabType
                                                    .创作.getValue());
                                    oldItemCount = videoList.size();
                                    videoList.addAll(filterPhotoVideos);
                                    addedItemCount = videoList.size() - oldItemCount;
                                    mRootView.onSuccess(videoList, oldItemCount, addedItemCount);
                                    mRootView.hasMore(resp.has_more());
                                    if (ImmersionPlayPresenter.this.pageIndex == 1) {
                                        mRootView.refresh();
                                    }
                                    if (resp.has_more()) {
                                        ImmersionPlayPresenter.this.pageIndex += 1;
                                    }
                                }
                            } else {
                                String msg = "";
                                if (TextUtils.isEmpty(resp.getMsg())) {
                                    msg = "数据为空";
                                } else {
                                    msg = resp.getMsg();
                                }
                                mRootView.showMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }

    /**
     * 查询做同款视频
     */
    public void queryVideosByPage(int pageIndex, boolean isLoadMore) {
        // Loads 做同款 pages of 20 with the stored mediaType, using the same stale-request guard as
        // doQueryVideos. A response with an empty video list is treated as a failure, and its
        // message or "数据为空" is shown instead.
        Logger.d("neil", "加载数据:" + pageIndex + "," + currentPageIndex + "," + videoList.size());
        if (pageIndex < currentPageIndex && videoList != null && currentPageIndex < videoList
                .size() && isLoadMore) {
            return;
        }
        Logger.d("neil", "加载数据 mCurrPageIndex：" + this.pageIndex);
        currentPageIndex = pageIndex;
        VideoPageReq body = new VideoPageReq(this.pageIndex, 20, 0, mediaType);
        mModel.querySameVideos(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForVideos(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForVideos())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<SameVideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(SameVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp != null && resp.isFlag() && resp.getData() != null && !
                                    resp.getData().getVideo_list().
                                            isEmpty()) {
                                if (ImmersionPlayPresenter.this.pageIndex == 1) {
                                    videoList = new ArrayList<>();
                                }
                                Logger.d("neil", "doQueryVideos:" + columnsId);
                                oldItemCount = videoList.size();
                                videoList.addAll(resp.getData().getVideo_list());
                                // Ads are inserted before addedItemCount is computed, so the range
                                // given to the view includes them.
                                fillWithAdList();
                                addedItemCount = videoList.size() - oldItemCount;
                                mRootView.onSuccess(videoList, oldItemCount, addedItemCount);
                                mRootView.hasMore(resp.has_more());
                                if (ImmersionPlayPresenter.this.pageIndex == 1) {
                                    mRootView.refresh();
                                }
                                if (resp.has_more()) {
                                    ImmersionPlayPresenter.this.pageIndex += 1;
                                }
                            } else {
                                String msg = "";
                                if (TextUtils.isEmpty(resp.getMsg())) {
                                    msg = "数据为空";
                                } else {
                                    msg = resp.getMsg();
                                }
                                mRootView.showMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }

    /**
     * Despite its name, the argument is the video id placed in QueryVideoReq. On success the list
     * becomes exactly that one video and hasMore is false. A failed flag shows the server message
     * or "数据为空".
     */
    public void queryVideoById(int pageIndex) {
        QueryVideoReq body = new QueryVideoReq(pageIndex);
        mModel.queryVideo(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForQuery(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForQuery())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<VideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(VideoResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp != null && resp.isFlag() && resp.getData() != null) {
                                videoList = new ArrayList<>();
                                Logger.d("666666", "queryVideoById:" + columnsId + "," + resp
                                        .getData());
                                videoList.add(resp.getData());
                                mRootView.onSuccess(videoList, 0, 0);
                                mRootView.hasMore(false);
                            } else {
                                String msg = "";
                                if (TextUtils.isEmpty(resp.getMsg())) {
                                    msg = "数据为空";
                                } else {
                                    msg = resp.getMsg();
                                }
                                mRootView.showMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }

    /**
     * Fetches page 1 of five videos related to the given id and passes them to onRecommendList.
     * Failures are handled by ErrorSubscriber only and never reach the view.
     */
    public void queryRecommendList(int videoId) {
        RecommendVideoReq body = new RecommendVideoReq(videoId, 1, 5);
        mModel.queryRecommendVideos(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForRecommend(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingForRecommend())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp != null && resp.isFlag() && resp.getData() != null) {
                                Logger.d("neil", "queryRecommendListById:" + columnsId +
                                        "," + resp
                                        .getData());
                                mRootView.onRecommendList(resp.getData());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Records the scene and fragment before opening the storage dialog. refreshData and onDeny
     * read both values later when the dialog reports back.
     */
    public void requestStoragePermission(BaseFragment fragment, int type, int requestCode) {
        this.permissionScene = type;
        permissionFragment = fragment;
        new MainfestPermissionStorageDialog(requestCode, permissionFragment, ImmersionPlayPresenter.this, ImmersionPlayPresenter.this).show();
    }

    /**
     * Called after the storage dialog reports a grant. Scene 3 goes to onStorageOnlyGranted, scene
     * 4 to onStorageOtherGranted, and other scenes get no callback.
     */
    @Override
    public void refreshData() {
        if (permissionScene == 3) {
            if (mRootView != null) {
                mRootView.onStorageOnlyGranted();
            }
        } else if (permissionScene == 4) {
            if (mRootView != null) {
                mRootView.onStorageOtherGranted();
            }
        }
    }

    /**
     * Opens the accessibility settings with request code 5. If the helper throws, it uses the
     * generic android.settings.SETTINGS screen instead. In both cases AccessibilityActivity is
     * started on top with the guide text id, so the instructions appear over the settings page.
     */
    public void openPermissionSettings(BaseFragment fragment, int guideTextId) {
        if (fragment != null) {
            try {
                PermissionGuideHelper.openAccessibilitySettings(fragment, 5);
            } catch (Throwable e) {
                fragment.startActivityForResult(new Intent("android.settings.SETTINGS"), 5);
            }
            Intent intent = new Intent(fragment.getActivity(), AccessibilityActivity.class);
            intent.putExtra("guide_desc_text_id", guideTextId);
            fragment.startActivity(intent);
        }
    }

    /**
     * Decides whether a set action must first ask for permissions. The first matching case
     * decides, and each case returns false only when all its permissions are held; otherwise it
     * ends at true. For 设锁屏 that means auto-start, float window and lock-screen display. Variable
     * names do not match their sources: hasOverlay holds the notification check, hasLockScreenType
     * the write-settings check, and hadContactPermission the lock-screen-show check.
     */
    public boolean needsSetPermissionRequest(int btnType) {
        boolean canDrawOverlays = AccessibilityEventDispatcher.getInstance().canDrawOverlays();
        boolean canIgnore = AccessibilityEventDispatcher.getInstance().isIgnoringBatteryOptimizations();
        boolean hasOverlay = AccessibilityEventDispatcher.getInstance().hasNotificationPermission();
        boolean hasAutoStart = AccessibilityEventDispatcher.getInstance().hasAutoStartPermission();
        boolean hasLockScreenType = AccessibilityEventDispatcher.getInstance().hasWriteSettingsPermission();
        boolean hadContactPermission = AccessibilityEventDispatcher.getInstance().hasLockScreenShowPermission();
        boolean storagePermission = AccessibilityEventDispatcher.getInstance().hasStoragePermission();
        boolean hasFloatWinPermission = AccessibilityEventDispatcher.getInstance().hasFloatWindowPermission();
        if (btnType == EnumVideoBtnClickType.设锁屏.getValue()) {
            if (hasAutoStart && hasFloatWinPermission && hadContactPermission) {
                return false;
            }
        } else if (btnType == EnumVideoBtnClickType.设微信来电.getValue()
                || btnType == EnumVideoBtnClickType.设充电视频.getValue()) {
            if (hasOverlay && hasAutoStart && hasFloatWinPermission && hadContactPermission) {
                return false;
            }
        } else if (PermissionGuideHelper.requiresOverlayCheck()) {
            // Devices that need the overlay check require notification access, overlay drawing,
            // auto-start and float window together.
            if (hasOverlay && canDrawOverlays && hasAutoStart && hasFloatWinPermission) {
                return false;
            }
        } else if (PermissionGuideHelper.requiresBatteryCheck()) {
            if (hasOverlay && canIgnore && hasAutoStart && hasFloatWinPermission) {
                return false;
            }
        } else {
            // On devices with system video ringtones, only write-settings is needed, plus storage
            // when overlays are allowed and the system version is at least "10.0.0". Other devices
            // need all five grants, plus storage when overlays are allowed.
            boolean needRequest;
            if (DeviceUtils2.supportsSystemVideoRingtone()) {
                needRequest = !hasLockScreenType;
                if (canDrawOverlays && StringUtils.isSystemVersionAtLeast("10.0.0")) {
                    return needRequest || !storagePermission;
                }
            } else {
                needRequest = !(hasOverlay && hasAutoStart && hasFloatWinPermission
                        && hasLockScreenType && hadContactPermission);
                if (canDrawOverlays) {
                    return needRequest || !storagePermission;
                }
            }
            return needRequest;
        }
        return true;
    }

    /**
     * A general permission check with no button type. It works through device-specific cases in
     * order: lock-screen-only devices, custom or legacy ROMs, overlay-check devices, battery-check
     * devices, then system-ringtone devices. Each case returns true if any of its required grants
     * is missing, and the last line covers all remaining devices.
     */
    public boolean needsPermissionRequest() {
        boolean canDrawOverlays = AccessibilityEventDispatcher.getInstance().canDrawOverlays();
        boolean canIgnore = AccessibilityEventDispatcher.getInstance().isIgnoringBatteryOptimizations();
        boolean hasOverlay = AccessibilityEventDispatcher.getInstance().hasNotificationPermission();
        boolean hasAutoStart = AccessibilityEventDispatcher.getInstance().hasAutoStartPermission();
        boolean hasLockScreenType = AccessibilityEventDispatcher.getInstance().hasWriteSettingsPermission();
        boolean hadContactPermission = AccessibilityEventDispatcher.getInstance().hasLockScreenShowPermission();

        // When storage is missing and the permission state is stale, the state is refreshed first.
        // The float-window value is read after that refresh, while the values above were read
        // before it.
        if (!AccessibilityEventDispatcher.getInstance().hasStoragePermission()) {
            if (AccessibilityEventDispatcher.getInstance().isPermissionStateStale()) {
                DeviceUtils2.refreshPermissions();
            }
        }
        boolean hasFloatWinPermission = AccessibilityEventDispatcher.getInstance().hasFloatWindowPermission();
        if (AccessibilityEventDispatcher.getInstance().checksLockScreenOnly()) {
            return !hasAutoStart || !hasFloatWinPermission || !hadContactPermission;
        }
        if (AccessibilityEventDispatcher.getInstance().isCustomRom() || AccessibilityEventDispatcher.getInstance().isLegacyRom()) {
            return !hasOverlay || !hasAutoStart || !hasFloatWinPermission || !hadContactPermission;
        }
        if (PermissionGuideHelper.requiresOverlayCheck()) {
            return !canDrawOverlays || !hasOverlay || !hasAutoStart || !hasFloatWinPermission;
        }
        if (PermissionGuideHelper.requiresBatteryCheck()) {
            return !canIgnore || !hasOverlay || !hasAutoStart || !hasFloatWinPermission;
        }
        if (DeviceUtils2.supportsSystemVideoRingtone()) {
            return !hasLockScreenType;
        }
        return !hasOverlay || !hasAutoStart || !hasFloatWinPermission ||
                !hasLockScreenType || !hadContactPermission;
    }

    /**
     * Returns the display names of missing permissions for a button, joined by commas. Each name
     * is appended with a leading comma, and the first character is cut at the end. For example,
     * 设锁屏 lacking float window and auto-start builds ",悬浮框权限,自启动权限" and returns "悬浮框权限,自启动权限".
     * With nothing missing the result is "".
     */
    public String getMissingPermissions(int btnType) {
        // This variable holds the notification permission, and its missing label below is
        // "读取来电通知权限".
        boolean canDrawOverlays = AccessibilityEventDispatcher.getInstance().hasNotificationPermission();
        boolean hasAutoStart = AccessibilityEventDispatcher.getInstance().hasAutoStartPermission();
        boolean hasLockScreenType = AccessibilityEventDispatcher.getInstance().hasWriteSettingsPermission();

        boolean hadContactPermission = AccessibilityEventDispatcher.getInstance().hasLockScreenShowPermission();
        boolean storagePermission = AccessibilityEventDispatcher.getInstance().hasStoragePermission();
        boolean hasFloatWinPermission = AccessibilityEventDispatcher.getInstance().hasFloatWindowPermission();

        StringBuilder builder = new StringBuilder();
        if (btnType == EnumVideoBtnClickType.设锁屏.getValue()) {
            if (!hasFloatWinPermission) {
                builder.append(",");
                builder.append("悬浮框权限");
            }
            if (!hasAutoStart) {
                builder.append(",");
                builder.append("自启动权限");
            }
            if (!hadContactPermission) {
                builder.append(",");
                builder.append("锁屏显示权限");
            }
        } else {
            if (btnType == EnumVideoBtnClickType.设铃声.getValue()) {
                if (!hasLockScreenType) {
                    builder.append(",");
                    builder.append("修改系统设置权限");
                }
            } else {
                // 设壁纸 only gets the storage check at the end. Other types gather auto-start and
                // write-settings first. The rest depends on whether the device supports system
                // video ringtones.
                if (btnType != EnumVideoBtnClickType.设壁纸.getValue()) {
                    if (!hasAutoStart) {
                        builder.append(",");
                        builder.append("自启动权限");
                    }
                    if (!hasLockScreenType) {
                        builder.append(",");
                        builder.append("修改系统设置权限");
                    }
                    if (!DeviceUtils2.supportsSystemVideoRingtone()) {
                        if (!hasFloatWinPermission) {
                            builder.append(",");
                            builder.append("悬浮框权限");
                        }
                        if (!hadContactPermission) {
                            builder.append(",");
                            builder.append("锁屏显示权限");
                        }
                        if (!canDrawOverlays) {
                            builder.append(",");
                            builder.append("读取来电通知权限");
                        }
                    }
                    // The phone permission is listed only without system video ringtones, when
                    // storage is missing or the device is on scoped storage, and the phone group
                    // is not granted.
                    if ((!storagePermission || DeviceUtils2.isScopedStorage())
                            && !DeviceUtils2.supportsSystemVideoRingtone()
                            && !PermissionGuideHelper.hasPermissions(GlobalApp.getContext(), Permission.PHONE)) {
                        builder.append(",");
                        builder.append("电话");
                    }
                    // Contacts are listed when the device has no system video ringtone, or when
                    // the button targets a specific contact, and the permission is not yet held.
                    if ((!DeviceUtils2.supportsSystemVideoRingtone() || btnType == EnumVideoBtnClickType
                            .指定联系人.getValue())
                            && !AndPermission.hasPermissions(GlobalApp.getContext(), Permission.CONTACTS)) {
                        builder.append(",");
                        builder.append("联系人");
                    }

                }
            }
        }
        // This storage check applies to every button type, including 设锁屏, 设铃声 and 设壁纸.
        if ((!storagePermission || DeviceUtils2.isScopedStorage())
                && !AndPermission.hasPermissions(GlobalApp.getContext(), PermissionFormatter.StoragePermissions.STORAGE)) {
            builder.append(",");
            builder.append("存储");
        }
        String result = builder.toString();
        return !TextUtils.isEmpty(result) ? result.substring(1) : result;
    }

    /**
     * Logs an ACCESS event. The source path is the rank list when the video has a rank config id
     * above 0, and the compilation recommendation otherwise.
     */
    public void saveAccessLog(Video video) {
        if (video != null) {
            String eventPath = video.getRankConfigId() > 0 ? "rank.video.rank_list" :
                    "compilation.recommend.compilation_video";
            Builder builder = new Builder(AnalyticsTracker.getInstance())
                    .tab(tabType);
            builder.withDetail().operate(LogEnums.TAB_OPERATE.ACCESS.ordinal()).playDuration(0);
            builder.sourcePath(eventPath);
            fillSetLogProperties(builder, video, "");
        }
    }

    /**
     * Maps a button type to the SET_TAB used by saveSetLog and logResourceSet. Any unmatched type
     * stays SET_VIDEO.
     */
    public LogEnums.SET_TAB mapSetTab(int type) {
        LogEnums.SET_TAB setTab = LogEnums.SET_TAB.SET_VIDEO;
        if (type == EnumVideoBtnClickType.设壁纸.getValue()) {
            setTab = LogEnums.SET_TAB.SET_WALL_PAPER;
        } else if (type == EnumVideoBtnClickType.设铃声.getValue()) {
            setTab = LogEnums.SET_TAB.SET_RING;
        } else if (type == EnumVideoBtnClickType.设锁屏.getValue()) {
            setTab = LogEnums.SET_TAB.SET_LOCK_SCREEN;
        } else if (type == EnumVideoBtnClickType.设微信来电.getValue()) {
            setTab = LogEnums.SET_TAB.SET_WE_CHAT;
        } else if (type == EnumVideoBtnClickType.设微信皮肤.getValue()) {
            setTab = LogEnums.SET_TAB.SET_WE_CHAT_SKIN;
        } else if (type == EnumVideoBtnClickType.设QQ皮肤.getValue()) {
            setTab = LogEnums.SET_TAB.SET_QQ_SKIN;
        } else if (type == EnumVideoBtnClickType.设充电视频.getValue()) {
            setTab = LogEnums.SET_TAB.SET_CHARGE_VIDEO;
        } else if (type == EnumVideoBtnClickType.自动换.getValue()) {
            setTab = LogEnums.SET_TAB.SET_WALLPAPER_AUTO;
        } else if (type == EnumVideoBtnClickType.保存相册.getValue()) {
            setTab = LogEnums.SET_TAB.DOWNLOAD_LOCAL;
        } else if (type == EnumVideoBtnClickType.充电特效.getValue()) {
            setTab = LogEnums.SET_TAB.SET_CHARGE_EFFECT;
        }
        return setTab;

    }

    /**
     * Sends a play log only for non-ad videos that were actually watched, meaning a positive
     * duration or at least one complete play. The exposure record is queued in every case, even
     * when the log is skipped or throws.
     */
    public void savePlayLog(Video video) {
        try {
            if (video != null && !video.isAdvertis() &&
                    (video.getPlayDuration() > 0 || video.getCompletePlayCount() > 0)) {
                Builder builder = new Builder(AnalyticsTracker.getInstance())
                        .tab(tabType);
                builder.withDetail().actionName("action_show").operate(LogEnums.TAB_OPERATE.PLAYER.ordinal())
                        .repeatCount(video.getRepeatCount())
                        .completePlayCount(video.getCompletePlayCount())
                        .playDuration(video.getPlayDuration());
                Logger.d("neil", TAG + " -> path : " + AnalyticsTracker
                        .getInstance().getPath());
                fillSetLogProperties(builder, video, "play");
            }
        } catch (Throwable e) {
            Logger.e("neil", TAG + " -> doSavePlayerLog", e);
        }
        ThreadUtils.execute(() -> recordVideoExposure(video));
    }

    /**
     * Tells RecommendLoader the video was viewed in this tab. A null video is skipped, since
     * savePlayLog queues this call before any null check.
     */
    private void recordVideoExposure(Video video) {
        if (null != video) {
            RecommendLoader.recordViewed(video.getId(), tabType);
        }
    }

    /**
     * Logs a player event. The second argument is used as the event path. It sets the column
     * group, video, tag name, search fields for 搜索, and column ids, but leaves out the
     * compilation, rank, topic and position fields that fillSetLogProperties adds.
     */
    public void savePlayerLog(Video video, String beatLoveIds) {
        if (video != null) {
            Builder builder = new Builder(AnalyticsTracker.getInstance())
                    .tab(tabType);
            builder.withDetail().operate(LogEnums.TAB_OPERATE.PLAYER.ordinal()).playDuration(0);
            int parentPos = getColumnGroup(video);
            builder.column(parentPos).video(video).tagName(tagName);
            if (tabType == EnumTabType.搜索.getValue()) {
                builder.keyword(this.keyword)
                        .keywordId(this.keywordId)
                        .searchType(this.searchType);
            }
            // recommendColumn carries the column id only when the screen was opened as a
            // recommendation, and 0 otherwise. fillSetLogProperties and saveSetLog use the same
            // rule.
            int flag = recommend ? columnsId : 0;
            builder.tabFilter(tabFilter)
                    .columnsId(columnsId)
                    .extraId(extraId)
                    .recommendColumn(flag)
                    .path(beatLoveIds)
                    .save();
        }
    }

    /**
     * Logs a deletion with path "delete" and no operate code.
     */
    public void saveDeleteLog(Video video) {
        if (video != null) {
            Builder builder = new Builder(AnalyticsTracker.getInstance())
                    .tab(tabType);
            builder.withDetail();
            fillSetLogProperties(builder, video, "delete");
        }
    }

    /**
     * Logs setting a video for a contact, with operate SET_VIDEO_TA and path "contacts".
     */
    public void saveContactsLog(Video video) {
        if (video != null) {
            Builder builder = new Builder(AnalyticsTracker.getInstance())
                    .tab(tabType);
            builder.withDetail().operate(LogEnums.TAB_OPERATE.SET_VIDEO_TA.ordinal()).playDuration(0);
            fillSetLogProperties(builder, video, "contacts");
        }
    }

    /**
     * Builds the path "share." plus a channel name. An unknown share type leaves the name null,
     * and string concatenation then produces "share.null".
     */
    public void saveShareLogWithType(Video video, int shareType) {
        String type;
        if (shareType == EnumShareType.QQ好友.getValue()) {
            type = "QQ";
        } else if (shareType == EnumShareType.QQ空间.getValue()) {
            type = "QZONE";
        } else if (shareType == EnumShareType.微信好友.getValue()) {
            type = "WEIXIN";
        } else if (shareType == EnumShareType.微信朋友圈.getValue()) {
            type = "WEIXIN_CIRCLE";
        } else if (shareType == EnumShareType.保存本地.getValue()) {
            type = "DOWNLOAD";
        } else {
            type = null;
        }
        String path = "share." + type;
        Builder builder = new Builder(AnalyticsTracker.getInstance())
                .tab(tabType);
        builder.withDetail().operate(LogEnums.TAB_OPERATE.SHARE.ordinal()).playDuration(0);
        fillSetLogProperties(builder, video, path);
    }

    /**
     * Share log without a channel, using the plain path "share".
     */
    public void saveShareLog(Video video) {
        Builder builder = new Builder(AnalyticsTracker.getInstance())
                .tab(tabType);
        builder.withDetail().operate(LogEnums.TAB_OPERATE.SHARE.ordinal()).playDuration(0);
        fillSetLogProperties(builder, video, "share");
    }

    /**
     * Shared filler behind most log methods. The third argument becomes the event path.
     * Compilation and rank ids come from the presenter when above 0, otherwise from the video.
     * Position is sent 1-based. Search tabs save under "save_search_log". Other tabs pick guide,
     * diversion or columns logging, and the builder is saved at the end. A null video saves
     * nothing.
     */
    private void fillSetLogProperties(Builder builder, Video video, String beatLoveIds) {
        if (video != null) {
            int parentPos = getColumnGroup(video);
            builder.column(parentPos)
                    .compilationId(compilationId > 0 ? compilationId : video.getCompilationId())
                    .rankConfigId(rankConfigId > 0 ? rankConfigId : video.getRankConfigId())
                    .topicPosition(topicPosition)
                    .topicSize(topicSize)
                    .position(video.getPosition() + 1)
                    .video(video)
                    .tagName(tagName);

            if (tabType == EnumTabType.搜索.getValue()) {
                builder.keyword(this.keyword)
                        .keywordId(this.keywordId)
                        .searchType(this.searchType)
                        .logName("save_search_log")
                        .tabFilter(tabFilter)
                        .path(beatLoveIds)
                        .search(true)
                        .hasKeywordId(keywordId > 0).save();
            } else {
                if (tabType == EnumTabType.发布详情.getValue()) {
                    builder.creation(true).creationSource(1).productionType(video.getProductionType());
                }
                // A non-zero guide type wins over the diversion check. Its path "guide" is set
                // here and the caller's path is set again below.
                if (video.getGuideType() != 0) {
                    builder.logName("save_guide_log").path("guide");
                } else {
                    if (video.getVideoType() == EnumVideoType.导流视频.getValue()) {
                        builder.withDetail()
                                .logName("save_diversion_log").path("diversion")
                                .firstDownload(DeviceInfo.getInstance().isFirstDownload());
                    } else {
                        builder.logName("save_columns_log");
                    }

                }
                int flag = recommend ? columnsId : 0;
                builder
                        .tabFilter(tabFilter)
                        .columnsId(columnsId)
                        .extraId(extraId)
                        .recommendColumn(flag)
                        .path(beatLoveIds)
                        .save();
            }
        }
    }

    /**
     * Maps the parent tab, or the tab type when parentTab is 0, to a logging group. 搜索 gives 2, 推送
     * 4, 收藏 5, 本地视频 6, and 创作, 发布详情 or 换配乐 7. Otherwise a video with a guide type gives 3, and
     * everything else gives 1. The tab mapping takes precedence, so a guided video in 收藏 still
     * gives 5.
     */
    private int getColumnGroup(Video video) {
        int parentPos;
        if (parentTab == 0) {
            parentPos = tabType;
        } else {
            parentPos = parentTab;
        }
        if (parentPos == EnumTabType.搜索.getValue()) {
            parentPos = 2;
        } else if (parentPos == EnumTabType.推送.getValue()) {
            parentPos = 4;
        } else if (parentPos == EnumTabType.收藏.getValue()) {
            parentPos = 5;
        } else if (parentPos == EnumTabType.本地视频.getValue()) {
            parentPos = 6;
        } else if (parentPos == EnumTabType.创作.getValue() || parentPos == EnumTabType.发布详情.getValue()
                || parentPos == EnumTabType.换配乐.getValue()) {
            parentPos = 7;
        } else if ((null != video && video.getGuideType() != 0)) {
            parentPos = 3;
        } else {
            parentPos = 1;
        }

        return parentPos;
    }


    /**
     * Records a set action with delayed saving. "key_first_set" defaults to true, so an unset flag
     * reports a first set. Unlike fillSetLogProperties, compilation and rank ids come only from
     * the presenter, with no fallback to the video's own. The tracker is flushed in finally, even
     * when building the log throws.
     */
    public void saveSetLog(Video video, String posName, String position, int btnType,
                           LogEnums.SET_TAB tab, int flag) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        try {
            boolean first = SpHelper.getInstance().getBoolean("key_first_set", true);
            int state = tab.ordinal();
            Builder builder = new Builder(tracker)
                    .video(video)
                    .tab(tabType);
            builder.withDetail()
                    .positionName(posName)
                    .positionValue(position)
                    .firstSet(first)
                    .buttonType(btnType)
                    .setTab(state);
            int parentPos = getColumnGroup(video);
            builder.column(parentPos)
                    .compilationId(compilationId)
                    .rankConfigId(rankConfigId)
                    .topicPosition(topicPosition)
                    .topicSize(topicSize)
                    .position(video.getPosition() + 1);
            fillLogByTab(builder, tab, flag);
            // Search sets are logged with columnsId 0 and search flags. Other tabs send an empty
            // keyword and their column and extra ids.
            if (tabType == EnumTabType.搜索.getValue()) {
                builder.keyword(keyword)
                        .keywordId(keywordId).searchType(searchType)
                        .search(true)
                        .hasKeywordId(keywordId > 0)
                        .tabFilter(tabFilter)
                        .columnsId(0);
            } else {
                if (tabType == EnumTabType.发布详情.getValue()) {
                    builder.creation(true).creationSource(1).productionType(video.getProductionType());
                }
                builder.keyword("").tabFilter(tabFilter)
                        .columnsId(columnsId)
                        .extraId(extraId);
            }
            int fromPositiion = 0;
            if (recommend) {
                fromPositiion = columnsId;
            }
            // The log is saved under "save_user_set_log" with a 500 ms delay through saveDelayed.
            builder.recommend(video.isRecommend())
                    .recommendColumn(fromPositiion)
                    .saveDelayed("save_user_set_log", 500);
        } catch (Throwable e) {
            Logger.e("neil", TAG + " -> doSaveSetLog", e);
        } finally {
            tracker.flush();
        }
    }

    /**
     * Picks the event path from the set tab. SET_VIDEO with type 2 also switches the operate code
     * to SET_VIDEO_TA. SET_LOCK_SCREEN and any tab not listed, such as SET_VRBT, end with
     * "set_lock_screen". A null tab leaves the builder untouched.
     */
    public void fillLogByTab(Builder builder, LogEnums.SET_TAB tab, int type) {
        if (tab != null) {
            if (tab == LogEnums.SET_TAB.SET_VIDEO) {
                if (type == 1) {
                    builder.path("preview");
                } else if (type == 2) {
                    builder.path("contacts");
                    builder.operate(LogEnums.TAB_OPERATE.SET_VIDEO_TA.ordinal());
                }
                builder.path("set_video");
            } else if (tab == LogEnums.SET_TAB.SET_WALL_PAPER) {
                builder.path("set_desktop");
            } else if (tab == LogEnums.SET_TAB.SET_RING) {
                builder.path("set_ring");
            } else if (tab == LogEnums.SET_TAB.SET_WE_CHAT) {
                builder.path("set_we_chat");
            } else if (tab == LogEnums.SET_TAB.SET_CHARGE_VIDEO) {
                builder.path("set_power_video");
            } else if (tab == LogEnums.SET_TAB.SET_WALLPAPER_AUTO) {
                builder.path("set_auto_wp");
            } else if (tab == LogEnums.SET_TAB.SET_WE_CHAT_SKIN) {
                builder.path("set_we_chat_skin");
            } else if (tab == LogEnums.SET_TAB.SET_QQ_SKIN) {
                builder.path("set_qq_skin");
            } else if (tab == LogEnums.SET_TAB.DOWNLOAD_LOCAL) {
                builder.path("download_local");
            } else {
                builder.path("set_lock_screen");
            }
        }
    }

    /**
     * Returns the live list, so changes made by onCollectChanged are visible to the holder.
     */
    public List<Integer> getFavoriteIds() {
        return favoriteIds;
    }

    /**
     * Queues the per-category daily counter update through ThreadUtils.
     */
    public void saveCategoryCountAsync(Video video) {
        ThreadUtils.execute(() -> saveCategoryCount(video));
    }

    /**
     * Counts plays per category per day. The row id joins the days since the epoch with the
     * category id, as text, then parses the result. Day 19700 and category 12, for example, give
     * id 1970012. An existing row is incremented. A new one starts at 1 with the formatted date,
     * and insert writes it back either way.
     */
    private static void saveCategoryCount(Video p) {
        try {
            CategoryCountDao dao = CategoryCountDatabase.getInstance().categoryCountDao();
            if (dao != null) {
                long now = System.currentTimeMillis();
                int timestamps = (int) Math.floor(now / (24 * 60 * 60 * 1000L));
                String gid = String.valueOf(timestamps) + p.getCategoryId();
                int id = ParseUtils.parseInt(gid);
                CategoryCount categoryCount = dao.findById(id);
                if (categoryCount != null) {
                    categoryCount.setCp_count(categoryCount.getCp_count() + 1);
                } else {
                    categoryCount = new CategoryCount(id, p.getCategoryId(), p.getCategory(), 1, DateUtil.formatDate(now));
                }
                dao.insert(categoryCount);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a personalized-behaviour log with the type's code and the given value, passing through
     * to AnalyticsTracker.
     */
    public void savePersonalizedLog(String logValue, LogEnums.PERSONALIZED_OP_TYPE type) {
        AnalyticsTracker.getInstance().savePersonalizedLog(new PersonalizedLogSaveReq(type.getCode(), logValue));
    }

    /**
     * Sends a "wp_play" user action. resource_type is 2 for image entries and 1 otherwise, and
     * hd_res reports whether HD resources were used.
     */
    public void logWallpaperPlay(Video video) {
        if (video != null) {
            UserActionLogSaveReq logSaveReq = new UserActionLogSaveReq("wp_play");
            logSaveReq.buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("hd_res", video.isUsingHdRes() ? 1 : 0);

            AnalyticsTracker.getInstance().saveUserAction(logSaveReq);
        }
    }

    /**
     * Sends "wp_fp" only after at least one complete play, with the count in fp_count.
     */
    public void logWallpaperFinish(Video video) {
        if (video != null && video.getCompletePlayCount() > 0) {
            UserActionLogSaveReq logSaveReq = new UserActionLogSaveReq("wp_fp");
            logSaveReq.buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("fp_count", video.getCompletePlayCount())
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("hd_res", video.isUsingHdRes() ? 1 : 0);
            AnalyticsTracker.getInstance().saveUserAction(logSaveReq);
        }
    }

    /**
     * Sends "resource_set" with a set_type string matching fillLogByTab's paths, except that
     * SET_LOCK_SCREEN and SET_VRBT have their own names and unlisted tabs default to "set_video".
     * A state equal to SETTING_SUCCESS's code reports status 1 with an empty reason. Any other
     * state reports 2 with errorMessage.
     */
    public void logResourceSet(Video video, LogEnums.SET_TAB type, int state,
                               String errorMessage) {
        if (video != null) {
            String setType = "set_video";
            if (type == LogEnums.SET_TAB.SET_VIDEO) {
                setType = "set_video";
            } else if (type == LogEnums.SET_TAB.SET_WALL_PAPER) {
                setType = "set_desktop";
            } else if (type == LogEnums.SET_TAB.SET_RING) {
                setType = "set_ring";
            } else if (type == LogEnums.SET_TAB.SET_LOCK_SCREEN) {
                setType = "set_lock_screen";
            } else if (type == LogEnums.SET_TAB.SET_WE_CHAT) {
                setType = "set_we_chat";
            } else if (type == LogEnums.SET_TAB.SET_CHARGE_VIDEO) {
                setType = "set_power_video";
            } else if (type == LogEnums.SET_TAB.SET_WALLPAPER_AUTO) {
                setType = "set_auto_wp";
            } else if (type == LogEnums.SET_TAB.SET_WE_CHAT_SKIN) {
                setType = "set_we_chat_skin";
            } else if (type == LogEnums.SET_TAB.SET_QQ_SKIN) {
                setType = "set_qq_skin";
            } else if (type == LogEnums.SET_TAB.DOWNLOAD_LOCAL) {
                setType = "download_local";
            } else if (type == LogEnums.SET_TAB.SET_VRBT) {
                setType = "set_vrbt";
            }
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            UserActionLogSaveReq logSaveReq = new UserActionLogSaveReq("resource_set");
            logSaveReq.buildProperties("resource_id", video.getId()).
                    buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("set_type", setType)
                    .buildProperties("hd_res", video.isUsingHdRes() ? 1 : 0);
            LogEnums.SET_STATE success = LogEnums.SET_STATE.SETTING_SUCCESS;
            tracker.saveUserAction(logSaveReq
                    .buildProperties("set_status", success.getCode() == state ? 1 : 2)
                    .buildProperties("failure_reason", success.getCode() == state ? "" : errorMessage));
        }
    }

    /**
     * Sends "wp_click" with the click location and the url as the topic. onCollectChanged calls it
     * with an empty url and "collect".
     */
    public void logWallpaperClick(Video video, String url, String clickLocation) {
        if (video != null) {
            UserActionLogSaveReq logSaveReq = new UserActionLogSaveReq("wp_click");
            logSaveReq.buildProperties("resource_id", video.getId()).
                    buildProperties("resource_name", video.getName())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("resource_type", video.getType() == EnumCollectQueryType.图片.getValue() ? 2 : 1)
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("topic", url)
                    .buildProperties("hd_res", video.isUsingHdRes() ? 1 : 0)
                    .buildProperties("click_location", clickLocation);
            AnalyticsTracker.getInstance().saveUserAction(logSaveReq);
        }
    }

    /**
     * Queues the automatic-wallpaper log through ThreadUtils.
     */
    public void saveSetWallpaperLogAsync(Video video) {
        ThreadUtils.execute(() -> saveSetWallpaperLogAuto(video));
    }

    /**
     * Queues the desktop wallpaper log through ThreadUtils.
     */
    public void saveDesktopLogAsync(Video video) {
        ThreadUtils.execute(() -> saveSetWallpaperLog(video));
    }

    /**
     * Logs a ringtone set with operate SET_RING and path "set_ring".
     */
    public void saveRingLog(Video video) {
        if (video != null) {
            Builder builder = new Builder(AnalyticsTracker.getInstance())
                    .tab(tabType);
            builder.withDetail().operate(LogEnums.TAB_OPERATE.SET_RING.ordinal()).playDuration(0);
            fillSetLogProperties(builder, video, "set_ring");
        }
    }

    /**
     * Logs a charging-video set with operate SET_CHARGE_VIDEO and path "set_power_video".
     */
    public void saveSetPowerVideoLog(Video video) {
        if (video != null) {
            Builder builder = new Builder(AnalyticsTracker.getInstance())
                    .tab(tabType);
            builder.withDetail().operate(LogEnums.TAB_OPERATE.SET_CHARGE_VIDEO.ordinal()).playDuration(0);
            fillSetLogProperties(builder, video, "set_power_video");
        }
    }

    /**
     * Logs a chat caller-show set with operate SET_WE_CHAT and path "set_we_chat".
     */
    public void saveWeChatLog(Video video) {
        if (video != null) {
            Builder builder = new Builder(AnalyticsTracker.getInstance())
                    .tab(tabType);
            builder.withDetail().operate(LogEnums.TAB_OPERATE.SET_WE_CHAT.ordinal()).playDuration(0);
            fillSetLogProperties(builder, video, "set_we_chat");
        }
    }

    /**
     * Returns true when the accessibility service is on, or when the guide could not be started.
     * Returns false only when the guide was started, in which case the caller should wait for the
     * user.
     */
    public boolean canSkipAccessibility(Activity activity) {
        if (AccessibilityEventDispatcher.getInstance().isAccessibilityEnabled()) {
            return true;
        } else if (AccessibilityEventDispatcher.getInstance().startAccessibilityGuide(activity)) {
            return false;
        }
        return true;

    }

    /**
     * Called when storage is denied. Reopens the storage dialog with a request code chosen by the
     * scene saved in requestStoragePermission: 263 for scene 0, 265 for scene 3, 275 for scene 4.
     * Other scenes get no second dialog.
     */
    @Override
    public void onDeny(List<String> deniedPermissions, int requestCode) {
        if (permissionScene == 0) {
            new MainfestPermissionStorageDialog(263, permissionFragment,
                    ImmersionPlayPresenter.this, ImmersionPlayPresenter.this)
                    .show();
        } else {
            if (permissionScene == 3) {
                new MainfestPermissionStorageDialog(265, permissionFragment,
                        ImmersionPlayPresenter.this, ImmersionPlayPresenter.this)
                        .show();
            } else if (permissionScene == 4) {
                new MainfestPermissionStorageDialog(275, permissionFragment,
                        ImmersionPlayPresenter.this, ImmersionPlayPresenter.this)
                        .show();
            }
        }
    }

    /**
     * Shows the dialog that follows a successful set. A SetSuccessDialog is shown once, only when
     * the config is sticky, the "open_first_tip" flag is still true, the user is VIP and on a
     * mobile operator. Otherwise a SuccessDialog shows the formatted message. Exceptions are
     * printed and no dialog appears.
     */
    private static void showSetResultDialog(Activity activity, DialogView listen, int actionType) {
        try {
            boolean isVipUser = DeviceInfo.isVipUser();
            if (AppConfig2.getInstance().isSticky()
                    && SpHelper.getInstance().getBoolean("open_first_tip", true)
                    && isVipUser
                    && DeviceInfo.getInstance().isMobileOperator()) {
                // The flag is cleared before showing, so this dialog appears at most once even if
                // show fails.
                SpHelper.getInstance().putBoolean("open_first_tip", false);
                SetSuccessDialog dialog = new SetSuccessDialog(activity, listen);
                dialog.show();
                return;
            }
            String name = "来电秀";
            if (actionType == EnumVideoBtnClickType.设壁纸.getValue()) {
                name = "壁纸";
            } else if (actionType == EnumVideoBtnClickType.设铃声.getValue()) {
                name = "铃声";
            } else if (actionType == EnumVideoBtnClickType.设锁屏.getValue()) {
                name = "锁屏";
            } else if (actionType == EnumVideoBtnClickType.设微信来电.getValue()) {
                name = "微信来电秀";
            } else if (actionType == EnumVideoBtnClickType.设充电视频.getValue()) {
                name = "充电视频";
            } else if (actionType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
                name = "聊天皮肤";
            } else if (actionType == EnumVideoBtnClickType.设QQ皮肤.getValue()) {
                name = "QQ皮肤";
            }
            // The resource string is formatted with the resource's display name, which defaults to
            // "来电秀". An automatic wallpaper change replaces the message with "设置成功".
            String msg = String.format(activity.getString(2131756106), name);
            if (actionType == EnumVideoBtnClickType.自动换.getValue()) {
                msg = "设置成功";
            }
            // For VIP users, opening this dialog also clears "open_vip_first_tip".
            boolean isVip = SpHelper.getInstance().isEnabled("is_vip");
            if (isVip) {
                SpHelper.getInstance().putBoolean("open_vip_first_tip", false);
            }
            SuccessDialog dialog = new SuccessDialog(activity, msg, listen);
            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a local list on the io scheduler and tells the view on the main thread. The emitted
     * QueryVideoResp is empty and only signals completion, because loadLocalVideos has already
     * replaced videoList. The true argument makes observeOn delay any error until pending items
     * are delivered.
     */
    private void queryLocalVideos() {
        Logger.d("neil", "doQueryLocalVideos..." + tabType);
        Observable.<QueryVideoResp>create(emitter -> loadLocalVideos(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new ErrorSubscriber<QueryVideoResp>(rxErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        // The list is shown as complete, with no further pages.
                        if (mRootView != null && videoList != null) {
                            mRootView.onSuccess(videoList, 0, 0);
                            mRootView.hasMore(false);
                        }
                    }
                });
    }

    /**
     * Replaces videoList from the source for the tab: the caller-show or wallpaper database,
     * lock-screen videos, or other set videos. For 锁屏 without float-window permission the list is
     * left unchanged. Exactly one item and a completion are emitted afterwards.
     */
    private void loadLocalVideos(ObservableEmitter<QueryVideoResp> emitter) throws Exception {
        if (tabType == EnumTabType.我设置的来电秀.getValue()) {
            videoList = CallerShowDatabase.getInstance().videoDao().getAll();
        } else if (tabType == EnumTabType.壁纸.getValue()) {
            videoList = WallPaperDatabase.getInstance().videoDao().getAll();
        } else if (tabType == EnumTabType.锁屏.getValue()) {
            if (AccessibilityEventDispatcher.getInstance().hasFloatWindowPermission()) {
                videoList = VideoUtils.getLockScreenVideos();
            }
        } else if (tabType == EnumTabType.其他设置.getValue()) {
            videoList = VideoUtils.getOtherSetVideos();
        }
        emitter.onNext(new QueryVideoResp());
        emitter.onComplete();
    }

    /**
     * Central pager. After the stale-request guard, 做同款 and 发布详情 go to their own loaders. Every
     * other tab picks one request on one of four response types and subscribes to it. Each success
     * handler merges the page, may insert ads, reports the old size and the count added, and
     * advances pageIndex when has_more is true. A tab or filter that matches no request returns
     * without a network call.
     */
    public void doQueryVideos(int pageIndex, boolean isLoadMore) {
        Logger.d("neil", TAG + " -> doQueryVideos -> position: " + pageIndex + ", currentPosition: "
                + currentPageIndex + ", videoSize: " + videoList.size() + ", columnsId: " + columnsId);
        // A load-more call for a position behind currentPageIndex is dropped while the list is
        // longer than currentPageIndex. For example, with currentPageIndex 8 and 20 items, a call
        // for position 5 ends here, while a call from dropDown passes because 0 is never less than
        // the reset 0.
        if (pageIndex < currentPageIndex && videoList != null
                && currentPageIndex < videoList
                .size() && isLoadMore) {
            return;
        }
        if (tabType == EnumTabType.做同款.getValue()) {
            queryVideosByPage(pageIndex, isLoadMore);
            return;
        } else if (tabType == EnumTabType.发布详情.getValue()) {
            queryProductions(pageIndex, isLoadMore);
            return;
        }

        // currentPageIndex is updated only after the early hand-offs, because those loaders apply
        // the guard and set it themselves.
        currentPageIndex = pageIndex;
        Observable<QueryVideoResp> observable = null;
        Observable<QueryMouldResp> templateObs = null;
        Observable<QueryVideoListResp> videoOb = null;
        Observable<QueryCreatorProductionResp> creatorOb = null;
        if (tabType == EnumTabType.视频彩铃.getValue()) {
            BaseQueryRingReq req = new BaseQueryRingReq(this.pageIndex, pageSize);
            videoOb = mModel.querySettingVrbtList(req);
        } else {
            if (tabType == EnumTabType.搜索.getValue()) {
                Logger.d("neil", TAG + " -> mKeywordId : " + keywordId);
                Logger.d("neil", TAG + " -> mKeyword : " + keyword);
                // The last argument is 1 only when searchType is 3. The endpoint then depends on
                // tabFilter: 动静混合, 动态壁纸 or 静态壁纸. Any other filter leaves every observable null, so
                // no request is sent.
                VideoPageReq req = new VideoPageReq(this.pageIndex, pageSize,
                        keywordId, keyword, searchType == 3 ? 1 : 0);
                if (tabFilter == EnumTabType.动静混合.getValue()) {
                    observable = mModel.queryNewVideos(req);
                } else if (tabFilter == EnumTabType.动态壁纸.getValue()) {
                    observable = mModel.queryLiveVideos(req);
                } else if (tabFilter == EnumTabType.静态壁纸.getValue()) {
                    observable = mModel.queryRankVideos(req);
                }
            } else if (tabType == EnumTabType.搜索推荐.getValue()) {
                VideoPageReq req = new VideoPageReq(this.pageIndex, pageSize);
                observable = mModel.queryChannelVideos(req);
            } else if (tabType == EnumTabType.合集.getValue() || tabType ==
                    EnumTabType.热点.getValue()) {
                // 合集 and 热点 page by compilation id with the stored sort type.
                VideoPageReq req = new VideoPageReq(this.pageIndex, pageSize,
                        compilationId, sortType);
                observable = mModel.queryFollowVideos(req);
            } else if (tabType == EnumTabType.分类栏目.getValue() && !TextUtils
                    .isEmpty(categoryName)) {
                VideoPageReq req = new VideoPageReq(this.pageIndex, pageSize,
                        categoryName);
                observable = mModel.queryCategoryVideos(req);

            } else if (tabType == EnumTabType.同分类.getValue()) {
                // Once an earlier response had no more data, lastPage equals pageIndex. This check
                // then stops the same last page from being requested again. 投票壁纸 uses the same
                // check.
                if (this.pageIndex == lastPage) {
                    // 防止加载多余的一页
                    return;
                }
                QueryVideoByTagReq req = new QueryVideoByTagReq(this.pageIndex,
                        pageSize, categoryName, null, null, sortType);
                observable = mModel.queryVideoByTag(req);
            } else if (tabType == EnumTabType.投票壁纸.getValue()) {
                if (this.pageIndex == lastPage) {
                    // 防止加载多余的一页
                    return;
                }
                Logger.d("neil", TAG + " ->  -> doQueryVideos -> 投票壁纸: : " + columnsId);
                VoteQueryVideoReq req = new VoteQueryVideoReq(this.pageIndex, pageSize, columnsId);
                observable = mModel.queryVoteVideos(req);
            } else if (tabType == EnumTabType.同标签.getValue()) {
                QueryVideoByTagReq req = new QueryVideoByTagReq(this.pageIndex,
                        pageSize, null, null, tagName, sortType);
                observable = mModel.queryVideoByTag(req);
            } else if (tabType == EnumTabType.秀友原创.getValue()) {
                VideoPageReq req = new VideoPageReq(this.pageIndex, pageSize, columnsId);
                observable = mModel.queryHotVideos(req);
            } else if (tabType == EnumTabType.原创作者主页.getValue()) {
                // Creator pages always request 20 items, whatever pageSize is set to.
                QueryCreatorProductionReq req = new QueryCreatorProductionReq(this.pageIndex, 20,
                        creatorId);
                creatorOb = mModel.queryCreatorProductions(req);

            } else if (tabType == EnumTabType.收藏.getValue()) {
                // The collection endpoint counts pages from 0, so page 1 is sent as 0. A pageIndex
                // of 0 or less is sent as 0 as well.
                int pageIndexReq = 0;
                if (this.pageIndex > 0) {
                    pageIndexReq = this.pageIndex - 1;
                }
                VideoPageReq req = new VideoPageReq(pageIndexReq,
                        pageSize);
                req.setVideoType(EnumCollectQueryType.全部.getValue());
                observable = mModel.queryAlbumVideos(req);
            } else if (tabType == EnumTabType.影集模板.getValue()) {
                QueryMouldReq req = new QueryMouldReq(this.pageIndex, pageSize);
                templateObs = mModel.queryMould(req);
            } else if (tabType == EnumTabType.动态壁纸.getValue()
                    || tabType == EnumTabType.静态壁纸.getValue()
                    || tabType == EnumTabType.分类.getValue()) {
                // Wallpaper and 分类 tabs use the recommendation endpoint when opened as a
                // recommendation. Otherwise they use the page endpoint with a fixed type value of
                // 2.
                if (recommend) {
                    QueryWallpaperRecommendReq req = new QueryWallpaperRecommendReq(this.pageIndex,
                            pageSize, columnsId);
                    observable = mModel.queryWallpaperRecommend(req);
                } else {
                    int type = 2;
                    QueryWallpaperPageReq req = new QueryWallpaperPageReq(this.pageIndex, pageSize,
                            columnsId, extraId, type);
                    observable = mModel.queryWallpaperPage(req);
                }
            } else if (tabType == EnumTabType.热门视频.getValue()) {
                HotSpotVideoReq req = new HotSpotVideoReq(this.pageIndex, 20, hotType);
                observable = mModel.queryHotSpotVideos(req);
            } else if (tabType == EnumTabType.今日主推.getValue()) {
                BaseQueryReq req = new BaseQueryReq(this.pageIndex, 20);
                observable = mModel.queryTagVideos(req);
            } else if (tabType == EnumTabType.AI绘画作品.getValue()) {
                BaseQueryReq req = new BaseQueryReq(this.pageIndex, 20);
                observable = mModel.queryCategoryVideos(req);
            } else if (tabType == EnumTabType.来电壁纸.getValue() || tabType == EnumTabType.聊天皮肤.getValue()) {
                QueryTabVideoListReq req = new QueryTabVideoListReq(this.pageIndex, 20, columnsId);
                observable = mModel.queryTabVideos(req);
            } else if (tabType == EnumTabType.首页功能入口.getValue()) {
                QueryHomeEnterListReq req = new QueryHomeEnterListReq(this.pageIndex, 20, columnsId);
                observable = mModel.queryHomeEnterVideos(req);
            } else if (tabType == EnumTabType.节日专栏.getValue()) {
                QueryFestivalPageReq req = new QueryFestivalPageReq(this.pageIndex, 20, columnsId);
                observable = mModel.queryFestivalVideos(req);
            } else if (tabType == EnumTabType.首页创作.getValue()) {
                VideoPageReq req = new VideoPageReq(this.pageIndex, pageSize);
                observable = mModel.queryBaseVideos(req);
            } else {
                // Remaining tabs query by tag key when one is set, otherwise by column id when it
                // is positive. With neither, no request is sent.
                if (!TextUtils.isEmpty(tagKey)) {
                    VideoPageReq req = new VideoPageReq(this.pageIndex, pageSize,
                            tagKey);
                    observable = mModel.queryCityVideos(req);
                } else if (columnsId > 0) {
                    VideoPageReq req = new VideoPageReq(this.pageIndex, pageSize,
                            columnsId);
                    observable = mModel.queryPageVideos(req);
                }
            }
        }

        // Exactly one of the four observables can be non-null, since each branch above assigns a
        // single one. Each is bound to the view's lifecycle and its result is handled on the main
        // thread.
        if (observable != null) {
            observable.subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showLoadingForList(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideLoadingForList())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorSubscriber<QueryVideoResp>(rxErrorHandler) {
                        @Override
                        public void onNext(QueryVideoResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                if (resp != null && resp.isFlag()
                                        && resp.getData() != null && !resp.getData().isEmpty()) {
                                    // In 收藏, page 1 keeps a non-empty list shorter than pageSize
                                    // and drops the response. An empty list or a full one is
                                    // replaced before the new page is added.
                                    if (ImmersionPlayPresenter.this.pageIndex == 1
                                            && tabType == EnumTabType.收藏.getValue()) {
                                        if (videoList == null || videoList.size() <= 0 || videoList
                                                .size() >= pageSize) {
                                            videoList = new ArrayList<>();
                                        } else {
                                            return;
                                        }
                                    }
                                    oldItemCount = videoList.size();
                                    Logger.d("neil", " -> oldItemCount : " + oldItemCount);
                                    videoList.addAll(resp.getData());
                                    // 收藏 and 我的设置历史 never get ad items. Every other tab in this
                                    // branch does, when ads are enabled.
                                    if (tabType != EnumTabType.收藏.getValue() && tabType != EnumTabType.我的设置历史.getValue()) {
                                        fillWithAdList();
                                    }
                                    addedItemCount = videoList.size() - oldItemCount;
                                    Logger.d("neil", " -> size : " + videoList.size());
                                    Logger.d("neil", " -> addedItemCount : " + addedItemCount);
                                    mRootView.onSuccess(videoList, oldItemCount, addedItemCount);
                                    mRootView.hasMore(resp.has_more());
                                    // Only the listed tab types ask the view to refresh after page
                                    // 1. Other tabs just append.
                                    if (ImmersionPlayPresenter.this.pageIndex == 1) {
                                        if (tabType == EnumTabType.精选.getValue()
                                                || tabType == EnumTabType.推荐.getValue()
                                                || tabType == EnumTabType.分类栏目.getValue()
                                                || tabType == EnumTabType.合集.getValue() || tabType ==
                                                EnumTabType.热点.getValue() ||
                                                tabType == EnumTabType.搜索.getValue()
                                                || tabType == EnumTabType.做同款.getValue()
                                                || tabType == EnumTabType.同分类.getValue()
                                                || tabType == EnumTabType.同标签.getValue()
                                                || tabType == EnumTabType.秀友原创.getValue()
                                                || tabType == EnumTabType.动态壁纸.getValue()
                                                || tabType == EnumTabType.静态壁纸.getValue()
                                                || tabType == EnumTabType.分类.getValue()
                                                || tabType == EnumTabType.列表栏目.getValue() ||
                                                tabType == EnumTabType.来电壁纸.getValue() ||
                                                tabType == EnumTabType.聊天皮肤.getValue() ||
                                                tabType == EnumTabType.投票壁纸.getValue()
                                        ) {
                                            mRootView.refresh();
                                        }
                                    }

                                    // Without more data the page index stays where it is. For 同分类,
                                    // 同标签 and 投票壁纸 it is saved as lastPage.
                                    if (resp.has_more()) {
                                        ImmersionPlayPresenter.this.pageIndex += 1;
                                    } else {
                                        if (tabType == EnumTabType.同分类.getValue()
                                                || tabType == EnumTabType.同标签.getValue()
                                                || tabType == EnumTabType.投票壁纸.getValue()) {
                                            lastPage = ImmersionPlayPresenter.this.pageIndex;
                                        }
                                    }
                                } else {
                                    String msg = "";
                                    if (TextUtils.isEmpty(resp.getMsg())) {
                                        msg = "数据为空";
                                    } else {
                                        msg = resp.getMsg();
                                    }
                                    mRootView.showMessage(msg);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mRootView != null) {
                                mRootView.onError(e);
                            }
                        }
                    });
        } else if (templateObs != null) {
            // Template results come as MouldInfo and are wrapped into Video items tagged with the
            // current tab type. Page 1 replaces the list, with no ads inserted.
            templateObs
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showLoadingForMould(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideLoadingForMould())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorSubscriber<QueryMouldResp>(rxErrorHandler) {
                        @Override
                        public void onNext(QueryMouldResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                if (resp != null && resp.isFlag()
                                        && resp.getData() != null && resp.getData() != null) {
                                    if (ImmersionPlayPresenter.this.pageIndex == 1) {
                                        videoList = new ArrayList<>();
                                    }
                                    List<Video> videos = new ArrayList<>();
                                    for (MouldInfo info : resp.getData()) {
                                        videos.add(new Video(info, tabType));
                                    }
                                    oldItemCount = videoList.size();
                                    videoList.addAll(videos);
                                    addedItemCount = videoList.size() - oldItemCount;
                                    mRootView.onSuccess(videoList, oldItemCount, addedItemCount);
                                    mRootView.hasMore(resp.has_more());
                                    if (ImmersionPlayPresenter.this.pageIndex == 1) {
                                        mRootView.refresh();
                                    }
                                    if (resp.has_more()) {
                                        ImmersionPlayPresenter.this.pageIndex += 1;
                                    }
                                } else {
                                    String msg = "";
                                    if (TextUtils.isEmpty(resp.getMsg())) {
                                        msg = "数据为空";
                                    } else {
                                        msg = resp.getMsg();
                                    }
                                    mRootView.showMessage(msg);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mRootView != null) {
                                mRootView.onError(e);
                            }
                        }
                    });
        } else if (creatorOb != null) {
            // Creator productions are appended without ads. Page 1 replaces the list and triggers
            // a refresh.
            creatorOb
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showLoadingForCreator(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideLoadingForCreator())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorSubscriber<QueryCreatorProductionResp>(rxErrorHandler) {
                        @Override
                        public void onNext(QueryCreatorProductionResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                if (resp != null && resp.isFlag()
                                        && resp.getData() != null && resp.getData().getVideo_list() != null) {
                                    if (ImmersionPlayPresenter.this.pageIndex == 1) {
                                        videoList = new ArrayList<>();
                                    }
                                    oldItemCount = videoList.size();
                                    videoList.addAll(resp.getData().getVideo_list());
                                    addedItemCount = videoList.size() - oldItemCount;
                                    mRootView.onSuccess(videoList, oldItemCount, addedItemCount);
                                    mRootView.hasMore(resp.has_more());
                                    if (ImmersionPlayPresenter.this.pageIndex == 1) {
                                        mRootView.refresh();
                                    }
                                    if (resp.has_more()) {
                                        ImmersionPlayPresenter.this.pageIndex += 1;
                                    }
                                } else {
                                    String msg = "";
                                    if (TextUtils.isEmpty(resp.getMsg())) {
                                        msg = "数据为空";
                                    } else {
                                        msg = resp.getMsg();
                                    }
                                    mRootView.showMessage(msg);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mRootView != null) {
                                mRootView.onError(e);
                            }
                        }
                    });
        } else if (videoOb != null) {
            // Ring-video settings results come from getList rather than getData. They are appended
            // without ads, and page 1 replaces the list.
            videoOb
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showLoadingForVrbtList(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> hideLoadingForVrbtList())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorSubscriber<QueryVideoListResp>(rxErrorHandler) {
                        @Override
                        public void onNext(QueryVideoListResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                if (resp != null && resp.isFlag()
                                        && resp.getList() != null && resp.getList() != null) {
                                    if (ImmersionPlayPresenter.this.pageIndex == 1) {
                                        videoList = new ArrayList<>();
                                    }
                                    oldItemCount = videoList.size();
                                    videoList.addAll(resp.getList());
                                    addedItemCount = videoList.size() - oldItemCount;
                                    mRootView.onSuccess(videoList, oldItemCount, addedItemCount);
                                    mRootView.hasMore(resp.has_more());
                                    if (ImmersionPlayPresenter.this.pageIndex == 1) {
                                        mRootView.refresh();
                                    }
                                    if (resp.has_more()) {
                                        ImmersionPlayPresenter.this.pageIndex += 1;
                                    }
                                } else {
                                    String msg = "";
                                    if (TextUtils.isEmpty(resp.getMsg())) {
                                        msg = "数据为空";
                                    } else {
                                        msg = resp.getMsg();
                                    }
                                    mRootView.showMessage(msg);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mRootView != null) {
                                mRootView.onError(e);
                            }
                        }
                    });
        }
    }

    /**
     * Shows a generic error toast from a string resource. Failures are only logged.
     */
    public void showError() {
        try {
            ToastUtils.getInstance().show(GlobalApp.getContext().getString(2131755229));
        } catch (Throwable e) {
            Logger.e("neil", TAG + " -> showError", e);
        }
    }

    /**
     * Only the no-network view is handled here; a click on it asks the view to reload.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.no_network_content) {
            if (mRootView != null) {
                mRootView.reload();
            }
        }
    }

    /**
     * Forwards the dismissal of a dialog that was given this presenter as its callback to the
     * view.
     */
    @Override
    public void onDismiss() {
        if (mRootView != null) {
            mRootView.onDismiss();
        }
    }

    /**
     * Runs 800 ms after deleteCollectAndRefresh queues the deletion. It shows a toast from a
     * string resource and posts a WallpaperChangedEvent on EventBus2.
     */
    private static void notifyWallpaperChanged() {
        // 提示用户
        ToastUtils.getInstance().showResource(2131755205);
        EventBus2.getDefault().post(new WallpaperChangedEvent());
    }

    /**
     * This and each following show/hide pair are passed to doOnSubscribe and doFinally of one
     * request chain, named after the request they serve. The throws clause matches RxJava's
     * Consumer and Action signatures.
     */
    private static void showLoadingForDelete(Disposable disposable) throws Exception {
    }

    private static void hideLoadingForDelete() throws Exception {
    }

    private static void showLoadingForVrbt(Disposable disposable) throws Exception {
    }

    private static void hideLoadingForVrbt() throws Exception {
    }

    private static void showLoadingForProduction(Disposable disposable) throws Exception {
    }

    private static void hideLoadingForProduction() throws Exception {
    }

    private static void showLoadingForVideos(Disposable disposable) throws Exception {
    }

    private static void hideLoadingForVideos() throws Exception {
    }

    private static void showLoadingForList(Disposable disposable) throws Exception {
    }

    private static void hideLoadingForList() throws Exception {
    }

    private static void showLoadingForCreator(Disposable disposable) throws Exception {
    }

    private static void hideLoadingForCreator() throws Exception {
    }

    private static void showLoadingForMould(Disposable disposable) throws Exception {
    }

    private static void hideLoadingForMould() throws Exception {
    }

    private static void showLoadingForVrbtList(Disposable disposable) throws Exception {
    }

    private static void hideLoadingForVrbtList() throws Exception {
    }

    private static void showLoadingForRecommend(Disposable disposable) throws Exception {
    }

    private static void hideLoadingForRecommend() throws Exception {
    }

    private static void showLoadingForQuery(Disposable disposable) throws Exception {
    }

    private static void hideLoadingForQuery() throws Exception {
    }
}
