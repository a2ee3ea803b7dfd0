/*
 * Loads the video list shown by a VideoListView tab and feeds it to the view on the main thread
 * through onSuccess and hasMore. Callers first set columnsId and category, plus videoSetType, and
 * then call dropDown. dropDown resets paging and picks a source: the remote creator-production
 * query, the remote settings query, or a local list built on the io thread from databases and
 * VideoUtils. pageIndex and videoList are shared by every path and are mutated inside the
 * subscriber callbacks. The injector has to set errorHandler before a query runs, because each
 * subscriber is built with it.
 */
package com.android.theme.xiu.app.videolist;

import com.android.theme.xiu.database.CallerShowDatabase;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetType;
import com.android.theme.xiu.model.req.QueryCreatorProductionReq;
import com.android.theme.xiu.model.resp.QueryCreatorProductionResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;
import com.galmevio.client.domain.entity.User;

import app.permission2.DeviceUtils2;

import app.event.LevelHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.integration.EventBusManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import app.util2.FileUtils2;
import util.Logger;
import app.util2.SpHelper;
import app.util2.ToastUtils;
import app.util2.VideoUtils;

import videolist.VideoListApi;
import videolist.VideoListView;

public class VideoListPresenter extends BasePresenter<VideoListApi, VideoListView> {
    /**
     * Package-private so VideoListPresenter_MembersInjector can assign it; onDestroy clears it.
     */
    RxErrorHandler errorHandler;

    /**
     * This 1-based page is the one the next remote request asks for. dropDown resets it to 1, and
     * it advances only when a response reports has_more.
     */
    private int pageIndex = 1;
    private int videoSetType;//视频类型

    private String category;
    /**
     * dropDown replaces the list object instead of clearing it. That lets loadLocalVideos notice
     * that a reload started after it began.
     */
    private List<Video> videoList = new ArrayList<>();

    public VideoListPresenter(VideoListApi model, VideoListView rootView) {
        super(model, rootView);
    }

    private int columnsId;//栏目id

