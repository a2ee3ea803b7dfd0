package contract;

import com.android.theme.xiu.model.req.QueryMouldReq;
import com.android.theme.xiu.model.resp.QueryMouldResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the album template (mould) list: one page of templates.
 */
public interface MouldModelContract extends IModel {

    Observable<QueryMouldResp> queryMoulds(QueryMouldReq req);
}
