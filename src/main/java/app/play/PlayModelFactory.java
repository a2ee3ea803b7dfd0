package app.play;

import com.android.theme.xiu.app.play.funny.FunnyPlayModel;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new FunnyPlayModel on each get(); no instance is cached.
 */
public final class PlayModelFactory implements Factory<FunnyPlayModel> {
    private final Provider<IRepositoryManager> repositoryProvider;

    public PlayModelFactory(Provider<IRepositoryManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static PlayModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
        return new PlayModelFactory(repositoryProvider);
    }

    public static FunnyPlayModel newInstance(Provider<IRepositoryManager> repositoryProvider) {
        return new FunnyPlayModel(repositoryProvider.get());
    }

    @Override
    public FunnyPlayModel get() {
        return newInstance(repositoryProvider);
    }
}
