/*
 * Sets the presenter's package-visible mErrorHandler field from outside the constructor. The
 * presenter passes that handler to each ErrorSubscriber it creates.
 */
package com.android.theme.xiu.app.wallpaper.create;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class HomeCreatePresenter_MembersInjector {
  public static void injectMErrorHandler(HomeCreatePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
