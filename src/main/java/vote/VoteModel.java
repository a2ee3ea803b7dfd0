package vote;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.DoVoteReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.VoteInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the vote screen: the current vote and casting a vote.
 */
public interface VoteModel extends IModel {

    Observable<VoteInfoResp> queryVoteInfo(BaseReq req);

    Observable<BaseResp> doVote(DoVoteReq req);
}
