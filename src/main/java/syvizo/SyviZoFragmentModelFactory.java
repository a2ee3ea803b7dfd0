package syvizo;

import android.app.Application;

import com.android.theme.xiu.app.syvizo.SyviZoFragmentModel;
import com.android.theme.xiu.app.syvizo.SyviZoFragmentModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new model and pulls a fresh value from every provider; this class caches
 * nothing.
 */
public final class SyviZoFragmentModelFactory implements Factory<SyviZoFragmentModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SyviZoFragmentModelFactory(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SyviZoFragmentModelFactory create(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SyviZoFragmentModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static SyviZoFragmentModel provideInstance(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // The repository goes in through the constructor. Gson and Application are injected into
    // fields afterwards, so they are still unset while the constructor runs.
    SyviZoFragmentModel instance = new SyviZoFragmentModel(repositoryProvider.get());
    SyviZoFragmentModel_MembersInjector.injectGson(instance, gsonProvider.get());
    SyviZoFragmentModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public SyviZoFragmentModel get() {
    return provideInstance(repositoryProvider, gsonProvider, applicationProvider);
  }
}
