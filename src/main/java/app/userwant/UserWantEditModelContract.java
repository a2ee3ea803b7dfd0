package app.userwant;

import com.android.theme.xiu.model.resp.BaseResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * "我想要": sends what the user wishes the app had.
 */
public interface UserWantEditModelContract extends IModel {
    Observable<BaseResp> saveWant(String content);
}
