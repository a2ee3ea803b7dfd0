package wallpapermain;

import com.android.theme.xiu.app.wallpaper.main.WallpaperMainModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get builds a new model from the repository manager the provider gives at that moment.
 */
public final class WallpaperMainModelFactory implements Factory<WallpaperMainModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public WallpaperMainModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static WallpaperMainModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new WallpaperMainModelFactory(repositoryManagerProvider);
    }

    public static WallpaperMainModel newInstance(IRepositoryManager repositoryManager) {
        return new WallpaperMainModel(repositoryManager);
    }

    @Override
    public WallpaperMainModel get() {
        return newInstance(repositoryManagerProvider.get());
    }
}
