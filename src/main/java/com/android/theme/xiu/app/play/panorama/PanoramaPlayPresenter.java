package com.android.theme.xiu.app.play.panorama;

import android.app.Activity;
import android.text.TextUtils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.database.SetPanoramaHistoryDatabase;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.DeleteCollectReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.req.SaveCollectReq;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.android.theme.xiu.widget.SuccessDialog;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;
import app.account.ErrorSubscriber;
import app.callback.DialogView;
import app.util2.SpHelper;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import contract.IPanoramaPlayModel;
import contract.PanoramaPlayView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import util.Logger;

/**
 * Pages the gravity (panorama) wallpapers for PanoramaPlayFragment: the list it was opened on
 * (favourites, a search, a wallpaper column or the gravity feed), one page of pageSize at a time,
 * and the logs and records of what the user sets from it.
 */
public class PanoramaPlayPresenter extends BasePresenter<IPanoramaPlayModel, PanoramaPlayView> {

    static final String LOG_TAG = "devlog";

    RxErrorHandler errorHandler;

    private final List<Video> videoList = new ArrayList<>();
    /**
     * Videos the user un-collected on the favourites tab; the caller drops them from its list.
     */
    private final ArrayList<Video> removedVideos = new ArrayList<>();
    private int currentPage = 1;
    private int pageSize = 20;
    private int columnsId;
    private int source;
    private int compilationId;
    private int searchKeywordId;
    private String searchKeyword;
    private String category;
    private String topic;
    private boolean wallpaperRecommend;
    private boolean loading;
    private boolean hasMore = true;
    private Video selectedVideo;
    private Disposable pageDisposable;

