/*
 * Builds SoundFragmentModel objects from providers of a repository manager, a Gson and the
 * Application. Each get() call goes through provideInstance, which passes the repository manager
 * to the constructor and then injects Gson and Application, in that order.
 */
package app.sound;

import android.app.Application;

import com.android.theme.xiu.app.sound.SoundFragmentModel;
import com.android.theme.xiu.app.sound.SoundFragmentModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundFragmentModel_Factory implements Factory<SoundFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SoundFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SoundFragmentModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static helper that only stores the providers. Nothing is resolved until get() or
   * provideInstance runs.
   */
  public static SoundFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SoundFragmentModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SoundFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only the repository manager reaches the constructor. Gson and Application are assigned
    // afterwards, so they are unset while the constructor runs.
    SoundFragmentModel instance = new SoundFragmentModel(repositoryManagerProvider.get());
    SoundFragmentModel_MembersInjector.injectGson(instance, gsonProvider.get());
    SoundFragmentModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    // A fresh model is built on every call, and this factory keeps no instance.
    return instance;
  }
}
