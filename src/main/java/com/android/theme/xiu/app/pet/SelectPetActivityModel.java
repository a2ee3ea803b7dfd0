/*
 * Supplies the pet screen's two network calls. Each call obtains the Retrofit WallpaperApi service
 * from the repository manager and returns its Observable unchanged: pets for a QueryPetReq, and
 * the skill list for a BaseReq.
 */
package com.android.theme.xiu.app.pet;

import android.app.Application;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryPetReq;
import com.android.theme.xiu.model.resp.PetListResp;
import com.android.theme.xiu.model.resp.PetSkillsResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import api.WallpaperApi;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import selectpet.SelectPetApi;

public class SelectPetActivityModel extends BaseModel implements SelectPetApi {

    Gson gson;

    Application application;


    public SelectPetActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<PetListResp> queryPetList(QueryPetReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryPetList(req);
    }

    @Override
    public Observable<PetSkillsResp> getPetSkills(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(WallpaperApi.class).queryPetSkillList(req);
    }

     /**
      * After the base cleanup, it drops the gson and application references.
      */
     @Override
     public void onDestroy() {
         super.onDestroy();
         this.gson = null;
         this.application = null;
     }
}
