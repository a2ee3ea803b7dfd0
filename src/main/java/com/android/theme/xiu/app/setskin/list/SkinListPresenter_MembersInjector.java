/*
 * Assigns an RxErrorHandler to a presenter's package-visible field, which each request's
 * ErrorSubscriber then receives.
 */
package com.android.theme.xiu.app.setskin.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class SkinListPresenter_MembersInjector {

  public static void injectRxErrorHandler(SkinListPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
