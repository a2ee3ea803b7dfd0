// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: hands out the
// Retrofit services of the app's API interfaces.
package com.jess.arms.integration;

import android.content.Context;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    Context getContext();
}
