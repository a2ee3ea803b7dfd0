/*
 * Dagger Factory that builds a RankListModel from a repository-manager provider. get() delegates
 * to the static newInstance, so each call creates a new model the same way.
 */
package rank.list.di;

import com.android.theme.xiu.app.rank.list.RankListModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankListModel_Factory implements Factory<RankListModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public RankListModel_Factory(Provider<IRepositoryManager> serviceProviderProvider) {
        this.serviceProvider = serviceProviderProvider;
    }

    public static RankListModel_Factory create(Provider<IRepositoryManager> serviceProviderProvider) {
        return new RankListModel_Factory(serviceProviderProvider);
    }

    /**
     * The provider is resolved on every call, so each model gets the repository manager current
     * then.
     */
    public static RankListModel newInstance(Provider<IRepositoryManager> serviceProviderProvider) {
        return new RankListModel(serviceProviderProvider.get());
    }

    @Override
    public RankListModel get() {
        return newInstance(serviceProvider);
    }
}
