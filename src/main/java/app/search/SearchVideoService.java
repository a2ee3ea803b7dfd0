package app.search;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Data of the hot word lists: the words of live wallpapers (queryVideo) and of static ones
 * (queryHotVideo).
 */
public interface SearchVideoService extends IModel {
    Observable<QueryVideoResp> queryVideo(BaseReq req);

    Observable<QueryVideoResp> queryHotVideo(BaseReq req);
}
