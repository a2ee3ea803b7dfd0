package aidraw;

import com.android.theme.xiu.model.req.AiImgResultReq;
import com.android.theme.xiu.model.resp.QueryImgResultResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the AI drawing waiting screen: the result of a drawing request, asked either
 * as an image-to-image result or as a text-to-image result.
 */
public interface IAiWaitingModel extends IModel {

    /** Result of an image-to-image (style) request. */
    Observable<QueryImgResultResp> queryImgResult(AiImgResultReq aiImgResultReq);

    /** Result of a text-to-image request. */
    Observable<QueryImgResultResp> pollImgResult(AiImgResultReq aiImgResultReq);
}
