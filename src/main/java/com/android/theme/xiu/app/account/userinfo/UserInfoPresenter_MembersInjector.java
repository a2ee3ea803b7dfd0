/*
 * Static setter that gives a UserInfoPresenter the RxErrorHandler its upload subscribers report
 * errors to.
 */
package com.android.theme.xiu.app.account.userinfo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class UserInfoPresenter_MembersInjector {
  public static void injectErrorHandler(UserInfoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
