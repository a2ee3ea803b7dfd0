/*
 * Supplies ThemeMainModel instances, building each one from the IRepositoryManager that its
 * provider gives.
 */
package com.android.theme.xiu.app.themewidget.theme.main;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeMainModel_Factory implements Factory<ThemeMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ThemeMainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ThemeMainModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ThemeMainModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ThemeMainModel(repositoryManagerProvider.get());
  }

  public static ThemeMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ThemeMainModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds a model directly from a repository manager, without going through a provider.
   */
  public static ThemeMainModel newThemeMainModel(IRepositoryManager repositoryManager) {
    return new ThemeMainModel(repositoryManager);
  }
}
