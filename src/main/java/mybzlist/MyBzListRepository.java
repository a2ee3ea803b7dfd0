/*
 * Data contract for a video list screen that mixes reactive and direct operations. Three methods
 * return RxJava Observables for paged video queries, production queries and production deletion.
 */
package mybzlist;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.DeleteProductionReq;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.ProductionResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface MyBzListRepository extends IModel {
    Observable<QueryVideoResp> queryVideoPage(VideoPageReq req);

    Observable<ProductionResp> queryProductions(BaseQueryReq req);

    Observable<BaseResp> deleteProduction(DeleteProductionReq req);

    /**
     * Unlike the Observable-returning queries above, this returns its list directly on the calling
     * thread.
     */
    List<Video> getVideos();

    void saveVideo(Video video);
}
