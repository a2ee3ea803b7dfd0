/*
 * Dependency injection uses this static setter to assign the RxErrorHandler into the presenter's
 * rxErrorHandler field.
 */
package com.android.theme.xiu.app.wallpaper.recommend;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WallpaperFunnyListPresenter_MembersInjector {

    public static void injectErrorHandler(WallpaperFunnyListPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }
}
