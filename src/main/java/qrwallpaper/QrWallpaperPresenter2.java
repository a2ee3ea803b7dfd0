package qrwallpaper;

import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.resp.QrTemplateResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the QR code wallpaper home: one page of templates.
 */
public interface QrWallpaperPresenter2 extends IModel {

    Observable<QrTemplateResp> fetchQrTemplates(BaseQueryReq queryReq);
}
