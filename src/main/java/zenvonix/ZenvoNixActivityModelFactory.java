package zenvonix;

import android.app.Application;

import com.android.theme.xiu.app.zenvonix.ZenvoNixActivityModel;
import com.android.theme.xiu.app.zenvonix.ZenvoNixActivityModel_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Dagger factory for ZenvoNixActivityModel, taking a repository, Gson and Application providers.
 */
public final class ZenvoNixActivityModelFactory implements Factory<ZenvoNixActivityModel> {
  private final Provider<IRepositoryManager> api;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public ZenvoNixActivityModelFactory(
      Provider<IRepositoryManager> api, Provider<Gson> gson, Provider<Application> application) {
    this.api = api;
    this.gson = gson;
    this.application = application;
  }

  @Override
  public ZenvoNixActivityModel get() {
    return newInstance(api, gson, application);
  }

  public static ZenvoNixActivityModelFactory create(
      Provider<IRepositoryManager> api, Provider<Gson> gson, Provider<Application> application) {
    return new ZenvoNixActivityModelFactory(api, gson, application);
  }

  /**
   * Each call resolves all three providers and builds a fresh model; no instance is cached here.
   */
  public static ZenvoNixActivityModel newInstance(
      Provider<IRepositoryManager> api, Provider<Gson> gson, Provider<Application> application) {
    // Only the IRepositoryManager is available at construction time.
    ZenvoNixActivityModel instance = new ZenvoNixActivityModel(api.get());
    // Gson and Application are injected into fields afterwards, so they stay null inside the
    // constructor.
    ZenvoNixActivityModel_MembersInjector.injectGson(instance,gson.get());
    ZenvoNixActivityModel_MembersInjector.injectApplication(instance,application.get());
    return instance;
  }
}
