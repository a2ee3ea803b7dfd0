/*
 * Produces ThemeHomePresenter instances for dependency injection from three providers: model, view
 * and error handler. get and provideInstance build the presenter with the model and view, then
 * write the error handler into its field. The handler is therefore missing while the constructor
 * runs but set by the time the instance is returned. Each get call draws fresh values from all
 * three providers and creates a new presenter.
 */
package com.android.theme.xiu.app.themewidget.theme.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeHomePresenter_Factory implements Factory<ThemeHomePresenter> {
  private final Provider<ThemeHomeContract.Model> modelProvider;

  private final Provider<ThemeHomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ThemeHomePresenter_Factory(
      Provider<ThemeHomeContract.Model> modelProvider,
      Provider<ThemeHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ThemeHomePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ThemeHomePresenter provideInstance(
      Provider<ThemeHomeContract.Model> modelProvider,
      Provider<ThemeHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    ThemeHomePresenter instance = new ThemeHomePresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is injected after construction because it is a field, not a constructor
    // parameter.
    ThemeHomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ThemeHomePresenter_Factory create(
      Provider<ThemeHomeContract.Model> modelProvider,
      Provider<ThemeHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ThemeHomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds the presenter without an error handler; the caller must inject one, for example with
   * ThemeHomePresenter_MembersInjector.injectMErrorHandler, before any query starts.
   */
  public static ThemeHomePresenter newThemeHomePresenter(ThemeHomeContract.Model model,
      ThemeHomeContract.View rootView) {
    return new ThemeHomePresenter(model, rootView);
  }
}
