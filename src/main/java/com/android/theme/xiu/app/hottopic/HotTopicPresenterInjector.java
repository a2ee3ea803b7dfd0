/*
 * Static setters for HotTopicPresenter's four package-private dependencies. They must run after
 * construction and before loadHotTopics or toggleCollect, whose subscribers are built with
 * mErrorHandler; onDestroy nulls these fields again.
 */
package com.android.theme.xiu.app.hottopic;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class HotTopicPresenterInjector {

    public static void injectMImageLoader(HotTopicPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(HotTopicPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(HotTopicPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMErrorHandler(HotTopicPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }
}
