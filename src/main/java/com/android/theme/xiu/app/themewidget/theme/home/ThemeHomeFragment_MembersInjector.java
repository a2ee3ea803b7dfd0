/*
 * Injects a presenter into ThemeHomeFragment: each injectMembers call takes one instance from the
 * provider and hands it to the base fragment's presenter injection.
 */
package com.android.theme.xiu.app.themewidget.theme.home;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeHomeFragment_MembersInjector implements MembersInjector<ThemeHomeFragment> {
  private final Provider<ThemeHomePresenter> mPresenterProvider;

  public ThemeHomeFragment_MembersInjector(Provider<ThemeHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThemeHomeFragment> create(
      Provider<ThemeHomePresenter> mPresenterProvider) {
    return new ThemeHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThemeHomeFragment instance) {
    // Calls get() once per injection, so the provider decides whether fragments share a presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
