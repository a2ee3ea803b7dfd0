/*
 * Dagger MembersInjector that fills ThemeDetailPresenter's injected field. injectMembers asks the
 * provider for an RxErrorHandler on each call and assigns it through the static
 * injectMErrorHandler, which the factory also calls directly.
 */
package com.android.theme.xiu.app.themewidget.theme.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThemeDetailPresenter_MembersInjector implements MembersInjector<ThemeDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ThemeDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ThemeDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ThemeDetailPresenter_MembersInjector(mErrorHandlerProvider);}

  @Override
  public void injectMembers(ThemeDetailPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(ThemeDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writes the field directly, which works because mErrorHandler is package-visible and this
    // class is in the same package.
    instance.mErrorHandler = mErrorHandler;
  }
}
