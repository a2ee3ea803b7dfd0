package customvote;

import android.app.Application;

import com.android.theme.xiu.app.vote.custom.CustomVoteActivityModel;
import com.android.theme.xiu.app.vote.custom.CustomVoteActivityModel_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new CustomVoteActivityModel on every get() call. Gson and Application are held as
 * providers and resolved only when a model is built.
 */
public final class CustomVoteActivityModelFactory implements Factory<CustomVoteActivityModel> {
    private final Provider<IRepositoryManager> provider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public CustomVoteActivityModelFactory(Provider<IRepositoryManager> provider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.provider = provider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CustomVoteActivityModel get() {
        return provideInstance(this.provider, this.gsonProvider, this.applicationProvider);
    }

    public static CustomVoteActivityModelFactory create(Provider<IRepositoryManager> provider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CustomVoteActivityModelFactory(provider, gsonProvider, applicationProvider);
    }

    public static CustomVoteActivityModel provideInstance(Provider<IRepositoryManager> provider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Gson and Application are member-injected after the constructor returns. Neither is
        // available inside the constructor, and both are set before the model is handed out.
        CustomVoteActivityModel instance = new CustomVoteActivityModel(provider.get());
        CustomVoteActivityModel_MembersInjector.injectGson(instance, gsonProvider.get());
        CustomVoteActivityModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
