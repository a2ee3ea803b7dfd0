/*
 * Sets the presenter's package-private errorHandler field, which requestCompilations passes to
 * ErrorSubscriber.
 */
package com.android.theme.xiu.app.special.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class SpecialHomePresenter_MembersInjector {
  public static void injectErrorHandler(SpecialHomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
