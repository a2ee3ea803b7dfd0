/*
 * Assigns the RxErrorHandler that HotRankPresenter passes to its hot-search subscriber.
 */
package com.android.theme.xiu.app.hotrank;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotRankPresenter_MembersInjector {
    public static void injectErrorHandler(HotRankPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
