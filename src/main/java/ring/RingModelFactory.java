/*
 * Supplies RingModel instances for Dagger: a repository manager from its provider is passed to the
 * constructor, then RingModelInjector sets Gson and the Application on the new object. get()
 * forwards the three stored providers to provideInstance(), which reads each once per call.
 * Nothing is cached, so each request yields a separate model.
 */
package ring;

import android.app.Application;

import com.android.ring.mvp.model.RingModel;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RingModelFactory implements Factory<RingModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RingModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                   Provider<Gson> gsonProvider,
                                   Provider<Application> applicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static counterpart of the constructor, storing the providers without checking them.
     */
    public static RingModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new RingModelFactory(
                repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static RingModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        RingModel instance = new RingModel(repositoryManagerProvider.get());
        // Injection follows construction, so the constructor cannot touch Gson or the Application;
        // both fields are set before the instance leaves this method.
        com.android.ring.mvp.model.RingModelInjector.injectGson(instance, gsonProvider.get());
        com.android.ring.mvp.model.RingModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public RingModel get() {

        return provideInstance(
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider);
    }
}
