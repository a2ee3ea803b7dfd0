package funny.home.di;

import com.android.theme.xiu.app.funny.FunnyHomeModel;

import lf.RepositoryManager;

import si.Factory;

import ti.Provider;

/**
 * Builds a new FunnyHomeModel on every get(); this factory caches nothing.
 */
public final class FunnyHomeModel_Factory implements Factory<FunnyHomeModel> {
    private final Provider<RepositoryManager> serviceProvider;

    public FunnyHomeModel_Factory(Provider<RepositoryManager> serviceProviderProvider) {
        this.serviceProvider = serviceProviderProvider;
    }

    public static FunnyHomeModel_Factory create(Provider<RepositoryManager> serviceProviderProvider) {
        return new FunnyHomeModel_Factory(serviceProviderProvider);
    }

    /**
     * The repository manager is fetched when the model is built, not when the factory is created.
     */
    public static FunnyHomeModel newInstance(Provider<RepositoryManager> serviceProviderProvider) {
        return new FunnyHomeModel(serviceProviderProvider.get());
    }

    @Override
    public FunnyHomeModel get() {
        return newInstance(serviceProvider);
    }
}
