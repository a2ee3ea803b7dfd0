package com.android.theme.xiu.app.themewidget.theme.main;

import com.jess.arms.base.c_2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each injectMembers call takes one presenter from the provider and hands it, with the fragment,
 * to c_2.a.
 */
public final class ThemeMainFragment_MembersInjector implements MembersInjector<ThemeMainFragment> {
  private final Provider<ThemeMainPresenter> mPresenterProvider;

  public ThemeMainFragment_MembersInjector(Provider<ThemeMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThemeMainFragment> create(
      Provider<ThemeMainPresenter> mPresenterProvider) {
    return new ThemeMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThemeMainFragment instance) {
    c_2.a(instance, mPresenterProvider.get());
  }
}
