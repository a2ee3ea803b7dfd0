/*
 * Sets the presenter's package-private RxErrorHandler, which the query's error subscriber needs
 * before any query runs.
 */
package com.android.theme.xiu.app.setskin.skinlistset;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class SkinListSetActivityPresenterInjector {
    public static void injectRxErrorHandler(SkinListSetActivityPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
