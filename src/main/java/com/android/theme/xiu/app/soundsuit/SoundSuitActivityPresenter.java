/*
 * Loads three video lists for the sound-suit screen and records applied wallpapers. Each query
 * method builds a SoundSuitReq and asks the repository for an Observable. It runs the request on
 * the io scheduler, delivers results on the main thread, binds the stream to the view's lifecycle,
 * and hands the data to a different view method: showVideos, showLatestVideos or showMoreVideos.
 * Failures pass through the injected errorHandler's subscriber before reaching the view's onError.
 * saveWallpaperVideoDb stores cloned Video rows in the database and then calls
 * WallpaperHelper.sendOperateBroadcast.
 */
package com.android.theme.xiu.app.soundsuit;

import android.text.TextUtils;

import app.account.ErrorSubscriber;
import util.Logger;
import app.util2.ThreadUtils;
import app.wallpaper3.WallpaperHelper;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.SoundSuitReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import soundsuit.SoundSuitRepository;
import soundsuit.SoundSuitView;

public class SoundSuitActivityPresenter extends BasePresenter<SoundSuitRepository, SoundSuitView> {

    /**
     * Set from outside by SoundSuitActivityPresenter_MembersInjector, so it must be injected
     * before any query subscribes; ErrorSubscriber receives it.
     */
    RxErrorHandler errorHandler;

    private int pageIndex = 1;
    private List<Video> videos = new ArrayList<>();

    public SoundSuitActivityPresenter(SoundSuitRepository model, SoundSuitView rootView) {
        super(model, rootView);
    }

    public void querySoundList() {
        // The three query methods differ only in the third argument (2 here, 3 for wallpapers, 1
        // for charge) and in which view method gets the data.
        SoundSuitReq req = new SoundSuitReq(1, 40, 2);
        // The order of operators matters. doOnSubscribe sits before observeOn, while doFinally
        // sits after it and so runs on the main thread. bindToLifecycle disposes the request when
        // the view's lifecycle ends, so no late result reaches a dead view.
        mModel.queryVideos(req).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe(disposable -> SoundSuitActivityPresenter.this.showSoundLoading(disposable))
            .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> SoundSuitActivityPresenter.this.hideSoundLoading())
            //请求与View周期同步
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
            @Override
            public void onNext(QueryVideoResp queryVideoResp) {
                super.onNext(queryVideoResp);
                Logger.log("henry", "querySoundList onNext" + queryVideoResp.getData());
                // If the view is already gone, the result is turned into an error, so
                // ErrorSubscriber still sees the failure.
                if (mRootView != null) {
                    mRootView.showVideos(queryVideoResp.getData());
                } else {
                    onError(new Throwable());
                }
            }

            // Left empty on purpose; hiding the loading state is handled by doFinally, which runs
            // on completion, error and disposal alike.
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
     * These loading hooks are empty static methods that declare throws Exception, which lets them
     * be called from the doOnSubscribe and doFinally lambdas.
     */
    private static void showSoundLoading(Disposable disposable) throws Exception {}
    private static void hideSoundLoading() throws Exception {}
    private static void showWallpaperLoading(Disposable disposable) throws Exception {}
    private static void hideWallpaperLoading() throws Exception {}

    public void queryWallpaperList() {
        SoundSuitReq req = new SoundSuitReq(1, 40, 3);
        mModel.queryVideos(req).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe(disposable -> SoundSuitActivityPresenter.this.showWallpaperLoading(disposable))
            .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> SoundSuitActivityPresenter.this.hideWallpaperLoading())
            //请求与View周期同步
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {

           @Override
           public void onNext(QueryVideoResp queryVideoResp) {
               super.onNext(queryVideoResp);
               Logger.log("henry", "queryWallpaperList onNext" + queryVideoResp.getData());
               if (mRootView != null) {
                   mRootView.showLatestVideos(queryVideoResp.getData());
               } else {
                   onError(new Throwable());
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
     * Clears the injected handler after the base presenter has torn down its own state.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 保存壁纸记录到数据库。
     */
    public void saveWallpaperVideoDb(Video video, String path, int lockState) {
        // Hands the work to ThreadUtils.execute instead of running the inserts and broadcast
        // inline on the caller's thread.
        ThreadUtils.execute(() -> saveWallpaperVideoRecord(lockState, video, path));
    }

    /**
     * 保存设置壁纸记录到数据库。
     */
    private static void saveWallpaperVideoRecord(int lockState, Video video, String path) {
        //lockState 为 0 时记为默认壁纸。
        String showName;
        // lockState 0 marks a default wallpaper. The original video's time becomes twice the
        // current millis, it is inserted as its own row, and lockState is replaced with -8888. So
        // this branch writes two rows and the other branch writes one. For example, with lockState
        // 0 the clone below is stored with -8888 and the name 默认壁纸.
        if (lockState == 0) {
            long currentTimeMillis = System.currentTimeMillis() * 2;
            video.setTime(currentTimeMillis);
            showName = "默认壁纸";
            lockState = -8888;
            WallPaperDatabase.getInstance().videoDao().insert(video);
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            video.setTime(currentTimeMillis);
            showName = "自动换壁纸";
        }
        // TextUtils.isEmpty treats null and "" alike, so either case falls back to the overlay URL
        // before the clone is made.
        if (TextUtils.isEmpty(video.getDownloadUrl())) video.setDownloadUrl(video.getVideoOverlayUrl());

        // The clone carries the path, the possibly replaced lockState, the 壁纸 tab code and the
        // chosen display name; the clone is saved, not the passed-in video.
        Video newVideo = video.clone(lockState, path, EnumTabType.壁纸.getCode(), showName);
        Logger.log("victor", " -> 保存设置壁纸成功 : " + newVideo.toString());
        WallPaperDatabase.getInstance().videoDao().insert(newVideo);
        // Sent only after the insert, so receivers of the broadcast can already read the new row.
        WallpaperHelper.sendOperateBroadcast(GlobalApp.getContext(), 0, new ArrayList<>());
    }

    //region 充电秀
    public void queryChargeList() {
        // The charge list uses type 1 and goes to showMoreVideos; otherwise it follows the same
        // chain as querySoundList.
        SoundSuitReq req = new SoundSuitReq(1, 40, 1);
        mModel.queryVideos(req).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe(disposable -> SoundSuitActivityPresenter.this.showChargeLoading(disposable))
            .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> SoundSuitActivityPresenter.this.hideChargeLoading())
            //请求与View周期同步
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
            @Override
            public void onNext(QueryVideoResp queryVideoResp) {
                super.onNext(queryVideoResp);
                Logger.log("henry", "queryChargeList onNext" + queryVideoResp.getData());
                if (mRootView != null) {
                    mRootView.showMoreVideos(queryVideoResp.getData());
                } else {
                    onError(new Throwable());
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
    private static void showChargeLoading(Disposable disposable) throws Exception {}
    private static void hideChargeLoading() throws Exception {}
    //endregion
}
