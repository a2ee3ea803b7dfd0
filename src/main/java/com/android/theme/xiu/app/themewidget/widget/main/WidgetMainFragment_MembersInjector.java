/*
 * Fills the presenter field of an already created WidgetMainFragment through the base fragment's
 * injector, taking the presenter from a Provider held since construction.
 */
package com.android.theme.xiu.app.themewidget.widget.main;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the fragment's presenter by passing the fragment and a presenter from the provider to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetMainFragment_MembersInjector implements MembersInjector<WidgetMainFragment> {
  // Queried once for each injectMembers call, so every fragment gets whatever instance the
  // provider's scope yields.
  private final Provider<WidgetMainPresenter> mPresenterProvider;

  public WidgetMainFragment_MembersInjector(Provider<WidgetMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static entry point that does the same as calling the constructor.
  public static MembersInjector<WidgetMainFragment> create(
      Provider<WidgetMainPresenter> mPresenterProvider) {
    return new WidgetMainFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(WidgetMainFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());}
}
