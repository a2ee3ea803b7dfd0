package com.android.theme.xiu.app.play;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

/**
 * Only assigns the error handler field; nothing else is injected here.
 */
public final class ImmersionPlayPresenter_MembersInjector implements b_2<ImmersionPlayPresenter> {
    public static void injectRxErrorHandler(ImmersionPlayPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }
}
