/*
 * Builds a MoreFunctionModel for Dagger by taking one repository manager from the stored provider
 * on each get() and passing it to the model's constructor; nothing is cached, so each call yields
 * a new model.
 */
package morefunction;

import com.android.theme.xiu.app.more.MoreFunctionModel;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MoreFunctionModelFactory implements Factory<MoreFunctionModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MoreFunctionModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static MoreFunctionModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MoreFunctionModelFactory(repositoryManagerProvider);
    }

    /**
     * Static form used by get(), so callers holding only a provider can build the model without a
     * factory instance.
     */
    public static MoreFunctionModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MoreFunctionModel(repositoryManagerProvider.get());
    }

    @Override
    public MoreFunctionModel get() {

        return provideInstance(
                repositoryManagerProvider);
    }
}
