/*
 * Loads the special columns for the recommend page. requestColumns fetches them through the model
 * on an I/O thread, delivers the result on the main thread and ties the subscription to the view's
 * lifecycle. A successful, non-empty response replaces the stored columns and passes that same
 * list to the view's onSuccess. A failed flag, empty data or a stream error goes to the view's
 * onError. rxErrorHandler is set from outside after the presenter is built and cleared in
 * onDestroy.
 */
package com.android.theme.xiu.app.create.recommend.home;

import com.android.theme.xiu.model.entity.SpecialColumns;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.SpecialColumnsResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import diyrecommend.SpecialColumnsService;
import diyrecommend.SpecialColumnsView;

import app.account.ErrorSubscriber;

public class DiyRecommendPresenter extends BasePresenter<SpecialColumnsService, SpecialColumnsView> {

    RxErrorHandler rxErrorHandler;


    /**
     * Shared with the view: onSuccess receives this list object, and the fragment reads it again
     * through getColumns by tab position.
     */
    private List<SpecialColumns> columns = new ArrayList<>();

    public DiyRecommendPresenter(SpecialColumnsService model, SpecialColumnsView rootView) {
        super(model, rootView);
    }


    private static void showLoading(Disposable disposable) throws Exception {

    }

    private static void hideLoading() throws Exception {

    }

    public void requestColumns() {
        mModel.fetchSpecialColumns(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<SpecialColumnsResp>(rxErrorHandler) {

                    @Override
                    public void onNext(SpecialColumnsResp specialColumnsResp) {
                        super.onNext(specialColumnsResp);
                        if (mRootView != null) {
                            if (specialColumnsResp.isFlag() && specialColumnsResp.getData() != null && !specialColumnsResp.getData().isEmpty()) {

                                // Clearing first makes the list match the latest response instead
                                // of growing; for example, a second load of 4 columns leaves 4,
                                // not 8.
                                columns.clear();
                                columns.addAll(specialColumnsResp.getData());
                                mRootView.onSuccess(columns);

                            } else {
                                // A null argument marks a failed response that came without an
                                // exception.
                                mRootView.onError(null);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }

    public List<SpecialColumns> getColumns() {
        return columns;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }
}
