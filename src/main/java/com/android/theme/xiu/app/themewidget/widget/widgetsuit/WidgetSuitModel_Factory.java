/*
 * Builds WidgetSuitModel instances for injection. get and provideInstance pull an
 * IRepositoryManager from the held provider on each call, so each call yields a new model.
 * newWidgetSuitModel takes a manager directly.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetsuit;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetSuitModel_Factory implements Factory<WidgetSuitModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WidgetSuitModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WidgetSuitModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static WidgetSuitModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WidgetSuitModel(repositoryManagerProvider.get());
  }

  /**
   * Only wraps the provider; no model is built until get is called.
   */
  public static WidgetSuitModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WidgetSuitModel_Factory(repositoryManagerProvider);
  }

  public static WidgetSuitModel newWidgetSuitModel(IRepositoryManager repositoryManager) {
    return new WidgetSuitModel(repositoryManager);
  }
}
