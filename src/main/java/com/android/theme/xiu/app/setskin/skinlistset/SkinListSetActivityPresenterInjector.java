package com.android.theme.xiu.app.setskin.skinlistset;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class SkinListSetActivityPresenterInjector implements b_2<SkinListSetActivityPresenter> {
    /**
     * Must run before the presenter's first query, because each query builds its subscriber from
     * this field.
     */
    public static void injectRxErrorHandler(SkinListSetActivityPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
