/*
 * Declares the one model call for the automatic wallpaper rotation list, returning the shared
 * QueryVideoResp as an RxJava Observable.
 */
package app.wallpaper5;

import com.android.theme.xiu.model.req.QueryAutoWallpaperListReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface WallpaperAutoApi extends IModel {
    /**
     * 查询壁纸自动轮播列表
     */
    Observable<QueryVideoResp> queryAutoWallpaperList(@Body QueryAutoWallpaperListReq req);
}
