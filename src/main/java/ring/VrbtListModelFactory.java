/*
 * Builds VrbtListModel objects for Dagger: construction with a repository manager from its
 * provider, then field injection of Gson and the Application through VrbtListModelInjector. get()
 * passes the stored providers to provideInstance(), which reads each one once per call. Because
 * nothing is cached here, every get() returns a separately built model.
 */
package ring;

import android.app.Application;

import com.android.ring.mvp.model.VrbtListModel;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VrbtListModelFactory implements Factory<VrbtListModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public VrbtListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                   Provider<Gson> gsonProvider,
                                   Provider<Application> applicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static equivalent of the constructor, so generated code can obtain the factory without new.
     */
    public static VrbtListModelFactory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new VrbtListModelFactory(
                repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static VrbtListModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        VrbtListModel instance = new VrbtListModel(repositoryManagerProvider.get());
        // The two fields are filled only after the constructor returns, so it cannot depend on
        // Gson or the Application; both are set before the model is handed back.
        com.android.ring.mvp.model.VrbtListModelInjector.injectGson(instance, gsonProvider.get());
        com.android.ring.mvp.model.VrbtListModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public VrbtListModel get() {

        return provideInstance(
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider);
    }
}
