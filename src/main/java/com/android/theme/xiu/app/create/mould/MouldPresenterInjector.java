package com.android.theme.xiu.app.create.mould;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class MouldPresenterInjector implements b_2<MouldPresenter> {
  /**
   * Sets the package-private errorHandler field directly, which is why that field is not private.
   */
  public static void injectErrorHandler(MouldPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
