package app.wallpaper6;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryDiyPreviewVideoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Server query behind the DIY wallpaper screen: the preview video shown before a local video is
 * chosen.
 */
public interface DiyWallpaperService extends IModel {
    Observable<QueryDiyPreviewVideoResp> queryDiyPreviewVideo(BaseReq req);
}
