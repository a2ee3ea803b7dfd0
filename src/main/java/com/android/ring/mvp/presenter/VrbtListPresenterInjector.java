/*
 * Writes the given RxErrorHandler directly into the errorHandler field of a VrbtListPresenter.
 */
package com.android.ring.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class VrbtListPresenterInjector {

    public static void injectRxErrorHandler(VrbtListPresenter instance,
                                            RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }
}
