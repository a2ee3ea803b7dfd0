/*
 * Sets the presenter's package-private errorHandler after construction, as part of dependency
 * injection.
 */
package com.android.theme.xiu.app.wallpaper.avatar;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class AvatarPresenter_MembersInjector {

    public static void injectErrorHandler(
            final AvatarPresenter instance, final RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
