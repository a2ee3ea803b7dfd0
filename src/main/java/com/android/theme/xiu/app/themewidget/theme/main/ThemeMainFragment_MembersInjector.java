/*
 * Fills the mPresenter field of a ThemeMainFragment with a ThemeMainPresenter taken from a
 * Provider.
 */
package com.android.theme.xiu.app.themewidget.theme.main;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each injectMembers call takes one presenter from the provider and hands it, with the fragment,
 * to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class ThemeMainFragment_MembersInjector implements MembersInjector<ThemeMainFragment> {
  private final Provider<ThemeMainPresenter> mPresenterProvider;

  public ThemeMainFragment_MembersInjector(Provider<ThemeMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static MembersInjector<ThemeMainFragment> create(
      Provider<ThemeMainPresenter> mPresenterProvider) {
    return new ThemeMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThemeMainFragment instance) {
    // Whether repeated calls hand over the same presenter depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
