/*
 * Dagger factory that builds a new SelectPetActivityModel on every get(), with no caching of its
 * own. The repository manager goes into the constructor, and Gson and the Application are then
 * injected into fields. Those two are therefore still unset while the model's constructor runs.
 */
package selectpet;

import android.app.Application;

import com.android.theme.xiu.app.pet.SelectPetActivityModel;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPetActivityModel_Factory implements Factory<SelectPetActivityModel> {
  /**
   * The factory holds providers, not values, so each get() sees whatever they supply at that
   * moment.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SelectPetActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectPetActivityModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static entry point that only stores the providers; none of them is queried until get().
   */
  public static SelectPetActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SelectPetActivityModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SelectPetActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Each provider is asked exactly once per instance. After construction, Gson is injected first
    // and then the Application.
    SelectPetActivityModel instance =
        new SelectPetActivityModel(repositoryManagerProvider.get());
    com.android.theme.xiu.app.pet.SelectPetActivityModel_MembersInjector.injectGson(instance, gsonProvider.get());
    com.android.theme.xiu.app.pet.SelectPetActivityModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
