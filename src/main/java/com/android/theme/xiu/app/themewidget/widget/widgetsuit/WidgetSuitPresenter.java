/*
 * Loads a suit's child widgets and hands them to the view. doQueryWidgetList sends the request on
 * the io scheduler, delivers results on the main thread and binds the stream to the view's
 * lifecycle. A response with a true flag and a non-empty list reaches onSuccess, while a false
 * flag, null or empty data, or an error reaches onFailed. The error handler is set after
 * construction by WidgetSuitPresenter_Factory and cleared in onDestroy.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetsuit;

import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.req.WidgetListReq;
import com.android.theme.xiu.model.resp.WidgetListResp;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

import util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WidgetSuitPresenter extends BasePresenter<WidgetSuitContract.Model, WidgetSuitContract.View> {

    /**
     * Injected by the factory after the constructor returns, so it is still null while the
     * constructor runs; each request hands it to its ErrorSubscriber.
     */
    RxErrorHandler mErrorHandler;
    private List<WidgetListInfo> mWidgetList = new ArrayList<>();

    public WidgetSuitPresenter(WidgetSuitContract.Model model, WidgetSuitContract.View rootView) {
        super(model, rootView);
    }

    public void doQueryWidgetList(int childWidgetId) {
        Logger.log("alder", TAG + "-> doQueryWidgetList");
        Logger.log("alder", TAG + "-> mModel是否为空：" + mModel);
        mModel.doQueryWidgetList(new WidgetListReq(childWidgetId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorSubscriber<WidgetListResp>(mErrorHandler) {
                    @Override
                    public void onComplete() {

                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (null != mRootView) {
                            mRootView.onFailed();
                        }
                    }
                    @Override
                    public void onNext(WidgetListResp response) {
                        super.onNext(response);
                        if (null != mRootView) {
                            // Example: a response with flag true but an empty data list still
                            // counts as a failure and calls onFailed.
                            if (response.isFlag() && response.getData() != null && !response.getData().isEmpty()) {
                                Logger.log("birch","组件信息列表："+response.getData());
                                // A new list replaces the old one on each success, so a list
                                // handed to the view earlier is never modified afterwards.
                                mWidgetList = new ArrayList<>();
                                mWidgetList.addAll(response.getData());
                                mRootView.onSuccess(mWidgetList);
                            } else {
                                mRootView.onFailed();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
