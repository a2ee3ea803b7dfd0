/*
 * Presenter linking a WebViewModelContract to a WebViewViewContract through BasePresenter. Its
 * error handler, app manager, image loader and Application are filled in after construction by
 * WebViewPresenter_MembersInjector.
 */
package com.android.theme.xiu.app.webview;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.webview.di.WebViewModelContract;
import app.webview.di.WebViewViewContract;

public class WebViewPresenter extends BasePresenter<WebViewModelContract, WebViewViewContract> {
    RxErrorHandler errorHandler;
    AppManager appManager;

    ImageLoader imageLoader;
    Application application;

    public WebViewPresenter(WebViewModelContract wechatSuitDetailRepository, WebViewViewContract wechatSuitDetailView) {
        super(wechatSuitDetailRepository, wechatSuitDetailView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the four injected references are cleared so they are null
        // again after destruction.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
