/*
 * Wraps one Retrofit client for the recommendation endpoints and feeds the results into the local
 * CategoryVideo database. loadInitCategories asks the server for a JSON file URL, downloads that
 * file to external storage, and hands it to saveRecommendList to parse into CategoryVideo rows.
 * loadMoreRecommend fetches more videos for one category, and mergeVideos appends those with new
 * ids to the caller's CategoryVideo before writing it back. Both responses first pass through
 * handleErrorCode, which can start a domain refresh; for the initial load that refresh is given a
 * one-shot retry.
 */
package recommend;

import android.content.Context;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.database.CategoryVideoDatabase;
import com.android.theme.xiu.model.entity.CategorySimpleCount;
import com.android.theme.xiu.model.entity.CategoryVideo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.RecommendVideoReq;
import com.android.theme.xiu.model.resp.BaseResp;
import com.android.theme.xiu.model.resp.QueryVideoResp;

import com.jess.arms.http.GlobalHttpHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import download.DownloadListener;
import app.download.DownloadManager;

import app.account.UserAgentInterceptor;
import app.callback.ValueReceiver;
import api.WallpaperApi;

import app.util2.FileUtils2;
import app.util2.FileUtils3;
import app.util2.DomainManager;
import app.util2.SslHelper;
import app.util2.UrlUtils;
import app.util2.StoragePaths;
import app.util2.StringUtils;
import app.util2.ThreadUtils;
import util.Logger;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.reflect.TypeToken;

public class RecommendApi {

    /**
     * Lazy holder: the JVM initialises Holder, and so builds INSTANCE, once, on the first
     * getInstance call.
     */
    private static class Holder {
        private static RecommendApi INSTANCE = new RecommendApi();

        static RecommendApi get() {
            return INSTANCE;
        }
    }

    public static RecommendApi getInstance() {
        return Holder.get();
    }

    /**
     * Set by RecommendLoader's cold-start pass to the per-category counts since seven days ago; it
     * may hold null or an empty list.
     */
    public static List<CategorySimpleCount> categoryCounts;
    //是否需要进行重试的网络请求,避免无限循环调用
    private boolean retryable = true;

    private Retrofit retrofit;

    /**
     * Each call asks Retrofit for a new implementation of the service interface, which the callers
     * here use at once.
     */
    private <T> T createService(Class<T> tClass) {
        return retrofit.create(tClass);
    }

    public RecommendApi() {
        initClient(GlobalApp.getContext());
    }

