package com.android.theme.xiu.app.collection;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class CollectionPresenter_MembersInjector {
  /**
   * Sets the package-visible errorHandler, which loadCompilations reads when it builds its
   * ErrorSubscriber.
   */
  public static void injectErrorHandler(CollectionPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
