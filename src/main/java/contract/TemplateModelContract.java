package contract;

import com.android.theme.xiu.model.req.QueryTemplatePageReq;
import com.android.theme.xiu.model.resp.TemplateResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the template list: one page of templates of a type.
 */
public interface TemplateModelContract extends IModel {

    Observable<TemplateResp> queryTemplatePage(QueryTemplatePageReq req);
}
