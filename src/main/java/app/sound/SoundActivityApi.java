/*
 * Model contract with two Observable queries. queryPromptSound takes a BaseReq and yields a
 * PromptSoundResp, while queryHomeEnterList takes a QueryHomeEnterListReq and yields a
 * QueryVideoResp.
 */
package app.sound;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.resp.PromptSoundResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * 提示音与视频列表的数据接口
 */
public interface SoundActivityApi extends IModel {
	Observable<PromptSoundResp> queryPromptSound(@Body BaseReq baseReq);


	Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq reqDto);

}
