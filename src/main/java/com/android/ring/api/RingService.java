package com.android.ring.api;

import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.CreateMiguOrderReq;
import com.galmevio.client.access.model.req.CreateWebPayOrderReq;
import com.galmevio.client.access.model.req.DeleteVrbtReq;
import com.galmevio.client.access.model.req.MiguValidateReq;
import com.galmevio.client.access.model.req.OpenSetReq;
import com.galmevio.client.access.model.req.QueryCategoryListReq;
import com.galmevio.client.access.model.req.QueryDetailMealEnterReq;
import com.galmevio.client.access.model.req.QueryIndexRingListRingReq;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.req.QueryVrbtListReq;
import com.galmevio.client.access.model.req.SendMiguVcodeReq;
import com.galmevio.client.access.model.req.SendVrbtSmsReq;
import com.galmevio.client.access.model.req.SetMiguVrbtReq;
import com.galmevio.client.access.model.req.SetVrbtFirstStepReq;
import com.galmevio.client.access.model.req.SetVrbtReq;
import com.galmevio.client.access.model.req.UnicomOpenSetVrbtReq;
import com.galmevio.client.access.model.req.ValidateVrbtReq;
import com.galmevio.client.access.model.resp.CreateMiguOrderResp;
import com.galmevio.client.access.model.resp.CreateWebPayOrderRingResp;
import com.galmevio.client.access.model.resp.MiguVrbtFirstStepResp;
import com.galmevio.client.access.model.resp.OpenSetRingResp;
import com.galmevio.client.access.model.resp.QueryDetailMealEnterResp;
import com.galmevio.client.access.model.resp.QueryDetailWebPayMeals;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;
import com.galmevio.client.access.model.resp.QueryMainWebPayMeals;
import com.galmevio.client.access.model.resp.QueryMiguVrbtListResp;
import com.galmevio.client.access.model.resp.QueryRingCategoryListRingResp;
import com.galmevio.client.access.model.resp.QueryUnicomVrbtListResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.access.model.resp.QueryVideoListResp;
import com.galmevio.client.access.model.resp.SendVrbtSmsResp;
import com.galmevio.client.access.model.resp.SetMiguVrbtResp;
import com.galmevio.client.access.model.resp.SetVrbtFirstStepResp;
import com.galmevio.client.access.model.resp.SetVrbtResp;
import com.galmevio.client.access.model.resp.UnicomOpenSetVrbtResp;
import com.galmevio.client.access.model.resp.ValidateVrbtResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * ringCloud的相关接口
 */
public interface RingService {

	/**
	 * 创建主套餐支付订单
	 */
	@POST("/client/webpay/create_main_order")
	Observable<CreateWebPayOrderRingResp> createMainOrder(@Body CreateWebPayOrderReq req);

	/**
	 * 创建详情套餐支付订单
	 */
	@POST("/client/webpay/create_detail_order")
	Observable<CreateWebPayOrderRingResp> createDetailOrder(@Body CreateWebPayOrderReq req);
	/**
	 *  第一步：设置咪咕彩铃
	 */
	@POST("/client/migu_tripartite/set_vrbt_first_step")
	Observable<MiguVrbtFirstStepResp> miguVrbtFirstStep(@Body BaseRingReq req);
	/**
	 *  第二步：发短信验证码
	 */
	@POST("/client/migu_tripartite/send_verify_code")
	Observable<BaseRingResp> sendMiguVerifyCode(@Body SendMiguVcodeReq req);
	/**
	 *  第三步：验证短信验证码
	 */
	@POST("/client/migu_tripartite/validate")
	Observable<BaseRingResp> miguValidate(@Body MiguValidateReq req);
	/**
	 *  第四步：最终设置咪咕彩铃
	 */
	@POST("/client/migu_tripartite/set_vrbt")
	Observable<SetMiguVrbtResp> setMiguVrbt(@Body SetMiguVrbtReq req);
	/**
	 *  创建咪咕订单
	 */
	@POST("/client/webpay/create_migu_tripartite_order")
	Observable<CreateMiguOrderResp> createMiguOrder(@Body CreateMiguOrderReq req);
	/**
	 * 查询可设置彩铃的列表
	 */
	@POST("/client/mobile_vrbt/query_vrbt_list")
	Observable<QueryVideoListResp> queryVrbtList(@Body BaseQueryRingReq req);
	/**
	 * 查询用户当前设置的彩铃记录
	 */
	@POST("/client/mobile_vrbt/query_user_set_vrbt_record")
	Observable<QueryVideoListResp> querySettingVrbtList(@Body BaseQueryRingReq req);
	/**
	 * 设置移动彩铃第一步
	 */
	@POST("/client/mobile_vrbt/set_vrbt_first_step")
	Observable<SetVrbtFirstStepResp> setVrbtFirstStep(@Body SetVrbtFirstStepReq req);
	/**
	 * 发送设置彩铃短信验证码
	 */
	@POST("/client/mobile_vrbt/send_sms_vrbt")
	Observable<SendVrbtSmsResp> sendVrbtSms(@Body SendVrbtSmsReq req);

