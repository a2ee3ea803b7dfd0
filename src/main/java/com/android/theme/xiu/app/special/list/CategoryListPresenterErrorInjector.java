/*
 * Sets the presenter's package-private errorHandler, which loadVideos passes to every
 * ErrorSubscriber it creates.
 */
package com.android.theme.xiu.app.special.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class CategoryListPresenterErrorInjector {

  public static void injectErrorHandler(final CategoryListPresenter instance,
      final RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
