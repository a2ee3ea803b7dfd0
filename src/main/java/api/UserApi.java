/*
 * Declares the Retrofit contract for user-account, collection, feedback and ad-config calls, all
 * sent as POST with a converted @Body. Every method returns an RxJava Observable, so a call
 * adapter for it must be registered on the Retrofit instance, and the request goes out on
 * subscription. Unlike the log endpoints, none of these methods adds a header, so they use
 * whatever base URL the building Retrofit instance has. Request types are reused across endpoints,
 * so a field added to one request reaches several server paths.
 */
package api;

import com.android.theme.xiu.model.entity.AdConfigInfo;
import com.android.theme.xiu.model.entity.UserInfo;
import com.android.theme.xiu.model.req.AdConfigReq;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.BatchSaveCollectReq;
import com.android.theme.xiu.model.req.DeleteCollectReq;
import com.android.theme.xiu.model.req.DeleteProductionReq;
import com.android.theme.xiu.model.req.FeedbackReq;
import com.android.theme.xiu.model.req.SaveCollectReq;
import com.android.theme.xiu.model.req.UploadUserInfoReq;
import com.android.theme.xiu.model.req.UserInfoReq;
import com.android.theme.xiu.model.req.UserWantReq;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.AdviceTypeResp;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.BatchSaveCollectResp;
import com.android.theme.xiu.model.resp.ProductionResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * UploadUserInfoReq feeds five profile edits (avatar, description, gender, nickname, birthday), so
 * each call should fill only the field its endpoint reads. SaveCollectReq and DeleteCollectReq
 * each serve both the normal and the "pre" collect paths, and both sync methods decode into
 * BatchSaveCollectResp. getAdConfig and queryUserInfo declare BaseResp with a type argument so the
 * payload is decoded as AdConfigInfo or UserInfo, while the others use raw BaseResp. getAdConfig
 * alone lies outside "/client". A leading "/" makes every path replace the base URL's path
 * portion.
 */
public interface UserApi {

    /**
     * 获取个人作品
     */
    @POST("/client/user/query_user_production_new")
    Observable<ProductionResp> queryUserProductionNew(@Body BaseQueryReq req);

    /**
     * 删除用户生产内容
     */
    @POST("/client/user/delete_user_production")
    Observable<BaseResp> deleteUserProduction( @Body DeleteProductionReq req);

    /**
     * 删除用户收藏内容
     */
    @POST("/client/user/delete_collect")
    Observable<BaseResp> deleteCollect(@Body DeleteCollectReq req);

    /**
     * 收藏资源
     */
    @POST("/client/user/save_collect")
    Observable<BaseResp> saveCollect( @Body SaveCollectReq req);

    /**
     * 修改用户头像
     */
    @POST("/client/user/edit_avatar")
    Observable<BaseResp> editAvatar( @Body UploadUserInfoReq req);

    /**
     * 查询收藏
     */
    @POST("/client/user/query_collect_page")
    Observable<QueryVideoResp> queryCollectPage( @Body VideoPageReq req);

    /**
     * 获取广告配置
     */
    @POST("/ad/config/getOne")
    Observable<BaseResp<AdConfigInfo>> getAdConfig(@Body AdConfigReq req);

    /**
     * 批量同步本地收藏
     */
    @POST("/client/user/save_collect_batch_sync")
    Observable<BatchSaveCollectResp> syncBatchSaveCollect(@Body BatchSaveCollectReq req);


    /**
     * 修改用户描述信息
     */
    @POST("/client/user/edit_description")
    Observable<BaseResp> editDescription( @Body UploadUserInfoReq req);

    /**
     * 修改用户性别信息
     */
    @POST("/client/user/edit_gender")
    Observable<BaseResp> editGender(@Body UploadUserInfoReq req);

    /**
     * 获取反馈列表的分类
     */
    @POST("/client/user/query_advice_type_list")
    Observable<AdviceTypeResp> queryAdviceTypeList(@Body BaseReq req);


    /**
     * 修改昵称
     */
    @POST("/client/user/edit_nick_name")
    Observable<BaseResp> editNickName(@Body UploadUserInfoReq req);

    /**
     * 收藏资源
     */
    @POST("/client/user/save_favorite")
    Observable<BaseResp> saveFavorite(@Body UserWantReq req);

    /**
     * 保存反馈
     */
    @POST("/client/user/save_advice")
    Observable<BaseResp> saveAdvice(@Body FeedbackReq req);

    /**
     * 保存预先收藏的内容
     */
    @POST("/client/user/save_pre_collect")
    Observable<BaseResp> savePreCollect( @Body SaveCollectReq req);

    /**
     * 同步本地预先收藏的内容到远程
     */
    @POST("/client/user/sync_pre_collect")
    Observable<BatchSaveCollectResp> syncPreCollect( @Body BaseReq req);
    /**
     * 删除预先收藏的列表
     */
    @POST("/client/user/delete_pre_collect")
    Observable<BaseResp> deletePreCollect(@Body DeleteCollectReq req);

    /**
     * 修改用户生日
     */
    @POST("/client/user/edit_birthday")
    Observable<BaseResp> editBirthday(@Body UploadUserInfoReq req);

    /**
     * 查询用户信息
     */
    @POST("/client/user/query_user_info")
    Observable<BaseResp<UserInfo>> queryUserInfo(@Body UserInfoReq req);

    /**
     * 注销用户
     */
    @POST("/client/user/cancel_account_new")
    Observable<BaseResp> cancelAccount(@Body BaseReq req);

    /**
     * 查询定位信息
     */
    @POST("/client/location/query_info")
    Observable<BaseResp> queryLocationInfo(@Body BaseReq req);

}
