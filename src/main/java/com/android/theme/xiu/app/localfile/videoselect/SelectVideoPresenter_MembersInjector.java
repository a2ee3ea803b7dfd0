package com.android.theme.xiu.app.localfile.videoselect;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import inject.MembersInjector;

public final class SelectVideoPresenter_MembersInjector implements MembersInjector<SelectVideoPresenter> {

    /**
     * Writes the package-private errorHandler field, which onDestroy sets back to null.
     */
    public static void injectErrorHandler(SelectVideoPresenter instance,
            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
