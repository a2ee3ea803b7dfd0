package com.android.theme.xiu.app.themewidget.widget.main;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetMainPresenter_Factory implements b_2<WidgetMainPresenter> {
  private final a_2<WidgetMainContract.Model> modelProvider;

  private final a_2<WidgetMainContract.View> rootViewProvider;

  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  public WidgetMainPresenter_Factory(a_2<WidgetMainContract.Model> modelProvider,
      a_2<WidgetMainContract.View> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public WidgetMainPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WidgetMainPresenter_Factory create(
      a_2<WidgetMainContract.Model> modelProvider,
      a_2<WidgetMainContract.View> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetMainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static WidgetMainPresenter provideInstance(
      a_2<WidgetMainContract.Model> modelProvider,
      a_2<WidgetMainContract.View> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider) {
    // The presenter is constructed first and the error handler injected afterwards, so
    // mErrorHandler is still null while the constructor runs.
    WidgetMainPresenter instance = new WidgetMainPresenter(modelProvider.get(), rootViewProvider.get());
    WidgetMainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  // Leaves mErrorHandler unset. The caller has to assign it, for example through the members
  // injector.
  public static WidgetMainPresenter newWidgetMainPresenter(WidgetMainContract.Model model,
      WidgetMainContract.View rootView) {
    return new WidgetMainPresenter(model, rootView);
  }
}
