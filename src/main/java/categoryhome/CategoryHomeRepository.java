/*
 * Repository contract for the category home screen that turns a QueryWallpaperCategoryReq into an
 * RxJava Observable emitting a QueryCategoryResp.
 */
package categoryhome;

import com.android.theme.xiu.model.req.QueryWallpaperCategoryReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CategoryHomeRepository extends IModel {

    Observable<QueryCategoryResp> queryCategories(QueryWallpaperCategoryReq req);

}
