package api;

import android.content.Context;

import com.android.ring.api.RingServiceManager;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.CreateContractOrderReq;
import com.galmevio.client.access.model.req.CreateWebPayOrderReq;
import com.galmevio.client.access.model.req.NotifyTelecomResultReq;
import com.galmevio.client.access.model.req.OpenSetReq;
import com.galmevio.client.access.model.req.QueryConfigReq;
import com.galmevio.client.access.model.req.QueryEnableWebpayReq;
import com.galmevio.client.access.model.req.QueryIndexRingListRingReq;
import com.galmevio.client.access.model.req.QueryUserContractReq;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.req.SaveLogReq;
import com.galmevio.client.access.model.req.SaveMarketDataReq;
import com.galmevio.client.access.model.req.SendBizSmsReq;
import com.galmevio.client.access.model.req.UpdateOrderStatusReq;
import com.galmevio.client.access.model.req.VerifyOpenForToneReq;
import com.galmevio.client.access.model.resp.CollectRingResp;
import com.galmevio.client.access.model.resp.CreateAliOrderRingResp;
import com.galmevio.client.access.model.resp.CreateWechatOrderRingResp;
import com.galmevio.client.access.model.resp.LoginRingResp;
import com.galmevio.client.access.model.resp.OpenSetRingResp;
import com.galmevio.client.access.model.resp.QueryConfigInfoRingResp;
import com.galmevio.client.access.model.resp.QueryCustomConfigRingResp;
import com.galmevio.client.access.model.resp.QueryIndexListRingResp;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;
import com.galmevio.client.access.model.resp.QueryInfoByMobileRingResp;
import com.galmevio.client.access.model.resp.QuerySearchListRingResp;
import com.galmevio.client.access.model.resp.QueryUserContractRingResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.access.model.resp.SaveMarketDataResp;
import com.galmevio.client.access.model.resp.SendSmsForToneRingResp;
import com.galmevio.client.access.model.resp.SendSmsRingResp;
import com.galmevio.client.access.model.resp.SetCrbtRingResp;
import com.galmevio.client.access.model.resp.VerifyOpenForToneRingResp;

import java.io.IOException;
import java.io.UncheckedIOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Blocking calls to the ring server (the host of RingService) for user, config, ring list, order
 * and web pay requests. Every method waits for the reply, so it must run off the main thread
 * (the callers use BackgroundTask). A reply that is not HTTP 2xx gives null; a network failure
 * throws UncheckedIOException, which reaches the task's onError.
 */
public class WebPayApi {

    /**
     * The server paths behind the calls. Arguments that have no field in a request class travel
     * as query parameters next to the JSON body.
     */
    interface Service {
        @POST("/client/user/query_info")
        Call<QueryUserInfoRingResp> queryUserInfo(@Body QueryUserInfoReq req);

        @POST("/client/user/query_info_by_mobile")
        Call<QueryUserInfoRingResp> queryUserInfoByMobile(@Body QueryUserInfoReq req);

        @POST("/client/user/query_info_by_mobile")
        Call<QueryInfoByMobileRingResp> queryInfoByMobile(@Body BaseRingReq req);

        @POST("/client/config/query_config_info")
        Call<QueryConfigInfoRingResp> queryConfigInfo(@Body QueryConfigReq req);

        @POST("/client/config/query_custom_config")
        Call<QueryCustomConfigRingResp> queryCustomConfig(@Body BaseRingReq req);

        @POST("/client/index/query_index_list")
        Call<QueryIndexListRingResp> queryIndexList(@Body BaseRingReq req, @Query("refresh") boolean refresh);

        @POST("/client/bell_columns/query_cate_data")
        Call<QueryIndexRingListRingResp> queryRingList(@Body QueryIndexRingListRingReq req);

        @POST("/client/bell_search/search_rings")
        Call<QuerySearchListRingResp> searchRings(@Body BaseQueryRingReq req, @Query("keyword") String keyword,
                                                  @Query("hot_word_id") String hotWordId);

        @POST("/client/bell_log/save_log")
        Call<BaseRingResp> saveLog(@Body SaveLogReq req);

        @POST("/client/bell_collect/collect")
        Call<CollectRingResp> collectRing(@Body BaseRingReq req, @Query("user_id") String userId,
                                          @Query("ring_type") int ringType, @Query("resource_id") String ringId);

