package com.android.theme.xiu.app.vote.misatra;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import inject.MembersInjector;

public final class MisaTraActivityPresenter_MembersInjector implements MembersInjector<MisaTraActivityPresenter> {
  public static void injectErrorHandler(MisaTraActivityPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
