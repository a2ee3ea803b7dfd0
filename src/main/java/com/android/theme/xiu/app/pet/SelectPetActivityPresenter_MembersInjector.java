/*
 * Assigns an RxErrorHandler directly into the mErrorHandler field of a SelectPetActivityPresenter,
 * which later hands it to its subscribers.
 */
package com.android.theme.xiu.app.pet;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class SelectPetActivityPresenter_MembersInjector {

  public static void injectMErrorHandler(SelectPetActivityPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