    public int getColumnsId() {
        return columnsId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * columnsId selects the branch taken in dropDown, and category is sent in
     * QueryCreatorProductionReq.
     */
    public void setColumnsAndCategory(int columnsId, String category) {
        this.columnsId = columnsId;
        this.category = category;
    }

    public void setVideoSetType(int videoSetType) {
        this.videoSetType = videoSetType;
    }

    /**
     * A columnsId that matches neither tab leaves an empty list and makes no request. Any
     * Throwable is only logged, so the view then receives no callback at all.
     */
    public void dropDown() {
        try {
            Logger.debug("dev", TAG + " -> dropDown: " + columnsId);
            pageIndex = 1;
            videoList = new ArrayList<>();
            if (columnsId == EnumTabType.我设置的来电秀.getCode()) {
                Logger.debug("dev", TAG + " -> 请求数据：" + columnsId);
                if (videoSetType == EnumVideoSetType.视频彩铃.getCode()) {
                    querySettingVrbtList2();
                } else {
                    loadLocalVideos();
                }
            } else if (columnsId == EnumTabType.原创作者主页.getCode()) {
                queryCreatorProductions();
            }
        } catch (Throwable t) {
            Logger.e("dev", TAG + " -> dropDown", t);
        }
    }

    /**
     * Each call fetches the page at pageIndex, so repeated calls page forward only after onNext
     * has advanced the index. With mModel null the call does nothing.
     */
    public void queryCreatorProductions() {
        if (mModel == null) {
            return;
        }
        int pageSize = 20;
        Observable<QueryCreatorProductionResp> observable = mModel.queryCreatorProduction(new QueryCreatorProductionReq(pageIndex,
                pageSize, category));
        ErrorSubscriber subscriber = new ErrorSubscriber<QueryCreatorProductionResp>(errorHandler) {
            @Override
            public void onNext(QueryCreatorProductionResp resp) {
                super.onNext(resp);
                if (mRootView == null) {
                    return;
                }
                // Appends the page and reports only the new range. For example, 20 items held plus
                // 15 received gives startIndex 20 and newItemCount 15. A response with flag false
                // or null data reaches the view not at all.
                if (resp != null && resp.isFlag() && resp.getData() != null) {
                    startIndex = videoList.size();
                    videoList.addAll(resp.getData().getVideo_list());
                    newItemCount = videoList.size() - startIndex;
                    mRootView.onSuccess(videoList, startIndex, newItemCount);
                    // The total count is posted on the event bus only when it is positive.
                    if (resp.getData().getTotal_count() > 0) {
                        EventBusManager.getInstance().post(new LevelHolder(resp.getData().getTotal_count()));
                    }
                    mRootView.hasMore(resp.has_more());
                    if (resp.has_more()) {
                        pageIndex++;
                        Logger.debug("dev", TAG + " -> mCurrPageIndex:" + pageIndex);
                    }
                }
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * These hold the range appended by the latest creator-production page and are read only inside
     * its onNext.
     */
    private int startIndex;
    private int newItemCount;

    /**
     * 加载本地视频资源，如：壁纸，来电秀
     */
    private void loadLocalVideos() {
        // Observable.create runs queryLocalVideos once per subscription, here on the io scheduler.
        Observable<List<Video>> mObservable = Observable.create(this::queryLocalVideos);
        Observable<List<Video>> mCurrObservable = mObservable.subscribeOn(Schedulers.io());
        // Passing true as delayError means an error does not overtake an onNext that is already
        // queued for the main thread.
        mCurrObservable = mCurrObservable.observeOn(AndroidSchedulers.mainThread(), true);
        // Captures the list that was current at the time of the call; onNext compares against it.
        final List<Video> target = videoList;
        mCurrObservable.subscribe(new ErrorSubscriber<List<Video>>(errorHandler) {

            @Override
            public void onNext(List<Video> localVideos) {
                super.onNext(localVideos);
                if (mRootView == null || videoList != target) {
                    return;
                }
                // The emitted list replaces videoList unless a newer reload has started since.
                videoList = localVideos;
                mRootView.onSuccess(videoList);
                // Local sources have no further pages.
                mRootView.hasMore(false);
            }
        });
    }

    private static void showLoading(Disposable d) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    /**
     * Builds the list for the current videoSetType, then emits it exactly once and
     * completes. Exceptions thrown here reach the subscriber's onError through Observable.create.
     */
    private void queryLocalVideos(ObservableEmitter emitter) throws Exception {
        List<Video> list = new ArrayList<>();
        if (videoSetType == EnumVideoSetType.来电秀.getCode()) {
            // Caller-show entries come from the database. When the list is non-empty and neither
            // hide flag is set, a Video built with -333 and empty fields is inserted at index 0 so
            // it comes first.
            list = CallerShowDatabase.getInstance().videoDao().getAll();
            //列表不为空时，在首位添加我设置的来电秀占位项
            if (!DeviceUtils2.isCallerShowPlaceholderHidden() && !DeviceUtils2.isPlaceholderHidden()) {
                if (list != null && !list.isEmpty()) {
                    Video video = new Video(-333, "", "", "", "", 0L, EnumTabType.我设置的来电秀.getCode());
                    list.add(0, video);
                }
            }
        } else if (videoSetType == EnumVideoSetType.锁屏.getCode()) {
            list = VideoUtils.getLockScreenVideos();
            // When no lock-screen videos are found, the default set is used instead.
            if (list.isEmpty()) {
                list = VideoUtils.getDefaultLockScreenVideos();
            }
        } else if (videoSetType == EnumVideoSetType.聊天皮肤.getCode()) {
            list = VideoUtils.getChatSkinVideos();
        } else if (videoSetType == EnumVideoSetType.其他设置.getCode()) {
            list = CallerShowDatabase.getInstance().videoDao().getAll();
            // Database entries come first, followed by VideoUtils.getOtherSettingVideos.
            list.addAll(VideoUtils.getOtherSettingVideos());
        } else if (videoSetType == EnumVideoSetType.主题.getCode()) {
            list = VideoUtils.getThemeVideos();
        } else {//壁纸
            // This branch appends to a new empty list, so the result holds at most
            // the -111 item and the current wallpaper.
            Logger.debug("dev", TAG + " -> mVideoList : " + list.size());
            // Reads the stored wallpaper entry under the fixed id -8888.
            Video currentWallpaper = WallPaperDatabase.getInstance().videoDao().getById(-8888);
            if (currentWallpaper != null) {
                // The entry is listed if its file exists or isGravity is true; otherwise the
                // stored row is deleted and the list stays empty.
                if (FileUtils2.isFileExists(currentWallpaper.getVideoUrl()) || currentWallpaper.isGravity()) {
                    // 未验证时先添加占位项，再添加当前设置的壁纸
                    if (!DeviceUtils2.isPlaceholderHidden() && !SpHelper.getInstance().getBoolean("key_verified")) {
                        Video video = new Video(-111, "", "", "", "", 0L, EnumTabType.壁纸.getCode());
                        list.add(video);
                    }
                    list.add(currentWallpaper);
                } else {
                    WallPaperDatabase.getInstance().videoDao().delete(currentWallpaper);
                }
            }
        }
        emitter.onNext(list);
        emitter.onComplete();
    }

    /**
     * 查询用户设置的视频彩铃列表
     */
    public void querySettingVrbtList2() {
        Logger.debug("dev", TAG + " -> doQueryCurrentSettingVrbtList");
        // Without a stored "user" object no request is made: a toast is shown and onSuccess
        // receives null.
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (user == null) {
            ToastUtils.getInstance().show("请先登录再查询");
            if (mRootView != null) {
                mRootView.onSuccess(null);
            }
            return;
        }
        // The page size is fixed at 20, the same as the creator query.
        BaseQueryRingReq mBaseQueryRingReq = new BaseQueryRingReq(pageIndex, 20);
        Observable<QueryVideoListResp> mObservable = mModel.querySettingVrbtList(mBaseQueryRingReq);

        // The request runs on io and results arrive on the main thread. The chain is bound to
        // mRootView's lifecycle, so it is disposed when the view ends.
        mObservable.subscribeOn(Schedulers.io())
                .doOnSubscribe(VideoListPresenter::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(VideoListPresenter::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoListResp>(errorHandler) {

                    @Override
                    public void onNext(QueryVideoListResp mQueryVideoListResp) {
                        super.onNext(mQueryVideoListResp);
                        if (mRootView == null) {
                            return;
                        }
                        if (mQueryVideoListResp.isFlag() && mQueryVideoListResp.getList() != null && !mQueryVideoListResp.getList().isEmpty()) {
                            // On page 1 the callback starts yet another fresh list, so items
                            // appended since dropDown are discarded.
                            if (pageIndex == 1) {
                                videoList = new ArrayList<>();
                            }
                            int start = videoList.size();
                            videoList.addAll(mQueryVideoListResp.getList());
                            int newItemCount = videoList.size() - start;

                            mRootView.onSuccess(videoList, start, newItemCount);
                            mRootView.hasMore(mQueryVideoListResp.has_more());
                            if (mQueryVideoListResp.has_more()) {
                                pageIndex++;
                                Logger.debug("dev", TAG + " -> doQueryCurrentSettingVrbtList -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
                            }
                        } else {
                            // A failed or empty response sends null to onSuccess, even when
                            // earlier pages were already shown.
                            mRootView.onSuccess(null);
                        }
                    }

                    // Overridden with an empty body, so ErrorSubscriber's own onComplete does not
                    // run.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // After ErrorSubscriber handles the error, it is also passed to the view
                        // if one is still attached.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }

                });

    }

    /**
     * Switches the local or remote source and reloads from page 1.
     */
    public void changeVideoSetType(int videoSetType) {
        setVideoSetType(videoSetType);
        dropDown();
    }

    /**
     * Returns the live list, not a copy; later reloads replace it.
     */
    public List<Video> getVideoList() {
        return videoList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup; subscribers created later would receive a null handler.
        this.errorHandler = null;
    }

}
