/*
 * Puts a presenter on a WidgetEditActivity. create wraps a presenter provider, and each
 * injectMembers call takes one presenter from that provider and hands it to the base-activity
 * injector, which stores it on the activity.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetedit;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetEditActivity_MembersInjector implements MembersInjector<WidgetEditActivity> {
  private final Provider<WidgetEditPresenter> mPresenterProvider;

  public WidgetEditActivity_MembersInjector(Provider<WidgetEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WidgetEditActivity> create(
      Provider<WidgetEditPresenter> mPresenterProvider) {
    return new WidgetEditActivity_MembersInjector(mPresenterProvider);
  }

  public void injectMembers(WidgetEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
