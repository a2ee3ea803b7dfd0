/*
 * Declares the model calls behind template operations: fetching upload info for a video, saving
 * that info back, submitting a matting job and querying a matting result, each returned as an
 * RxJava Observable that callers subscribe to.
 */
package app.operation;

import com.android.theme.xiu.model.req.AiImgResultReq;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.SaveVodUploadInfoReq;
import com.android.theme.xiu.model.req.SubmitMattingReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.QueryMattingResultResp;
import com.android.theme.xiu.model.resp.SubmitImgResp;
import com.android.theme.xiu.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * TemplateOperationPresenterFactory obtains this interface from a Provider and passes it to the
 * presenter's constructor.
 */
public interface TemplateOperationApi extends IModel {
    /**
     * 获取视频上传信息
     */
    Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq bodyReq);

    /**
     * 保存上传信息
     */
    Observable<BaseResp> saveVodUploadInfo(SaveVodUploadInfoReq param);

    /**
     * 提交抠图
     */
    Observable<SubmitImgResp> submitMatting(SubmitMattingReq param);

    /**
     * 查询抠图结果
     */
    Observable<QueryMattingResultResp> queryMattingResult(AiImgResultReq param);
}