	/**
	 * 校验用户设置移动彩铃的短信验证码
	 */
	@POST("/client/mobile_vrbt/validate_vrbt")
	Observable<ValidateVrbtResp> validateVrbt(@Body ValidateVrbtReq req);
	/**
	 * 最终设置移动彩铃
	 */
	@POST("/client/mobile_vrbt/set_vrbt")
	Observable<SetVrbtResp> setVrbt(@Body SetVrbtReq req);
	/**
	 * 获取彩铃分类列表
	 */
	@POST("/client/bell_columns/children")
	Observable<QueryRingCategoryListRingResp> queryRingCategoryList(@Body QueryCategoryListReq req);
	/**
	 * 查询首页和分类首页的彩铃列表
	 */
	@POST("/client/bell_columns/query_cate_data")
	Observable<QueryIndexRingListRingResp> queryRingList(@Body QueryIndexRingListRingReq req);
	/**
	 * 开通并设置第一步
	 */
	@POST("/client/biz/open_set_first_step")
	Observable<OpenSetRingResp> openSetFirstStep(@Body OpenSetReq req);
	
	/**
	 * 根据手机号查询用户的基本信息
	 */
	@POST("/client/user/query_info_by_mobile_for_mobile")
	Observable<QueryUserInfoRingResp> queryUserInfoByMobile(@Body QueryUserInfoReq req);

	/**
	 * 删除移动彩铃记录
	 */
	@POST("/client/mobile_vrbt/del_vrbt")
	Observable<BaseRingResp> deleteVrbt(@Body DeleteVrbtReq req);

	/**
	 * 查询联通可设置彩铃的列表
	 */
	@POST("/client/unicom_vrbt/query_vrbt_list")
	Observable<QueryUnicomVrbtListResp> queryUnicomVrbtList(@Body QueryVrbtListReq req);

	/**
	 *  联通设置彩铃第一步
	 */
	@POST("/client/unicom_vrbt/unicom_vrbt_first_step")
	Observable<UnicomOpenSetVrbtResp> unicomVrbtFirstStep(@Body UnicomOpenSetVrbtReq req);

	/**
	 * 最终设置联通彩铃
	 */
	@POST("/client/unicom_vrbt/unicom_set_vrbt")
	Observable<UnicomOpenSetVrbtResp> unicomSetVrbt(@Body UnicomOpenSetVrbtReq req);

	/**
	 * 查询彩铃套餐信息的接口
	 */
	@POST("/client/webpay/query_detail_webpay_meals_v2")
	Observable<QueryDetailWebPayMeals> queryDetailWebPayMeals(@Body BaseRingReq req);

	/**
	 * 查询主套餐的接口
	 */
	@POST("/client/webpay/query_main_webpay_meals")
	Observable<QueryMainWebPayMeals> queryMainWebPayMeals(@Body BaseRingReq req);

	/**
	 * 查询用户入会状况的接口
	 */
	@POST("/client/user/query_detail_meal_enter")
	Observable<QueryDetailMealEnterResp> queryDetailMealEnter(@Body QueryDetailMealEnterReq req);

	/**
	 * 查询咪咕可设置彩铃的列表
	 */
	@POST("/client/migu_tripartite/query_vrbt_list")
	Observable<QueryMiguVrbtListResp> queryMiguVrbtList(@Body BaseRingReq req);
}
