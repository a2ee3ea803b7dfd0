/*
 * Model contract for the wallpaper template home: one template query that returns its response as
 * an Observable.
 */
package cpcontract;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QrTemplateResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CpWallpaperHomeModelContract extends IModel {
    Observable<QrTemplateResp> queryTemplates(BaseQueryReq req);
}
