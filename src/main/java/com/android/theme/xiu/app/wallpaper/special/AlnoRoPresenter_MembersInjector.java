package com.android.theme.xiu.app.wallpaper.special;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import inject.MembersInjector;

public final class AlnoRoPresenter_MembersInjector implements MembersInjector<AlnoRoPresenter> {

    /**
     * Assigns the package-private errorHandler field directly, without a null check.
     */
    public static void injectErrorHandler(AlnoRoPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
