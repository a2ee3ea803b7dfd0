/*
 * Assigns the RxErrorHandler that HistoryVideoPresenter passes to its load subscriber.
 */
package com.android.theme.xiu.app.history;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HistoryVideoPresenter_MembersInjector {
    public static void injectErrorHandler(HistoryVideoPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
