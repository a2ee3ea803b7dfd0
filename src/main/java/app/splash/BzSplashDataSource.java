/*
 * Declares the call that loads app configuration as an RxJava Observable from a base request.
 */
package app.splash;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryAppConfigResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface BzSplashDataSource extends IModel {
    Observable<QueryAppConfigResp> queryAppConfig(BaseReq req);
}
