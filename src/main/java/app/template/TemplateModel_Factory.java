package app.template;

import com.android.theme.xiu.app.create.recommend.template.TemplateModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new model from a fresh repository manager; this class caches nothing.
 */
public final class TemplateModel_Factory implements Factory<TemplateModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public TemplateModel_Factory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static TemplateModel_Factory create(Provider<IRepositoryManager> repositoryProvider) {
    return new TemplateModel_Factory(repositoryProvider);
  }

  public static TemplateModel provideInstance(Provider<IRepositoryManager> repositoryProvider) {
    return new TemplateModel(repositoryProvider.get());
  }

  @Override
  public TemplateModel get() {
    return provideInstance(repositoryProvider);
  }
}
