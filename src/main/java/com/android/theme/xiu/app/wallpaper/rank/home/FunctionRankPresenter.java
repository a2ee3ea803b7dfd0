/*
 * Loads the function rank list for the fragment and turns the response into view callbacks. The
 * request runs on an IO thread, results are delivered on the main thread, and the subscription is
 * tied to the view's lifecycle. A successful response with data goes to onSuccess; anything else
 * goes to onError. The error handler is set from outside through
 * FunctionRankPresenterMembersInjector and cleared in onDestroy.
 */
package com.android.theme.xiu.app.wallpaper.rank.home;

import com.android.theme.xiu.model.entity.SpecialColumns;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.FunctionRankResp;
import com.jess.arms.mvp.BasePresenter;

import app.functionrank.FunctionRankRepository;
import app.functionrank.FunctionRankView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.utils.RxLifecycleUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.account.ErrorSubscriber;

public class FunctionRankPresenter extends BasePresenter<FunctionRankRepository, FunctionRankView> {
    /**
     * Package-private so that FunctionRankPresenterMembersInjector can assign it; it is passed to
     * the subscriber each time loadFunctionRanks runs.
     */
    RxErrorHandler errorHandler;
    private List<SpecialColumns> specialColumns = new ArrayList<>();

    public FunctionRankPresenter(FunctionRankRepository model, FunctionRankView rootView) {
        super(model, rootView);
    }

    /**
     * 联网查询 功能榜单
     */
    public void loadFunctionRanks() {

        // observeOn comes before the callbacks so the view is only touched on the main thread, and
        // the lifecycle binding ends the stream when the view's lifecycle ends, stopping callbacks
        // after that.
        mModel.queryFunctionRank(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestFinished())//请求结束,主线程执行
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<FunctionRankResp>(errorHandler) {
                    @Override
                    public void onNext(FunctionRankResp functionRankResp) {
                        super.onNext(functionRankResp);
                        if (mRootView == null) {
                            return;
                        }
                        // Example: a response with flag true and an empty list is treated like a
                        // failure, so the fragment gets onError(null) and shows its default
                        // layout.
                        if (functionRankResp.isFlag() && functionRankResp.getData() != null && !functionRankResp.getData().isEmpty()) {
                            // 向前端发出呈现功能榜单的信号
                            mRootView.onSuccess(functionRankResp.getData());
                        } else {
                            // 异常
                            mRootView.onError(null);
                        }
                    }

                    // Completion needs no view update, because onNext or onError has already told
                    // the view the outcome.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error first goes through the base subscriber's handling, then to the
                        // view unless it is gone.
                        super.onError(t);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onError(t);
                    }
                });
    }

    // 请求开始,在主线程中执行
    private static void onSubscribeStart(Disposable disposable) throws Exception {
    }

    // 请求结束,在主线程中执行
    private static void onRequestFinished() throws Exception {
    }


    /**
     * The base cleanup runs first, then the handler reference is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
