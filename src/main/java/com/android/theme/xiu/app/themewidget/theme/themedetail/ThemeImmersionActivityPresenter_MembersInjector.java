/*
 * Sets the error handler field of an existing ThemeImmersionActivityPresenter. The factory uses
 * the static method after construction, and injectMembers does the same with a provider.
 */
package com.android.theme.xiu.app.themewidget.theme.themedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 *
 * MembersInjector for ThemeImmersionActivityPresenter
 * @see ThemeImmersionActivityPresenter
 * ================================================
 */
public final class ThemeImmersionActivityPresenter_MembersInjector implements MembersInjector<ThemeImmersionActivityPresenter> {
  /**
   * Asked once per injectMembers call.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ThemeImmersionActivityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {

    this.mErrorHandlerProvider =  mErrorHandlerProvider;
  }

  @Override
  public void injectMembers(ThemeImmersionActivityPresenter instance) {
    // Each call takes a value from the provider, so the provider decides whether presenters share
    // one handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static MembersInjector<ThemeImmersionActivityPresenter> create(
       Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ThemeImmersionActivityPresenter_MembersInjector(mErrorHandlerProvider);
  }

  /**
   * 注入  mErrorHandler
   */
  public static void injectMErrorHandler(ThemeImmersionActivityPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the package-private field directly, which is why this class shares the presenter's
    // package.
    instance.mErrorHandler = mErrorHandler;
  }
}
