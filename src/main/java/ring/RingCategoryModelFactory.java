/*
 * Builds RingCategoryModel objects for Dagger. The repository manager goes through the
 * constructor, and Gson and the Application are then set by field injection through
 * RingCategoryModelInjector. The factory keeps the three providers, get() passes them to
 * provideInstance(), and each call reads every provider once and returns a new model.
 */
package ring;

import android.app.Application;

import com.android.ring.mvp.model.RingCategoryModel;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RingCategoryModelFactory implements Factory<RingCategoryModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RingCategoryModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                   Provider<Gson> gsonProvider,
                                   Provider<Application> applicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Same wiring as the constructor, offered as a static method so generated components can build
     * the factory.
     */
    public static RingCategoryModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new RingCategoryModelFactory(
                repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static RingCategoryModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        RingCategoryModel instance = new RingCategoryModel(repositoryManagerProvider.get());
        // Both injections run after construction, so the model's constructor cannot use Gson or
        // the Application; each is set before the instance is returned.
        com.android.ring.mvp.model.RingCategoryModelInjector.injectGson(instance, gsonProvider.get());
        com.android.ring.mvp.model.RingCategoryModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public RingCategoryModel get() {

        return provideInstance(
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider);
    }
}
