/*
 * Model contract that fetches the home function list for a QueryHomeEnterReq, emitting
 * HomeFunctionResp through an RxJava Observable.
 */
package morefunction;

import com.android.theme.xiu.model.req.QueryHomeEnterReq;
import com.android.theme.xiu.model.resp.HomeFunctionResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MoreFunctionService extends IModel {

    Observable<HomeFunctionResp> doQueryHomeFunctionList(QueryHomeEnterReq functionReq);

}
