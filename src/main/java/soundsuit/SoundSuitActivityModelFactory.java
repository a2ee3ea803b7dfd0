/*
 * Creates SoundSuitActivityModel objects for Dagger out of providers for an IRepositoryManager, a
 * Gson and the Application. get() forwards the three stored providers to the static newInstance.
 * That method builds the model with the repository manager, then sets Gson and Application through
 * the members injector before returning it. Each call yields a new model.
 */
package soundsuit;

import android.app.Application;

import com.android.theme.xiu.app.soundsuit.SoundSuitActivityModel;
import com.android.theme.xiu.app.soundsuit.SoundSuitActivityModel_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class SoundSuitActivityModelFactory implements Factory<SoundSuitActivityModel> {
  private final Provider<IRepositoryManager> api;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public SoundSuitActivityModelFactory(
      Provider<IRepositoryManager> api, Provider<Gson> gson, Provider<Application> application) {
    this.api = api;
    this.gson = gson;
    this.application = application;
  }

  @Override
  public SoundSuitActivityModel get() {
    return newInstance(api, gson, application);
  }

  public static SoundSuitActivityModelFactory create(
      Provider<IRepositoryManager> api, Provider<Gson> gson, Provider<Application> application) {
    return new SoundSuitActivityModelFactory(api, gson, application);
  }

  public static SoundSuitActivityModel newInstance(
      Provider<IRepositoryManager> api, Provider<Gson> gson, Provider<Application> application) {
    // Only the IRepositoryManager is available at construction time.
    SoundSuitActivityModel instance = new SoundSuitActivityModel(api.get());
    // Both member injections run before the model is returned; without them the model would lack
    // its Gson and Application.
    SoundSuitActivityModel_MembersInjector.injectGson(instance,gson.get());
    SoundSuitActivityModel_MembersInjector.injectApplication(instance,application.get());
    return instance;
  }
}
