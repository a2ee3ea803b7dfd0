/*
 * Runs the vote screen's two requests, queryVoteInfo and doVote, on the IO scheduler and delivers
 * the results to the VoteView on the main thread. Each chain is bound to the view's lifecycle and
 * subscribed with an ErrorSubscriber built from errorHandler. Failures are also passed on to the
 * view's onError. doVote picks the view callback by its type code, and a type 1 result leads the
 * activity to call queryVoteInfo again.
 */
package com.android.theme.xiu.app.vote;

import com.android.theme.xiu.model.entity.VoteItem;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.DoVoteReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.VoteInfoResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import util.Logger;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import vote.VoteModel;
import vote.VoteView;

/**
 * Presenter 层：从 Model 层获取投票数据并交给 View 层显示
 */
public class VoteActivityPresenter extends BasePresenter<VoteModel, VoteView> {
    /**
     * Handed to every ErrorSubscriber created here; cleared in onDestroy.
     */
    RxErrorHandler errorHandler;

    public VoteActivityPresenter(VoteModel model, VoteView rootView) {
        super(model, rootView);
    }

    /**
     * Loading hooks called from doOnSubscribe and doFinally. Their bodies are empty.
     */
    private static void showVoteLoading(Disposable disposable) throws Exception {
    }

    private static void hideVoteLoading() throws Exception {
    }

    private static void showQueryLoading(Disposable disposable) throws Exception {
    }

    private static void hideQueryLoading() throws Exception {
    }

    /*
    * type：
    * 1.热门壁纸投票，成功后刷新投票信息
    * 2.下期主题许愿
    * 3.自定义许愿的预检，返回是否可许愿
    * */
    public void doVote(VoteItem item, int type){
        Logger.debug("arthur","doVote");
        // A null item sends nothing and calls nothing back, so the view stays as it was.
        if(null != item){
            // The request carries the item's id and name, the type code and the pre-check flag.
            // For the custom wish the activity passes an item with pre-check true and an empty
            // name.
            DoVoteReq doVoteReq = new DoVoteReq(item.getId(),item.getName(),type,item.isPreCheck());
            // doFinally fires on success, error or lifecycle disposal, so each show hook is paired
            // with a hide hook.
            mModel.doVote(doVoteReq).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        showVoteLoading(disposable);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(()->{hideVoteLoading();})
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorSubscriber<BaseResp>(errorHandler) {
                        @Override
                        public void onNext(BaseResp baseResp) {
                            super.onNext(baseResp);
                            Logger.debug("arthur","doVote onNext" + new Gson().toJson(baseResp.getData()));
                            if(mRootView!= null){
                                // Type 1 goes to hideProgress, which shows a toast and queries
                                // again. Type 3 passes the flag to setVoteButtonEnabled. Any other
                                // type, such as 2, goes to showProgress with the flag.
                                if(type == 1){
                                    mRootView.hideProgress();
                                }else if(type == 3){
                                    mRootView.setVoteButtonEnabled(baseResp.isFlag());
                                }else{
                                    mRootView.showProgress(baseResp.isFlag());
                                }
                            }else{
                                // With no view attached, the response is turned into an error
                                // through this subscriber's onError.
                                onError(new Throwable());
                            }
                        }

                        // Nothing to do on completion; results are handled in onNext.
                        @Override
                        public void onComplete() {
                        }
                        @Override
                        public void onError(Throwable t) {
                            // Lets the ErrorSubscriber handle the error first, then reports it to
                            // the view if one is attached.
                            super.onError(t);
                            if (mRootView != null)
                                mRootView.onError(t);
                        }
                    });
        }
    }
    /**
     * 查询投票页信息
     */
    public void queryVoteInfo(){
        Logger.debug("arthur","queryVoteInfo");
        BaseReq req = new BaseReq();
        mModel.queryVoteInfo(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {showQueryLoading(disposable);})
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{hideQueryLoading();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<VoteInfoResp>(errorHandler) {
                    @Override
                    public void onNext(VoteInfoResp baseResp) {
                        super.onNext(baseResp);
                        Logger.debug("arthur","queryVoteInfo onNext" + new Gson().toJson(baseResp.getData()));
                        if(mRootView!= null){
                            mRootView.showVoteInfo(baseResp.getData());
                        }else{
                            onError(new Throwable());
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null)
                            mRootView.onError(t);
                    }
                });
    }
    /**
     * Clears errorHandler after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
