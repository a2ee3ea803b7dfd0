package com.android.theme.xiu.app.create.recommend.operation;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

/**
 * Sets the presenter's errorHandler after construction; until then the field is null.
 */
public final class TemplateOperationPresenter_MembersInjector implements b_2<TemplateOperationPresenter> {
  public static void injectErrorHandler(TemplateOperationPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
