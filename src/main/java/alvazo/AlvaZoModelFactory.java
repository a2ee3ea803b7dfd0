package alvazo;

import com.android.theme.xiu.app.special.home.AlvaZoModel;

import data.RepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Returns a new AlvaZoModel on each get(). Only the repository is needed, passed through the
 * constructor, with no field injection afterwards.
 */
public final class AlvaZoModelFactory implements Factory<AlvaZoModel> {

    private final Provider<RepositoryManager> repositoryManagerProvider;

    public AlvaZoModelFactory(Provider<RepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AlvaZoModelFactory create(
            Provider<RepositoryManager> repositoryManagerProvider) {
        return new AlvaZoModelFactory(repositoryManagerProvider);
    }

    public static AlvaZoModel provideInstance(
            Provider<RepositoryManager> repositoryManagerProvider) {
        return new AlvaZoModel(repositoryManagerProvider.get());
    }

    @Override
    public AlvaZoModel get() {

        return provideInstance(
                repositoryManagerProvider);
    }
}
