/*
 * Gives a WidgetSuitPresenter its RxErrorHandler by writing it straight into the presenter's
 * mErrorHandler field. injectMembers asks the provider for a handler on each call and passes it to
 * the static injectMErrorHandler, which callers can also use directly with a handler they already
 * hold.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetsuit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetSuitPresenter_MembersInjector implements MembersInjector<WidgetSuitPresenter> {
  /**
   * The provider is kept instead of a handler, so no handler is fetched until injectMembers runs.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public WidgetSuitPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<WidgetSuitPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new WidgetSuitPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(WidgetSuitPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(WidgetSuitPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
