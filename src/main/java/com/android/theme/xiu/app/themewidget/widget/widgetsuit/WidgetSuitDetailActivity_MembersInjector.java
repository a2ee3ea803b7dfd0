/*
 * Supplies a WidgetSuitDetailActivity with its presenter. injectMembers takes a
 * WidgetSuitPresenter from the provider given at construction and passes it to the base activity's
 * presenter injector. The provider is asked again on every call.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetsuit;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetSuitDetailActivity_MembersInjector implements MembersInjector<WidgetSuitDetailActivity> {
  private final Provider<WidgetSuitPresenter> mPresenterProvider;

  public WidgetSuitDetailActivity_MembersInjector(Provider<WidgetSuitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WidgetSuitDetailActivity> create(
      Provider<WidgetSuitPresenter> mPresenterProvider) {
    return new WidgetSuitDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WidgetSuitDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
