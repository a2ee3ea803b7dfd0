/*
 * Creates RingSearchModel objects for Dagger. The repository manager is a constructor argument,
 * while Gson and the Application are set afterwards by RingSearchModelInjector. The factory stores
 * the three providers, and get() passes them to provideInstance(), which calls each provider once
 * and returns a new model on every call.
 */
package ring;

import android.app.Application;

import com.android.ring.mvp.model.RingSearchModel;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RingSearchModelFactory implements Factory<RingSearchModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RingSearchModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                   Provider<Gson> gsonProvider,
                                   Provider<Application> applicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static route to the same factory the constructor builds, for generated components.
     */
    public static RingSearchModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new RingSearchModelFactory(
                repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static RingSearchModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        RingSearchModel instance = new RingSearchModel(repositoryManagerProvider.get());
        // Done after construction, so Gson and the Application are unset while the constructor
        // runs and set only once these two calls finish.
        com.android.ring.mvp.model.RingSearchModelInjector.injectGson(instance, gsonProvider.get());
        com.android.ring.mvp.model.RingSearchModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public RingSearchModel get() {

        return provideInstance(
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider);
    }
}
