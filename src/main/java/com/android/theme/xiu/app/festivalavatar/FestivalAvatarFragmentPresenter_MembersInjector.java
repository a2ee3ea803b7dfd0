package com.android.theme.xiu.app.festivalavatar;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the handler passed to each page subscriber. onDestroy clears it again.
 */
public final class FestivalAvatarFragmentPresenter_MembersInjector {

    public static void injectErrorHandler(FestivalAvatarFragmentPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
