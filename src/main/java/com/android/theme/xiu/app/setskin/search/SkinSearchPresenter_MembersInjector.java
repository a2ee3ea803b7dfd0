/*
 * Sets the presenter's package-visible errorHandler, which every later request's ErrorSubscriber
 * receives.
 */
package com.android.theme.xiu.app.setskin.search;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class SkinSearchPresenter_MembersInjector {

  public static void injectErrorHandler(SkinSearchPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
