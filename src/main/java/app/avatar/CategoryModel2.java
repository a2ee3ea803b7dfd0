package app.avatar;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 分类 Model
 */
public interface CategoryModel2 extends IModel {
	/**
	 * 查询分类
	 */
	Observable<QueryCategoryResp> doQueryCategory(BaseReq baseReq);

}
