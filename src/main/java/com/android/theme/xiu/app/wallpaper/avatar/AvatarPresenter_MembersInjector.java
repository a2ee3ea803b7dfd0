package com.android.theme.xiu.app.wallpaper.avatar;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

/**
 * Injects errorHandler into an already-built presenter through its package-visible field.
 */
public final class AvatarPresenter_MembersInjector implements b_2<AvatarPresenter> {

    public static void injectErrorHandler(
            final AvatarPresenter instance, final RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
