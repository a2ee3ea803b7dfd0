/*
 * Sets MainPresenter's package-private errorHandler field, which requestTemplates later passes to
 * its ErrorSubscriber.
 */
package com.android.theme.xiu.app.main;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class MainPresenter_MembersInjector {

  public static void injectRxErrorHandler(MainPresenter mainPresenter, RxErrorHandler errorHandler) {
    mainPresenter.errorHandler = errorHandler;
  }
}
