/*
 * Sets the presenter's errorHandler field, which each ErrorSubscriber it builds then receives.
 */
package com.android.theme.xiu.app.aidraw.stytleproduce;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AiStyleProducePresenter_MembersInjector {

    public static void injectErrorHandler(AiStyleProducePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
