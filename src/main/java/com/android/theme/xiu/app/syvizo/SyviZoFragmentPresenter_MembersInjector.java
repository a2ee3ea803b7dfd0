package com.android.theme.xiu.app.syvizo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the handler passed to each page subscriber. onDestroy clears it again.
 */
public final class SyviZoFragmentPresenter_MembersInjector {

    public static void injectErrorHandler(SyviZoFragmentPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
