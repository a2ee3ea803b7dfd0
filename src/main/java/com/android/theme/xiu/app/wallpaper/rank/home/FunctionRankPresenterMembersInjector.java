/*
 * Assigns an error handler to a presenter by writing its package-private field directly.
 */
package com.android.theme.xiu.app.wallpaper.rank.home;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunctionRankPresenterMembersInjector {
  public static void injectErrorHandler(FunctionRankPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
