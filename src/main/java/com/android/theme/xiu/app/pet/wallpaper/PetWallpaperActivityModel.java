package com.android.theme.xiu.app.pet.wallpaper;

import com.android.theme.xiu.model.req.PetQueryVideoReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;
import io.reactivex.Observable;
import petwallpaper.PetWallpaperService;

/**
 * Model of the desk-pet wallpaper screen: the videos made for one pet.
 */
public class PetWallpaperActivityModel extends BaseModel implements PetWallpaperService {

    public PetWallpaperActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryVideoResp> queryVideo(PetQueryVideoReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).byPetId(req);
    }
}
