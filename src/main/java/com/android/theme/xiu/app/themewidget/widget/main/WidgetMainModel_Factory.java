/*
 * Builds WidgetMainModel instances for Dagger, reading the repository manager from a Provider each
 * time a model is needed.
 */
package com.android.theme.xiu.app.themewidget.widget.main;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetMainModel_Factory implements Factory<WidgetMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WidgetMainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WidgetMainModel get() {
    // Each call creates a new model, and nothing is cached here.
    return provideInstance(repositoryManagerProvider);
  }

  public static WidgetMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WidgetMainModel_Factory(repositoryManagerProvider);
  }

  // Reads the provider once for every model built.
  public static WidgetMainModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WidgetMainModel(repositoryManagerProvider.get());
  }

  // Skips the Provider for callers that already hold a repository manager.
  public static WidgetMainModel newWidgetMainModel(IRepositoryManager repositoryManager) {
    return new WidgetMainModel(repositoryManager);
  }
}
