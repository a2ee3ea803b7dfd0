package com.android.theme.xiu.app.rank;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class RankPresenterInjector implements b_2<RankPresenter> {
  /**
   * Direct field write, so errorHandler must stay non-private.
   */
  public static void injectErrorHandler(RankPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
