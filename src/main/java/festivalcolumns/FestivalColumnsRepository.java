/*
 * Repository contract that maps a BaseReq to an RxJava Observable of SpecialColumnsResp for the
 * special columns query.
 */
package festivalcolumns;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.SpecialColumnsResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface FestivalColumnsRepository extends IModel {
    Observable<SpecialColumnsResp> querySpecialColumns(BaseReq req);
}
