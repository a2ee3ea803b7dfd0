/*
 * Sets the presenter's package-private errorHandler after construction, and loadAppConfig later
 * passes that handler to its subscriber.
 */
package com.android.theme.xiu.app.splash;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class BzSplashPresenter_MembersInjector {
  public static void injectErrorHandler(BzSplashPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
