/*
 * Builds ThemeImmersionActivityPresenter instances for Dagger in two steps: construct with a model
 * and a view, then inject the error handler through the members injector. Each get() resolves all
 * three providers again and returns a new presenter.
 */
package com.android.theme.xiu.app.themewidget.theme.themedetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 *
 * Factory to create ThemeImmersionActivityPresenter
 * @see ThemeImmersionActivityPresenter
 * ================================================
 */
public final class ThemeImmersionActivityPresenter_Factory implements Factory<ThemeImmersionActivityPresenter> {
  /**
   * Resolved on each get(), like the two providers below.
   */
  private final Provider<ThemeImmersionContract.Model> modelProvider;

  private final Provider<ThemeImmersionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ThemeImmersionActivityPresenter_Factory(Provider<ThemeImmersionContract.Model> modelProvider,
                                                 Provider<ThemeImmersionContract.View> rootViewProvider,
                                                 Provider<RxErrorHandler> mErrorHandlerProvider) {

    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ThemeImmersionActivityPresenter get() {
    // Delegates to the static builder so instance and provider-based creation share one path.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ThemeImmersionActivityPresenter provideInstance(
      Provider<ThemeImmersionContract.Model> modelProvider,
      Provider<ThemeImmersionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The model and view are resolved before the handler, which is set only after the constructor
    // returns.
    ThemeImmersionActivityPresenter instance =
        new ThemeImmersionActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // Without this step the presenter's subscribers would receive a null error handler.
    ThemeImmersionActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static ThemeImmersionActivityPresenter_Factory create(
      Provider<ThemeImmersionContract.Model> modelProvider,
      Provider<ThemeImmersionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ThemeImmersionActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructs without the error handler; the caller must inject it before starting any query.
   */
  public static ThemeImmersionActivityPresenter newThemeImmersionActivityPresenter(ThemeImmersionContract.Model model, ThemeImmersionContract.View rootView) {
    return new ThemeImmersionActivityPresenter(model, rootView);
  }
}
