package com.android.theme.xiu.app.pet.wallpaper;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class ValbeVexActivityPresenter_MembersInjector implements b_2<ValbeVexActivityPresenter> {
  /**
   * Assigns the field directly, so errorHandler must stay visible to this package.
   */
  public static void injectRxErrorHandler(ValbeVexActivityPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }
}
