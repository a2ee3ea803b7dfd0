/*
 * Writes the given RxErrorHandler directly into the errorHandler field of a RingPresenter.
 */
package com.android.ring.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class RingPresenterInjector {

    public static void injectRxErrorHandler(RingPresenter instance,
                                            RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }
}
