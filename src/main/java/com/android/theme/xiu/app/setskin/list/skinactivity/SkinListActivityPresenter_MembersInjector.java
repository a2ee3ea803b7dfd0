/*
 * Assigns the presenter's package-private errorHandler field, since its constructor does not take
 * one.
 */
package com.android.theme.xiu.app.setskin.list.skinactivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class SkinListActivityPresenter_MembersInjector {
  public static void injectErrorHandler(SkinListActivityPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
