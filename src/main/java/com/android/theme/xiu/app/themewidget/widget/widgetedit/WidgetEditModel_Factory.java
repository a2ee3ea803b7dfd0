package com.android.theme.xiu.app.themewidget.widget.widgetedit;

import repository.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() reads repositoryManagerProvider again and builds a new WidgetEditModel.
 */
public final class WidgetEditModel_Factory implements Factory<WidgetEditModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  public WidgetEditModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WidgetEditModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static WidgetEditModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider) {
    return new WidgetEditModel_Factory(repositoryManagerProvider);
  }

  public static WidgetEditModel provideInstance(
      Provider<RepositoryManager> repositoryManagerProvider) {
    return new WidgetEditModel(repositoryManagerProvider.get());
  }

  /**
   * Takes a RepositoryManager that is already resolved instead of a Provider.
   */
  public static WidgetEditModel newWidgetEditModel(RepositoryManager repositoryManager) {
    return new WidgetEditModel(repositoryManager);
  }
}
