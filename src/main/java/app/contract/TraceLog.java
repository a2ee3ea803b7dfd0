package app.contract;

import com.android.theme.xiu.model.req.UploadUserInfoReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model side of the profile screen: one upload per editable field of the user.
 */
public interface TraceLog extends IModel {

    Observable<BaseResp> uploadNickName(UploadUserInfoReq req);

    Observable<BaseResp> uploadBirthday(UploadUserInfoReq req);

    Observable<BaseResp> uploadSex(UploadUserInfoReq req);

    Observable<BaseResp> uploadAvatar(UploadUserInfoReq req);

    Observable<BaseResp> uploadDescription(UploadUserInfoReq req);
}
