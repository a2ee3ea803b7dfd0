package com.android.theme.xiu.app.account.personal.splash;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class HomeCategorySelectPresenter_MembersInjector {

  /**
   * Writes the package-private field directly, so this class must share the presenter's package.
   */
  public static void injectErrorHandler(HomeCategorySelectPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
