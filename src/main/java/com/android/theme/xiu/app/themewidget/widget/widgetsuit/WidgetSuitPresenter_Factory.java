/*
 * Builds WidgetSuitPresenter instances for injection from three providers. provideInstance
 * constructs the presenter with the model and view, then sets its error handler through
 * WidgetSuitPresenter_MembersInjector. newWidgetSuitPresenter skips that second step and returns a
 * presenter whose error handler is not set.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetsuit;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WidgetSuitPresenter_Factory implements Factory<WidgetSuitPresenter> {
  private final Provider<WidgetSuitContract.Model> modelProvider;

  private final Provider<WidgetSuitContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WidgetSuitPresenter_Factory(
      Provider<WidgetSuitContract.Model> modelProvider,
      Provider<WidgetSuitContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public WidgetSuitPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WidgetSuitPresenter provideInstance(
      Provider<WidgetSuitContract.Model> modelProvider,
      Provider<WidgetSuitContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Every call asks each provider again and builds a new presenter.
    WidgetSuitPresenter instance = new WidgetSuitPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is not a constructor parameter, so it can only be set after construction.
    WidgetSuitPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static WidgetSuitPresenter_Factory create(
      Provider<WidgetSuitContract.Model> modelProvider,
      Provider<WidgetSuitContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetSuitPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WidgetSuitPresenter newWidgetSuitPresenter(WidgetSuitContract.Model model,
      WidgetSuitContract.View rootView) {
    return new WidgetSuitPresenter(model, rootView);
  }
}
