package com.android.theme.xiu.app.play.funny;

import inject.Injector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunnyPlayPresenter_MembersInjector implements Injector<FunnyPlayPresenter> {
    /**
     * Assigns the field directly with no check, so a null handler is stored as given.
     */
    public static void injectErrorHandler(FunnyPlayPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
