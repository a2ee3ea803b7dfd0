package com.android.theme.xiu.app.themewidget.theme.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThemeMainPresenter_MembersInjector implements MembersInjector<ThemeMainPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ThemeMainPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ThemeMainPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ThemeMainPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ThemeMainPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(ThemeMainPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A direct assignment from this class, which works because the field is not private and both
    // classes share a package.
    instance.mErrorHandler = mErrorHandler;
  }
}
