/*
 * Assigns the given RxErrorHandler to a FunnyPlayPresenter's errorHandler field after the
 * presenter is built.
 */
package com.android.theme.xiu.app.play.funny;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunnyPlayPresenter_MembersInjector {
    public static void injectErrorHandler(FunnyPlayPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
