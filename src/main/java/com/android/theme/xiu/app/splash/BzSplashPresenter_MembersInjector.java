package com.android.theme.xiu.app.splash;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class BzSplashPresenter_MembersInjector implements b_2<BzSplashPresenter> {
  /**
   * errorHandler stays null on the presenter until this runs.
   */
  public static void injectErrorHandler(BzSplashPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
