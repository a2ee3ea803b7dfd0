package com.android.theme.xiu.app.videolist;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

public final class VideoListPresenter_MembersInjector implements b_2<VideoListPresenter> {
  /**
   * Sets errorHandler directly. This must run before any query subscribes.
   */
  public static void injectErrorHandler(VideoListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
