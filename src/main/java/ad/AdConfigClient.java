package ad;

import com.android.theme.xiu.model.entity.AdConfigInfo;
import com.android.theme.xiu.model.req.AdConfigReq;
import com.android.theme.xiu.model.resp.BaseResp;

import java.util.concurrent.TimeUnit;

import api.UserApi;
import app.callback.ResultCallback;
import app.util2.UrlUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import util.Logger;

/**
 * Asks the server for the ad set up at one ad position (/ad/config/getOne). The answer arrives on
 * the main thread: onSuccess with the config (null when the position has none), or onError.
 */
public class AdConfigClient {

    private static final String TAG = "AdConfigClient";
    private static final String ERROR_MESSAGE = "请求失败";

    private static volatile UserApi api;

    private static UserApi api() {
        if (api == null) {
            synchronized (AdConfigClient.class) {
                if (api == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .build();
                    api = new Retrofit.Builder()
                            .client(client)
                            .baseUrl(UrlUtils.getBaseUrl("https://api.example:4432"))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(UserApi.class);
                }
            }
        }
        return api;
    }

    public void getOneAdConfig(AdConfigReq req, ResultCallback<AdConfigInfo> callback) {
        try {
            api().getAdConfig(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> onResponse(resp, callback), e -> {
                        Logger.e(TAG, "getOneAdConfig failed", e);
                        if (callback != null) {
                            callback.onError(e.getMessage() == null ? ERROR_MESSAGE : e.getMessage());
                        }
                    });
        } catch (Throwable e) {
            Logger.e(TAG, "getOneAdConfig", e);
            if (callback != null) {
                callback.onError(ERROR_MESSAGE);
            }
        }
    }

    private static void onResponse(BaseResp<AdConfigInfo> resp, ResultCallback<AdConfigInfo> callback) {
        if (callback == null) {
            return;
        }
        if (resp != null && resp.isFlag()) {
            callback.onSuccess(resp.getData());
        } else {
            callback.onError(resp == null ? ERROR_MESSAGE : resp.getMsg());
        }
    }
}
