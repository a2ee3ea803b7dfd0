package com.android.theme.xiu.app.rank.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class RankListPresenterInjector implements b_2<RankListPresenter> {
  /**
   * Direct field write, so errorHandler must stay non-private.
   */
  public static void injectErrorHandler(RankListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
