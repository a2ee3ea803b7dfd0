/*
 * Drives the hot-topic screen: loads a topic's videos through the repository and hands them to the
 * view, and toggles a video's collect state on the server, then mirrors it in the local
 * CollectionDatabase video table. Network calls run on the io scheduler and deliver on the main
 * thread through ErrorSubscriber, which is built with the injected mErrorHandler, so the
 * HotTopicPresenterInjector setters must run before any request. Table writes are passed to
 * ThreadUtils.execute from the subscriber callbacks. Share actions are reported to
 * AnalyticsTracker, and onDestroy clears the injected references.
 */
package com.android.theme.xiu.app.hottopic;

import android.app.Application;

import app.hottopic.HotTopicRepository;
import app.hottopic.HotTopicView;

import app.account.ErrorSubscriber;

import util.Logger;
import app.util2.ThreadUtils;

import com.android.theme.xiu.database.CollectionDatabase;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumShareType;
import com.android.theme.xiu.model.req.DeleteCollectReq;
import com.android.theme.xiu.model.req.HotTopicReq;
import com.android.theme.xiu.model.req.SaveCollectReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import analytics.AnalyticsTracker;

public class HotTopicPresenter extends BasePresenter<HotTopicRepository, HotTopicView> {

    /**
     * Package-private so HotTopicPresenterInjector in the same package can set them; all four are
     * null again after onDestroy.
     */
    ImageLoader mImageLoader;
    AppManager mAppManager;
    Application mApplication;
    RxErrorHandler mErrorHandler;

