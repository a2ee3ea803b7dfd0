package com.android.theme.xiu.app.create.recommend.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class BelraLixPresenter_MembersInjector {

  public static void injectRxErrorHandler(BelraLixPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Writes the package-private field directly, so it must stay visible within this package.
    instance.rxErrorHandler = rxErrorHandler;
  }
}
