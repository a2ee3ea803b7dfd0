package aidraw;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.SubmitImgReq;
import com.android.theme.xiu.model.resp.QueryImgDescResp;
import com.android.theme.xiu.model.resp.QueryStyleResp;
import com.android.theme.xiu.model.resp.SubmitImgResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the AI drawing home screen: the prompt suggestion, the style and keyword
 * lists, and the drawing request.
 */
public interface AiDrawHomeContract extends IModel {

    Observable<SubmitImgResp> submitImg(SubmitImgReq submitImgReq);

    Observable<QueryImgDescResp> queryImgDesc(BaseReq baseReq);

    Observable<QueryStyleResp> queryStyleList(BaseReq baseReq);

    Observable<QueryStyleResp> queryKeywordList(BaseReq baseReq);
}
