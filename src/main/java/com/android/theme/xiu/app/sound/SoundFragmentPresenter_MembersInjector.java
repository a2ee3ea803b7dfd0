package com.android.theme.xiu.app.sound;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import inject.MembersInjector;

/**
 * Sets the presenter's package-visible errorHandler field directly. It is used when building
 * ErrorSubscriber.
 */
public final class SoundFragmentPresenter_MembersInjector implements MembersInjector<SoundFragmentPresenter> {
  public static void injectErrorHandler(SoundFragmentPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
