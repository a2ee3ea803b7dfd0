package rank.list.di;

import com.android.theme.xiu.app.rank.list.RankListModel;

import lf.RepositoryManager;

import si.Factory;

import ti.Provider;

/**
 * Builds a new RankListModel on every get(); this factory caches nothing.
 */
public final class RankListModel_Factory implements Factory<RankListModel> {
    private final Provider<RepositoryManager> serviceProvider;

    public RankListModel_Factory(Provider<RepositoryManager> serviceProviderProvider) {
        this.serviceProvider = serviceProviderProvider;
    }

    public static RankListModel_Factory create(Provider<RepositoryManager> serviceProviderProvider) {
        return new RankListModel_Factory(serviceProviderProvider);
    }

    /**
     * The repository manager is fetched when the model is built, not when the factory is created.
     */
    public static RankListModel newInstance(Provider<RepositoryManager> serviceProviderProvider) {
        return new RankListModel(serviceProviderProvider.get());
    }

    @Override
    public RankListModel get() {
        return newInstance(serviceProvider);
    }
}
