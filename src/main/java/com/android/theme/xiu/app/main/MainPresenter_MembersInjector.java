package com.android.theme.xiu.app.main;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class MainPresenter_MembersInjector implements b_2<MainPresenter> {

  /**
   * Writes the package-private field directly, so this class must share the presenter's package.
   */
  public static void injectRxErrorHandler(MainPresenter mainPresenter, RxErrorHandler errorHandler) {
    mainPresenter.errorHandler = errorHandler;
  }
}
