/*
 * Builds HistoryVideoModel objects for dependency injection from three providers: a repository
 * manager, a Gson instance and the Application. Callers get the factory through create and then
 * call get. get passes the stored providers to the static provideInstance, which callers can also
 * invoke directly with their own providers.
 */
package history;

import android.app.Application;

import com.android.theme.xiu.app.history.HistoryVideoModel;
import com.android.theme.xiu.app.history.HistoryVideoModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryVideoModelFactory implements Factory<HistoryVideoModel> {

    private final Provider<IRepositoryManager> repositoryProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public HistoryVideoModelFactory(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static HistoryVideoModelFactory create(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new HistoryVideoModelFactory(repositoryProvider, gsonProvider, applicationProvider);
    }

    public static HistoryVideoModel provideInstance(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The repository manager goes in through the constructor, while Gson and the Application
        // are set on the finished object afterwards. HistoryVideoModel's constructor therefore
        // cannot rely on either of those two being assigned yet.
        HistoryVideoModel instance = new HistoryVideoModel(repositoryProvider.get());
        HistoryVideoModel_MembersInjector.injectGson(instance, gsonProvider.get());
        HistoryVideoModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public HistoryVideoModel get() {
        // Nothing is cached here: each get asks all three providers again and returns a new model.
        return provideInstance(repositoryProvider, gsonProvider, applicationProvider);
    }
}
