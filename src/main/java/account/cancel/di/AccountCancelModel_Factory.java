package account.cancel.di;

import com.android.theme.xiu.app.account.cancel.AccountCancelModel;

import lf.RepositoryManager;

import si.Factory;

import ti.Provider;

/**
 * Builds a new AccountCancelModel on every get(); this factory caches nothing.
 */
public final class AccountCancelModel_Factory implements Factory<AccountCancelModel> {
    private final Provider<RepositoryManager> serviceProvider;

    public AccountCancelModel_Factory(Provider<RepositoryManager> serviceProviderProvider) {
        this.serviceProvider = serviceProviderProvider;
    }

    public static AccountCancelModel_Factory create(Provider<RepositoryManager> serviceProviderProvider) {
        return new AccountCancelModel_Factory(serviceProviderProvider);
    }

    /**
     * The repository manager is fetched from the provider when the model is built, not when the
     * factory is created.
     */
    public static AccountCancelModel newInstance(Provider<RepositoryManager> serviceProviderProvider) {
        return new AccountCancelModel(serviceProviderProvider.get());
    }

    @Override
    public AccountCancelModel get() {
        return newInstance(serviceProvider);
    }
}
