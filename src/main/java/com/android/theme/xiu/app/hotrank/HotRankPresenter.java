/*
 * Requests the hot-search list and reports the outcome to a HotSearchView. loadHotSearch builds
 * the request, subscribes on the io scheduler, observes on the main thread and binds the stream to
 * the view's lifecycle. A successful flag with non-empty data goes to showHotSearches; an
 * unsuccessful flag, null or empty data, or a stream error goes to the view's onError.
 */
package com.android.theme.xiu.app.hotrank;

import com.android.theme.xiu.model.req.HotSearchReq;
import com.android.theme.xiu.model.resp.QueryHotSearchListResp;
import com.jess.arms.mvp.BasePresenter;

import app.hotlist.HotSearchApi;
import app.hotlist.HotSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

public class HotRankPresenter extends BasePresenter<HotSearchApi, HotSearchView> {

    RxErrorHandler errorHandler;

    public HotRankPresenter(HotSearchApi model, HotSearchView rootView) {
        super(model, rootView);
    }

    private static void showLoading(Disposable p) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    public void loadHotSearch() {
        HotSearchReq mHotSearchReq = new HotSearchReq(2);
        mModel.queryHotSearchList(mHotSearchReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(HotRankPresenter::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(HotRankPresenter::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryHotSearchListResp>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // The superclass handles the error first, then the view is told, if still
                        // attached.
                        super.onError(e);
                        if (HotRankPresenter.this.mRootView != null) {
                            HotRankPresenter.this.mRootView.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(QueryHotSearchListResp resp) {
                        super.onNext(resp);
                        if (HotRankPresenter.this.mRootView != null) {
                            // Data is shown only when the flag is set and the list is non-null and
                            // non-empty.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                HotRankPresenter.this.mRootView.showHotSearches(resp.getData());
                            }else{
                                // Passes null because no exception exists for an empty or
                                // unsuccessful response.
                                HotRankPresenter.this.mRootView.onError(null);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is released on destroy.
        this.errorHandler = null;
    }
}
