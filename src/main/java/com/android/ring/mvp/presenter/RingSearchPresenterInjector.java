/*
 * Writes the given RxErrorHandler directly into the errorHandler field of a RingSearchPresenter.
 */
package com.android.ring.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class RingSearchPresenterInjector {

    public static void injectRxErrorHandler(RingSearchPresenter instance,
                                            RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }
}
