package app.injection;

import com.android.theme.xiu.app.pet.wallpaper.PetWallpaperActivity;

/**
 * Has one method, which injects the given PetWallpaperActivity and returns nothing.
 */
public interface PetWallpaperActivityInjector {
    void inject(PetWallpaperActivity activity);
}
