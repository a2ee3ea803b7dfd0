package com.android.theme.xiu.app.zenvonix;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


/**
 * Sets errorHandler after construction. Queries should not run before this.
 */
public final class ZenvoNixActivityPresenter_MembersInjector {
  public static void injectErrorHandler(ZenvoNixActivityPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
