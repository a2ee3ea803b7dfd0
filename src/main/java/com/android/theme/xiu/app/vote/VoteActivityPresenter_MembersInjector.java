/*
 * Assigns an RxErrorHandler to a VoteActivityPresenter by setting its package-visible errorHandler
 * field directly.
 */
package com.android.theme.xiu.app.vote;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class VoteActivityPresenter_MembersInjector {
  public static void injectErrorHandler(VoteActivityPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
