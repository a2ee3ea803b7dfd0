package specialhome;

import com.android.theme.xiu.app.special.home.SpecialHomeModel;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Returns a new SpecialHomeModel on each get(). Only the repository is needed, passed through the
 * constructor, with no field injection afterwards.
 */
public final class SpecialHomeModelFactory implements Factory<SpecialHomeModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public SpecialHomeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static SpecialHomeModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SpecialHomeModelFactory(repositoryManagerProvider);
    }

    public static SpecialHomeModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SpecialHomeModel(repositoryManagerProvider.get());
    }

    @Override
    public SpecialHomeModel get() {

        return provideInstance(
                repositoryManagerProvider);
    }
}
