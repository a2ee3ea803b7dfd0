package com.android.theme.xiu.app.hottopic;

import android.app.Application;

import image.ImageLoader;

import manager.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import di.FieldInjector;

/**
 * Writes presenter fields directly. mErrorHandler must be set before any request, since every
 * ErrorSubscriber is built from it, and onDestroy clears all four.
 */
public final class HotTopicPresenterInjector implements FieldInjector<HotTopicPresenter> {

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
