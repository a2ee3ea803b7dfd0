package contract;

import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the chat-skin list: one page of skin videos of a column.
 */
public interface SkinListModelContract extends IModel {

    Observable<QueryVideoResp> queryVideos(QueryHomeEnterListReq params);
}
