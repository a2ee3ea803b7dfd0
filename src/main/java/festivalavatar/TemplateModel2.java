/*
 * Model contract that fetches one page of templates for a request as an RxJava Observable.
 */
package festivalavatar;

import com.android.theme.xiu.model.req.QueryTemplatePageReq;
import com.android.theme.xiu.model.resp.TemplateResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface TemplateModel2  extends IModel {

    Observable<TemplateResp> queryTemplatePage(QueryTemplatePageReq req);

}
