/*
 * Model contract for video lists: for a VideoPageReq, queryVideos returns an Observable of
 * QueryVideoResp.
 */
package app.special.di;

import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface VideoListModel2 extends IModel {
  Observable<QueryVideoResp> queryVideos(VideoPageReq resource);
}
