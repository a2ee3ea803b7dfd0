/*
 * Dagger Factory that builds ThemeDetailPresenter from providers of the model, the view and the
 * RxErrorHandler. get() delegates to provideInstance, which constructs the presenter and then sets
 * its error handler through ThemeDetailPresenter_MembersInjector. The field is therefore filled
 * before the instance is returned. Each get() call produces a new presenter.
 */
package com.android.theme.xiu.app.themewidget.theme.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThemeDetailPresenter_Factory implements Factory<ThemeDetailPresenter> {
  private final Provider<ThemeDetailContract.Model> modelProvider;

  private final Provider<ThemeDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ThemeDetailPresenter_Factory(Provider<ThemeDetailContract.Model> modelProvider,
      Provider<ThemeDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ThemeDetailPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ThemeDetailPresenter_Factory create(
      Provider<ThemeDetailContract.Model> modelProvider,
      Provider<ThemeDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ThemeDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter without member injection, so mErrorHandler stays null unless it is set
   * separately.
   */
  public static ThemeDetailPresenter newThemeDetailPresenter(ThemeDetailContract.Model model,
      ThemeDetailContract.View rootView) {
    return new ThemeDetailPresenter(model, rootView);
  }

  public static ThemeDetailPresenter provideInstance(
      Provider<ThemeDetailContract.Model> modelProvider,
      Provider<ThemeDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Each provider is asked once per call; the constructor arguments are supplied first and the
    // field is injected second.
    ThemeDetailPresenter instance = new ThemeDetailPresenter(modelProvider.get(), rootViewProvider.get());
    ThemeDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }
}
