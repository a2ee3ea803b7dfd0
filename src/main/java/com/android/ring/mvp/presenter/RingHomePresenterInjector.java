package com.android.ring.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the members of a RingHomePresenter that are injected after construction.
 */
public final class RingHomePresenterInjector {

    private RingHomePresenterInjector() {
    }

    public static void injectRxErrorHandler(RingHomePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(RingHomePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(RingHomePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(RingHomePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
