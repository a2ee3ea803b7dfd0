/*
 * Stores the error handler in the presenter; it must run before loadAiHomeStyles, because the
 * subscriber reads the field when it is built.
 */
package com.android.theme.xiu.app.aidraw.style;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class AiStyleHomePresenter_MembersInjector {
    public static void injectErrorHandler(AiStyleHomePresenter aiStyleHomePresenter, RxErrorHandler rxErrorHandler) {
        aiStyleHomePresenter.errorHandler = rxErrorHandler;
    }
}
