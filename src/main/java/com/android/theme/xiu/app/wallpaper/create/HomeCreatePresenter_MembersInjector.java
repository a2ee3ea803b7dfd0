package com.android.theme.xiu.app.wallpaper.create;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class HomeCreatePresenter_MembersInjector
    implements b_2<HomeCreatePresenter> {
  public static void injectMErrorHandler(HomeCreatePresenter instance,
      RxErrorHandler mErrorHandler) {
    // Assigned after construction, so the presenter's field can be neither final nor private.
    instance.mErrorHandler = mErrorHandler;
  }
}
