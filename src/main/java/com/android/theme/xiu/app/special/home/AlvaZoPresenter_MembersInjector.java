package com.android.theme.xiu.app.special.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class AlvaZoPresenter_MembersInjector implements b_2<AlvaZoPresenter> {
  /**
   * Writes the field directly, which is why errorHandler is package-private.
   */
  public static void injectErrorHandler(AlvaZoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
