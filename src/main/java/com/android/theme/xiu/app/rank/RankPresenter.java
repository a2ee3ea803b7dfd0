/*
 * Loads the list of ranking boards for RankActivity. loadRankList builds a RankListReq from the
 * source code, runs the model request on the IO scheduler and delivers results on the main thread,
 * tied to the view's lifecycle. It reports through RankView: onSuccess with the data when the
 * response flag is set, and onError() when the flag is false or the request fails. The injected
 * RxErrorHandler backs the ErrorSubscriber and is dropped in onDestroy.
 */
package com.android.theme.xiu.app.rank;

import com.android.theme.xiu.model.req.RankListReq;
import com.android.theme.xiu.model.resp.QueryRankInfoResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.rank.RankApi;
import app.rank.RankView;

import app.account.ErrorSubscriber;

public class RankPresenter extends BasePresenter<RankApi, RankView> {
  @Inject
  RxErrorHandler errorHandler;

  @Inject
  public RankPresenter(RankApi model, RankView rootView) {
    super(model, rootView);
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

  public void loadRankList(int sourceFrom){
    mModel.queryRankInfo(new RankListReq(sourceFrom))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe((disposable)->{
              onRequestStart(disposable);


            }).observeOn(AndroidSchedulers.mainThread())
            .doFinally(()->{
              onRequestFinished();
            }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorSubscriber<QueryRankInfoResp>(errorHandler) {
              @Override
              public void onNext(QueryRankInfoResp resp) {
                try {
                  // super.onNext runs first, so ErrorSubscriber handles the response before the
                  // view hears of it. Any exception in this block is caught and printed.
                  super.onNext(resp);
                  // Skips delivery if the view has been released before the response arrives.
                  if (mRootView != null) {
                    if (resp.isFlag()) {
                      mRootView.onSuccess(resp.getData());
                    } else {
                      mRootView.onError();
                    }
                  }
                } catch (Throwable e) {
                  e.printStackTrace();
                }

              }

              @Override
              public void onComplete() {
              }

              @Override
              public void onError(Throwable t) {
                // Lets ErrorSubscriber handle the failure, then shows the empty layout.
                super.onError(t);
                if (mRootView != null) {
                  mRootView.onError();
                }
              }
            });

  }
}