    public PanoramaPlayPresenter(IPanoramaPlayModel model, PanoramaPlayView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Remembers what the screen lists and loads its first page. pageIndex is the page the caller's
     * list has reached already (1 = none).
     */
    public void loadData(int columnsId, int amuseLocation, int pcolumnsId, int pageIndex, int source, int from,
                         int searchKeywordId, String searchKeyword, int searchKeywordPos, int pageSize,
                         boolean isFirstTab, String category, String topic, int compilationId,
                         boolean isWallpaperRecommend) {
        this.columnsId = columnsId;
        this.source = source;
        this.searchKeywordId = searchKeywordId;
        this.searchKeyword = searchKeyword;
        this.pageSize = pageSize;
        this.category = category;
        this.topic = topic;
        this.compilationId = compilationId;
        this.wallpaperRecommend = isWallpaperRecommend;
        this.currentPage = Math.max(pageIndex, 1);
        queryPage();
    }

    /**
     * The next page, unless one is on its way or the last page came already.
     */
    public void loadMore(int position, boolean preload) {
        Logger.debug(LOG_TAG, TAG + " -> loadMore " + position + ", preload " + preload);
        if (!loading && hasMore) {
            queryPage();
        }
    }

    /**
     * Pull to refresh: the list starts again from page 1.
     */
    public void dropDown() {
        if (pageDisposable != null) {
            pageDisposable.dispose();
        }
        currentPage = 1;
        hasMore = true;
        videoList.clear();
        queryPage();
    }

    /**
     * The list is reloaded when the user comes back to the first tab and had scrolled into it.
     */
    public boolean shouldReload(int currentPosition, boolean isFirstTab) {
        return isFirstTab && currentPosition > 0 && currentPosition >= videoList.size();
    }

    Observable<QueryVideoResp> pageRequest(int page) {
        if (source == EnumTabType.收藏.getCode()) {
            return mModel.queryCollectPage(new VideoPageReq(page, pageSize));
        }
        if (!TextUtils.isEmpty(searchKeyword)) {
            return mModel.searchMix(new VideoPageReq(page, pageSize, searchKeywordId, searchKeyword, source));
        }
        if (compilationId > 0) {
            return mModel.queryColumnsPage(new VideoPageReq(page, pageSize, compilationId, 0));
        }
        if (!TextUtils.isEmpty(category) || !TextUtils.isEmpty(topic)) {
            return mModel.queryColumnsPage(new VideoPageReq(page, pageSize, category, topic, null));
        }
        if (wallpaperRecommend) {
            return mModel.queryWallpaperPage(new QueryWallpaperPageReq(page, pageSize, columnsId, 0, 2));
        }
        if (columnsId > 0) {
            return mModel.queryColumnsPage(new VideoPageReq(page, pageSize, columnsId));
        }
        return mModel.queryGravityContent(new BaseQueryReq(page, pageSize));
    }

    private void queryPage() {
        if (mModel == null) {
            return;
        }
        loading = true;
        final int page = currentPage;
        pageRequest(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loading = false)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doOnSubscribe(d -> pageDisposable = d)
                .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        onPage(page, resp);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mRootView != null) {
                            mRootView.onError(throwable);
                        }
                    }
                });
    }

    void onPage(int page, QueryVideoResp resp) {
        if (mRootView == null) {
            return;
        }
        boolean filled = resp != null && resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty();
        if (!filled) {
            hasMore = false;
            mRootView.hasMore(false);
            if (videoList.isEmpty()) {
                mRootView.showEmptyView();
            }
            return;
        }
        if (page == 1) {
            videoList.clear();
        }
        videoList.addAll(resp.getData());
        hasMore = resp.has_more();
        mRootView.onSuccess(new ArrayList<>(videoList), pageSize, page);
        mRootView.hasMore(hasMore);
        if (page == 1) {
            mRootView.refresh();
        }
        if (hasMore) {
            currentPage = page + 1;
        }
    }

    public void onVideoSelected(Video video) {
        selectedVideo = video;
        AnalyticsTracker.getInstance().saveVideoAction("wp_play", video);
    }

    /**
     * The un-collected videos of the favourites tab, handed back to the list the user came from.
     */
    public ArrayList<Video> getResultVideos() {
        return removedVideos;
    }

    /**
     * collected true adds the video to the user's favourites, false removes it.
     */
    public void collect(boolean collected, Video video) {
        if (video == null || mModel == null) {
            return;
        }
        Observable<BaseResp> request = collected ? mModel.saveCollect(new SaveCollectReq(video))
                : mModel.deleteCollect(new DeleteCollectReq(video.getId()));
        if (collected) {
            removedVideos.remove(video);
        } else if (!removedVideos.contains(video)) {
            removedVideos.add(video);
        }
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        super.onNext(resp);
                        Logger.debug(LOG_TAG, TAG + " -> collect " + collected + " : " + resp.isFlag());
                    }
                });
    }

    /**
     * Removes a set wallpaper from "my wallpapers".
     */
    public void deleteVideo(Video video) {
        if (video != null) {
            ThreadUtils.runInBackground(() -> WallPaperDatabase.getInstance().videoDao().delete(video));
        }
    }

    public void saveWallpaperVideoDb(Video video, String clickKey, int id) {
        if (video == null) {
            return;
        }
        ThreadUtils.runInBackground(() -> {
            Video record = video.clone(clickKey, EnumTabType.壁纸.getCode(), System.currentTimeMillis());
            WallPaperDatabase.getInstance().videoDao().insert(record);
        });
    }

    public LogEnums.SET_TAB getSetTab(int clickType) {
        if (clickType == EnumVideoBtnClickType.设壁纸.getCode()) {
            return LogEnums.SET_TAB.SET_WALL_PAPER;
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {
            return LogEnums.SET_TAB.SET_LOCK_SCREEN;
        }
        return LogEnums.SET_TAB.SET_VIDEO;
    }

    // ---- logs ----

    public void logSetClick(Video video) {
        AnalyticsTracker.getInstance().saveVideoAction("wp_click", video);
    }

    /**
     * A set attempt: its state (LogEnums.SET_STATE code), the reason it stopped and the
     * permissions still missing.
     */
    public void saveSetLog(Video video, String reason, String permissions, int state, LogEnums.SET_TAB tab, int usage) {
        if (video != null) {
            AnalyticsTracker.getInstance().saveUserAction(AnalyticsTracker.videoAction("resource_set_state", video)
                    .buildProperties("set_type", tab.toString())
                    .buildProperties("set_state", state)
                    .buildProperties("set_usage", usage)
                    .buildProperties("reason", reason == null ? "" : reason)
                    .buildProperties("permissions", permissions == null ? "" : permissions));
        }
    }

    public void saveSetTabLog(Video video, LogEnums.SET_TAB tab, int state, String reason) {
        AnalyticsTracker.getInstance().saveSetResult(video, tab, state, reason);
    }

    /**
     * Counts the wallpapers set today, for the daily limit of free sets.
     */
    public void saveSetCount(Video video) {
        String key = "panorama_set_count_" + android.text.format.DateFormat.format("yyyyMMdd", System.currentTimeMillis());
        SpHelper.getInstance().putInt(key, SpHelper.getInstance().getInt(key, 0) + 1);
    }

    public void saveChargeLog(Video video, String clickKey, String action) {
        if (video != null) {
            AnalyticsTracker.getInstance().saveUserAction(AnalyticsTracker.videoAction("charge_set", video)
                    .buildProperties("set_type", action)
                    .buildProperties("click_key", clickKey));
        }
    }

    /**
     * Tells the user the set worked; the dialog reports back through dialogView. The gravity
     * wallpaper goes into its set history (the history page's 重力壁纸).
     */
    public void uploadSetResult(Activity activity, Video video, int clickType, DialogView dialogView) {
        if (video != null) {
            ThreadUtils.runInBackground(() -> SetPanoramaHistoryDatabase.getInstance().videoDao()
                    .insert(video.clone(EnumTabType.我的设置历史.getCode(), System.currentTimeMillis())));
        }
        saveSetTabLog(video, getSetTab(clickType), LogEnums.SET_STATE.SETTING_SUCCESS.getCode(), null);
        if (activity != null && !activity.isFinishing()) {
            String title = clickType == EnumVideoBtnClickType.设锁屏.getCode() ? "锁屏" : "壁纸";
            String text = String.format(activity.getString(R.string.dialog_message_set_success), title);
            activity.runOnUiThread(() -> new SuccessDialog(activity, text, dialogView).show());
        }
    }

    /**
     * The wallpaper was reset to the system default (VideoUtils.reset): the user is told so.
     */
    public void handleDefaultClick(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            ToastUtils.getInstance().show("已恢复默认壁纸");
        }
    }
}
