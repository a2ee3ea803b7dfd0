package app.foundhome;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryFoundHomeResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Data of the discover home page.
 */
public interface FoundHomeApi extends IModel {
    Observable<QueryFoundHomeResp> queryFoundHome(BaseReq requestParams);
}
