/*
 * Model contract for the wallpaper detail data, used as the service that the presenter factory
 * injects. Each of the three queries takes its own request type and emits a QueryVideoResp as an
 * RxJava Observable.
 */
package wallpaper;

import com.android.theme.xiu.model.req.QueryFestivalPageReq;
import com.android.theme.xiu.model.req.QueryRecommendVideoReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface WallpaperService2 extends IModel {
    Observable<QueryVideoResp> queryRecommendVideos(QueryRecommendVideoReq req);

    Observable<QueryVideoResp> queryFestivalVideos(QueryFestivalPageReq req);

    Observable<QueryVideoResp> queryWallpaperVideos(QueryWallpaperPageReq req);

}
