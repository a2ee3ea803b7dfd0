package com.android.theme.xiu.app.themewidget.theme.detail;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class ThemeDetailModel_Factory implements Factory<ThemeDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ThemeDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ThemeDetailModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ThemeDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ThemeDetailModel(repositoryManagerProvider.get());
  }

  public static ThemeDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ThemeDetailModel_Factory(repositoryManagerProvider);
  }
}
