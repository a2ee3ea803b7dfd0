package app.mould;

import com.android.theme.xiu.app.create.mould.MouldModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new model from a fresh repository manager; this class caches nothing.
 */
public final class MouldModel_Factory implements Factory<MouldModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public MouldModel_Factory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MouldModel_Factory create(Provider<IRepositoryManager> repositoryProvider) {
    return new MouldModel_Factory(repositoryProvider);
  }

  public static MouldModel provideInstance(Provider<IRepositoryManager> repositoryProvider) {
    return new MouldModel(repositoryProvider.get());
  }

  @Override
  public MouldModel get() {
    return provideInstance(repositoryProvider);
  }
}
