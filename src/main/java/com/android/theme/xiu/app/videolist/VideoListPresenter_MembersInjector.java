/*
 * Sets VideoListPresenter.errorHandler from outside the class, which is why that field is
 * package-private.
 */
package com.android.theme.xiu.app.videolist;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class VideoListPresenter_MembersInjector {
  public static void injectErrorHandler(VideoListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
