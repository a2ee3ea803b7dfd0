/*
 * Model contract for template pages: queryTemplatePage takes a QueryTemplatePageReq and emits a
 * TemplateResp as an Observable.
 */
package app.main;

import com.android.theme.xiu.model.req.QueryTemplatePageReq;
import com.android.theme.xiu.model.resp.TemplateResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 查询模板列表
 */
public interface TemplateModel2 extends IModel {
	Observable<TemplateResp> queryTemplatePage(QueryTemplatePageReq pageReq);
}
