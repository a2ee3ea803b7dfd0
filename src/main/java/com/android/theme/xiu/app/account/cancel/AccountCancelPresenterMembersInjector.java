/*
 * Writes the injected RxErrorHandler into the presenter's package-private field after
 * construction.
 */
package com.android.theme.xiu.app.account.cancel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class AccountCancelPresenterMembersInjector {
  public static void injectErrorHandler(AccountCancelPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
