/*
 * Declares the Retrofit contract for sending client logs and uploads to the server, one POST
 * endpoint per method, with no behaviour of its own. Each request object is sent as the
 * JSON-or-otherwise converted body. Most methods return an RxJava Observable, so nothing is sent
 * until a caller subscribes. The two raw-upload methods return a Call that must be executed or
 * enqueued. Every method carries the same static "Domain-Name: log" header, so any client-side
 * interceptor keyed on that header treats them all alike.
 */
package api;

import com.android.theme.xiu.model.req.ABTestLogSaveReq;
import com.android.theme.xiu.model.req.BellLogReq;
import com.android.theme.xiu.model.req.ChargeLogReq;
import com.android.theme.xiu.model.req.LogSaveReq;
import com.android.theme.xiu.model.req.PersonalizedLogSaveReq;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.UploadFileResp;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * uploadLog and uploadAvatar take an okhttp RequestBody, which Retrofit passes through untouched
 * instead of running a converter, so the caller builds the content type and bytes. The three
 * operate-log methods share LogSaveReq but hit different paths. Because every path starts with
 * "/", Retrofit resolves it against the base URL's host and drops any path segment the base URL
 * carries, such as a trailing "api/".
 */
public interface LogApi {

    /**
     * 上传日志
     */
    @Headers("Domain-Name: log")
    @POST("/client/user/upload_log")
    Call<UploadFileResp> uploadLog(@Body RequestBody req);


    /**
     * 保存操作记录
     */
    @Headers("Domain-Name: log")
    @POST("/client/log/save_user_action_log")
    Observable<BaseResp> saveUserActionLog(@Body UserActionLogSaveReq req);

    /**
     * 上传头像
     */
    @Headers("Domain-Name: log")
    @POST("/client/user/upload_avatar")
    Call<UploadFileResp> uploadAvatar(@Body RequestBody req);


    /**
     * 上传创作日志
     */
    @Headers("Domain-Name: log")
    @POST("/client/log/save_create_operate_log")
    Observable<BaseResp> saveCreateOperateLog(@Body LogSaveReq req);

    /**
     * 上传用户操作日志
     */
    @Headers("Domain-Name: log")
    @POST("/client/log/save_operate_log")
    Observable<BaseResp> saveOperateLog(@Body LogSaveReq req);


    /**
     * 上传收费资源操作日志
     */
    @Headers("Domain-Name: log")
    @POST("/client/log/save_resource_charge_log")
    Observable<BaseResp> saveResourceChargeLog(@Body ChargeLogReq req);

    /**
     * 上传壁纸操作记录
     */
    @Headers("Domain-Name: log")
    @POST("/client/log/save_wp_operate_log")
    Observable<BaseResp> saveWpOperateLog(@Body LogSaveReq req);

    /**
     * 上传铃声操作日志
     */
    @Headers("Domain-Name: log")
    @POST("/client/log/save_bell_operate_log")
    Observable<BaseResp> saveBellOperateLog(@Body BellLogReq req);

    /**
     * 上传AB测试日志
     */
    @Headers("Domain-Name: log")
    @POST("/client/log/save_ab_test_log")
    Observable<BaseResp> saveAbTestLog(@Body ABTestLogSaveReq req);

    /**
     * 上传偏好选择日志
     */
    @Headers("Domain-Name: log")
    @POST("/client/log/save_preferent_select_log")
    Observable<BaseResp> savePreferentSelectLog(@Body PersonalizedLogSaveReq req);
}
