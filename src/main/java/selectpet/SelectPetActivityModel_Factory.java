package selectpet;

import android.app.Application;

import com.android.theme.xiu.app.pet.SelectPetActivityModel;
import com.google.gson.Gson;

import repository.RepositoryManager;

import si.b_2;

import ti.a_2;

public final class SelectPetActivityModel_Factory implements b_2<SelectPetActivityModel> {
  private final a_2<RepositoryManager> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public SelectPetActivityModel_Factory(
      a_2<RepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectPetActivityModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SelectPetActivityModel_Factory create(
      a_2<RepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new SelectPetActivityModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SelectPetActivityModel provideInstance(
      a_2<RepositoryManager> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    // Only the repository goes through the constructor; Gson and Application are set afterwards,
    // so the constructor cannot rely on them.
    SelectPetActivityModel instance =
        new SelectPetActivityModel(repositoryManagerProvider.get());
    // Each provider is read once per built instance, in the order repository, Gson, Application.
    com.android.theme.xiu.app.pet.SelectPetActivityModel_MembersInjector.injectGson(instance, gsonProvider.get());
    com.android.theme.xiu.app.pet.SelectPetActivityModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
