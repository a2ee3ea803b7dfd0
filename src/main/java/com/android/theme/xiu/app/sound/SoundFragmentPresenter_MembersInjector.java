/*
 * Assigns the RxErrorHandler to a SoundFragmentPresenter's package-private errorHandler field
 * through a static setter.
 */
package com.android.theme.xiu.app.sound;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class SoundFragmentPresenter_MembersInjector {
  public static void injectErrorHandler(SoundFragmentPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
