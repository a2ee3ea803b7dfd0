package com.android.theme.xiu.app.themewidget.widget.main;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

import ti.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetMainPresenter_MembersInjector implements b_2<WidgetMainPresenter> {
  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  public WidgetMainPresenter_MembersInjector(a_2<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static b_2<WidgetMainPresenter> create(
      a_2<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetMainPresenter_MembersInjector(mErrorHandlerProvider);}

  // Takes a handler from the provider on every call.
  @Override
  public void injectMembers(WidgetMainPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());}

  // Writes the field directly. This only works while mErrorHandler in the presenter is not
  // private.
  public static void injectMErrorHandler(WidgetMainPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler=mErrorHandler;
  }
}
