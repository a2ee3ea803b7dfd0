package cylarex;

import android.app.Application;

import com.android.theme.xiu.app.minebzlist.CylaRexModel;
import com.android.theme.xiu.app.minebzlist.CylaRexModel_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Dagger factory that builds CylaRexModel with a repository, Gson and Application.
 */
public final class CylaRexModelFactory implements Factory<CylaRexModel> {
  private final Provider<IRepositoryManager> api;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public CylaRexModelFactory(
      Provider<IRepositoryManager> api, Provider<Gson> gson, Provider<Application> application) {
    this.api = api;
    this.gson = gson;
    this.application = application;
  }

  @Override
  public CylaRexModel get() {
    return newInstance(api, gson, application);
  }

  public static CylaRexModelFactory create(
      Provider<IRepositoryManager> api, Provider<Gson> gson, Provider<Application> application) {
    return new CylaRexModelFactory(api, gson, application);
  }

  /**
   * Providers are resolved here, not when the factory is created, so every call yields a new
   * model.
   */
  public static CylaRexModel newInstance(
      Provider<IRepositoryManager> api, Provider<Gson> gson, Provider<Application> application) {
    // Only the IRepositoryManager goes through the constructor; the other two dependencies are set
    // afterwards.
    CylaRexModel instance = new CylaRexModel(api.get());
    // Gson and Application are still unset while the constructor runs.
    CylaRexModel_MembersInjector.injectGson(instance,gson.get());
    CylaRexModel_MembersInjector.injectApplication(instance,application.get());
    return instance;
  }
}
