/*
 * Produces MyBzListModel instances for Dagger from three providers: an IRepositoryManager, a Gson
 * and the Application. newInstance constructs the model with the repository manager and then fills
 * in the Gson and Application through the members injector, so a model returned here has all three
 * dependencies set. get() forwards the stored providers to newInstance, creating a new model on
 * each call.
 */
package mybzlist;

import android.app.Application;

import com.android.theme.xiu.app.minebzlist.MyBzListModel;
import com.android.theme.xiu.app.minebzlist.MyBzListModel_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Dagger factory that builds MyBzListModel with a repository, Gson and Application.
 */
public final class MyBzListModelFactory implements Factory<MyBzListModel> {
  /**
   * Queried once per newInstance call and never when the factory is constructed.
   */
  private final Provider<IRepositoryManager> api;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public MyBzListModelFactory(
      Provider<IRepositoryManager> api, Provider<Gson> gson, Provider<Application> application) {
    this.api = api;
    this.gson = gson;
    this.application = application;
  }

  @Override
  public MyBzListModel get() {
    return newInstance(api, gson, application);
  }

  public static MyBzListModelFactory create(
      Provider<IRepositoryManager> api, Provider<Gson> gson, Provider<Application> application) {
    return new MyBzListModelFactory(api, gson, application);
  }

  public static MyBzListModel newInstance(
      Provider<IRepositoryManager> api, Provider<Gson> gson, Provider<Application> application) {
    // Only the IRepositoryManager goes through the constructor; the other two dependencies are set
    // afterwards.
    MyBzListModel instance = new MyBzListModel(api.get());
    MyBzListModel_MembersInjector.injectGson(instance,gson.get());
    MyBzListModel_MembersInjector.injectApplication(instance,application.get());
    return instance;
  }
}
