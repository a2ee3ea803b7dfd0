/*
 * Sets the presenter's rxErrorHandler, which loadNextPage passes to its ErrorSubscriber.
 */
package com.android.theme.xiu.app.create.recommend.template;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class TemplatePresenterMembersInjector {
  public static void injectRxErrorHandler(TemplatePresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
