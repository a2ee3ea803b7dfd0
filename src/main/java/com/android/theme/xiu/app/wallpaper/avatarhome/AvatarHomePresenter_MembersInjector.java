/*
 * Sets the presenter's package-private errorHandler field, which doQueryCategory passes to its
 * subscriber.
 */
package com.android.theme.xiu.app.wallpaper.avatarhome;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class AvatarHomePresenter_MembersInjector {
  public static void injectErrorHandler(AvatarHomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
