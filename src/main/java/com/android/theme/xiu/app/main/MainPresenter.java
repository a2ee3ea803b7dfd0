/*
 * Fetches the template list for one column and hands it to the TemplateView. requestTemplates
 * subscribes to the model's Observable on the io scheduler, delivers results on the main thread
 * and ties the subscription to the view's lifecycle. A response that succeeds and has data goes to
 * showTemplates, while any other response or failure goes to the view's onError. errorHandler is
 * assigned from outside by MainPresenter_MembersInjector, and the ErrorSubscriber receives
 * whatever it holds when requestTemplates runs.
 */
package com.android.theme.xiu.app.main;

import com.android.theme.xiu.model.req.QueryTemplatePageReq;
import com.android.theme.xiu.model.resp.TemplateResp;
import com.jess.arms.mvp.BasePresenter;

import app.account.ErrorSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.main.TemplateModel2;
import app.main.TemplateView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

/**
 * MainPresenter
 *
 */
public class MainPresenter extends BasePresenter<TemplateModel2, TemplateView> {
    /**
     * Package-private so the members injector can set it. onDestroy clears it again.
     */
    RxErrorHandler errorHandler;

    public MainPresenter(TemplateModel2 model, TemplateView rootView) {
        super(model, rootView);
    }

    //请求模板列表，请求网络
    public void requestTemplates(int createColumnsId) {
        // The two leading 1s are passed unchanged alongside the column id. The doOnSubscribe and
        // doFinally hooks below have empty bodies.
        mModel.queryTemplatePage(new QueryTemplatePageReq(1, 1, createColumnsId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorSubscriber<TemplateResp>(errorHandler) {
                    @Override
                    public void onNext(TemplateResp resp) {
                        super.onNext(resp);
                        // Every call on the view is guarded against a null mRootView.
                        if (mRootView != null) {
                            // A response is treated as a failure when its flag is false, its data
                            // is null or its list is empty.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                mRootView.showTemplates(resp.getData());
                            } else {
                                // This calls the onError override below, so an unusable response
                                // reaches the view by the same path as a network error.
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {//完成回调
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

}
