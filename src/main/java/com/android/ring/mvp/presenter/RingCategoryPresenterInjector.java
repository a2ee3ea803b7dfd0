package com.android.ring.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the members of a RingCategoryPresenter that are injected after construction.
 */
public final class RingCategoryPresenterInjector {

    private RingCategoryPresenterInjector() {
    }

    public static void injectRxErrorHandler(RingCategoryPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }
}
