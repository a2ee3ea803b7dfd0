package misatra;

import android.app.Application;

import com.android.theme.xiu.app.vote.misatra.MisaTraActivityModel;
import com.android.theme.xiu.app.vote.misatra.MisaTraActivityModel_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new MisaTraActivityModel on every get() call. Gson and Application are held as
 * providers and resolved only when a model is built.
 */
public final class MisaTraActivityModelFactory implements Factory<MisaTraActivityModel> {
    private final Provider<IRepositoryManager> provider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MisaTraActivityModelFactory(Provider<IRepositoryManager> provider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.provider = provider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MisaTraActivityModel get() {
        return provideInstance(this.provider, this.gsonProvider, this.applicationProvider);
    }

    public static MisaTraActivityModelFactory create(Provider<IRepositoryManager> provider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new MisaTraActivityModelFactory(provider, gsonProvider, applicationProvider);
    }

    public static MisaTraActivityModel provideInstance(Provider<IRepositoryManager> provider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Gson and Application are member-injected after the constructor returns. Neither is
        // available inside the constructor, and both are set before the model is handed out.
        MisaTraActivityModel instance = new MisaTraActivityModel(provider.get());
        MisaTraActivityModel_MembersInjector.injectGson(instance, gsonProvider.get());
        MisaTraActivityModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
