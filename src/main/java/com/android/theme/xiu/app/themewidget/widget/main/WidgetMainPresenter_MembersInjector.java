/*
 * Assigns an RxErrorHandler to WidgetMainPresenter's package-private mErrorHandler field. It does
 * this either from a held Provider through injectMembers, or directly through the static
 * injectMErrorHandler that the presenter factory calls.
 */
package com.android.theme.xiu.app.themewidget.widget.main;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetMainPresenter_MembersInjector implements MembersInjector<WidgetMainPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WidgetMainPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<WidgetMainPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetMainPresenter_MembersInjector(mErrorHandlerProvider);}

  @Override
  public void injectMembers(WidgetMainPresenter instance) {
    // Reads the provider on each call, so injecting again may replace the handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());}

  public static void injectMErrorHandler(WidgetMainPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler=mErrorHandler;
  }
}
