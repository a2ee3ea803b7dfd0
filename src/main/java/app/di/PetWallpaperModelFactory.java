package app.di;

import com.android.theme.xiu.app.pet.wallpaper.PetWallpaperActivityModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import petwallpaper.PetWallpaperService;

public final class PetWallpaperModelFactory implements Factory<PetWallpaperService> {
  private final PetWallpaperModule module;
  private final Provider<PetWallpaperActivityModel> modelProvider;

  public PetWallpaperModelFactory(PetWallpaperModule module,
      Provider<PetWallpaperActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PetWallpaperService get() {
    return provide(module, modelProvider);
  }

  public static PetWallpaperModelFactory create(PetWallpaperModule module,
      Provider<PetWallpaperActivityModel> modelProvider) {
    return new PetWallpaperModelFactory(module, modelProvider);
  }

  public static PetWallpaperService provide(PetWallpaperModule instance,
      Provider<PetWallpaperActivityModel> modelProvider) {
    // Fetches a model on every call; whether it is new or shared depends on how
    // PetWallpaperActivityModel is bound.
    return provideNonNull(instance, modelProvider.get());
  }

  public static PetWallpaperService provideNonNull(PetWallpaperModule instance,
      PetWallpaperActivityModel model) {
    // bindModel returns its argument unchanged, so this throws NullPointerException only when the
    // provider yielded null.
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
