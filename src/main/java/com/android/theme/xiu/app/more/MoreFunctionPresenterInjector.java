/*
 * Supplies MoreFunctionPresenter's RxErrorHandler by assigning its package-visible field directly.
 */
package com.android.theme.xiu.app.more;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class MoreFunctionPresenterInjector {
  public static void injectErrorHandler(MoreFunctionPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
