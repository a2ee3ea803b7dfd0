/*
 * Assigns the RxErrorHandler to the presenter's package-private field, where queryImgResult's
 * ErrorSubscriber later uses it.
 */
package com.android.theme.xiu.app.aidraw.wait;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class AiWaitingPresenter_MembersInjector {
  public static void injectErrorHandler(
      AiWaitingPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
