package aistyleproduce;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.SubmitImgToImgReq;
import com.android.theme.xiu.model.resp.SubmitImgResp;
import com.android.theme.xiu.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the AI style produce screen: upload credentials for the photo, then the
 * image-to-image request.
 */
public interface AiStyleProduceModelContract extends IModel {

    Observable<VodUploadInfoResp> requestUploadInfo(BaseReq baseReq);

    Observable<SubmitImgResp> submitImgToImg(SubmitImgToImgReq req);
}
