package com.android.theme.xiu.app.pet.wallpaper;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import petwallpaper.PetWallpaperService;
import petwallpaper.PetWallpaperView;

/**
 * Presenter of the desk-pet wallpaper screen. The error handler is set by
 * PetWallpaperActivityPresenter_MembersInjector after construction.
 */
public class PetWallpaperActivityPresenter extends BasePresenter<PetWallpaperService, PetWallpaperView> {
    RxErrorHandler errorHandler;

    public PetWallpaperActivityPresenter(PetWallpaperService model, PetWallpaperView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
