/*
 * Loads the skin columns through the model and passes the outcome to the view. A response with
 * data goes to showSkinColumns; any failure, or a response without usable data, goes to
 * showEmptyState.
 */
package com.android.theme.xiu.app.setskin.list.skinactivity;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.SkinColumnListResp;
import com.jess.arms.mvp.BasePresenter;

import app.account.ErrorSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import util.Logger;

import com.jess.arms.utils.RxLifecycleUtils;

import skinlist.SkinListModel2;
import skinlist.SkinListView;

public class SkinListActivityPresenter extends BasePresenter<SkinListModel2, SkinListView> {

    /**
     * Set from outside by the members injector, handed to ErrorSubscriber, and cleared in
     * onDestroy.
     */
    RxErrorHandler errorHandler;

    public SkinListActivityPresenter(SkinListModel2 model, SkinListView rootView) {
        super(model, rootView);
    }

    public void loadSkinColumns() {
        Logger.debug("casey", TAG + "-> doQuerySkinColumnsList");

        // The request runs on the io scheduler and results are delivered on the main thread. The
        // lifecycle binding ends the stream together with the view.
        mModel.fetchSkinColumns(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<SkinColumnListResp>(errorHandler) {
                    @Override
                    public void onNext(SkinColumnListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // Success needs the flag to be true and the list to be non-empty; for
                            // example, a true flag with an empty list still ends up in
                            // showEmptyState.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                mRootView.showSkinColumns(resp.getData());
                            } else {
                                // Calls the override below, so it passes through ErrorSubscriber's
                                // handling and then shows the empty state.
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showEmptyState();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both hooks are empty, so the doOnSubscribe and doFinally steps have no visible effect.
     */
    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
