package about;

import android.app.Application;

import com.android.theme.xiu.app.about.AboutUsModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AboutUsModel on every get().
 */
public final class AboutUsModelFactory implements Factory<AboutUsModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public AboutUsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                               Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static AboutUsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                             Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new AboutUsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    @Override
    public AboutUsModel get() {
        return new AboutUsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }
}
