/*
 * Supplies the network calls for the feedback screen. Each method obtains the UserApi service from
 * the repository manager and returns its Observable unchanged, leaving threads, subscription and
 * error handling to the caller.
 */
package com.android.theme.xiu.app.feedback;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.FeedbackReq;
import com.android.theme.xiu.model.resp.AdviceTypeResp;
import com.android.theme.xiu.model.resp.BaseResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import app.contract.IFeedbackModel;

import api.UserApi;

public class FeedbackModel extends BaseModel implements IFeedbackModel {

    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 提交意见到服务器
     */
    @Override
    public Observable<BaseResp> submitFeedback(FeedbackReq feedbackReq) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .saveAdvice(feedbackReq);
    }

    /**
     * Fetches the list of advice types shown in the grid; the presenter creates the request object
     * empty.
     */
    @Override
    public Observable<AdviceTypeResp> fetchAdviceTypes(BaseReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .queryAdviceTypeList(baseReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
