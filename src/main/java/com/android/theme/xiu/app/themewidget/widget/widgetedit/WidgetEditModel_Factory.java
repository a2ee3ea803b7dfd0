/*
 * Builds WidgetEditModel instances for Dagger from an IRepositoryManager provider. get() and
 * provideInstance resolve the provider on every call, so each call yields a new model, while
 * newWidgetEditModel skips the provider and takes a manager that is already resolved.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetedit;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetEditModel_Factory implements Factory<WidgetEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WidgetEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WidgetEditModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static WidgetEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WidgetEditModel_Factory(repositoryManagerProvider);
  }

  public static WidgetEditModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The repository manager is resolved here, when the model is made, not when the factory is
    // built.
    return new WidgetEditModel(repositoryManagerProvider.get());
  }

  /**
   * Takes a IRepositoryManager that is already resolved instead of a Provider.
   */
  public static WidgetEditModel newWidgetEditModel(IRepositoryManager repositoryManager) {
    return new WidgetEditModel(repositoryManager);
  }
}
