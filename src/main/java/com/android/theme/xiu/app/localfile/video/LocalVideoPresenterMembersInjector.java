/*
 * Static setter that puts an RxErrorHandler into a LocalVideoPresenter; the presenter clears it
 * again in onDestroy.
 */
package com.android.theme.xiu.app.localfile.video;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocalVideoPresenterMembersInjector {
  public static void injectErrorHandler(
      LocalVideoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
