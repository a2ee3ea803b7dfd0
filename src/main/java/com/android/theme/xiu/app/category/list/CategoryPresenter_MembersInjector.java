/*
 * Sets the presenter's error handler field directly, which is why that field is not private.
 */
package com.android.theme.xiu.app.category.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class CategoryPresenter_MembersInjector {
  public static void injectErrorHandler(CategoryPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
