/*
 * Wraps the app's remote HTTP calls behind callback-style methods, building one Retrofit client in
 * the constructor and creating UserApi or WallpaperApi services from it on each call. Each public
 * method builds a request object, subscribes on the io scheduler and, for most calls, hands
 * results back on the Android main thread. Responses pass through handleResponse, which can ask
 * DomainManager to refresh the domain. Results go to a ResultCallback or ValueReceiver, or into
 * shared stores: UserSession, AppConfig2, SpHelper, PrefsUtil and the local CollectionDatabase.
 * The only mutable instance state is the Retrofit client and the one-shot app-config retry flag.
 */
package ad;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.database.CollectionDatabase;
import com.android.theme.xiu.model.entity.ABConfigInfo;
import com.android.theme.xiu.model.entity.AppConfig;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.UserCollect;
import com.android.theme.xiu.model.entity.UserInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.BatchSaveCollectReq;
import com.android.theme.xiu.model.req.LeaveCountReq;
import com.android.theme.xiu.model.req.QueryAutoWallpaperListReq;
import com.android.theme.xiu.model.req.QueryInnerAdReq;
import com.android.theme.xiu.model.req.UserInfoReq;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.BatchSaveCollectResp;
import com.android.theme.xiu.model.resp.InnerAdResp;
import com.android.theme.xiu.model.resp.LeaveCountResp;
import com.android.theme.xiu.model.resp.QueryABConfigResp;
import com.android.theme.xiu.model.resp.QueryAppConfigResp;
import com.android.theme.xiu.model.resp.QueryClickAdDataResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.galmevio.client.domain.entity.User;

import api.UserApi;
import api.WallpaperApi;

import app.event.UserInfoEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import app.util.ParseUtils;

import bus.EventBus2;

import app.util2.VideoListFilter;
import app.util2.SslHelper;
import app.util2.UrlUtils;
import app.util2.DeviceInfo;
import app.util2.DomainManager;
import app.util2.ThreadUtils;
import util.Logger;
import app.util2.SpHelper;
import app.util2.StringUtils;

import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.OkHttpClient;

import prefs.PrefsUtil;

import app.account.AppConfig2;
import app.account.UserAgentInterceptor;
import app.account.UserSession;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.callback.ResultCallback;
import app.callback.ValueReceiver;

public class RemoteApi {
    /**
     * Prefix added to log messages throughout this class.
     */
    public static final String TAG = "p";

    /**
     * Assigned once by initRetrofit during construction; createService reads it, so no service can
     * be made before the constructor finishes.
     */
    private Retrofit retrofit;

    /**
     * Starts true and is cleared after the first domain-refresh retry of queryAppConfig, so each
     * instance re-issues that query at most once through this path.
     */
    private boolean retryAppConfig = true;
    /**
     * Fallback message passed to callbacks when a response is null or a transport error carries no
     * server message.
     */
    private static String errorMessage = "请求失败";


    private static void onUserInfoSubscribe(Disposable d) throws Exception {

    }

    private static void onAppConfigSubscribe(Disposable d) throws Exception {

    }

    private static void onStringSubscribe(Disposable d) throws Exception {

    }
    private static void onAbConfigSubscribe(Disposable d) throws Exception {

    }

    private static void onLeaveCountSubscribe(Disposable d) throws Exception {

    }

    private static void onFreeCountSubscribe(Disposable d) throws Exception {

    }

    private static void onCollectedVideosSubscribe(Disposable d) throws Exception {

    }

    private static void onInnerAdSubscribe(Disposable d) throws Exception {

    }

    private static void onClickAdSubscribe(Disposable d) throws Exception {

    }

    private static void onAutoHotVideoSubscribe(Disposable d) throws Exception {

    }

    /**
     * Builds the HTTP stack immediately from the global application context, so constructing this
     * object does the client setup work.
     */
    public RemoteApi() {
        this.initRetrofit(GlobalApp.getContext());
    }

