package com.android.theme.xiu.app.category.categorylist;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


/**
 * Writes the error handler straight into the presenter's errorHandler field.
 */
public final class DynamicsCategoryPresenter_MembersInjector {
  // Sets the injected error handler on the presenter
  public static void injectRxErrorHandler(DynamicsCategoryPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }
}
