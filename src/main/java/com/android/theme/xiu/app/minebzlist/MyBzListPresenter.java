/*
 * Drives a video list whose source depends on the tab. The favorites tab pages collected videos
 * from the server and caches them in the collection database. The creations tab merges local
 * drafts with paged server productions, and any other tab reads the download database. Each load
 * runs on the io scheduler and delivers results to the view on the main thread, writing into the
 * shared videoList. dropDown resets paging and picks the loader, and later pages come from calling
 * that loader again with the advanced pageIndex.
 */
package com.android.theme.xiu.app.minebzlist;

import com.android.theme.xiu.database.CollectionDatabase;
import com.android.theme.xiu.database.PhotoVideoDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.DeleteProductionReq;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.ProductionResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import app.account.ErrorSubscriber;

import app.util.StringUtils;

import app.util2.FileUtils2;
import util.Logger;
import app.util2.ThreadUtils;
import app.util2.VideoListFilter;

import mybzlist.MyBzListRepository;
import mybzlist.MyBzListView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import tools.ClickThrottle;
import com.jess.arms.utils.RxLifecycleUtils;

public class MyBzListPresenter extends BasePresenter<MyBzListRepository, MyBzListView> {
    /**
     * Set through MyBzListPresenter_MembersInjector and passed to every ErrorSubscriber. It is
     * cleared in onDestroy.
     */
    RxErrorHandler errorHandler;

    /**
     * Shared by all loaders. The server paths append to it, while the database paths replace it,
     * so getVideoList returns whatever the last loader left.
     */
    private List<Video> videoList = new ArrayList<>(); //合集列表
    /**
     * Filled by queryDrafts on the first productions page. Only its size and its first video's URL
     * are used, to build the draft entry at the top of the list.
     */
    private List<Video> draftVideos;
    /**
     * Scratch reference reused by the id-assignment loop in loadProductions.
     */
    private Video currentVideo = new Video();
    private int itemCountBefore; //新添加视频前的片段总数
    private int newItemCount; //新添加的片段总数
    /**
     * One-based. loadMoreCollection converts it to a zero-based page, while loadProductions sends
     * it unchanged.
     */
    private int pageIndex = 1;//当前请求的列表页数
    private int tabType;

    /**
     * Time in milliseconds of the last accepted refresh on a non-favorites tab, used by the 600 ms
     * guard in dropDown.
     */
    long lastRefreshTime;
    /**
     * In loadProductions, the list is shown only when this flag and productionLoaded are both
     * true.
     */
    private boolean skipFirstPage;
    /**
     * Counts replies and errors in loadProductions. It resets to 0 whenever the list is published.
     */
    int loadCount = 0;
    private boolean productionLoaded;
    private String pageKey;

