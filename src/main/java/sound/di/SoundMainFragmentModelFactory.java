package sound.di;

import android.app.Application;

import com.android.theme.xiu.app.sound.SoundMainFragment.SoundMainFragmentModel;
import com.android.theme.xiu.app.sound.SoundMainFragment.SoundMainFragmentModel_MembersInjector;
import com.google.gson.Gson;

import lf.h_2;

/**
 * Creates a new SoundMainFragmentModel on every get() and reads the repository manager, Gson and
 * Application providers at that time.
 */
public final class SoundMainFragmentModelFactory implements si.b_2<SoundMainFragmentModel> {
  private final ti.a_2<h_2> repositoryManagerProvider;

  private final ti.a_2<Gson> gsonProvider;

  private final ti.a_2<Application> applicationProvider;

  public SoundMainFragmentModelFactory(ti.a_2<h_2> repositoryManagerProvider,
      ti.a_2<Gson> gsonProvider, ti.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SoundMainFragmentModelFactory create(
      ti.a_2<h_2> repositoryManagerProvider, ti.a_2<Gson> gsonProvider,
      ti.a_2<Application> applicationProvider) {
    return new SoundMainFragmentModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SoundMainFragmentModel newInstance(
      ti.a_2<h_2> repositoryManagerProvider, ti.a_2<Gson> gsonProvider,
      ti.a_2<Application> applicationProvider) {
    // Only the repository manager goes through the constructor. Gson and Application are injected
    // afterwards, so the constructor cannot rely on them.
    SoundMainFragmentModel instance = new SoundMainFragmentModel(repositoryManagerProvider.get());
    SoundMainFragmentModel_MembersInjector.injectGson(instance, gsonProvider.get());
    SoundMainFragmentModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public SoundMainFragmentModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
