/*
 * Assigns RankPresenter's package-private RxErrorHandler field from outside the class.
 */
package com.android.theme.xiu.app.rank;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class RankPresenterInjector {
  public static void injectErrorHandler(RankPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
