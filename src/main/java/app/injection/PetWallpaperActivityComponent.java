package app.injection;

import com.android.theme.xiu.app.pet.wallpaper.PetWallpaperActivity;

/**
 * Injects the presenter of one PetWallpaperActivity.
 */
public interface PetWallpaperActivityComponent {

    void inject(PetWallpaperActivity activity);
}