    public HotTopicPresenter(HotTopicRepository model, HotTopicView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter no longer holds the Application and the
        // other shared objects once its view is gone.
        this.mErrorHandler = null;
        this.mImageLoader = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    // 收藏请求返回true， 表示保存收藏成功，保存收藏的id
    private void saveCollectRemote(final Video video) {
        try {
            mModel.saveCollect(new SaveCollectReq(video)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorSubscriber<BaseResp>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResp response) {
                            super.onNext(response);
                            // Only a reply with its flag set counts as saved; the server id in its
                            // data is kept as relatedId, which deleteCollectRemote later needs to
                            // send the remote delete.
                            if(response != null && response.isFlag()){
                                // The data is cast to Double and truncated, so a value of 17.0
                                // gives relatedId 17; data of any other type makes the cast throw.
                                video.setRelatedId(((Double)response.getData()).intValue());
                                video.setIsCollect(true);
                                // This call ends in removeCollectFromDb, which inserts the video
                                // into the local table.
                                removeCollectLocally(HotTopicPresenter.this, video);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // A failed request still inserts the video locally, with relatedId
                            // unchanged, so the row exists without a server id from this request.
                            removeCollectLocally(HotTopicPresenter.this, video);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        } catch (Throwable t) {
            Logger.e("kestra", TAG + " -> saveCollect ", t);
        }
    }

    private void removeCollectAsync(final Video video) {
        ThreadUtils.execute(()->removeCollectFromDb(video));
    }

    private void saveCollectAsync(final Video video) {
        ThreadUtils.execute(()->saveCollectToDb(video));
    }

    /**
     * Static entry points that take the presenter explicitly; the anonymous subscribers call them
     * with HotTopicPresenter.this. Both pass the table work to ThreadUtils.execute instead of
     * running it inside the subscriber callback, which observes on the main thread.
     */
    static void removeCollectLocally(HotTopicPresenter presenter, Video video) {
        presenter.removeCollectAsync(video);
    }

    static void persistCollectLocally(HotTopicPresenter presenter, Video video) {
        presenter.saveCollectAsync(video);
    }

    private void removeCollectFromDb(Video video) {
        // Any table error is logged and swallowed, so the caller gets no signal that the row was
        // not written.
        try {
            // Inserts the video row; reached on the collect path after saveCollectRemote gets a
            // reply or an error.
            CollectionDatabase.getCollectionDatabase().videoDao().insert(video);
        } catch (Throwable t) {
            Logger.e("kestra", TAG + " -> saveCollectToDb ", t);
        }
    }

    private void saveCollectToDb(final Video video) {
        try {
            // Deletes the video row; reached when a collect is cancelled.
            CollectionDatabase.getCollectionDatabase().videoDao().delete(video);
        } catch (Throwable t) {
            Logger.e("kestra", TAG + " -> saveCollectToDb ", t);
        }
    }

    public void toggleCollect(boolean isCollect, final Video video) {
       if(isCollect){
           // Stamped before the request so the row inserted after the reply carries the time of
           // the collect action.
           video.setTime(System.currentTimeMillis());
           saveCollectRemote(video);
       }else{
           deleteCollectRemote(video);
       }
    }

    private void deleteCollectRemote(final Video video) {
        try {
            // A relatedId of 0 means no server id was recorded, so no delete request is sent and
            // only the local row is removed.
            if(video.getRelatedId() != 0){
                mModel.deleteCollect(new DeleteCollectReq(video.getRelatedId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorSubscriber<BaseResp>(mErrorHandler) {
                            @Override
                            public void onNext(BaseResp response) {
                                super.onNext(response);
                                // 先删除服务器资源再通知本地库
                                if(response != null){
                                    // Any non-null reply removes the local row whether or not its
                                    // flag is set; the flag is only logged. On error nothing local
                                    // changes, so the row stays.
                                    persistCollectLocally(HotTopicPresenter.this,video);
                                    Logger.d("kestra", TAG +" -> onNext "+response.isFlag());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }
                        });
            }else{
                saveCollectAsync(video);
            }
        } catch (Throwable t) {
            Logger.e("kestra", TAG + " -> deleteCollect ", t);
        }
    }

    public void loadHotTopics(int topicId) {
        // bindToLifecycle ties the subscription to mRootView's lifecycle, so results stop reaching
        // the view once that lifecycle ends.
        mModel.queryHotTopics(new HotTopicReq(topicId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onRequestSubscribed(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestFinished())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryVideoResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp response) {
                        // An exception here, such as from a null response, is printed and
                        // swallowed, and the view then gets no callback for this request.
                        try{
                            super.onNext(response);
                            List < Video > data = response.getData();
                            // A false flag, null data and an empty list all become
                            // onSuccess(null), as does onError below, so the view must treat null
                            // as no results; a flagged reply with zero videos still yields null.
                            if (response.isFlag() && data != null && !data.isEmpty()) {
                                mRootView.onSuccess(data);
                            } else {
                                mRootView.onSuccess(null);
                            }
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onSuccess(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void onRequestSubscribed(Disposable disposable) throws Exception {

    }

    private static void onRequestFinished() throws Exception {

    }

    public void recordShare(Video video) {
        if(video != null){
            new AnalyticsTracker.Builder(AnalyticsTracker.getDefault())
                    .build();
        }
    }

    public void recordShareOperation(Video video) {
        // Reports a share operation coded by the ordinal of TAB_OPERATE.SHARE with report(0); the
        // video argument is not read.
        new AnalyticsTracker.Builder(AnalyticsTracker.getDefault())
                .build()
                .setOperate(LogEnums.TAB_OPERATE.SHARE.ordinal())
                .report(0)
                ;
    }

    public void shareVideo(Video video, int shareType) {
        // Sends the same share report as recordShareOperation for every shareType before the type
        // is compared.
        new AnalyticsTracker.Builder(AnalyticsTracker.getDefault())
                .build()
                .setOperate(LogEnums.TAB_OPERATE.SHARE.ordinal())
                .report(0)
                ;
        if (shareType != EnumShareType.QQ好友.getValue() && shareType != EnumShareType.QQ空间.getValue()
                && shareType != EnumShareType.微信好友.getValue() && shareType != EnumShareType.微信朋友圈.getValue()) {
            EnumShareType.保存本地.getValue();
        }
    }
}
