/*
 * Loads one board's videos for RankListFragment. loadRankVideos wraps the board id in a RankReq,
 * runs the model request on the IO scheduler and observes on the main thread, tied to the view's
 * lifecycle. It always answers through showRank: with the response when its flag is set, and with
 * null when the response is null, its flag is false or the request fails. This single exit lets
 * the fragment hide its loader in every outcome.
 */
package com.android.theme.xiu.app.rank.list;

import app.account.ErrorSubscriber;
import rank.list.di.RankListModelContract;
import rank.list.di.RankListViewContract;
import com.android.theme.xiu.model.req.RankReq;
import com.android.theme.xiu.model.resp.QueryRankResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

public class RankListPresenter extends BasePresenter<RankListModelContract, RankListViewContract> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public RankListPresenter(RankListModelContract model, RankListViewContract view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Empty hooks, called when the request is subscribed and when it ends for any reason.
     */
    private static void onRequestStart(Disposable disposable) throws Exception {

    }

    private static void onRequestFinished() throws Exception {

    }

    public void loadRankVideos(int columnsId) {
        mModel.queryRank(new RankReq(columnsId)).subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable)->{
                  onRequestStart(disposable);
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                  onRequestFinished();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryRankResp>(errorHandler) {
                    @Override
                    public void onNext(QueryRankResp resp) {
                        try {
                            // Runs ErrorSubscriber's handling before passing the response on.
                            // Exceptions thrown here or inside showRank are caught and printed.
                            super.onNext(resp);
                            if (null != resp && resp.isFlag()) {
                                mRootView.showRank(resp);
                            } else {
                                // A null response or a false flag both reach the view as null,
                                // which only hides the loader.
                                mRootView.showRank(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failure also ends in showRank(null), so the loader is hidden after
                        // super.onError has handled the error.
                        mRootView.showRank(null);
                    }
                });
    }
}
