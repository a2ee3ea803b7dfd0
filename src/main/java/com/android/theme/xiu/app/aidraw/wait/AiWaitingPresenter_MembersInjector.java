package com.android.theme.xiu.app.aidraw.wait;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class AiWaitingPresenter_MembersInjector
    implements b_2<AiWaitingPresenter> {
  /**
   * Sets the package-visible errorHandler field. It must run before queryImgResult so
   * ErrorSubscriber receives a handler.
   */
  public static void injectErrorHandler(
      AiWaitingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
