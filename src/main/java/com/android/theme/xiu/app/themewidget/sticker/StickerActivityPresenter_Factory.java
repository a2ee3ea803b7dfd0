/*
 * Creates StickerActivityPresenter for Dagger: the model and view are taken from their providers
 * for the constructor, and mErrorHandler is then set through
 * StickerActivityPresenter_MembersInjector. The static create method only wraps the three
 * providers and defers all work until get() is called.
 */
package com.android.theme.xiu.app.themewidget.sticker;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerActivityPresenter_Factory implements Factory<StickerActivityPresenter> {
  private final Provider<StickerActivityContract.Model> modelProvider;

  private final Provider<StickerActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public StickerActivityPresenter_Factory(
      Provider<StickerActivityContract.Model> modelProvider,
      Provider<StickerActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public StickerActivityPresenter get() {
    // Delegates to provideInstance, so every get() returns a new presenter with its error handler
    // already set.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static StickerActivityPresenter_Factory create(
      Provider<StickerActivityContract.Model> modelProvider,
      Provider<StickerActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new StickerActivityPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Runs only the constructor, so mErrorHandler stays null and is handed to ErrorSubscriber as
   * null unless the caller sets it.
   */
  public static StickerActivityPresenter newStickerActivityPresenter(
      StickerActivityContract.Model model, StickerActivityContract.View rootView) {
    return new StickerActivityPresenter(model, rootView);
  }

  public static StickerActivityPresenter provideInstance(
      Provider<StickerActivityContract.Model> modelProvider,
      Provider<StickerActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The presenter has to exist before its field can be injected, so construction comes first and
    // the error handler is assigned right after.
    StickerActivityPresenter instance =
        new StickerActivityPresenter(modelProvider.get(), rootViewProvider.get());
    StickerActivityPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }
}
