/*
 * Builds a CategoryModel for Dagger: the stored repository-manager provider is asked for a manager
 * on each get(), and that manager goes into a new CategoryModel, so nothing is cached here.
 */
package category;

import com.android.theme.xiu.app.category.list.CategoryModel;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryModelFactory implements Factory<CategoryModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public CategoryModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static CategoryModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new CategoryModelFactory(repositoryManagerProvider);
    }

    /**
     * Static so generated code can build the model without a factory object; the provider is read
     * once per call.
     */
    public static CategoryModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new CategoryModel(repositoryManagerProvider.get());
    }

    @Override
    public CategoryModel get() {

        return provideInstance(
                repositoryManagerProvider);
    }
}
