package com.android.theme.xiu.app.account.userinfo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.MembersInjector;

public final class UserInfoPresenter_MembersInjector implements MembersInjector<UserInfoPresenter> {
  /**
   * Supplies the handler passed to ErrorSubscriber for each upload.
   */
  public static void injectErrorHandler(UserInfoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
