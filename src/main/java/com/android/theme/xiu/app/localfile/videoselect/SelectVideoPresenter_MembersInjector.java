package com.android.theme.xiu.app.localfile.videoselect;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class SelectVideoPresenter_MembersInjector {

    /**
     * Writes the package-private errorHandler field, which onDestroy sets back to null.
     */
    public static void injectErrorHandler(SelectVideoPresenter instance,
            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
