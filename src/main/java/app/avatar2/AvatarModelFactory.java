package app.avatar2;

import com.android.theme.xiu.app.wallpaper.avatar.AvatarModel;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new AvatarModel on each get(); no instance is cached.
 */
public final class AvatarModelFactory implements Factory<AvatarModel> {
    private final Provider<IRepositoryManager> repositoryProvider;

    public AvatarModelFactory(Provider<IRepositoryManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static AvatarModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
        return new AvatarModelFactory(repositoryProvider);
    }

    public static AvatarModel newInstance(Provider<IRepositoryManager> repositoryProvider) {
        return new AvatarModel(repositoryProvider.get());
    }

    @Override
    public AvatarModel get() {
        return newInstance(repositoryProvider);
    }
}
