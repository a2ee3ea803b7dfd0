/*
 * Sets the package-visible errorHandler field of a HotRankListPresenter from outside the
 * presenter.
 */
package com.android.theme.xiu.app.hotrank.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class PresenterErrorHandlerInjector
{
    public static void injectErrorHandler(HotRankListPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
