/*
 * Fills in the error handler field of an existing ThemeHomePresenter. injectMembers takes a
 * handler from the stored provider on each call and passes it to the static injectMErrorHandler,
 * which writes the package-private field directly. The presenter factory calls that same static
 * method after it builds a presenter.
 */
package com.android.theme.xiu.app.themewidget.theme.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeHomePresenter_MembersInjector implements MembersInjector<ThemeHomePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ThemeHomePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ThemeHomePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ThemeHomePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ThemeHomePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(ThemeHomePresenter instance,
      RxErrorHandler mErrorHandler) {
    // Replaces any handler assigned earlier.
    instance.mErrorHandler = mErrorHandler;
  }
}
