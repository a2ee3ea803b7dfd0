package app.wallpaper;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Pages of interactive wallpapers from the server.
 */
public interface InteractionWallpaperRepository extends IModel {
    Observable<QueryVideoResp> queryWallpapers(BaseQueryReq request);
}