    /**
     * Builds the OkHttp stack with these settings: TLS socket factory, trust manager and hostname
     * verifier from SslHelper; 15 s connect, 10 s write and 30 s read timeouts; no automatic retry
     * after a connection failure; no TLS redirects; a direct connection, with the proxy selector
     * also answering NO_PROXY for every URI. Every request passes through signRequest. Retrofit
     * gets its base URL from UrlUtils.getBaseUrl, the RxJava2 adapter so service methods return
     * Observables, and Gson for bodies.
     */
    private RecommendApi initClient(Context context) {
        SSLSocketFactory ssl = SslHelper.getSslSocketFactory(0);
        HostnameVerifier verifier = SslHelper.getHostnameVerifier();
        GlobalHttpHandler interceptor = new UserAgentInterceptor(context);
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(ssl, SslHelper.getTrustManager())
                .hostnameVerifier(verifier)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)//不能重试！！！！
                .followSslRedirects(false)
                .proxy(Proxy.NO_PROXY)
                .proxySelector(new ProxySelector() {
                    @Override
                    public List<Proxy> select(URI uri) {
                        return Collections.singletonList(Proxy.NO_PROXY);
                    }

                    @Override
                    public void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {

                    }
                })
                .addInterceptor(chain -> signRequest(interceptor, chain))
                .build();
        retrofit = new Retrofit.Builder().client(client)
                .baseUrl(UrlUtils.getBaseUrl("https://api.example:4432"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return this;
    }

    /**
     * The handler may rewrite the outgoing request, and the request it returns replaces the
     * original before proceeding.
     */
    private static Response signRequest(GlobalHttpHandler interceptor, Interceptor.Chain chain) throws IOException {
        return chain.proceed(interceptor.onHttpRequestBefore(chain, chain.request()));
    }

    private static void showProgress(Disposable d) throws Exception {

    }

    private static void showMoreProgress(Disposable d) throws Exception {

    }

    private void checkErrorCode(BaseResp resp) {
        handleErrorCode(resp, null);
    }

    /**
     * A refresh starts only for a non-null response whose code equals the string checked below. In
     * that case retryReceiver is passed to DomainManager.refreshDomain, and checkErrorCode passes
     * null. Anything thrown here is printed and swallowed, so the caller's onNext goes on with its
     * normal handling.
     */
    private void handleErrorCode(BaseResp resp, ValueReceiver<String> retryReceiver) {
        try {
            if (resp != null) {
                if ("9999".equals(resp.getCode())) {
                    DomainManager.refreshDomain(retryReceiver);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    //获取初始分类推荐列表
    public void loadInitCategories() {
        // The request runs on the io scheduler and the observer on the main thread; onError only
        // prints the stack trace.
        try {
            createService(WallpaperApi.class).queryInitCateUrl(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        this.showProgress(disposable);

                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResp<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResp<String> resp) {
                            // This runs before the flag test, so a failing response can still
                            // start the refresh, with retryInitCategories handed over as the
                            // receiver.
                            handleErrorCode(resp, s -> retryInitCategories(s));
                            if (resp != null && resp.isFlag()) {
                                String jsonUrl = resp.getData();
                                if (StringUtils.isNotEmpty(jsonUrl)
                                ) {
                                    long time = System.currentTimeMillis();
                                    // The file path is fixed, so saveRecommendList reads the file
                                    // from that path and deletes it afterwards.
                                    final String localFilePath = StoragePaths.getExternalFilesPath(GlobalApp.getContext()) + File.separator + ".recommend" + ".json";
                                    Logger.log("dev", " -> query_init_cate_url -> jsonUrl: " + jsonUrl);
                                    // Appending ?t= and the current time in milliseconds gives
                                    // each request a distinct URL, so a cached response stored for
                                    // an earlier URL is not reused. Progress and error callbacks
                                    // do nothing; only onFinish leads to parsing.
                                    DownloadManager.getInstance().download(
                                            jsonUrl + "?t=" + time, localFilePath,
                                            new DownloadListener() {
                                                @Override
                                                public void onFinish(long fileSize) {
                                                    // Parsing and the database insert go through
                                                    // ThreadUtils.execute instead of running inside the
                                                    // download callback.
                                                    ThreadUtils.execute(() -> saveRecommendList(localFilePath));
                                                }

                                                @Override
                                                public void onProgress(int percent) {
                                                }

                                                @Override
                                                public void onError(Exception e) {
                                                }
                                            });
                                }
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 重试网络请求
     */
    private void retryInitCategories(String message) {
        // This allows one retry per instance. The flag is cleared after the first call and nothing
        // in this class sets it back, so later calls do nothing.
        if (retryable) {
            loadInitCategories();
            retryable = false;
        }
    }

    private void saveRecommendList(String localFile) {
        try {
            // If reading or parsing throws, control jumps to the catch block and skips the delete
            // below, so the downloaded file stays on disk.
            String json = FileUtils3.readTextFromPath(localFile);
            if (StringUtils.isNotEmpty(json)) {
                // The TypeToken keeps the ArrayList<CategoryVideo> element type at runtime, so
                // Gson builds CategoryVideo objects rather than generic maps.
                Type typeToken = new TypeToken<ArrayList<CategoryVideo>>() {
                }.getType();
                ArrayList<CategoryVideo> recommendList = (ArrayList<CategoryVideo>) StringUtils.fromJson(json, typeToken);
                Logger.log("666666", "recommendList:" + recommendList);
                // A null result or an empty list writes nothing, and the file is still deleted.
                if (recommendList != null) {
                    if (!recommendList.isEmpty()) {
                        //存入video数据库
                        CategoryVideoDatabase.getCategoryVideoDatabase().categoryVideoDao().insertAll(recommendList);
                    }
                }
            }
            FileUtils2.deleteFile(localFile);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据分类ID加载更多推荐视频
     *
     * @param cateId
     * @param categoryVideo
     */
    public void loadMoreRecommend(int cateId, CategoryVideo categoryVideo) {
        // This works like loadInitCategories, but a matching error code only refreshes the domain,
        // with no retry. New videos are merged into the CategoryVideo object the caller passed in.
        try {
            RecommendVideoReq recommendVideoReq = new RecommendVideoReq(cateId);

            //网络请求
            createService(WallpaperApi.class)
                    .byCategoryId(recommendVideoReq)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        this.showMoreProgress(disposable);
                    })
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new Observer<QueryVideoResp>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(QueryVideoResp resp) {
                            checkErrorCode(resp);
                            if (resp != null && resp.isFlag()) {
                                List<Video> videoList = resp.getData();
                                if (videoList != null && !videoList.isEmpty()) {
                                    Logger.log("666666", "请求更多推荐视频:" + videoList);
                                    // The caller's categoryVideo is mutated and saved inside this
                                    // task, which may happen after loadMoreRecommend has returned.
                                    ThreadUtils.execute(() -> mergeVideos(categoryVideo, videoList));
                                }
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

    //合并视频列表
    private static void mergeVideos(CategoryVideo categoryVideo, List<Video> videoList) {
        // Incoming videos whose id already exists locally are dropped; the rest are appended and
        // the whole CategoryVideo is saved with insert. Example: local ids 1, 2, 3 and incoming 3,
        // 4 give needDel [3] and incoming [4], and the stored list becomes 1, 2, 3, 4. removeAll
        // changes the incoming list itself, and duplicates within the incoming list are not
        // filtered.
        try {
            List<Video> local = categoryVideo.getVideo_list();
            //去重，将重复的数据去掉
            if (local == null || local.isEmpty()) {
                // With no local videos there is nothing to compare against, so every incoming
                // video is kept.
                local = new ArrayList<>();
            } else {
                //将重复ID的去掉
                List<Video> needDel = new ArrayList<>();
                for (Video video : videoList) {
                    for (int i = 0; i < local.size(); i++) {
                        if (local.get(i).getId() == video.getId()) {
                            needDel.add(video);
                            break;
                        }
                    }
                }
                videoList.removeAll(needDel);

            }
            local.addAll(videoList);
            categoryVideo.setVideo_list(local);
            //将合并后的视频列表写入数据库
            CategoryVideoDatabase.getCategoryVideoDatabase().categoryVideoDao().insert(categoryVideo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
