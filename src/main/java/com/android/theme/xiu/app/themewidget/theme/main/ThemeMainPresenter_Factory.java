/*
 * Supplies ThemeMainPresenter instances. Each one is constructed with a model and a view and then
 * given its RxErrorHandler through field injection. The three providers are held unchanged from
 * construction on.
 */
package com.android.theme.xiu.app.themewidget.theme.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThemeMainPresenter_Factory implements Factory<ThemeMainPresenter> {
  private final Provider<ThemeMainContract.Model> modelProvider;

  private final Provider<ThemeMainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ThemeMainPresenter_Factory(Provider<ThemeMainContract.Model> modelProvider,
      Provider<ThemeMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ThemeMainPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ThemeMainPresenter provideInstance(
      Provider<ThemeMainContract.Model> modelProvider,
      Provider<ThemeMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The handler is set only after construction, so mErrorHandler is still null inside the
    // presenter's constructor.
    ThemeMainPresenter instance = new ThemeMainPresenter(modelProvider.get(), rootViewProvider.get());
    ThemeMainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ThemeMainPresenter_Factory create(
      Provider<ThemeMainContract.Model> modelProvider,
      Provider<ThemeMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ThemeMainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructs a presenter without setting mErrorHandler. The caller has to supply it before
   * doQueryThemeList subscribes with it.
   */
  public static ThemeMainPresenter newThemeMainPresenter(ThemeMainContract.Model model,
      ThemeMainContract.View rootView) {
    return new ThemeMainPresenter(model, rootView);
  }
}
