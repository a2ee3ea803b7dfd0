/*
 * Loads template pages from the model and keeps every loaded page in one growing list. It reports
 * each result back to the view. Page 1 starts a new list and later pages are appended. The view
 * receives the whole list together with the range that was added.
 */
package com.android.theme.xiu.app.create.mould;

import com.android.theme.xiu.model.entity.MouldInfo;
import com.android.theme.xiu.model.req.QueryMouldReq;
import com.android.theme.xiu.model.resp.QueryMouldResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.MouldViewContract;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import contract.MouldModelContract;

public class MouldPresenter extends BasePresenter<MouldModelContract, MouldViewContract> {

    @Inject
    RxErrorHandler errorHandler;
    /**
     * The list is replaced, not cleared, on page 1, so a reference taken earlier still points to
     * the old list.
     */
    private List<MouldInfo> mMoulds = new ArrayList<>();


    public MouldPresenter(MouldModelContract model, MouldViewContract rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler after the base class has disposed its work.
        errorHandler = null;
    }


    public void loadMoulds(final int pageIndex) {
        // Every request asks for 20 items.
        QueryMouldReq req = new QueryMouldReq(pageIndex, 20);
        // The network call runs on the IO scheduler, results arrive on the main thread, and the
        // subscription ends with the view's lifecycle.
        mModel.queryMoulds(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<QueryMouldResp>(errorHandler) {

                    @Override
                    public void onNext(QueryMouldResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) return;
                        // A failure flag, missing data or an empty page is reported as
                        // onError(null), so the list and the view's pageIndex stay as they were.
                        if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                            mRootView.onError(null);
                            return;
                        }

                        if (pageIndex == 1) {
                            mMoulds = new ArrayList<>();
                        }

                        int oldSize = mMoulds.size();
                        mMoulds.addAll(resp.getData());
                        int newSize = mMoulds.size();
                        // For example, 40 items held plus a page of 20 gives oldSize 40 and
                        // countSize 20.
                        int countSize = newSize - oldSize;
                        mRootView.onSuccess(mMoulds, oldSize, countSize);
                        mRootView.hasMore(resp.has_more());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null)
                            mRootView.onError(t);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    public List<MouldInfo> getMoulds() {
        return mMoulds;
    }
}
