package aistyle;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.QueryAiHomeStyleResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the AI style home screen: the list of painting styles to make the same of.
 */
public interface AiStyleModel extends IModel {

    Observable<QueryAiHomeStyleResp> queryAiHomeStyles(BaseReq baseReq);
}
