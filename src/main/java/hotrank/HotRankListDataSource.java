package hotrank;

import com.android.theme.xiu.model.req.HotThemeReq;
import com.android.theme.xiu.model.resp.QueryHotThemeListResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Data of one hot rank list: its videos and the hot themes related to it.
 */
public interface HotRankListDataSource extends IModel {
    Observable<QueryVideoResp> queryHotVideos(HotThemeReq hotThemeReq);

    Observable<QueryHotThemeListResp> queryHotThemes(HotThemeReq hotThemeReq);
}
