/*
 * Static setters for the four injected fields of WebViewPresenter: error handler, app manager,
 * image loader and Application. Each writes the package-private field directly, so it works only
 * from this package. The calls can come in any order, and a repeated call replaces the previous
 * value.
 */
package com.android.theme.xiu.app.webview;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;


import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebViewPresenter_MembersInjector {

    public static void injectAppManager(WebViewPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(WebViewPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(WebViewPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectImageLoader(WebViewPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
