package avatarhome;

import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AvatarHomeModel on every get().
 */
public final class AvatarHomeModelFactory implements Factory<AvatarHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AvatarHomeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static AvatarHomeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AvatarHomeModelFactory(repositoryManagerProvider);
  }

  @Override
  public AvatarHomeModel get() {
    return new AvatarHomeModel(repositoryManagerProvider.get());
  }
}
