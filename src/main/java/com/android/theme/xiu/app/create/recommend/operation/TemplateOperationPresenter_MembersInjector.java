/*
 * Assigns an RxErrorHandler to a presenter's package-private field, which every later request
 * passes to its ErrorSubscriber.
 */
package com.android.theme.xiu.app.create.recommend.operation;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class TemplateOperationPresenter_MembersInjector {
  public static void injectErrorHandler(TemplateOperationPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
