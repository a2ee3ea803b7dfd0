/*
 * Gives a ThemeImmersionActivity its presenter by taking one from the provider and handing it to
 * the base activity injector.
 */
package com.android.theme.xiu.app.themewidget.theme.themedetail;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeImmersionActivity_MembersInjector implements MembersInjector<ThemeImmersionActivity> {
  private final Provider<ThemeImmersionActivityPresenter> mPresenterProvider;

  public ThemeImmersionActivity_MembersInjector(
      Provider<ThemeImmersionActivityPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThemeImmersionActivity> create(
      Provider<ThemeImmersionActivityPresenter> mPresenterProvider) {
    return new ThemeImmersionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThemeImmersionActivity instance) {
    // A new provider value is taken on each injection and stored through BaseActivity's presenter
    // field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
