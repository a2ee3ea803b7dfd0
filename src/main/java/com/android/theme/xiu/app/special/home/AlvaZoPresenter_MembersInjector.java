package com.android.theme.xiu.app.special.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class AlvaZoPresenter_MembersInjector {
  /**
   * Writes the field directly, which is why errorHandler is package-private.
   */
  public static void injectErrorHandler(AlvaZoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
