/*
 * Assigns the given RxErrorHandler straight to a presenter's errorHandler field rather than
 * through a setter.
 */
package com.android.theme.xiu.app.pet.wallpaper;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class PetWallpaperActivityPresenter_MembersInjector {
  public static void injectRxErrorHandler(PetWallpaperActivityPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }
}
