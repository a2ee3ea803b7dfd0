/*
 * Stores the given RxErrorHandler directly in the presenter's package-private errorHandler field.
 */
package com.android.theme.xiu.app.search;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class HotSearchPresenter_MembersInjector {
  public static void injectErrorHandler(HotSearchPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
