/*
 * Assigns the RxErrorHandler to a SoundActivityPresenter's package-private errorHandler field
 * through a static setter.
 */
package com.android.theme.xiu.app.sound;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class SoundActivityPresenter_MembersInjector {
  public static void injectErrorHandler(SoundActivityPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
