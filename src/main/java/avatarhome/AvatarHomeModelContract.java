package avatarhome;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Data of the avatar home page: its category tabs.
 */
public interface AvatarHomeModelContract extends IModel {
    Observable<QueryCategoryResp> doQueryCategory(BaseReq params);
}
