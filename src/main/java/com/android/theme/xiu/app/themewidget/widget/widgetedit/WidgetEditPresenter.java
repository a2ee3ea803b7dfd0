/*
 * Fetches the theme list and the widget list for the widget edit screen and passes them to the
 * view. Each query builds a request, runs the model's call on the IO scheduler, delivers on the
 * main thread and is bound to the view's lifecycle. A good reply is copied into a fresh list held
 * in a field and sent to the view's success callback. A false flag, null or empty data, or an
 * error all end in onFailed. The error handler is injected after construction, and each subscriber
 * gets whatever the field holds when its query starts.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetedit;

import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.req.ThemeRecommandtListReq;
import com.android.theme.xiu.model.req.WidgetListReq;
import com.android.theme.xiu.model.resp.ThemeListResp;
import com.android.theme.xiu.model.resp.WidgetListResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import util.Logger;

import com.jess.arms.utils.RxLifecycleUtils;

import app.account.ErrorSubscriber;

public class WidgetEditPresenter extends BasePresenter<WidgetEditContract.Model, WidgetEditContract.View> {
    /**
     * Set by WidgetEditPresenter_MembersInjector after the constructor runs, not by the
     * constructor; set to null in onDestroy.
     */
    RxErrorHandler mErrorHandler;

    /**
     * Each successful reply replaces these lists with new ones, so they hold only the latest page,
     * never a running total.
     */
    private List<WidgetListInfo> mWidgetList = new ArrayList<>();
    private List<ThemeInfo> mThemeList = new ArrayList<>();

    public WidgetEditPresenter(WidgetEditContract.Model model, WidgetEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 查询主题列表
     **/
    public void doQueryThemeList(int page) {
        Logger.log("alex", TAG + "-> doQueryThemeList");
        Logger.log("alex", TAG + "-> mModel是否为空：" + mModel);
        ThemeRecommandtListReq req = new ThemeRecommandtListReq(page);
        req.setFromType(1);
        // The request runs on the IO scheduler and the reply reaches the view on the main thread;
        // the lifecycle binding ends delivery once the view is destroyed.
        mModel.doQueryThemeList(req)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> {
            }).observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
            }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorSubscriber<ThemeListResp>(mErrorHandler) {
                @Override
                public void onNext(ThemeListResp baseBean) {
                    super.onNext(baseBean);
                    // The view may already be detached when the reply arrives, so every view
                    // callback is skipped then.
                    if (mRootView != null) {
                        // A false flag, null data and an empty list are all treated as failure, so
                        // onThemeSuccess never receives an empty list.
                        if (!baseBean.isFlag() || baseBean.getData() == null || baseBean.getData().isEmpty()) {
                            mRootView.onFailed();
                            return;
                        }
                        Logger.log("alex", "主题信息列表：" + baseBean.getData());
                        mThemeList = new ArrayList<>();
                        mThemeList.addAll((Collection) baseBean.getData());
                        mRootView.onThemeSuccess(mThemeList);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    // Errors end the same way as a bad reply, in onFailed.
                    if (mRootView != null) {
                        mRootView.onFailed();
                    }
                }

                @Override
                public void onComplete() {
                }
            });

    }

    /**
     * 查询组件列表
     **/
    public void doQueryWidgetList(int page) {
        Logger.log("sam", TAG + "-> doQueryWidgetList");
        Logger.log("sam", TAG + "-> mModel是否为空：" + mModel);
        // Unlike the theme query, this request gets no from-type.
        WidgetListReq req = new WidgetListReq(page);
        mModel.doQueryWidgetList(req)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> {
            }).observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
            }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorSubscriber<WidgetListResp>(mErrorHandler) {
                @Override
                public void onNext(WidgetListResp baseBean) {
                    super.onNext(baseBean);
                    if (mRootView != null) {
                        // Same failure rule as the theme query: the view never gets an empty
                        // widget list.
                        if (!baseBean.isFlag() || baseBean.getData() == null || baseBean.getData().isEmpty()) {
                            mRootView.onFailed();
                            return;
                        }
                        Logger.log("alex", "组件信息列表：" + baseBean.getData());
                        mWidgetList = new ArrayList<>();
                        mWidgetList.addAll((Collection) baseBean.getData());
                        mRootView.onWidgetSuccess(mWidgetList);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (mRootView != null) {
                        mRootView.onFailed();
                    }
                }

                @Override
                public void onComplete() {
                }
            });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler reference is dropped after the base cleanup and stays null unless injected
        // again.
        this.mErrorHandler = null;
    }
}
