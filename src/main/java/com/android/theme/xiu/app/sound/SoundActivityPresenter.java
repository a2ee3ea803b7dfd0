/*
 * Fetches prompt-sound columns and paged video lists through SoundActivityApi and hands the
 * results to SoundActivityView on the main thread. Video paging keeps state across calls:
 * columnsId and entityId are set through setColumnsId and initParams before querying,
 * currPageIndex holds the next page to request, and videos accumulates the pages received.
 * refreshVideos restarts from page 1, while calling queryVideos directly requests the current
 * page, which is how later pages load. Both requests are bound to the view's lifecycle through
 * RxLifecycleUtils.
 */
package com.android.theme.xiu.app.sound;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.resp.PromptSoundResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import app.account.ErrorSubscriber;
import app.sound.SoundActivityApi;
import app.sound.SoundActivityView;
import util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

public class SoundActivityPresenter extends BasePresenter<SoundActivityApi, SoundActivityView> {
    RxErrorHandler errorHandler;
    private int columnsId;
    private int currPageIndex = 1;
    private int entityId;
    /**
     * Grows with each non-empty page and is replaced by a new list when page 1 returns, so every
     * onSuccess from queryVideos hands the view the full accumulated list.
     */
    private List<Video> videos = new ArrayList<>();

    public SoundActivityPresenter(SoundActivityApi model, SoundActivityView rootView) {
        super(model, rootView);
    }

    private static void showPromptSoundLoading(Disposable disposable) throws Exception {
    }

    private static void hidePromptSoundLoading() throws Exception {
    }

    private static void showVideoLoading(Disposable disposable) throws Exception {
    }

    private static void hideVideoLoading() throws Exception {
    }

    /**
     * Requests run on the io scheduler and results arrive on the main thread. RxLifecycleUtils.bindToLifecycle(mRootView) is
     * applied after observeOn.
     */
    public void loadPromptSounds() {
        this.mModel.queryPromptSound(new BaseReq()).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> showPromptSoundLoading(disposable)).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> hidePromptSoundLoading()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorSubscriber<PromptSoundResp>(this.errorHandler) {
            @Override
            public void onNext(PromptSoundResp data) {
                super.onNext(data);
                Logger.log("kestrel", "SoundActivityPresenter onNext" + data.getData());
                // With no view attached, the data is discarded and a plain Throwable is routed to
                // this subscriber's onError. That method passes it to ErrorSubscriber and then
                // skips the view callback, because the view is still null.
                if (SoundActivityPresenter.this.mRootView != null) {
                    SoundActivityPresenter.this.mRootView.onSuccess((List) data.getData());
                } else {
                    onError(new Throwable());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (SoundActivityPresenter.this.mRootView != null) {
                    SoundActivityPresenter.this.mRootView.onError(t);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Resets paging so the next response is treated as page 1 and replaces the accumulated list
     * instead of appending to it.
     */
    public void refreshVideos(String keyword) {
        this.currPageIndex = 1;
        queryVideos(keyword);
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void initParams(int entityId) {
        this.entityId = entityId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void queryVideos(String keyword) {
        // Page size is fixed at 20, and the page number is taken from currPageIndex when the
        // request is built.
        QueryHomeEnterListReq req = new QueryHomeEnterListReq(Integer.valueOf(this.currPageIndex), Integer.valueOf(20), this.entityId);
        req.setKeyword(keyword);
        req.setColumnsId(this.columnsId);
        this.mModel.queryHomeEnterList(req).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> showVideoLoading(disposable)).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> hideVideoLoading()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorSubscriber<QueryVideoResp>(this.errorHandler) {
            @Override
            public void onNext(QueryVideoResp data) {
                super.onNext(data);
                if (SoundActivityPresenter.this.mRootView == null) {
                    return;
                }
                // A response with flag false, null data or an empty list leaves the page index
                // unchanged and ends loading; a successful empty first page also empties the list.
                if (data.isFlag() && data.getData() != null && !data.getData().isEmpty()) {
                    if (SoundActivityPresenter.this.currPageIndex == 1) {
                        SoundActivityPresenter.this.videos = new ArrayList<>();
                    }
                    // offset and count tell the view which range was appended. Page 1 with 20
                    // items gives onSuccess(videos, 0, 20) and, if has_more, advances
                    // currPageIndex to 2; a second page of 15 items then gives onSuccess(videos,
                    // 20, 15).
                    int offset = SoundActivityPresenter.this.videos.size();
                    SoundActivityPresenter.this.videos.addAll(data.getData());
                    SoundActivityPresenter.this.mRootView.onSuccess(SoundActivityPresenter.this.videos, offset, SoundActivityPresenter.this.videos.size() - offset);
                    SoundActivityPresenter.this.mRootView.hasMore(data.has_more());
                    // The index advances only when the server reports more data, so after a page
                    // with has_more false the next queryVideos asks for that same page number.
                    if (data.has_more()) {
                        SoundActivityPresenter.this.currPageIndex = SoundActivityPresenter.this.currPageIndex + 1;
                        Logger.log("quill", SoundActivityPresenter.this.TAG + " -> doQueryCategoryVideos -> columnsId: " + SoundActivityPresenter.this.columnsId + ", mEntityId:" + SoundActivityPresenter.this.entityId + ", currPageIndex: " + SoundActivityPresenter.this.currPageIndex + ", pageSize: " + 20);
                    }
                } else {
                    if (data.isFlag() && SoundActivityPresenter.this.currPageIndex == 1) {
                        SoundActivityPresenter.this.videos = new ArrayList<>();
                        SoundActivityPresenter.this.mRootView.onSuccess(SoundActivityPresenter.this.videos, 0, 0);
                    }
                    SoundActivityPresenter.this.mRootView.hideLoading();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (SoundActivityPresenter.this.mRootView != null) {
                    SoundActivityPresenter.this.mRootView.hideLoading();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
