/*
 * Sets the presenter's package-private errorHandler field, which is why that field is not private.
 */
package com.android.theme.xiu.app.wallpaper.special;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class FestivalColumnsPresenter_MembersInjector {

    public static void injectErrorHandler(FestivalColumnsPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
