package vote;

import android.app.Application;

import com.android.theme.xiu.app.vote.VoteActivityModel;
import com.android.theme.xiu.app.vote.VoteActivityModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new model and pulls a fresh value from every provider; this class caches
 * nothing.
 */
public final class VoteActivityModelFactory implements Factory<VoteActivityModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VoteActivityModelFactory(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static VoteActivityModelFactory create(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new VoteActivityModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static VoteActivityModel provideInstance(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Gson and Application are injected into fields after the constructor.
    VoteActivityModel instance = new VoteActivityModel(repositoryProvider.get());
    VoteActivityModel_MembersInjector.injectGson(instance, gsonProvider.get());
    VoteActivityModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public VoteActivityModel get() {
    return provideInstance(repositoryProvider, gsonProvider, applicationProvider);
  }
}
