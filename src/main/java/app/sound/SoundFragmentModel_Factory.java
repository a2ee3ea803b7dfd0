package app.sound;

import android.app.Application;

import com.android.theme.xiu.app.sound.SoundFragmentModel;
import com.android.theme.xiu.app.sound.SoundFragmentModel_MembersInjector;
import com.google.gson.Gson;

import lf.h_2;

import si.b_2;

import ti.a_2;

public final class SoundFragmentModel_Factory implements b_2<SoundFragmentModel> {
  private final a_2<h_2> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public SoundFragmentModel_Factory(a_2<h_2> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SoundFragmentModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SoundFragmentModel_Factory create(
      a_2<h_2> repositoryManagerProvider, a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new SoundFragmentModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds a new model on every call and asks each of the three suppliers exactly once per model.
   */
  public static SoundFragmentModel provideInstance(
      a_2<h_2> repositoryManagerProvider, a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    SoundFragmentModel instance = new SoundFragmentModel(repositoryManagerProvider.get());
    // Only the repository manager goes through the constructor. Gson and then Application are set
    // afterwards, so neither is available while the constructor runs.
    SoundFragmentModel_MembersInjector.injectGson(instance, gsonProvider.get());
    SoundFragmentModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
