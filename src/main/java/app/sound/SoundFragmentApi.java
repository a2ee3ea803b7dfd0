package app.sound;

import com.android.theme.xiu.model.req.QueryHomeEnterListReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 铃声列表 Api
 */
public interface SoundFragmentApi extends IModel {
	/**
	 * 查询列表
	 */
	Observable<QueryVideoResp> queryHomeEnterList(QueryHomeEnterListReq reqDto);

}
