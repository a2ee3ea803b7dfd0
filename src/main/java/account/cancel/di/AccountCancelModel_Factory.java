/*
 * Dagger Factory that builds an AccountCancelModel from a repository-manager provider. get()
 * delegates to the static newInstance, so both paths build the model the same way, and each call
 * creates a new model.
 */
package account.cancel.di;

import com.android.theme.xiu.app.account.cancel.AccountCancelModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCancelModel_Factory implements Factory<AccountCancelModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public AccountCancelModel_Factory(Provider<IRepositoryManager> serviceProviderProvider) {
        this.serviceProvider = serviceProviderProvider;
    }

    public static AccountCancelModel_Factory create(Provider<IRepositoryManager> serviceProviderProvider) {
        return new AccountCancelModel_Factory(serviceProviderProvider);
    }

    /**
     * The provider is resolved on every call, so each model receives whatever repository manager
     * the provider returns at that moment.
     */
    public static AccountCancelModel newInstance(Provider<IRepositoryManager> serviceProviderProvider) {
        return new AccountCancelModel(serviceProviderProvider.get());
    }

    @Override
    public AccountCancelModel get() {
        return newInstance(serviceProvider);
    }
}
