package app.sound;

import android.app.Application;

import com.android.theme.xiu.app.sound.SoundActivityModel;
import com.android.theme.xiu.app.sound.SoundActivityModel_MembersInjector;
import com.google.gson.Gson;

import lf.h_2;

import si.b_2;

import ti.a_2;

public final class SoundActivityModel_Factory implements b_2<SoundActivityModel> {
  private final a_2<h_2> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public SoundActivityModel_Factory(a_2<h_2> repositoryManagerProvider,
      a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SoundActivityModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SoundActivityModel_Factory create(
      a_2<h_2> repositoryManagerProvider, a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new SoundActivityModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds a new model on every call and asks each of the three suppliers exactly once per model.
   */
  public static SoundActivityModel provideInstance(
      a_2<h_2> repositoryManagerProvider, a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    SoundActivityModel instance = new SoundActivityModel(repositoryManagerProvider.get());
    // Only the repository manager goes through the constructor. Gson and then Application are set
    // afterwards, so neither is available while the constructor runs.
    SoundActivityModel_MembersInjector.injectGson(instance, gsonProvider.get());
    SoundActivityModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
