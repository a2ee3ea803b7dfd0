/*
 * Builds ThemeHomeModel instances for dependency injection. get asks the stored provider for a
 * repository manager on every call and constructs a new model from it, so this factory caches no
 * instance. create wraps a provider in a factory, and newThemeHomeModel builds a model directly
 * from an existing repository manager.
 */
package com.android.theme.xiu.app.themewidget.theme.home;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeHomeModel_Factory implements Factory<ThemeHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ThemeHomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ThemeHomeModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ThemeHomeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ThemeHomeModel(repositoryManagerProvider.get());
  }

  public static ThemeHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ThemeHomeModel_Factory(repositoryManagerProvider);
  }

  public static ThemeHomeModel newThemeHomeModel(IRepositoryManager repositoryManager) {
    return new ThemeHomeModel(repositoryManager);
  }
}
