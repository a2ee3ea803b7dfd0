package com.android.theme.xiu.app.vote.custom;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class CustomVoteActivityPresenter_MembersInjector {
  public static void injectErrorHandler(CustomVoteActivityPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
