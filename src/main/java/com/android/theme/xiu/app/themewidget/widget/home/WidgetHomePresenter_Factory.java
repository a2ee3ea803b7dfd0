/*
 * Dagger factory for the home presenter. get() resolves the model and view providers, constructs a
 * new presenter, then sets its error handler through the members injector, so every call yields a
 * fully injected fresh instance. newWidgetHomePresenter only constructs, leaving the error handler
 * null until it is injected separately.
 */
package com.android.theme.xiu.app.themewidget.widget.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetHomePresenter_Factory implements Factory<WidgetHomePresenter> {
  private final Provider<WidgetHomeContract.Model> modelProvider;

  private final Provider<WidgetHomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WidgetHomePresenter_Factory(
      Provider<WidgetHomeContract.Model> modelProvider,
      Provider<WidgetHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public WidgetHomePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WidgetHomePresenter_Factory create(
      Provider<WidgetHomeContract.Model> modelProvider,
      Provider<WidgetHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetHomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WidgetHomePresenter provideInstance(
      Provider<WidgetHomeContract.Model> modelProvider,
      Provider<WidgetHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The error handler is not a constructor parameter, so it is injected as a field after
    // construction; any subscription made before this step would get a null handler.
    WidgetHomePresenter instance = new WidgetHomePresenter(modelProvider.get(), rootViewProvider.get());
    WidgetHomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Skips field injection; callers must set mErrorHandler themselves, for example with
   * injectMErrorHandler, before running queries.
   */
  public static WidgetHomePresenter newWidgetHomePresenter(WidgetHomeContract.Model model,
      WidgetHomeContract.View rootView) {
    return new WidgetHomePresenter(model, rootView);
  }
}
