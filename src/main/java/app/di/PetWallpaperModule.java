package app.di;

import com.android.theme.xiu.app.pet.wallpaper.PetWallpaperActivityModel;
import petwallpaper.PetWallpaperService;
import petwallpaper.PetWallpaperView;

public class PetWallpaperModule {

    private PetWallpaperView view;

    public PetWallpaperModule(PetWallpaperView view) {
        this.view = view;
    }

    PetWallpaperView getView() {
        return view;
    }

    /**
     * Returns the given model unchanged, seen through the PetWallpaperService interface it must
     * implement.
     */
    PetWallpaperService bindModel(PetWallpaperActivityModel model) {
        return model;
    }

}
