/*
 * Dagger factory that builds a DynamicsCategoryModel by taking one IRepositoryManager from the
 * stored provider and passing it to the constructor. get() delegates to the static newInstance, so
 * each call asks the provider again and returns a new model; nothing in this class caches the
 * result.
 */
package category.di;

import com.android.theme.xiu.app.category.categorylist.DynamicsCategoryModel;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DynamicsCategoryModelFactory implements Factory<DynamicsCategoryModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public DynamicsCategoryModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static DynamicsCategoryModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new DynamicsCategoryModelFactory(repositoryManagerProvider);
    }

    public static DynamicsCategoryModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new DynamicsCategoryModel(repositoryManagerProvider.get());
    }

    @Override
    public DynamicsCategoryModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
