/*
 * Dagger factory that creates SoundMainFragmentModel instances. newInstance passes the repository
 * manager to the constructor, then uses the generated members injector to set Gson and the
 * Application on the new object. get() forwards the three stored providers, so each call builds a
 * separate model.
 */
package sound.di;

import android.app.Application;

import com.android.theme.xiu.app.sound.SoundMainFragment.SoundMainFragmentModel;
import com.android.theme.xiu.app.sound.SoundMainFragment.SoundMainFragmentModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SoundMainFragmentModelFactory implements Factory<SoundMainFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SoundMainFragmentModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SoundMainFragmentModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SoundMainFragmentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SoundMainFragmentModel newInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only the repository manager is a constructor argument; the other two dependencies are
    // field-injected below.
    SoundMainFragmentModel instance = new SoundMainFragmentModel(repositoryManagerProvider.get());
    SoundMainFragmentModel_MembersInjector.injectGson(instance, gsonProvider.get());
    // Runs after the Gson injection; both injector calls need the instance created above, so they
    // cannot come before the constructor.
    SoundMainFragmentModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public SoundMainFragmentModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
