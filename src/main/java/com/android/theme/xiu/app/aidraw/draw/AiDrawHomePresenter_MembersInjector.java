/*
 * Stores the error handler in the presenter; it must run before any request, because subscribers
 * read the field when they are built.
 */
package com.android.theme.xiu.app.aidraw.draw;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class AiDrawHomePresenter_MembersInjector {
    public static void injectErrorHandler(AiDrawHomePresenter aiDrawHomePresenter, RxErrorHandler rxErrorHandler) {
        aiDrawHomePresenter.errorHandler = rxErrorHandler;
    }
}
