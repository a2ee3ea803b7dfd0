package com.android.theme.xiu.app.localfile.video;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the presenter's RxErrorHandler field, which onDestroy resets to null.
 */
public final class LocalVideoPresenterMembersInjector
    implements ri.b_2<LocalVideoPresenter> {
  public static void injectErrorHandler(
      LocalVideoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
