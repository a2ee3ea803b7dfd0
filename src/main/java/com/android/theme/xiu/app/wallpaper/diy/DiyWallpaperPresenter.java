/*
 * Connects the DIY wallpaper view to its service along three separate paths. loadPreviewVideo
 * queries a preview video on the IO scheduler and hands its URL, or a null error, to the view on
 * the main thread, bound to the view's lifecycle. showSuccessDialogOnUi posts a success dialog
 * onto the activity's UI thread. saveWallpaperVideoDb inserts a copy of a Video into the wallpaper
 * database on a background thread, then sends an operate broadcast. The errorHandler field is
 * passed to a new ErrorSubscriber on each load, so the injected value is whatever is present at
 * that moment.
 */
package com.android.theme.xiu.app.wallpaper.diy;

import android.app.Activity;
import android.text.TextUtils;

import app.callback.DialogView;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryDiyPreviewVideoResp;
import com.android.theme.xiu.widget.SuccessDialog;
import com.jess.arms.mvp.BasePresenter;

import app.wallpaper6.DiyWallpaperService;
import app.wallpaper6.DiyWallpaperView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.wallpaper3.WallpaperHelper;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import app.util2.ThreadUtils;

public class DiyWallpaperPresenter extends BasePresenter<DiyWallpaperService, DiyWallpaperView> {

    /**
     * Package-private so DiyWallpaperPresenter_MembersInjector can assign it directly after
     * construction.
     */
    RxErrorHandler errorHandler;

    public DiyWallpaperPresenter(DiyWallpaperService service, DiyWallpaperView view) {
        super(service, view);
    }

    /**
     * Any exception from the string lookup, formatting or dialog display is printed and swallowed,
     * so callers never see a failure.
     */
    private static void showSuccessDialog(Activity activity, DialogView callBack) {
        try {
            // A format string needing more than one argument would throw
            // MissingFormatArgumentException, which the catch below absorbs.
            String format = String.format(activity.getString(2131756106), "壁纸");
            SuccessDialog mPrivacyDialog = new SuccessDialog(activity, format, callBack);
            mPrivacyDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadPreviewVideo() {
        // With no model, nothing is requested and the view receives no callback at all.
        if (mModel != null) {
            // The work runs on the IO scheduler and results come back on the main thread, so
            // onNext may touch views. doFinally runs after success, error or disposal. The
            // lifecycle binding disposes the stream when the view's lifecycle ends.
            mModel.queryDiyPreviewVideo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        onRequestStart(disposable);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        onRequestFinish();
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorSubscriber<QueryDiyPreviewVideoResp>(errorHandler) {
                        @Override
                        public void onNext(QueryDiyPreviewVideoResp resp) {
                            super.onNext(resp);
                            // The view may already be detached when the response arrives.
                            if (mRootView != null) {
                                // A response with a false flag or null data reaches the view as
                                // onError(null), so the view's onError must accept a null
                                // throwable.
                                if (resp.isFlag() && resp.getData() != null) {
                                    mRootView.onSuccess(resp.getData().getPreviewVideoUrl());
                                } else {
                                    mRootView.onError(null);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Stream failures go only to the ErrorSubscriber; unlike the
                            // rejected-response branch, the view's onError is not called here.
                            super.onError(t);
                        }
                    });
        }
    }

    public void showSuccessDialogOnUi(Activity activity, DialogView callBack) {
        // A null or finishing activity means no dialog. runOnUiThread runs the action at once when
        // already on the UI thread, and posts it otherwise.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                showSuccessDialog(activity, callBack);
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * The empty hooks declare throws Exception to match the Rx Consumer and Action interfaces they
     * are passed as.
     */
    private static void onRequestStart(Disposable disposable) throws Exception {
    }

    private static void onRequestFinish() throws Exception {
    }


    public void saveWallpaperVideoDb(Video video, String newFilePath, int from) {
        // Keeps the database insert and the broadcast off the caller's thread.
        ThreadUtils.executeInBackground(() -> {
            saveVideoToDb(video, from, newFilePath);
        });
    }

    /**
     * The passed video is modified in place (time, download URL) before it is cloned, so callers
     * see those changes.
     */
    private static void saveVideoToDb(Video video, int from, String newFilePath) {
        int id = video.getId();
        String name = video.getName();
        // A from of 0 stores the entry under the fixed id -8888 with the literal name, and a time
        // of twice the current millis, for example 1000 becomes 2000. Any other value keeps the
        // video's own id and name.
        if (from == 0) {
            video.setTime(System.currentTimeMillis() * 2);
            id = -8888;
            name = "默认壁纸";
        }
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the overlay
        // URL.
        if (TextUtils.isEmpty(video.getDownloadUrl())) {
            video.setDownloadUrl(video.getVideoOverlayUrl());
        }
        Video generateVideo = video.clone(id, newFilePath, EnumTabType.壁纸.getCode(), name);
        WallPaperDatabase.getInstance().videoDao().insert(generateVideo);
        // The broadcast is sent only after insert returns, with operation 0 and an empty list.
        WallpaperHelper.sendOperateBroadcast(GlobalApp.getContext(), 0, new ArrayList<>());
    }
}
