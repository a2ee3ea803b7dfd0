/*
 * Sets the presenter's package-private rxErrorHandler field. Requests built afterwards pass that
 * handler to their ErrorSubscriber.
 */
package com.android.theme.xiu.app.wallpaper.ldx;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoShowPresenter_MembersInjector {
  public VideoShowPresenter_MembersInjector() {
  }

  public static void injectRxErrorHandler(VideoShowPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
