/*
 * Injects RxErrorHandler into a SoundSuitActivityPresenter by writing its package-private field
 * directly.
 */
package com.android.theme.xiu.app.soundsuit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class SoundSuitActivityPresenter_MembersInjector {
  public static void injectErrorHandler(SoundSuitActivityPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
