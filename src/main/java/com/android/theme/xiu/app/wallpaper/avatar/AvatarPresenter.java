/*
 * Holds the paged list of Video items and fetches pages for the fragment, from the festival
 * endpoint when dataType is 2 and the avatar endpoint otherwise. dropDown resets to page one, and
 * each load requests the current pageIndex with a page size of 20. The call runs on the io
 * scheduler, its result is handled on the main thread, and the subscription is bound to the view's
 * lifecycle. Each success appends to videos, or replaces the list on page one, then calls
 * showAvatars and hasMore, and pageIndex moves on only while more pages exist.
 */
package com.android.theme.xiu.app.wallpaper.avatar;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.QueryAvatarPageReq;
import com.android.theme.xiu.model.req.QueryFestivalPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import app.avatar2.AvatarRepository;
import app.avatar2.AvatarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import util.Logger;

/**
 * 头像列表获取数据
 */

public class AvatarPresenter extends BasePresenter<AvatarRepository, AvatarView> {

    /**
     * Set by AvatarPresenter_MembersInjector after construction, handed to each ErrorSubscriber
     * and nulled in onDestroy.
     */
    RxErrorHandler errorHandler;

    private int dataType;
    private int columnsId;
    private int offset;
    /**
     * Next page to request, starting at 1; it moves on only after a successful page that reports
     * more data.
     */
    private int pageIndex = 1;
    /**
     * Shared with the fragment's adapter and cached for the player; page one replaces it with a
     * new list instead of clearing it.
     */
    private List<Video> videos = new ArrayList<>();

    public AvatarPresenter(AvatarRepository model, AvatarView rootView) {
        super(model, rootView);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Must run before the first load; until then both are 0, which selects the avatar endpoint
     * with column 0.
     */
    public void setQueryParams(int dataType, int columnsId) {
        this.dataType = dataType;
        this.columnsId = columnsId;
    }

    /**
     * Restarts paging at page one; the list itself is replaced only when that page succeeds.
     */
    public void dropDown() {
        this.pageIndex = 1;
        offset = 0;

        if (dataType == 2) {
            loadFestivalPage();
        } else {
            loadAvatarPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loadAvatarPage() {
        // Arguments are the page index, a page size of 20, the column id and a constant 1.
        QueryAvatarPageReq req = new QueryAvatarPageReq(pageIndex, 20, columnsId, 1);

        mModel.queryAvatarPage(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onAvatarRequestSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onAvatarRequestFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp queryMaterialResp) {
                        super.onNext(queryMaterialResp);
                        // The view may be gone by the time the response arrives.
                        if (mRootView == null) {
                            return;
                        }

                        // A false flag, a null list or an empty list all end here with the server
                        // message; pageIndex and videos stay unchanged, so the same page is
                        // requested next time.
                        if (!queryMaterialResp.isFlag() || queryMaterialResp.getData() == null || queryMaterialResp.getData().isEmpty()) {
                            mRootView.showMessage(queryMaterialResp.getMsg());

                            return;
                        }

                        // Page one starts a new list, so a refresh drops the earlier items.
                        if (pageIndex == 1) {
                            videos = new ArrayList<>();
                        }

                        // E.g. with 20 items held and 20 received, startPosition is 20 and count
                        // is 20.
                        int startPosition = videos.size();
                        videos.addAll(queryMaterialResp.getData());
                        int count = videos.size() - startPosition;

                        mRootView.showAvatars(pageIndex, videos, startPosition, count);

                        mRootView.hasMore(queryMaterialResp.has_more());

                        // When has_more is false, pageIndex stays where it is and the fragment's
                        // hasMoreData keeps it from asking again.
                        if (queryMaterialResp.has_more()) {
                            pageIndex = pageIndex + 1;

                            Logger.debug("dev", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: " + 20);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the error first, then the view stops its
                        // indicators.
                        super.onError(t);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onError(t);
                    }
                });
    }

    private static void onAvatarRequestSubscribe(Disposable disposable) throws Exception {
    }

    private static void onAvatarRequestFinally() throws Exception {
    }

    /**
     * Same flow as loadAvatarPage, against the festival endpoint, whose request has no trailing
     * constant.
     */
    public void loadFestivalPage() {
        QueryFestivalPageReq req = new QueryFestivalPageReq(pageIndex, 20, columnsId);

        mModel.queryFestivalPage(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onFestivalRequestSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFestivalRequestFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp queryMaterialResp) {
                        super.onNext(queryMaterialResp);
                        if (mRootView == null) {
                            return;
                        }

                        if (!queryMaterialResp.isFlag() || queryMaterialResp.getData() == null || queryMaterialResp.getData().isEmpty()) {
                            mRootView.showMessage(queryMaterialResp.getMsg());

                            return;
                        }

                        if (pageIndex == 1) {
                            videos = new ArrayList<>();
                        }

                        int startPosition = videos.size();
                        videos.addAll(queryMaterialResp.getData());
                        int count = videos.size() - startPosition;

                        mRootView.showAvatars(pageIndex, videos, startPosition, count);

                        mRootView.hasMore(queryMaterialResp.has_more());

                        if (queryMaterialResp.has_more()) {
                            pageIndex = pageIndex + 1;

                            Logger.debug("dev", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: " + 20);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onError(t);
                    }
                });
    }

    private static void onFestivalRequestSubscribe(Disposable disposable) throws Exception {

    }

    private static void onFestivalRequestFinally() throws Exception {
    }

    /**
     * Returns the live list; after page one it is a different instance from any list returned
     * before.
     */
    public List<Video> getVideos() {
        return videos;
    }
}
