/*
 * Model contract for category data: a wallpaper-page query and a tag query, both emitting
 * QueryVideoResp through an RxJava Observable.
 */
package category;

import com.android.theme.xiu.model.req.QueryVideoByTagReq;
import com.android.theme.xiu.model.req.QueryWallpaperPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CategoryService extends IModel {

    Observable<QueryVideoResp> queryWallpaperPage(QueryWallpaperPageReq queryWallpaperPageReq);

    Observable<QueryVideoResp> queryVideoByTag(QueryVideoByTagReq queryVideoByTagReq);

}
