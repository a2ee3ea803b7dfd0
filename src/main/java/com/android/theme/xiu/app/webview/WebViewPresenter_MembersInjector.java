package com.android.theme.xiu.app.webview;

import android.app.Application;

import image.ImageLoaderClient;

import inject.FieldInjector;

import manager.ActivityStackManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets each package-private field of WebViewPresenter directly. Nothing is checked, so a null
 * argument simply leaves that field null.
 */
public final class WebViewPresenter_MembersInjector implements FieldInjector<WebViewPresenter> {

    public static void injectAppManager(WebViewPresenter instance, ActivityStackManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectApplication(WebViewPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectErrorHandler(WebViewPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectImageLoader(WebViewPresenter instance, ImageLoaderClient imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
