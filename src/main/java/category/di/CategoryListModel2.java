/*
 * Declares one method that turns a second-category wallpaper request into an Observable of
 * category responses.
 */
package category.di;

import com.android.theme.xiu.model.req.QueryWallpaperSecondCategoryReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CategoryListModel2 extends IModel {

    Observable<QueryCategoryResp> queryCategory(QueryWallpaperSecondCategoryReq req);

}
