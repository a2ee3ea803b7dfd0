/*
 * Model contract with one call that sends a BaseReq and emits the SpecialColumnsResp for special
 * columns.
 */
package diyrecommend;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.SpecialColumnsResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface SpecialColumnsService extends IModel {
    Observable<SpecialColumnsResp> fetchSpecialColumns(BaseReq req);
}
