package com.android.theme.xiu.app.themewidget.theme.themedetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import lf.h_2;

/**
 * ================================================
 *
 * Factory to create ThemeImmersionActivityModel
 * @see ThemeImmersionActivityModel
 * ================================================
 */
public final class ThemeImmersionActivityModel_Factory implements Factory<ThemeImmersionActivityModel> {
  /**
   * Nothing is cached here: every get() reads the provider and builds a new model.
   */
  private final Provider<h_2> repositoryManagerProvider;

  public ThemeImmersionActivityModel_Factory(Provider<h_2> repositoryManagerProvider) {

    this.repositoryManagerProvider =  repositoryManagerProvider;
  }

  @Override
  public ThemeImmersionActivityModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ThemeImmersionActivityModel provideInstance(
       Provider<h_2> repositoryManagerProvider) {
    return new ThemeImmersionActivityModel(repositoryManagerProvider.get());
  }

  public static ThemeImmersionActivityModel_Factory create(
      Provider<h_2> repositoryManagerProvider) {
    return new ThemeImmersionActivityModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds from a ready instance and skips the provider entirely.
   */
  public static ThemeImmersionActivityModel newThemeImmersionActivityModel(h_2 repositoryManager) {
    return new ThemeImmersionActivityModel(repositoryManager);
  }
}
