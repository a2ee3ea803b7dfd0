package app.hottopic;

import com.android.theme.xiu.model.req.DeleteCollectReq;
import com.android.theme.xiu.model.req.HotTopicReq;
import com.android.theme.xiu.model.req.SaveCollectReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the hot topic screen: the topic's videos, and collecting them.
 */
public interface HotTopicRepository extends IModel {

    Observable<QueryVideoResp> queryHotTopics(HotTopicReq req);

    Observable<BaseResp> saveCollect(SaveCollectReq req);

    Observable<BaseResp> deleteCollect(DeleteCollectReq req);
}
