package wallpaperhome;

import com.android.theme.xiu.app.wallpaper.home.WallpaperHomeModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get builds a new model from the repository manager the provider gives at that moment.
 */
public final class WallpaperHomeModelFactory implements Factory<WallpaperHomeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public WallpaperHomeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static WallpaperHomeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new WallpaperHomeModelFactory(repositoryManagerProvider);
    }

    public static WallpaperHomeModel newInstance(IRepositoryManager repositoryManager) {
        return new WallpaperHomeModel(repositoryManager);
    }

    @Override
    public WallpaperHomeModel get() {
        return newInstance(repositoryManagerProvider.get());
    }
}
