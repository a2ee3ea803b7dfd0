/*
 * Model contract for the wallpaper video list: a query request goes in and an RxJava Observable of
 * the video response comes back.
 */
package wallpaper2;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface WallpaperService2 extends IModel {

    Observable<QueryVideoResp>queryVideos(BaseQueryReq req);
}
