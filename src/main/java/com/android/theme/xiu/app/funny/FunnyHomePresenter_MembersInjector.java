/*
 * Writes an RxErrorHandler into a FunnyHomePresenter's package-private errorHandler field, so both
 * classes must share a package.
 */
package com.android.theme.xiu.app.funny;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunnyHomePresenter_MembersInjector {


    public static void injectErrorHandler(FunnyHomePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