    /**
     * Shorthand for the domain-refresh check when the caller has nothing to run afterwards; the
     * null receiver is handed straight to DomainManager.
     */
    private void handleResponse(BaseResp response) {
        this.handleResponseWithCallback(response, null);
    }

    /**
     * A non-null response whose code equals the string "9999" triggers DomainManager.refreshDomain
     * with the given receiver; other codes do nothing. Any throwable from the check or the refresh
     * is printed and swallowed, so a failed refresh never reaches the caller's result handling.
     */
    private void handleResponseWithCallback(BaseResp response, ValueReceiver<String> callback) {
        try {
            // The constant comes first in equals, so a null code simply fails the match instead of
            // throwing.
            if (response != null && "9999".equals(response.getCode())) {
                DomainManager.refreshDomain(callback);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Retrofit makes a new proxy for the interface on each call; all such services share the one
     * client and base URL built in initRetrofit.
     */
    private <T> T createService(Class<T> cls) {
        return retrofit.create(cls);
    }


    /**
     * Configures OkHttp and Retrofit together and returns this only for chaining; the constructor
     * ignores the return value and relies on the retrofit field being set.
     */
    private RemoteApi initRetrofit(Context context) {
        // SSL socket factory, trust manager and hostname verifier all come from SslHelper and are
        // installed together, so any change to one must stay consistent with the others.
        SSLSocketFactory ssl = SslHelper.getSslSocketFactory(0);
        HostnameVerifier hostnameVerifier = SslHelper.getHostnameVerifier();
        final GlobalHttpHandler requestModifier = new UserAgentInterceptor(context);
        // Connect and read timeouts are 30 seconds and write is 10. A failed connection is not
        // retried, and redirects between HTTPS and HTTP are not followed.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .sslSocketFactory(ssl, SslHelper.getTrustManager())
                .hostnameVerifier(hostnameVerifier)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .followSslRedirects(false)
                .proxy(Proxy.NO_PROXY)
                .proxySelector(new ProxySelector() {
                    // Pairs with proxy(Proxy.NO_PROXY) above so every request goes direct;
                    // connectFailed is left empty because no alternative proxy exists to mark as
                    // failed.
                    @Override
                    public List<Proxy> select(URI uri) {
                        return Collections.singletonList(Proxy.NO_PROXY);
                    }

                    @Override
                    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                    }
                })
                .addInterceptor(chain -> {
                    // Each outgoing request is first rewritten by the UserAgentInterceptor through
                    // onHttpRequestBefore, and the rewritten request is the one sent.
                    return chain.proceed(requestModifier.onHttpRequestBefore(chain, chain.request()));
                })
                .build();
        // Base URL comes from UrlUtils.getBaseUrl with the given default; RxJava2 adapters make
        // service methods return Observables and Gson converts bodies.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(UrlUtils.getBaseUrl("https://api.example:4432"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return this;
    }

    /**
     * 在异步线程里同步用户收藏的视频。
     * @param user 当前登录用户
     */
    public void syncUserCollectsAsync(User user) {
        // Hands the work to ThreadUtils so the database read in syncUserCollects stays off the
        // caller's thread.
        ThreadUtils.execute(() -> {
            syncUserCollects(user);
        });
    }

    /**
     * Runs two independent uploads: local favourites in a batch, then a pre-collect sync. Both are
     * subscribed without any ordering between them, and any setup failure is printed and
     * swallowed.
     */
    private void syncUserCollects(User user) {
        // With no logged-in user nothing is sent, including the pre-collect sync further down.
        if (user == null) {
            return;
        }
        try {
            CollectionDatabase collectionDatabase = CollectionDatabase.getCollectionDatabase();
            // Favourites are read from the local Room-style database ordered by time; an empty or
            // null list skips the batch upload but not the later pre-collect sync.
            final List<Video> collectionVideos = collectionDatabase.videoDao().getAllByTime();
            if (collectionVideos != null && !collectionVideos.isEmpty()) {
                // Converts local videos to server collect records keyed by the user's mobile; if
                // the filter yields nothing, no batch request is made.
                List<UserCollect> userCollects = VideoListFilter.toUserCollects(user.getMobile(), collectionVideos);
                if (!userCollects.isEmpty()) {
                    BatchSaveCollectReq request = new BatchSaveCollectReq(userCollects);
                    //sync pre user collect videos
                    UserApi userApi = createService(UserApi.class);
                    // Has no observeOn, so this observer's callbacks stay off the main thread,
                    // which allows the database write that follows.
                    userApi.syncBatchSaveCollect(request)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<BatchSaveCollectResp>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BatchSaveCollectResp batchSaveCollectResp) {
                                    // Checks the response for a domain refresh before its content
                                    // is used.
                                    handleResponse(batchSaveCollectResp);
                                    // The related-id merge only runs on a successful response with
                                    // a non-empty data list; otherwise local rows are left
                                    // untouched.
                                    if (batchSaveCollectResp != null && batchSaveCollectResp.isFlag() && batchSaveCollectResp.getData() != null && !batchSaveCollectResp.getData().isEmpty()) {
                                        // Hands the merge to another background task;
                                        // collectionVideos is the same list read before the
                                        // request, so rows changed locally in between are not
                                        // re-read.
                                        ThreadUtils.execute(() -> {
                                            applyRelatedIds(batchSaveCollectResp, collectionVideos);
                                        });
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void onComplete() {

                                }


                                // Builds a map from server-returned entries, then writes back only
                                // local videos that had no related id yet. Any parse or database
                                // error is printed and the rest of the merge is abandoned.
                                private static void applyRelatedIds(BatchSaveCollectResp batchSaveCollectResp, List<Video> collectionVideos) {
                                    try {
                                        final Map<Integer, Integer> relatedIds = new HashMap<>(batchSaveCollectResp.getData().size());
                                        for (String relatedId : batchSaveCollectResp.getData()) {
                                            // Splits on a literal pipe; entries without one give a
                                            // single element and are skipped by the length check.
                                            final String[] ids = relatedId.split("[|]");
                                            if (ids.length > 1) {
                                                // The second field is the key (the local video id)
                                                // and the first the value (the related id). Example:
                                                // "12|345" maps video 345 to related id 12. A
                                                // repeated key keeps the last entry.
                                                relatedIds.put(ParseUtils.parseInt(ids[1]), ParseUtils.parseInt(ids[0]));
                                            }
                                        }
                                        final List<Video> newCollectionVideos = new ArrayList<>();
                                        for (Video video : collectionVideos) {
                                            // Only rows whose related id is still 0 are updated,
                                            // so re-running the sync never overwrites an id set
                                            // earlier.
                                            if (video.getRelatedId() == 0 && relatedIds.containsKey(video.getVideoId())) {
                                                video.setRelatedId(relatedIds.get(video.getVideoId()));
                                                newCollectionVideos.add(video);
                                            }
                                        }
                                        if (!newCollectionVideos.isEmpty()) {
                                            Logger.debug("dev", (TAG + " -> has synced user collect videos ")+" -> "+JSON.toJSONString(newCollectionVideos));
                                            // Updated rows are written back in one insertAll call;
                                            // when nothing matched, no write happens.
                                            CollectionDatabase.getCollectionDatabase()
                                                    .videoDao()
                                                    .insertAll(newCollectionVideos);
                                        }
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }

            //sync user pre collect videos
            UserApi userApi = createService(UserApi.class);
            // Sent on every call with a logged-in user, whether or not the batch upload above ran.
            userApi.syncPreCollect(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BatchSaveCollectResp>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BatchSaveCollectResp batchSaveCollectResp) {
                            // The result is only logged; nothing is stored or returned to a
                            // caller.
                            handleResponse(batchSaveCollectResp);
                            if (batchSaveCollectResp != null) {
                                Logger.info("dev",TAG+" -> syncPreCollect -> "+batchSaveCollectResp.isFlag());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches remote app configuration and reports it on the main thread. Any exception while
     * setting up the request is printed and the callback is not called.
     */
    public void queryAppConfig(final ResultCallback<AppConfig> callback) {
        try {
            WallpaperApi wallpaperApi = createService(WallpaperApi.class);
            wallpaperApi.queryConfigInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onAppConfigSubscribe(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<QueryAppConfigResp>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(QueryAppConfigResp queryAppConfigResp) {
                            try {
                                // The lambda runs only if DomainManager invokes it after a "9999"
                                // refresh; it re-issues this same query with the same callback.
                                handleResponseWithCallback(queryAppConfigResp, s -> {
                                    // Checking and clearing the instance flag limits this to one
                                    // retry; the retry's own "9999" response then triggers no
                                    // further query.
                                    if (RemoteApi.this.retryAppConfig) {
                                        queryAppConfig(callback);
                                        RemoteApi.this.retryAppConfig = false;
                                    }
                                });
                                if (queryAppConfigResp != null) {
                                    if (queryAppConfigResp.isFlag()) {
                                        // A successful response with null data returns silently,
                                        // so neither onSuccess nor onError fires for that case.
                                        if (queryAppConfigResp.getData() == null) {
                                            return;
                                        }
                                        callback.onSuccess(queryAppConfigResp.getData());
                                        return;
                                    }
                                    // A failed flag passes the server's message through; a null
                                    // response falls to the generic message below.
                                    callback.onError(queryAppConfigResp.getMsg());
                                    return;
                                }
                                // The callback can also get this after a "9999" response has
                                // triggered a retry, so it may hear both an error and a later
                                // success.
                                callback.onError(errorMessage);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport failures always reach the callback with the generic
                            // message, never the exception text.
                            e.printStackTrace();
                            callback.onError(errorMessage);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the remaining count, passing the current VIP state from DeviceInfo in the request.
     * Unlike queryAppConfig, it does not check for a domain refresh.
     */
    public void queryLeaveCount(final ResultCallback<LeaveCount> callback) {
        try {
            WallpaperApi wallpaperApi = createService(WallpaperApi.class);
            // VIP state is read when the request is built, not when the response arrives.
            wallpaperApi.queryLeaveCount(new LeaveCountReq(DeviceInfo.isVip()))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onLeaveCountSubscribe(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LeaveCountResp>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(LeaveCountResp leaveCountResp) {
                            try {
                                if (leaveCountResp != null) {
                                    if (leaveCountResp.isFlag()) {
                                        // Success with null data ends here without calling the
                                        // callback.
                                        if (leaveCountResp.getData() == null) {
                                            return;
                                        }
                                        callback.onSuccess(leaveCountResp.getData());
                                        return;
                                    }
                                    callback.onError(leaveCountResp.getMsg());
                                    return;
                                }
                                callback.onError(errorMessage);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The exception is not printed or forwarded; the callback only sees
                            // the generic message.
                            callback.onError(errorMessage);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes silently: no event is posted and no receiver is called.
     */
    public void refreshUserInfo(final User user) {
        doRefreshUserInfo(user, false, null);
    }

    /**
     * The receiver is told true only when the refresh succeeds and the mobile matches; nothing is
     * reported on failure.
     */
    public void refreshUserInfo(final User user, final ValueReceiver<Boolean> callback) {
        doRefreshUserInfo(user, false, callback);
    }

    /**
     * With notify true, success posts a UserInfoEvent instead of calling a receiver.
     */
    public void refreshUserInfo(final User user, final boolean notify) {
        doRefreshUserInfo(user, notify, null);
    }

    /**
     * Queries server-side user details and, on a match, replaces the user held in UserSession. A
     * null user sends nothing, and network errors are only printed, so callers get no failure
     * signal.
     */
    public void doRefreshUserInfo(final User user, final boolean notify, final ValueReceiver<Boolean> callback) {
        if (user != null) {
            try {
                UserInfoReq request = new UserInfoReq(user);
                UserApi userApi = createService(UserApi.class);
                userApi.queryUserInfo(request)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> onUserInfoSubscribe(disposable))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResp<UserInfo>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResp<UserInfo> userInfoBaseResp) {
                                try {
                                    handleResponse(userInfoBaseResp);
                                    // A null or unsuccessful response ends processing after the
                                    // domain check, leaving the session unchanged.
                                    if (userInfoBaseResp == null || !userInfoBaseResp.isFlag()) {
                                        return;
                                    }
                                    UserInfo userInfo = userInfoBaseResp.getData();
                                    if (userInfo != null) {
                                        // The returned record must carry the same mobile as the
                                        // requesting user. This keeps a late response for a
                                        // different user from replacing the current session.
                                        if (TextUtils.equals(user.getMobile(), userInfo.getMobile())) {
                                            Logger.info("获取用户信息", "用户信息：" + userInfo.toString());
                                            UserSession.getInstance().setUser(userInfo);
                                            // notify takes precedence: when it is true, the
                                            // callback is skipped even if one was supplied.
                                            if (notify) {
                                                EventBus2.getInstance().post(new UserInfoEvent());
                                            } else if (callback != null) {
                                                callback.receive(true);
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads server A/B settings into the AppConfig2 singleton. It has no outer try, so an
     * exception while creating the service or building the request reaches the caller.
     */
    public void queryAbConfig() {
        WallpaperApi wallpaperApi = createService(WallpaperApi.class);
        // Results are applied on the main thread, so AppConfig2 setters run there.
        wallpaperApi.queryAbConfig(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onAbConfigSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryABConfigResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryABConfigResp queryABConfigResp) {
                        try {
                            handleResponse(queryABConfigResp);
                            // Only a successful, non-empty list is applied; otherwise AppConfig2
                            // keeps its current values.
                            if (queryABConfigResp != null && queryABConfigResp.isFlag() && queryABConfigResp.getData() != null && !queryABConfigResp.getData().isEmpty()) {
                                Logger.info("dev",TAG+" -> ab_config_info: "+JSON.toJSONString(queryABConfigResp));
                                for (ABConfigInfo configInfo : queryABConfigResp.getData()) {
                                    // Field names match without regard to case, and unknown names
                                    // are ignored. Entries run in list order, so a repeated name
                                    // calls its setter again with the later value.
                                    if ("bzxx_welfare_page_style".equalsIgnoreCase(configInfo.getField_name())) {
                                        AppConfig2.getInstance().setSpeed(configInfo.getValue());
                                    } else if ("webpay_type_order".equalsIgnoreCase(configInfo.getField_name())) {
                                        AppConfig2.getInstance().setWidgetType(configInfo.getValue());
                                    } else if ("detail_meal_enter".equalsIgnoreCase(configInfo.getField_name())) {
                                        AppConfig2.getInstance().setVolume(configInfo.getValue());
                                    } else if ("guide_style".equalsIgnoreCase(configInfo.getField_name())) {
                                        AppConfig2.getInstance().setIndex(configInfo.getValue());
                                    } else if ("show_mobile_order_page".equalsIgnoreCase(configInfo.getField_name())) {
                                        AppConfig2.getInstance().setOrderValue(configInfo.getValue());
                                    } else if ("first_enter_detail".equalsIgnoreCase(configInfo.getField_name())) {
                                        AppConfig2.getInstance().setRank(configInfo.getValue());
                                    } else if ("force_guide_flow".equalsIgnoreCase(configInfo.getField_name())) {
                                        AppConfig2.getInstance().setLevel(configInfo.getValue());
                                    } else if ("live_wp_show_style".equalsIgnoreCase(configInfo.getField_name())) {
                                        AppConfig2.getInstance().setLiveWpShowStyle(configInfo.getValue());
                                    } else if ("ability_jump_type".equalsIgnoreCase(configInfo.getField_name())) {
                                        AppConfig2.getInstance().setMode(configInfo.getValue());
                                    }else if ("create_first_show_tab".equalsIgnoreCase(configInfo.getField_name())) {
                                        AppConfig2.getInstance().setCount(configInfo.getValue());
                                    }else if ("show_widget_guide".equalsIgnoreCase(configInfo.getField_name())) {
                                        AppConfig2.getInstance().setStep(configInfo.getValue());
                                    }else if ("widget_detail_show".equalsIgnoreCase(configInfo.getField_name())) {
                                        AppConfig2.getInstance().setQuality(configInfo.getValue());
                                    }else if ("subject_list_show_type".equalsIgnoreCase(configInfo.getField_name())) {
                                        AppConfig2.getInstance().setSortOrder(configInfo.getValue());
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports a free-use event to the server along with the VIP state; the outcome is only logged.
     */
    public void reportFreeCount() {
        try {
            WallpaperApi wallpaperApi = createService(WallpaperApi.class);
            // Uses the same LeaveCountReq body as queryLeaveCount, so both calls carry the current
            // VIP flag.
            wallpaperApi.reportFreeCount(new LeaveCountReq(DeviceInfo.isVip()))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onFreeCountSubscribe(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResp>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResp baseResp) {
                            // Reads the flag without a null check on the response body.
                            Logger.info("dev", " reportFreeCount : " + baseResp.isFlag());
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one page of the user's collected items, filtered to the video type, with a fixed
     * page size of 20.
     */
    public void queryCollectedVideos(int page,final ResultCallback<QueryVideoResp> callback) {
        try {
            // The page number is passed as given; it is not checked for range here.
            VideoPageReq request = new VideoPageReq(page, 20);
            Logger.info("dev",TAG+" -> doQueryCollectedVideos : "+page);
            request.setVideoType(EnumCollectQueryType.视频.getValue());
            UserApi userApi = createService(UserApi.class);
            userApi.queryCollectPage(request)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onCollectedVideosSubscribe(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<QueryVideoResp>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(QueryVideoResp queryVideoResp) {
                            try {
                                if (queryVideoResp != null && queryVideoResp.isFlag() && queryVideoResp.getData() != null) {
                                    Logger.info("dev", TAG + "doQueryCollectedVideos");
                                    if (callback != null) {
                                        callback.onSuccess(queryVideoResp);
                                    }
                                    return;
                                }
                                // Any response that is not a successful one with data goes through
                                // onError with a message-less Throwable, so the callback receives
                                // null as its error text.
                                onError(new Throwable());
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        // Shared by real transport errors and the synthetic one above; the
                        // callback may be null and is checked.
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests in-app ad entries for a channel and count, delivering the whole response on
     * success.
     */
    public void queryInnerAdvertise(int channelId,int count,final ResultCallback<InnerAdResp> callback) {
        try {
            Logger.info("dev",TAG+" -> queryInnerAdvertise");
            // channelId and count go into the request unchanged, with no checks here.
            QueryInnerAdReq paddingReq = new QueryInnerAdReq(channelId,count);
            WallpaperApi wallpaperApi = createService(WallpaperApi.class);
            wallpaperApi.queryInnerAdv(paddingReq)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onInnerAdSubscribe(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<InnerAdResp>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(InnerAdResp queryVideoResp) {
                            try {
                                if (queryVideoResp != null && queryVideoResp.isFlag() && queryVideoResp.getData() != null) {
                                    Logger.info("dev", TAG + "queryAutoHotVideo");
                                    if (callback != null) {
                                        callback.onSuccess(queryVideoResp);
                                    }
                                    return;
                                }
                                // As in queryCollectedVideos, failure is reported through onError
                                // with a null message.
                                onError(new Throwable());
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches click and ad attribution data and saves its fields to SpHelper preferences. Nothing
     * is returned to the caller, and failures are only printed.
     */
    public void queryClickAdData() {
        try {
            WallpaperApi wallpaperApi = createService(WallpaperApi.class);
            BaseReq request = new BaseReq();
            wallpaperApi.queryClickData(request)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onClickAdSubscribe(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<QueryClickAdDataResp>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(QueryClickAdDataResp resp) {
                            try {
                                // Nothing is stored unless the response succeeded and carries
                                // data, so earlier saved values stay in place.
                                if (resp!=null&&resp.isFlag()&&resp.getData()!=null) {
                                    Logger.info("dev", TAG + " queryClickAdData -> " + JSON.toJSONString(resp.getData()));
                                    // An account id both saves itself and sets the
                                    // from_feed_channel flag in PrefsUtil. The flag is only ever
                                    // set to true here, never cleared.
                                    if (StringUtils.isNotEmpty(resp.getData().getAccount_id())) {
                                        SpHelper.getInstance().putString("tt_account_id", resp.getData().getAccount_id());
                                        // 如果是从 feed 来的就打开 from_feed_channel = true
                                        PrefsUtil.putBoolean("from_feed_channel",true);
                                    }

                                    if (StringUtils.isNotEmpty(resp.getData().getAid())) {
                                        SpHelper.getInstance().putString("tt_ad_id", resp.getData().getAid());
                                    }

                                    if (StringUtils.isNotEmpty(resp.getData().getAdv_channel())) {
                                        SpHelper.getInstance().putString("tt_channel", resp.getData().getAdv_channel());
                                    }

                                    if (StringUtils.isNotEmpty(resp.getData().getPid())) {
                                        SpHelper.getInstance().putString("tt_material_id", resp.getData().getPid());
                                    }

                                    // Unlike the string fields above, the source id and the
                                    // numeric fields below are written without emptiness checks,
                                    // so they overwrite earlier values each time.
                                    SpHelper.getInstance().putString("tt_source_id", resp.getData().getSource_id());
                                    // These numeric values are saved as ints exactly as the data
                                    // object returns them.
                                    SpHelper.getInstance().putInt("tt_ability_type", resp.getData().getAbility_type());

                                    SpHelper.getInstance().putInt("tt_ability_id", resp.getData().getAbility_id());
                                    SpHelper.getInstance().putInt("tt_columns_id", resp.getData().getColumns_id());
                                    SpHelper.getInstance().putInt("material_type", resp.getData().getMaterial_type());
                                    SpHelper.getInstance().putInt("human_type", resp.getData().getHuman_type());


                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads videos for a category id, sending a fixed 20 and 0 alongside the id in the request.
     */
    public void queryAutoHotVideos(int id,final ResultCallback<QueryVideoResp> callback) {
        try {
            Logger.info("dev",TAG+" -> queryAutoHotVideo : "+id);
            WallpaperApi wallpaperApi = createService(WallpaperApi.class);
            // Uses the byCategoryIdV2 endpoint; the callback gets the whole response on success.
            wallpaperApi.byCategoryIdV2(new QueryAutoWallpaperListReq(id,20,0))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onAutoHotVideoSubscribe(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<QueryVideoResp>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(QueryVideoResp queryVideoResp) {
                            try {
                                if (queryVideoResp != null && queryVideoResp.isFlag() && queryVideoResp.getData() != null) {
                                    Logger.info("dev", TAG + "queryAutoHotVideo");
                                    if (callback != null) {
                                        callback.onSuccess(queryVideoResp);
                                    }
                                    return;
                                }
                                // Failure reaches the callback as a null message through onError,
                                // matching the other list queries.
                                onError(new Throwable());
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the caller's request and expects a string in the response data. There is no outer try,
     * so setup errors reach the caller.
     */
    public void queryStringData(BaseReq request, ResultCallback<String> callback) {
        UserApi userApi = createService(UserApi.class);
        userApi.queryLocationInfo(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onStringSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResp baseResponse) {
                        handleResponse(baseResponse);
                        if (baseResponse != null) {
                            if (baseResponse.isFlag()) {
                                // Success with null data returns without calling the callback.
                                if (baseResponse.getData() == null) {
                                    return;
                                }
                                // The data field is cast directly, so it must hold a String; any
                                // other type throws inside onNext.
                                callback.onSuccess((String) baseResponse.getData());
                                return;
                            }
                            callback.onError(baseResponse.getMsg());
                            return;
                        }
                        // In onNext the callback is used without a null check; only onError below
                        // guards it.
                        callback.onError(errorMessage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback receives the exception's own message, which may be null.
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
