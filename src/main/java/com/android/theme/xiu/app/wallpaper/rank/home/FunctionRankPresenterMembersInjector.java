package com.android.theme.xiu.app.wallpaper.rank.home;

import inject.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunctionRankPresenterMembersInjector implements MembersInjector<FunctionRankPresenter> {
  /**
   * Sets the package-visible field directly, so it must stay non-private.
   */
  public static void injectErrorHandler(FunctionRankPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
