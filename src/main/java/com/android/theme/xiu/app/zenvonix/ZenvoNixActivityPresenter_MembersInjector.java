package com.android.theme.xiu.app.zenvonix;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

/**
 * Sets errorHandler after construction. Queries should not run before this.
 */
public final class ZenvoNixActivityPresenter_MembersInjector implements b_2<ZenvoNixActivityPresenter> {
  public static void injectErrorHandler(ZenvoNixActivityPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
