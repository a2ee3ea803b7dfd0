/*
 * Stores an injected RxErrorHandler in a HotWordPresenter by writing its package-visible
 * errorHandler field.
 */
package com.android.theme.xiu.app.search.hotword;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class HotWordPresenter_MembersInjector {

  public static void injectErrorHandler(HotWordPresenter hotWordPresenter,
      RxErrorHandler errorHandler) {
    hotWordPresenter.errorHandler = errorHandler;
  }
}
