/*
 * Stores an injected RxErrorHandler in a HotSearchPresenter by writing its errorHandler field
 * directly.
 */
package com.android.theme.xiu.app.search.hotsearch;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class HotSearchPresenter_MembersInjector {

  public static void injectErrorHandler(HotSearchPresenter hotSearchPresenter,
      RxErrorHandler errorHandler) {
    hotSearchPresenter.errorHandler = errorHandler;
  }
}
