package petwallpaper;

import com.android.theme.xiu.app.pet.wallpaper.PetWallpaperActivityModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new PetWallpaperActivityModel from the repository manager. Any caching must
 * come from the provider that wraps this factory.
 */
public final class PetWallpaperActivityModelFactory implements Factory<PetWallpaperActivityModel> {
    private final Provider<IRepositoryManager> provider;

    public PetWallpaperActivityModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    @Override
    public PetWallpaperActivityModel get() {
        return provideInstance(this.provider);
    }

    public static PetWallpaperActivityModelFactory create(Provider<IRepositoryManager> provider) {
        return new PetWallpaperActivityModelFactory(provider);
    }

    public static PetWallpaperActivityModel provideInstance(Provider<IRepositoryManager> provider) {
        return new PetWallpaperActivityModel(provider.get());
    }
}
