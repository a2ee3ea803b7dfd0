/*
 * Sets the presenter's package-private errorHandler field, for use by dependency injection.
 */
package com.android.theme.xiu.app.create.mould;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class MouldPresenterInjector {
  public static void injectErrorHandler(MouldPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
