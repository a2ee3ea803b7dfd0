/*
 * Assigns the given RxErrorHandler directly to an ImmersionPlayPresenter's rxErrorHandler field.
 */
package com.android.theme.xiu.app.play;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class ImmersionPlayPresenter_MembersInjector {
    public static void injectRxErrorHandler(ImmersionPlayPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
