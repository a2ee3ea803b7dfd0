/*
 * Loads interactive wallpaper videos page by page and accumulates them in videoList. Replies are
 * handled on the main thread, bound to the view's lifecycle. The view is told which range of
 * videoList is new and whether more pages exist. Page 1 starts a fresh list and later pages
 * append, so pages must arrive in order.
 */
package com.android.theme.xiu.app.wallpaper.interaction;

import app.wallpaper.InteractionWallpaperRepository;
import app.wallpaper.InteractionWallpaperView;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

public class InteractionWallpaperPresenter extends BasePresenter<InteractionWallpaperRepository, InteractionWallpaperView> {

    /**
     * Set by InteractionWallpaperPresenter_MembersInjector. Each subscriber takes this value when
     * it is built.
     */
    RxErrorHandler errorHandler;
    private List<Video> videoList = new ArrayList<>();

    public InteractionWallpaperPresenter(InteractionWallpaperRepository model, InteractionWallpaperView rootView) {
        super(model, rootView);
    }

    static List videoListOf(InteractionWallpaperPresenter presenter) {
        return presenter.videoList;
    }

    /**
     * Replaces the instance that the next page appends to.
     */
    static void setVideoListOf(InteractionWallpaperPresenter presenter, List list) {
        presenter.videoList = list;
    }

    private static void showVideoLoading(Disposable disposable) throws Exception {

    }

    private static void hideVideoLoading() throws Exception {

    }

    /**
     * Requests 20 items per page. Nothing is sent while mModel is null.
     */
    public void loadVideos(final int pageIndex) {
        if (mModel != null) {
            BaseQueryReq req = new BaseQueryReq(pageIndex, 20);
            mModel.queryWallpapers(req).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> showVideoLoading(disposable)).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> hideVideoLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                @Override
                public void onNext(QueryVideoResp queryVideoResp) {
                    super.onNext(queryVideoResp);
                    if (mRootView != null) {
                        if (queryVideoResp.isFlag() && queryVideoResp.getData() != null && queryVideoResp.getData().isEmpty() == false) {
                            // A new list is made instead of clearing, so a list the view already
                            // holds keeps its old items.
                            if (pageIndex == 1) {
                                videoList = new ArrayList<>();
                            }
                            // For example, 20 stored items plus a page of 20 give start 20 and
                            // itemCount 20.
                            int start = videoList.size();
                            videoList.addAll(queryVideoResp.getData());
                            int itemCount = videoList.size() - start;
                            mRootView.onSuccess(videoList, start, itemCount);
                            mRootView.hasMore(queryVideoResp.has_more());
                        } else {
                            mRootView.onError(null);
                        }
                    }
                }

                // Stream errors go only to the base subscriber; the view gets no callback.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
