package alvazo;

import com.android.theme.xiu.app.special.home.AlvaZoModel;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Returns a new AlvaZoModel on each get(). Only the repository is needed, passed through the
 * constructor, with no field injection afterwards.
 */
public final class AlvaZoModelFactory implements Factory<AlvaZoModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AlvaZoModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AlvaZoModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AlvaZoModelFactory(repositoryManagerProvider);
    }

    public static AlvaZoModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AlvaZoModel(repositoryManagerProvider.get());
    }

    @Override
    public AlvaZoModel get() {

        return provideInstance(
                repositoryManagerProvider);
    }
}
