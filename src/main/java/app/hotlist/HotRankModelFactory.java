/*
 * Dagger factory that builds a new HotRankModel on each get call, reading the repository-manager
 * provider once per build through the static newInstance.
 */
package app.hotlist;

import com.android.theme.xiu.app.hotrank.HotRankModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotRankModelFactory implements Factory<HotRankModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public HotRankModelFactory(Provider<IRepositoryManager> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static HotRankModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new HotRankModelFactory(serviceProvider);
    }

    public static HotRankModel newInstance(Provider<IRepositoryManager> serviceProvider) {
        return new HotRankModel(serviceProvider.get());
    }

    @Override
    public HotRankModel get() {
        return newInstance(serviceProvider);
    }
}
