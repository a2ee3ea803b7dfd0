package com.android.theme.xiu.app.aidraw.style;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class AiStyleHomePresenter_MembersInjector implements b_2<AiStyleHomePresenter> {
    /**
     * This runs after construction; until then a load would hand ErrorSubscriber a null handler.
     */
    public static void injectErrorHandler(AiStyleHomePresenter aiStyleHomePresenter, RxErrorHandler rxErrorHandler) {
        aiStyleHomePresenter.errorHandler = rxErrorHandler;
    }
}
