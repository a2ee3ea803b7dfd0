/*
 * Produces RingHomeModel objects for Dagger in two steps: construction with a repository manager,
 * then setting Gson and the Application through RingHomeModelInjector. The stored providers are
 * handed from get() to provideInstance(), which calls each one once. No instance is kept, so every
 * get() returns a newly built model.
 */
package ring;

import android.app.Application;

import com.android.ring.mvp.model.RingHomeModel;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RingHomeModelFactory implements Factory<RingHomeModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RingHomeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                   Provider<Gson> gsonProvider,
                                   Provider<Application> applicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static builder equivalent to the constructor, so generated code can make the factory without
     * calling new.
     */
    public static RingHomeModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new RingHomeModelFactory(
                repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static RingHomeModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        RingHomeModel instance = new RingHomeModel(repositoryManagerProvider.get());
        // These setters run after the constructor returns, so Gson and the Application are
        // unavailable inside the constructor but set before the model is returned.
        com.android.ring.mvp.model.RingHomeModelInjector.injectGson(instance, gsonProvider.get());
        com.android.ring.mvp.model.RingHomeModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public RingHomeModel get() {

        return provideInstance(
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider);
    }
}
