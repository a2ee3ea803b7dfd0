/*
 * Dagger Factory that builds a FunnyHomeModel from a repository-manager provider. get() delegates
 * to the static newInstance, so both routes behave alike, and each call creates a new model.
 */
package funny.home.di;

import com.android.theme.xiu.app.funny.FunnyHomeModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FunnyHomeModel_Factory implements Factory<FunnyHomeModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public FunnyHomeModel_Factory(Provider<IRepositoryManager> serviceProviderProvider) {
        this.serviceProvider = serviceProviderProvider;
    }

    public static FunnyHomeModel_Factory create(Provider<IRepositoryManager> serviceProviderProvider) {
        return new FunnyHomeModel_Factory(serviceProviderProvider);
    }

    /**
     * The provider is queried on every call, so each model gets whatever repository manager it
     * returns then.
     */
    public static FunnyHomeModel newInstance(Provider<IRepositoryManager> serviceProviderProvider) {
        return new FunnyHomeModel(serviceProviderProvider.get());
    }

    @Override
    public FunnyHomeModel get() {
        return newInstance(serviceProvider);
    }
}
