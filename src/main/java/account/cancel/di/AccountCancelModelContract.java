/*
 * Model contract for account cancellation: one call that sends a request body and returns the
 * server's response as an Observable.
 */
package account.cancel.di;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface AccountCancelModelContract extends IModel {
    Observable<BaseResp> cancelAccount(@Body BaseReq req);
}
