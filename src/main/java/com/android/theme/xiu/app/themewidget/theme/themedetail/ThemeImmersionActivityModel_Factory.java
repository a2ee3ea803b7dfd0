/*
 * Builds ThemeImmersionActivityModel instances for Dagger. The provider is asked for a repository
 * manager on each build, so every get() returns a new model.
 */
package com.android.theme.xiu.app.themewidget.theme.themedetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

/**
 * ================================================
 *
 * Factory to create ThemeImmersionActivityModel
 * @see ThemeImmersionActivityModel
 * ================================================
 */
public final class ThemeImmersionActivityModel_Factory implements Factory<ThemeImmersionActivityModel> {
  /**
   * Read on each get(), never cached here.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ThemeImmersionActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

    this.repositoryManagerProvider =  repositoryManagerProvider;
  }

  @Override
  public ThemeImmersionActivityModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ThemeImmersionActivityModel provideInstance(
       Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is resolved at build time, not when the factory is created.
    return new ThemeImmersionActivityModel(repositoryManagerProvider.get());
  }

  /**
   * Wraps a provider without building anything yet.
   */
  public static ThemeImmersionActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ThemeImmersionActivityModel_Factory(repositoryManagerProvider);
  }

  /**
   * Direct construction for callers that already hold a repository manager and need no provider.
   */
  public static ThemeImmersionActivityModel newThemeImmersionActivityModel(IRepositoryManager repositoryManager) {
    return new ThemeImmersionActivityModel(repositoryManager);
  }
}
