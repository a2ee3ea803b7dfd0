/*
 * Model contract with one call that sends a DoVoteReq as the request body and emits a BaseResp.
 */
package customvote;

import com.android.theme.xiu.model.req.DoVoteReq;
import com.android.theme.xiu.model.resp.BaseResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface CustomVoteService extends IModel {
    Observable<BaseResp> submitVote(@Body DoVoteReq req);
}
