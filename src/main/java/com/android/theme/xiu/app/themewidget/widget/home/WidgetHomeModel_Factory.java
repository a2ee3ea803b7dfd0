/*
 * Dagger factory for the home model. get() fetches a repository manager from its provider and
 * constructs a new WidgetHomeModel, so every call yields a fresh instance; newWidgetHomeModel
 * builds one from an instance the caller already has.
 */
package com.android.theme.xiu.app.themewidget.widget.home;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetHomeModel_Factory implements Factory<WidgetHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WidgetHomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WidgetHomeModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static WidgetHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WidgetHomeModel_Factory(repositoryManagerProvider);
  }

  /**
   * Resolves the provider at call time, so the manager is fetched once per model created.
   */
  public static WidgetHomeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WidgetHomeModel(repositoryManagerProvider.get());
  }

  public static WidgetHomeModel newWidgetHomeModel(IRepositoryManager repositoryManager) {
    return new WidgetHomeModel(repositoryManager);
  }
}
