// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: builds each API
// service once on the Retrofit that GlobalConfigModule configured (base URL and OkHttp client from the app's
// ConfigModule) and keeps it.
package com.jess.arms.integration;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Context mContext;
    private final Retrofit mRetrofit;
    private final Map<String, Object> mRetrofitServiceCache = new HashMap<>();

    public RepositoryManager(Context context, Retrofit retrofit) {
        this.mContext = context;
        this.mRetrofit = retrofit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object retrofitService = mRetrofitServiceCache.get(service.getCanonicalName());
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mRetrofitServiceCache.put(service.getCanonicalName(), retrofitService);
        }
        return (T) retrofitService;
    }

    @Override
    public Context getContext() {
        return mContext;
    }
}
