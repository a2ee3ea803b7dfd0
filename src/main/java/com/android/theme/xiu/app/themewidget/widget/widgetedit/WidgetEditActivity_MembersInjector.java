package com.android.theme.xiu.app.themewidget.widget.widgetedit;

import com.jess.arms.base.BaseActivity_MembersInjector;

import ri.b_2;

import ti.a_2;

public final class WidgetEditActivity_MembersInjector implements b_2<WidgetEditActivity> {
  private final a_2<WidgetEditPresenter> mPresenterProvider;

  public WidgetEditActivity_MembersInjector(a_2<WidgetEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static b_2<WidgetEditActivity> create(
      a_2<WidgetEditPresenter> mPresenterProvider) {
    return new WidgetEditActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Sets the presenter through BaseActivity_MembersInjector, taking a fresh get() from
   * mPresenterProvider on every injection call.
   */
  public void injectMembers(WidgetEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
