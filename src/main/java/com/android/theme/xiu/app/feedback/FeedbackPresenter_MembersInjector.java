/*
 * Assigns the injected error handler to the presenter field its subscribers read.
 */
package com.android.theme.xiu.app.feedback;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class FeedbackPresenter_MembersInjector {
    public static void injectErrorHandler(FeedbackPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

}
