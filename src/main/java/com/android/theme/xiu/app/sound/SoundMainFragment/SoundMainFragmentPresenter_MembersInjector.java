/*
 * Assigns the RxErrorHandler to a SoundMainFragmentPresenter's package-private errorHandler field
 * through a static setter.
 */
package com.android.theme.xiu.app.sound.SoundMainFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class SoundMainFragmentPresenter_MembersInjector {
  public static void injectErrorHandler(SoundMainFragmentPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
