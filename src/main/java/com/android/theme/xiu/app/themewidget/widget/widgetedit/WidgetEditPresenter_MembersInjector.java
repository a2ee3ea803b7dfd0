/*
 * Injects the RxErrorHandler into an already constructed WidgetEditPresenter by assigning its
 * mErrorHandler field. injectMembers resolves the provider on each call, while the static
 * injectMErrorHandler takes a handler that is already resolved and is the one
 * WidgetEditPresenter_Factory calls.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetedit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetEditPresenter_MembersInjector implements MembersInjector<WidgetEditPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WidgetEditPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<WidgetEditPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetEditPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WidgetEditPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(WidgetEditPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Direct assignment works because the field is not private and this class is in the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
