package com.android.theme.xiu.app.vote.misatra;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class MisaTraActivityPresenter_MembersInjector {
  public static void injectErrorHandler(MisaTraActivityPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
