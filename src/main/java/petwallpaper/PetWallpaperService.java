/*
 * Model contract with one call that sends a PetQueryVideoReq as the request body and emits a
 * QueryVideoResp.
 */
package petwallpaper;

import com.android.theme.xiu.model.req.PetQueryVideoReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface PetWallpaperService extends IModel {
    Observable<QueryVideoResp> queryVideo(@Body PetQueryVideoReq req);
}
