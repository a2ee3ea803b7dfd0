/*
 * Loads hot words for the fragment into one list that the fragment's adapter shares. Each load
 * method builds an empty BaseReq and calls the model on an io thread. It delivers on the main
 * thread, bound to the view's lifecycle. A flagged, non-empty response refills videoList and
 * passes it to onSuccess, and failures go to the view's no-argument onError. errorHandler is
 * written by the members injector and set to null in onDestroy.
 */
package com.android.theme.xiu.app.search.hotword;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import app.search.SearchVideoService;
import app.search.SearchVideoView;

public class HotWordPresenter extends BasePresenter<SearchVideoService, SearchVideoView> {

  RxErrorHandler errorHandler;

  /**
   * Never reassigned, so the reference handed out by getVideoList stays the one the adapter holds;
   * only its contents change.
   */
  private List<Video> videoList = new ArrayList<>();

  public List<Video> getVideoList() {
    return videoList;
  }

  public HotWordPresenter(SearchVideoService model, SearchVideoView rootView) {
    super(model, rootView);
  }

  public void loadDynamicHotWords() {
    if (mModel != null) {
      BaseReq baseReq = new BaseReq();
      mModel.queryVideo(baseReq)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                @Override
                public void onNext(QueryVideoResp resp) {
                  super.onNext(resp);
                  if (mRootView != null && resp != null) {
                    // A response with flag false, null data or empty data changes nothing and
                    // tells the view nothing, so the previous list and placeholder state stay as
                    // they were.
                    if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                      // Refills the same list the adapter was built on, so each successful load
                      // replaces earlier results.
                      videoList.clear();
                      videoList.addAll(resp.getData());
                      mRootView.onSuccess(videoList);
                    }
                  }
                }

                @Override
                public void onError(Throwable throwable) {
                  // super is not called here. The view is told only through its no-argument
                  // onError, and if there is no view the error is dropped.
                  if (mRootView != null) {
                    mRootView.onError();
                  }
                }
              });
    }
  }

  public void loadStaticHotWords() {
    if (mModel != null) {
      BaseReq baseReq = new BaseReq();
      mModel.queryHotVideo(baseReq)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorSubscriber<QueryVideoResp>(errorHandler) {
                @Override
                public void onNext(QueryVideoResp resp) {
                  super.onNext(resp);
                  if (mRootView != null && resp != null) {
                    // Same rule as the dynamic load. Both loads write the same list, so whichever
                    // response is handled last decides its contents.
                    if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                      videoList.clear();
                      videoList.addAll(resp.getData());
                      mRootView.onSuccess(videoList);
                    }
                  }
                }

                @Override
                public void onError(Throwable throwable) {
                  if (mRootView != null) {
                    mRootView.onError();
                  }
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
