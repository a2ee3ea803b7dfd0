package com.android.theme.xiu.app.search.hotsearch;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import inject.MembersInjector;

public final class HotSearchPresenter_MembersInjector
    implements MembersInjector<HotSearchPresenter> {

  /**
   * Sets the field directly, so errorHandler must stay visible to this package for injection to
   * work.
   */
  public static void injectErrorHandler(HotSearchPresenter hotSearchPresenter,
      RxErrorHandler errorHandler) {
    hotSearchPresenter.errorHandler = errorHandler;
  }
}
