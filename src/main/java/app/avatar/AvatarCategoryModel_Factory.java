/*
 * Builds AvatarCategoryModel objects for Dagger. The factory holds a Provider of
 * IRepositoryManager, and each get() call goes through provideInstance, which asks that provider
 * for a manager and passes it to a new model.
 */
package app.avatar;

import com.android.theme.xiu.app.category.avatar.AvatarCategoryModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarCategoryModel_Factory implements Factory<AvatarCategoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AvatarCategoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AvatarCategoryModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static AvatarCategoryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AvatarCategoryModel_Factory(repositoryManagerProvider);
  }

  public static AvatarCategoryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // A new model is created on every call, and this factory keeps no instance.
    return new AvatarCategoryModel(repositoryManagerProvider.get());
  }
}
