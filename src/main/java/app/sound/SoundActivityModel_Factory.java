/*
 * Builds SoundActivityModel objects from providers of a repository manager, a Gson and the
 * Application. get() calls provideInstance, which hands the repository manager to the constructor
 * and afterwards sets Gson and then Application through the members injector.
 */
package app.sound;

import android.app.Application;

import com.android.theme.xiu.app.sound.SoundActivityModel;
import com.android.theme.xiu.app.sound.SoundActivityModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundActivityModel_Factory implements Factory<SoundActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SoundActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SoundActivityModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static helper that stores the providers unresolved. They are only called once get() or
   * provideInstance runs.
   */
  public static SoundActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SoundActivityModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SoundActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Gson and Application are not constructor arguments, so they are still unassigned while the
    // constructor runs. They are filled in on the next two lines.
    SoundActivityModel instance = new SoundActivityModel(repositoryManagerProvider.get());
    SoundActivityModel_MembersInjector.injectGson(instance, gsonProvider.get());
    SoundActivityModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    // A new model is returned on every call.
    return instance;
  }
}
