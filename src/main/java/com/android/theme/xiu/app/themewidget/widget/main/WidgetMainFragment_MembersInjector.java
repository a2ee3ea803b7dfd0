package com.android.theme.xiu.app.themewidget.widget.main;

import com.jess.arms.base.c_2;

import ri.b_2;

import ti.a_2;

/**
 * Supplies the fragment's presenter by passing the fragment and a presenter from the provider to
 * c_2.a.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetMainFragment_MembersInjector implements b_2<WidgetMainFragment> {
  private final a_2<WidgetMainPresenter> mPresenterProvider;

  public WidgetMainFragment_MembersInjector(a_2<WidgetMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static b_2<WidgetMainFragment> create(
      a_2<WidgetMainPresenter> mPresenterProvider) {
    return new WidgetMainFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(WidgetMainFragment instance) {
    c_2.a(instance, mPresenterProvider.get());}
}
