/*
 * Loads the videos of one hot column for HotSearchView. The request runs on an IO thread, and
 * results come back on the main thread, bound to the view's lifecycle. A non-empty list goes to
 * onSuccess. Failures call the view's no-argument onError, while an empty or unsuccessful response
 * triggers no callback at all. errorHandler is injected after construction and cleared in
 * onDestroy.
 */
package com.android.theme.xiu.app.search.hotsearch;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.QueryHotColumnsReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import hotsearch.HotSearchService;
import hotsearch.HotSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

public class HotSearchPresenter extends BasePresenter<HotSearchService, HotSearchView> {
    @Inject
    RxErrorHandler errorHandler;
    private List<Video> videoList = new ArrayList<>();


    
      public HotSearchPresenter(HotSearchService model, HotSearchView rootView) {
          super(model, rootView);
      }

    /**
     * Does nothing when the model is absent. Each call starts its own request, so two quick
     * refreshes each deliver an onSuccess, and the last one to arrive wins.
     */
    public void loadHotColumnVideos(int hotColumnsId) {
        if(this.mModel != null){
            this.mModel.queryHotColumns(new QueryHotColumnsReq(hotColumnsId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                    .subscribe(new ErrorSubscriber<QueryVideoResp>(this.errorHandler) {
                        public void onNext(QueryVideoResp resp) {
                            super.onNext(resp);
                            // A false flag or zero videos is dropped, so the fragment keeps what
                            // it showed before.
                            if (mRootView != null && resp != null && resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                HotSearchPresenter.this.mRootView.onSuccess(resp.getData());
                            }
                        }

                        // super.onError is not called, so ErrorSubscriber's handling is skipped
                        // for this request and only the view is told.
                        public void onError(Throwable t) {
                            if (mRootView != null) {
                                HotSearchPresenter.this.mRootView.onError();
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
