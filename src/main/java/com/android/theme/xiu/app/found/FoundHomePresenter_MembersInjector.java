/*
 * Assigns the RxErrorHandler to the presenter's package-private field after construction.
 */
package com.android.theme.xiu.app.found;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class FoundHomePresenter_MembersInjector {
  public static void injectRxErrorHandler(FoundHomePresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
