package app.contract;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.FeedbackReq;
import com.android.theme.xiu.model.resp.AdviceTypeResp;
import com.android.theme.xiu.model.resp.BaseResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model side of the feedback screen: the advice types and the sending of a feedback.
 */
public interface IFeedbackModel extends IModel {

    Observable<BaseResp> submitFeedback(FeedbackReq feedbackReq);

    Observable<AdviceTypeResp> fetchAdviceTypes(BaseReq baseReq);
}
