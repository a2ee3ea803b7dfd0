package com.android.theme.xiu.app.create.recommend.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class DiyRecommendPresenter_MembersInjector {

  /**
   * Sets the presenter's package-private rxErrorHandler field, so the error handler is supplied
   * after the presenter is built rather than through its constructor.
   */
  public static void injectRxErrorHandler(DiyRecommendPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
