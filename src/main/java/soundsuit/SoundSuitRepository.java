/*
 * Repository contract mapping a SoundSuitReq, annotated as a Retrofit @Body, to an Observable of
 * QueryVideoResp.
 */
package soundsuit;

import com.android.theme.xiu.model.req.SoundSuitReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface SoundSuitRepository extends IModel {
    Observable<QueryVideoResp> queryVideos(@Body SoundSuitReq req);
}
