/*
 * Model contract for search words: doQuerySearchWords takes a BaseReq and emits a SearchWordsResp
 * as an RxJava Observable.
 */
package app.funny;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.SearchWordsResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface SearchWordsApi extends IModel {
    /**
     * 查询
     */
    Observable<SearchWordsResp> doQuerySearchWords(BaseReq reqDto);

}
