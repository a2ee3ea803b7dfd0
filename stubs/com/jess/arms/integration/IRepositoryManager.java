// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: hands out the
// Retrofit services of the app's API interfaces. The code calls obtainRetrofitService also as a, obtainService
// and getService.
package com.jess.arms.integration;

import android.content.Context;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    Context getContext();

    default <T> T a(Class<T> service) {
        return obtainRetrofitService(service);
    }

    default <T> T obtainService(Class<T> service) {
        return obtainRetrofitService(service);
    }

    default <T> T getService(Class<T> service) {
        return obtainRetrofitService(service);
    }
}
