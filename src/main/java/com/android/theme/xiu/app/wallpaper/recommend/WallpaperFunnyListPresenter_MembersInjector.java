package com.android.theme.xiu.app.wallpaper.recommend;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the presenter's RxErrorHandler by field injection after construction.
 */
public final class WallpaperFunnyListPresenter_MembersInjector implements ri.b_2<WallpaperFunnyListPresenter> {

    public static void injectErrorHandler(WallpaperFunnyListPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
