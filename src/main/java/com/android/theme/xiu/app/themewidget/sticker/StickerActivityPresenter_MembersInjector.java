/*
 * Sets the package-visible mErrorHandler field on an existing StickerActivityPresenter, either
 * through injectMembers using the stored provider or through the static method that the factory
 * calls with a value it already has.
 */
package com.android.theme.xiu.app.themewidget.sticker;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerActivityPresenter_MembersInjector implements MembersInjector<StickerActivityPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public StickerActivityPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<StickerActivityPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new StickerActivityPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(StickerActivityPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      StickerActivityPresenter instance, RxErrorHandler mErrorHandler) {
    // Direct assignment only compiles while the field stays non-private in the presenter.
    instance.mErrorHandler = mErrorHandler;
  }
}
