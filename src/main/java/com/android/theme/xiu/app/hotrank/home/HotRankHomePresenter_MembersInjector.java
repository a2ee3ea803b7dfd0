/*
 * Assigns the error handler to the presenter's package-visible field, which each request hands to
 * its ErrorSubscriber.
 */
package com.android.theme.xiu.app.hotrank.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class HotRankHomePresenter_MembersInjector {

  public static void injectErrorHandler(HotRankHomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
