package com.android.theme.xiu.app.create.recommend.template;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import inject.MembersInjector;

/**
 * Writes rxErrorHandler, which loadNextPage passes to each ErrorSubscriber.
 */
public final class TemplatePresenterMembersInjector implements MembersInjector<TemplatePresenter> {
  public static void injectRxErrorHandler(TemplatePresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