        @POST("/client/bell_collect/cancel_collect")
        Call<CollectRingResp> cancelCollectRing(@Body BaseRingReq req, @Query("user_id") String userId,
                                                @Query("ring_type") int ringType, @Query("resource_id") String ringId);

        @POST("/client/user/send_sms_code")
        Call<SendSmsRingResp> sendLoginSms(@Body BaseRingReq req, @Query("call_data") String callData);

        @POST("/client/user/login")
        Call<LoginRingResp> login(@Body BaseRingReq req, @Query("vcode") String vcode);

        @POST("/client/biz/send_sms")
        Call<SendSmsRingResp> sendOrderSms(@Body BaseRingReq req, @Query("ring_id") String ringId,
                                           @Query("order_from") int orderFrom);

        @POST("/client/biz/send_biz_sms")
        Call<SendSmsForToneRingResp> sendBizSms(@Body SendBizSmsReq req);

        @POST("/client/biz/set_crbt")
        Call<SetCrbtRingResp> setCrbt(@Body BaseRingReq req, @Query("vcode") String vcode,
                                      @Query("ring_id") String ringId, @Query("order_from") int orderFrom);

        @POST("/client/biz/verify_open_for_tone")
        Call<VerifyOpenForToneRingResp> verifyOpenForTone(@Body VerifyOpenForToneReq req);

        @POST("/client/biz/open_set_first_step")
        Call<OpenSetRingResp> openSetFirstStep(@Body OpenSetReq req);

        @POST("/client/telecom/notify_result")
        Call<BaseRingResp> notifyTelecomResult(@Body NotifyTelecomResultReq req);

        @POST("/client/webpay/create_ali_order")
        Call<CreateAliOrderRingResp> createAliOrder(@Body CreateWebPayOrderReq req);

        @POST("/client/webpay/create_ali_rec_order")
        Call<CreateAliOrderRingResp> createAliRecOrder(@Body CreateWebPayOrderReq req);

        @POST("/client/webpay/create_wechat_order")
        Call<CreateWechatOrderRingResp> createWechatOrder(@Body CreateWebPayOrderReq req);

        @POST("/client/webpay/create_contract_order")
        Call<CreateAliOrderRingResp> createContractOrder(@Body CreateContractOrderReq req);

        @POST("/client/webpay/query_user_contract")
        Call<QueryUserContractRingResp> queryUserContract(@Body QueryUserContractReq req);

        @POST("/client/webpay/query_enable_webpay")
        Call<BaseRingResp> queryEnableWebpay(@Body QueryEnableWebpayReq req);

        @POST("/client/webpay/update_order_status")
        Call<BaseRingResp> updateOrderStatus(@Body UpdateOrderStatusReq req);

        @POST("/client/market/save_market_data")
        Call<SaveMarketDataResp> saveMarketData(@Body SaveMarketDataReq req);
    }

    private final Service service;

    public WebPayApi(Context context) {
        RingServiceManager manager = RingServiceManager.getInstance();
        Service s;
        try {
            s = manager.getService(Service.class);
        } catch (NullPointerException notInitialised) {
            // getService needs init first; the app normally does it at start.
            s = manager.init(context).getService(Service.class);
        }
        this.service = s;
    }

