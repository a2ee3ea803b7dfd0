package com.android.theme.xiu.app.sound;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import inject.MembersInjector;

/**
 * Sets the presenter's package-visible errorHandler field directly.
 */
public final class SoundActivityPresenter_MembersInjector implements MembersInjector<SoundActivityPresenter> {
  public static void injectErrorHandler(SoundActivityPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
