package app.hottopic;

import android.app.Application;

import com.android.theme.xiu.app.hottopic.HotTopicModel;
import com.android.theme.xiu.app.hottopic.HotTopicModelInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new model and pulls a fresh value from every provider; this class caches
 * nothing.
 */
public final class HotTopicModel_Factory implements Factory<HotTopicModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HotTopicModel_Factory(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static HotTopicModel_Factory create(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new HotTopicModel_Factory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static HotTopicModel provideInstance(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Gson and Application are injected into fields after the constructor.
    HotTopicModel instance = new HotTopicModel(repositoryProvider.get());
    HotTopicModelInjector.injectGson(instance, gsonProvider.get());
    HotTopicModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public HotTopicModel get() {
    return provideInstance(repositoryProvider, gsonProvider, applicationProvider);
  }
}
