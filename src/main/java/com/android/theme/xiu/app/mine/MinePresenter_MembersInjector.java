/*
 * Static setter that places an RxErrorHandler into MinePresenter's package-private field after
 * construction; MinePresenter.onDestroy clears it again.
 */
package com.android.theme.xiu.app.mine;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenter_MembersInjector {

  public static void injectErrorHandler(MinePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
