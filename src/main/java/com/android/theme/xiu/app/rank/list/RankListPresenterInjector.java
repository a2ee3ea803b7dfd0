/*
 * Assigns RankListPresenter's package-private RxErrorHandler field from outside the class.
 */
package com.android.theme.xiu.app.rank.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class RankListPresenterInjector {
  public static void injectErrorHandler(RankListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
