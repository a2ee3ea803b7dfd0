/*
 * Creates WidgetMainPresenter instances for Dagger. provideInstance builds the presenter from the
 * model and view providers, then sets its error handler through the members injector.
 */
package com.android.theme.xiu.app.themewidget.widget.main;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetMainPresenter_Factory implements Factory<WidgetMainPresenter> {
  // Each provider is queried once for every presenter built.
  private final Provider<WidgetMainContract.Model> modelProvider;

  private final Provider<WidgetMainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WidgetMainPresenter_Factory(Provider<WidgetMainContract.Model> modelProvider,
      Provider<WidgetMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public WidgetMainPresenter get() {
    // Returns a new presenter on every call, and nothing is cached here.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WidgetMainPresenter_Factory create(
      Provider<WidgetMainContract.Model> modelProvider,
      Provider<WidgetMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetMainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WidgetMainPresenter provideInstance(
      Provider<WidgetMainContract.Model> modelProvider,
      Provider<WidgetMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Construction comes first because the handler is a field set on the finished object. It is
    // assigned before the presenter is returned.
    WidgetMainPresenter instance = new WidgetMainPresenter(modelProvider.get(), rootViewProvider.get());
    WidgetMainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  // Skips field injection, so the returned presenter has a null mErrorHandler until something
  // assigns it.
  public static WidgetMainPresenter newWidgetMainPresenter(WidgetMainContract.Model model,
      WidgetMainContract.View rootView) {
    return new WidgetMainPresenter(model, rootView);
  }
}
