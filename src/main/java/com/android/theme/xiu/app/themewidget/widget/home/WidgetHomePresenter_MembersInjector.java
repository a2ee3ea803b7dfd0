/*
 * Dagger members injector that sets the presenter's mErrorHandler field. injectMembers fetches a
 * handler from its provider on each call, while the static injectMErrorHandler assigns a handler
 * the caller already holds and is the step the presenter factory uses.
 */
package com.android.theme.xiu.app.themewidget.widget.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetHomePresenter_MembersInjector implements MembersInjector<WidgetHomePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WidgetHomePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public void injectMembers(WidgetHomePresenter instance) {
    // Fetches from the provider on every call, so each injected presenter gets whatever the
    // provider returns at that moment.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static MembersInjector<WidgetHomePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetHomePresenter_MembersInjector(mErrorHandlerProvider);
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the presenter's
   * package.
   */
  public static void injectMErrorHandler(WidgetHomePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
