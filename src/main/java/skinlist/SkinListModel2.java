package skinlist;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.SkinColumnListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract of the chat-skin screen: the skin columns shown as its tabs.
 */
public interface SkinListModel2 extends IModel {

    Observable<SkinColumnListResp> fetchSkinColumns(BaseReq req);
}
