/*
 * Dagger factory that builds a new HomeCategorySelectModel on each get call; get delegates to the
 * static newInstance, which reads the repository-manager provider once per build.
 */
package app.category.select;

import com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCategorySelectModelFactory implements Factory<HomeCategorySelectModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public HomeCategorySelectModelFactory(Provider<IRepositoryManager> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static HomeCategorySelectModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new HomeCategorySelectModelFactory(serviceProvider);
    }

    /**
     * The provider is queried on each build, so whether models share one repository manager
     * depends on that provider's scoping.
     */
    public static HomeCategorySelectModel newInstance(Provider<IRepositoryManager> serviceProvider) {
        return new HomeCategorySelectModel(serviceProvider.get());
    }

    @Override
    public HomeCategorySelectModel get() {
        return newInstance(serviceProvider);
    }
}
