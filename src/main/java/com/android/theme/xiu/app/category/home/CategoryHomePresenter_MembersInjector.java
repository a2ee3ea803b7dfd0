/*
 * Sets the presenter's package-visible errorHandler field after construction, as a separate field
 * injection step.
 */
package com.android.theme.xiu.app.category.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class CategoryHomePresenter_MembersInjector {
  public static void injectErrorHandler(CategoryHomePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
