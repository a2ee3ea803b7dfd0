/*
 * Builds WidgetEditPresenter instances for Dagger. get() and provideInstance resolve the model and
 * view providers, construct the presenter, then resolve the error handler and assign it through
 * WidgetEditPresenter_MembersInjector, so each call returns a new presenter with mErrorHandler
 * set. newWidgetEditPresenter only constructs, leaving mErrorHandler unset for the caller to
 * inject.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetedit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetEditPresenter_Factory implements Factory<WidgetEditPresenter> {
  private final Provider<WidgetEditContract.Model> modelProvider;

  private final Provider<WidgetEditContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WidgetEditPresenter_Factory(Provider<WidgetEditContract.Model> modelProvider,
      Provider<WidgetEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public WidgetEditPresenter get() {
    // All three providers are resolved on every get(), so this factory caches no instance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WidgetEditPresenter_Factory create(
      Provider<WidgetEditContract.Model> modelProvider,
      Provider<WidgetEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetEditPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WidgetEditPresenter newWidgetEditPresenter(WidgetEditContract.Model model,
      WidgetEditContract.View rootView) {
    return new WidgetEditPresenter(model, rootView);
  }

  public static WidgetEditPresenter provideInstance(
      Provider<WidgetEditContract.Model> modelProvider,
      Provider<WidgetEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The handler is not a constructor parameter, so it can only be injected after the presenter
    // exists, and the order of these two steps must stay.
    WidgetEditPresenter instance = new WidgetEditPresenter(modelProvider.get(), rootViewProvider.get());
    WidgetEditPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }
}
