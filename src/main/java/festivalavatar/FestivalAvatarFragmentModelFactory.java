package festivalavatar;

import android.app.Application;

import com.android.theme.xiu.app.festivalavatar.FestivalAvatarFragmentModel;
import com.android.theme.xiu.app.festivalavatar.FestivalAvatarFragmentModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new model and pulls a fresh value from every provider; this class caches
 * nothing.
 */
public final class FestivalAvatarFragmentModelFactory implements Factory<FestivalAvatarFragmentModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FestivalAvatarFragmentModelFactory(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static FestivalAvatarFragmentModelFactory create(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new FestivalAvatarFragmentModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static FestivalAvatarFragmentModel provideInstance(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // The repository goes in through the constructor. Gson and Application are injected into
    // fields afterwards, so they are still unset while the constructor runs.
    FestivalAvatarFragmentModel instance = new FestivalAvatarFragmentModel(repositoryProvider.get());
    FestivalAvatarFragmentModel_MembersInjector.injectGson(instance, gsonProvider.get());
    FestivalAvatarFragmentModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public FestivalAvatarFragmentModel get() {
    return provideInstance(repositoryProvider, gsonProvider, applicationProvider);
  }
}