    public MyBzListPresenter(MyBzListRepository model, MyBzListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public int getTabType() {
        return tabType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<Video> getDraftVideos() {
        return draftVideos;
    }

    /**
     * 下拉刷新
     */
    public void dropDown() {
        try {
            Logger.d("robin", TAG + " -> dropDown: " + tabType);
            // The reset happens before either throttle check, so even a call that returns early
            // has already cleared videoList and pageIndex.
            pageIndex = 1;
            videoList = new ArrayList<>();
            if (tabType == EnumTabType.收藏.getCode()) {
                // Favorites refreshes are throttled at 300 ms through ClickThrottle, not through
                // lastRefreshTime.
                if (!ClickThrottle.isClickAllowed(300)) {
                    return;
                }
                loadMoreCollection();
            } else {
                long now = System.currentTimeMillis();
                Logger.d("robin", TAG + " -> dropDown: " + tabType + "," + (now - lastRefreshTime));
                // Other tabs accept a refresh only 600 ms after the last accepted one. With
                // lastRefreshTime at 10,000 and now at 10,400 the call returns; at 10,650 it
                // proceeds and records 10,650.
                if (now - lastRefreshTime < 600) {
                    return;
                }
                lastRefreshTime = now;
                if (tabType == EnumTabType.创作.getCode()) {
                    // Only this path resets loadCount. loadProductions clears the other two flags
                    // again itself.
                    loadCount = 0;
                    productionLoaded = false;
                    skipFirstPage = false;
                    loadProductions();
                } else {
                    loadLocalVideos();
                }
            }

        } catch (Throwable e) {
            // Any failure while starting a refresh is logged and not passed to the caller.
            Logger.e("robin", TAG + " -> dropDown", e);
        }
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }


    /**
     * 加载更多收藏
     */
    public void loadMoreCollection() {
        // Without a model no request is made.
        if (mModel == null) {
            return;
        }
        // Converts pageIndex to a zero-based page: 1 becomes 0, 3 becomes 2, and 0 or less becomes
        // 0. Each page asks for 20 videos.
        int pagerIndex = pageIndex > 0 ? pageIndex - 1 : 0;
        VideoPageReq req = new VideoPageReq(pagerIndex, 20);
        Logger.d("robin", TAG + " -> doQueryCollectedVideos : " + pagerIndex);
        req.setVideoType(EnumCollectQueryType.全部.getValue());
        mModel.queryVideoPage(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView == null || resp == null) {
                            return;
                        }
                        // A failed or empty reply falls back to the collection database copy
                        // instead of appending.
                        if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                            //只保留有可用地址的视频或图片
                            List<Video> temp = new ArrayList<>();
                            for (Video video : resp.getData()) {
                                // A video is kept if its videoUrl is non-blank and either starts
                                // with http or names an existing file, if its localUrl file
                                // exists, or if its type equals EnumCollectQueryType.图片.
                                if ((StringUtils.isNotBlank(video.getVideoUrl()) &&
                                        (video.getVideoUrl().startsWith("http") || FileUtils2.fileExists(video.getVideoUrl())))
                                        || FileUtils2.fileExists(video.getLocalUrl())
                                        || video.getType() == EnumCollectQueryType.图片.getValue()) {
                                    temp.add(video);
                                }
                            }
                            // Only the filtered page is cached, on a background thread.
                            saveCollectionInBackground(temp);
                            itemCountBefore = videoList.size();
                            videoList.addAll(temp);
                            // With 20 videos already listed and 15 kept from this page,
                            // itemCountBefore is 20 and newItemCount is 15, so the view can insert
                            // just the new range.
                            newItemCount = videoList.size() - itemCountBefore;
                            mRootView.onSuccess(videoList, itemCountBefore, newItemCount);
                            mRootView.hasMore(resp.has_more());
                            // The page advances only when the server reports more, so calling
                            // again on the last page requests that same page again.
                            if (resp.has_more()) {
                                pageIndex++;
                                Logger.d("robin", MyBzListPresenter.this.TAG + " -> mCurrPageIndex:" + pageIndex);
                            }
                        } else {
                            loadCollectionVideos();
                        }
                    }
                });
    }

    /**
     * 如果数据库里有数据，则展示
     */
    private void loadCollectionVideos() {
        // The emitted response is an empty placeholder. The real result is videoList, which is
        // replaced on the io thread before the item reaches the main thread.
        Observable.create((ObservableOnSubscribe<QueryVideoResp>) emitter -> queryCollectionVideos(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onSuccess(videoList);
                        // The database copy is shown whole without paging, so loading more is
                        // turned off.
                        mRootView.hasMore(false);
                    }
                });
    }

    /**
     * 从本地收藏获取视频列表， 存储在videoList中
     */
    private void queryCollectionVideos(ObservableEmitter<QueryVideoResp> emitter) throws Exception {
        // Replaces videoList rather than appending to it, so server pages shown earlier are
        // dropped.
        videoList = CollectionDatabase.getCollectionDatabase().videoDao().getByGravity(0);
        emitter.onNext(new QueryVideoResp());
        emitter.onComplete();
    }

    /**
     * 加载生产数据
     */
    public void loadProductions() {
        Logger.d("robin", TAG + " -> doQueryProductionList: " + pageIndex + "," + tabType);
        // Each call restarts the merge. On page 1 the draft query must answer first; on later
        // pages skipFirstPage starts true, so a successful server reply is shown directly.
        skipFirstPage = false;
        productionLoaded = false;
        Observable<ProductionResp> obb;
        if (pageIndex == 1) {
            // concat subscribes to the server request only after this completes, so draftVideos is
            // filled before any server page is handled.
            obb = Observable.create((ObservableOnSubscribe<ProductionResp>) emitter -> queryDrafts(emitter));
        } else {
            skipFirstPage = true;
            obb = Observable.<ProductionResp>empty();
        }
        // Productions use pageIndex directly, with 18 items per page.
        BaseQueryReq req = new BaseQueryReq(pageIndex, 18);
        Observable.concat(obb, mModel.queryProductions(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<ProductionResp>(errorHandler) {
                    @Override
                    public void onNext(ProductionResp resp) {
                        super.onNext(resp);
                        if (mRootView == null || resp == null) {
                            return;
                        }
                        // Guards against a database loader having left videoList null.
                        if (videoList == null) {
                            videoList = new ArrayList<>();
                        }
                        itemCountBefore = videoList.size();
                        // A successful reply appends its list, filtered for the creations tab, and
                        // marks the server step as loaded.
                        if (resp.isFlag()) {
                            loadCount++;
                            if (mRootView != null) {
                                mRootView.hasMore(resp.has_more());
                            }
                            if (resp.getData() != null && videoList != null && resp.getData().getList() != null) {
                                List<Video> videos = VideoListFilter.filterByTab(resp.getData().getList(), EnumTabType.创作.getCode());
                                videoList.addAll(videos);
                            }
                            productionLoaded = true;
                        }
                        // A reply flagged as the draft response marks the draft step as done.
                        if (resp.isHasDraftResponse()) {
                            loadCount++;
                            skipFirstPage = true;
                        }

                        // The list is published once skipFirstPage (set by a draft reply, or
                        // already true past page 1) and productionLoaded (set by a successful
                        // reply) are both true.
                        if (skipFirstPage && productionLoaded) {
                            if (pageIndex == 1 && draftVideos != null && !draftVideos.isEmpty()) {
                                //第一个加上草稿的数据
                                String videoUrl = draftVideos.get(0).getVideoUrl();
                                int count = draftVideos.size();
                                // The draft entry has the fixed id -9999, the first draft's
                                // videoUrl and the draft count. It is added only on page 1 and
                                // only when drafts exist.
                                Video video = new Video(-9999, videoUrl, count, EnumTabType.草稿箱.getCode());
                                videoList.add(0, video);
                            }
                            for (int i = 0; i < videoList.size(); i++) {
                                currentVideo = videoList.get(i);
                                // Items without an id get a negative one from the current second
                                // plus their index. At second 1000, the items at index 2 and 5 get
                                // -1002 and -1005.
                                if (currentVideo.getId() == 0) {
                                    currentVideo.setId(-(int) (System.currentTimeMillis() / 1000) - i);
                                }
                            }
                            // Counts the draft entry together with this reply's videos, because
                            // itemCountBefore was taken before either was added.
                            newItemCount = videoList.size() - itemCountBefore;
                            mRootView.onSuccess(videoList, itemCountBefore, newItemCount);
                            loadCount = 0;
                        }
                        // pageIndex advances after publishing, so the page-1 check above still
                        // sees the page just loaded.
                        if (resp.isFlag() && resp.has_more()) {
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Errors count toward loadCount. When the count passes 1 it resets and
                        // skipFirstPage is set. productionLoaded is set on every error, and the
                        // view then receives the error.
                        loadCount++;
                        if (loadCount > 1) {
                            loadCount = 0;
                            skipFirstPage = true;
                        }
                        productionLoaded = true;
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onError(t);
                    }

                });
    }

    private static void onRequestStart(Disposable d) throws Exception {

    }

    /**
     * 加载本地存储的列表，存储在videoList中
     */
    public void loadLocalVideos() {
        // Uses the same placeholder pattern as the collection fallback. The view gets every row of
        // the download database, with paging off.
        Observable.create((ObservableOnSubscribe<QueryVideoResp>) emitter -> queryLocalVideos(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onSuccess(videoList);
                        mRootView.hasMore(false);
                    }
                });
    }

    private void queryLocalVideos(ObservableEmitter<QueryVideoResp> emitter) throws Exception {
        // Replaces videoList, dropping anything another tab's loader put there.
        videoList = mModel.getVideos();
        emitter.onNext(new QueryVideoResp());
        emitter.onComplete();
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    private static void onRequestEnd() throws Exception {

    }

    public void deleteLocalVideo(Video video, int position) {
        // Runs the model's saveVideo, which deletes the row, on the io thread. Afterwards it calls
        // the view's onVideoAdded with the same video and position.
        Observable.create((ObservableOnSubscribe<QueryVideoResp>) emitter -> deleteVideoAsync(video, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onVideoAdded(video, position);
                        mRootView.hasMore(false);
                    }
                });
    }

    private void deleteVideoAsync(Video video, ObservableEmitter<QueryVideoResp> emitter) throws Exception {
        mModel.saveVideo(video);
        emitter.onNext(new QueryVideoResp());
        emitter.onComplete();
    }

    /**
     * 把列表里的数据存储到收藏库
     */
    private void saveCollectionVideos(List list) {
        try {
            // The list is inserted as one batch. Failures are logged and swallowed, so they never
            // reach the background thread.
            CollectionDatabase.getCollectionDatabase().videoDao().insertAll(list);
        } catch (Throwable e) {
            Logger.e("robin", TAG + " -> updateCollect", e);
        }
    }

    /**
     * 把列表里的数据存储到收藏库
     */
    private void saveCollectionInBackground(final List<Video> list) {
        ThreadUtils.runInBackground(() -> saveCollectionVideos(list));
    }

    /**
     * 删除生产视频
     */
    public void deleteProduction(Video video, int position) {
        // The server identifies the production by its media id.
        DeleteProductionReq req = new DeleteProductionReq(video.getMediaId());
        mModel.deleteProduction(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onRequestStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestEnd())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp t) {
                        super.onNext(t);
                        // Only a reply whose flag is true removes the item from the view. A false
                        // flag changes nothing and shows no error.
                        if (t == null || !t.isFlag()) {
                            return;
                        }
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onVideoDeleted(video, position);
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

    /**
     * 加载本地草稿列表，存储在draftVideos中
     */
    private void queryDrafts(ObservableEmitter<ProductionResp> emitter) throws Exception {
        // Drafts are the photo-video database rows with check result 0. The emitted ProductionResp
        // is the first item that the concat in loadProductions handles.
        draftVideos = PhotoVideoDatabase.getInstance().getVideoDao().getByCheckResult(0);
        emitter.onNext(new ProductionResp(true));
        emitter.onComplete();
    }
}
