/*
 * Sets the presenter's package-visible errorHandler, which each of its ErrorSubscribers receives.
 */
package com.android.theme.xiu.app.minebzlist;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyBzListPresenter_MembersInjector {
  public static void injectErrorHandler(MyBzListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
