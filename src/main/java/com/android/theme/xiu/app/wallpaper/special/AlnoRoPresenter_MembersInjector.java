package com.android.theme.xiu.app.wallpaper.special;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class AlnoRoPresenter_MembersInjector {

    /**
     * Assigns the package-private errorHandler field directly, without a null check.
     */
    public static void injectErrorHandler(AlnoRoPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