    private static <T> T execute(Call<T> call) {
        try {
            Response<T> response = call.execute();
            return response.isSuccessful() ? response.body() : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A request carrying only the device fields and the given phone number. */
    private static BaseRingReq withMobile(String mobile) {
        BaseRingReq req = new BaseRingReq();
        req.setMobile(mobile);
        return req;
    }

    private static BaseQueryRingReq page(int pageIndex, int pageSize) {
        return new BaseQueryRingReq(pageIndex, pageSize);
    }

    // ---- user ----

    public QueryUserInfoRingResp queryUserInfo(String userId) {
        return execute(service.queryUserInfo(new QueryUserInfoReq(userId)));
    }

    public QueryUserInfoRingResp queryUserInfo(String mobile, int orderFrom, int loginType, String ringId) {
        return execute(service.queryUserInfoByMobile(new QueryUserInfoReq(mobile, orderFrom, loginType, ringId)));
    }

    public QueryInfoByMobileRingResp queryInfoByMobile(String mobile) {
        return execute(service.queryInfoByMobile(withMobile(mobile)));
    }

    /** Sends the sign-in SMS code to the number. */
    public SendSmsRingResp sendSms(String mobile, String callData) {
        return execute(service.sendLoginSms(withMobile(mobile), callData));
    }

    public SendSmsRingResp requestSmsCode(String mobile, String callData) {
        return sendSms(mobile, callData);
    }

    public LoginRingResp login(String mobile, String vcode) {
        return execute(service.login(withMobile(mobile), vcode));
    }

    // ---- config and ring lists ----

    public QueryConfigInfoRingResp queryConfigInfo(String userId, String lastUpdateTime) {
        QueryConfigReq req = new QueryConfigReq();
        req.setUser_id(userId);
        req.setLast_update_time(lastUpdateTime);
        return execute(service.queryConfigInfo(req));
    }

    public QueryCustomConfigRingResp queryCustomConfig(BaseRingReq req) {
        return execute(service.queryCustomConfig(req));
    }

    public QueryIndexListRingResp queryIndexList(boolean refresh) {
        return execute(service.queryIndexList(new BaseRingReq(), refresh));
    }

    public QueryIndexRingListRingResp queryIndexRingList(String columnsId, int pageIndex, int pageSize) {
        return execute(service.queryRingList(new QueryIndexRingListRingReq(columnsId, pageIndex, pageSize)));
    }

    public QueryIndexRingListRingResp queryRingList(String columnsId, int pageIndex, int pageSize) {
        return queryIndexRingList(columnsId, pageIndex, pageSize);
    }

    public QuerySearchListRingResp searchRings(String keyword, String hotWordId, int pageIndex, int pageSize) {
        return execute(service.searchRings(page(pageIndex, pageSize), keyword, hotWordId));
    }

    public BaseRingResp saveLog(SaveLogReq req) {
        return execute(service.saveLog(req));
    }

    public CollectRingResp collectRing(String userId, int ringType, String ringId) {
        return execute(service.collectRing(new BaseRingReq(), userId, ringType, ringId));
    }

    public CollectRingResp cancelCollectRing(String userId, int ringType, String ringId) {
        return execute(service.cancelCollectRing(new BaseRingReq(), userId, ringType, ringId));
    }

    // ---- carrier ordering ----

    /** Sends the carrier's order SMS code for a ring. */
    public SendSmsRingResp sendSms(String mobile, String ringId, int orderFrom) {
        return execute(service.sendOrderSms(withMobile(mobile), ringId, orderFrom));
    }

    public SendSmsForToneRingResp sendBizSms(SendBizSmsReq req) {
        return execute(service.sendBizSms(req));
    }

    public SetCrbtRingResp setCrbt(String mobile, String vcode, String ringId, int orderFrom) {
        return execute(service.setCrbt(withMobile(mobile), vcode, ringId, orderFrom));
    }

    public VerifyOpenForToneRingResp verifyOpenForTone(VerifyOpenForToneReq req) {
        return execute(service.verifyOpenForTone(req));
    }

    public OpenSetRingResp openSetFirstStep(OpenSetReq req) {
        return execute(service.openSetFirstStep(req));
    }

    public BaseRingResp notifyTelecomResult(NotifyTelecomResultReq req) {
        return execute(service.notifyTelecomResult(req));
    }

    // ---- web pay ----

    public CreateAliOrderRingResp createAliOrder(CreateWebPayOrderReq req) {
        return execute(service.createAliOrder(req));
    }

    public CreateAliOrderRingResp createAliRecOrder(CreateWebPayOrderReq req) {
        return execute(service.createAliRecOrder(req));
    }

    public CreateWechatOrderRingResp createWechatOrder(CreateWebPayOrderReq req) {
        return execute(service.createWechatOrder(req));
    }

    public CreateAliOrderRingResp createContractOrder(CreateContractOrderReq req) {
        return execute(service.createContractOrder(req));
    }

    public QueryUserContractRingResp queryUserContract(QueryUserContractReq req) {
        return execute(service.queryUserContract(req));
    }

    public BaseRingResp queryEnableWebpay(QueryEnableWebpayReq req) {
        return execute(service.queryEnableWebpay(req));
    }

    public BaseRingResp updateOrderStatus(UpdateOrderStatusReq req) {
        return execute(service.updateOrderStatus(req));
    }

    public SaveMarketDataResp saveMarketData(SaveMarketDataReq req) {
        return execute(service.saveMarketData(req));
    }
}
