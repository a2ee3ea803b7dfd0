package mine.di;

import android.app.Application;

import com.android.theme.xiu.app.mine.MineModel;
import com.android.theme.xiu.app.mine.MineModel_MembersInjector;
import com.google.gson.Gson;

import lf.h_2;

/**
 * Creates a new MineModel on every get() and reads all three providers at that time.
 */
public final class MineModelFactory implements si.b_2<MineModel> {
  private final ti.a_2<h_2> repositoryManagerProvider;

  private final ti.a_2<Gson> gsonProvider;

  private final ti.a_2<Application> applicationProvider;

  public MineModelFactory(ti.a_2<h_2> repositoryManagerProvider,
      ti.a_2<Gson> gsonProvider, ti.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MineModelFactory create(ti.a_2<h_2> repositoryManagerProvider,
      ti.a_2<Gson> gsonProvider, ti.a_2<Application> applicationProvider) {
    return new MineModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MineModel newInstance(ti.a_2<h_2> repositoryManagerProvider,
      ti.a_2<Gson> gsonProvider, ti.a_2<Application> applicationProvider) {
    // Only the repository manager goes through the constructor. Gson and Application are set
    // afterwards, so the constructor cannot use them.
    MineModel instance = new MineModel(repositoryManagerProvider.get());
    MineModel_MembersInjector.injectGson(instance, gsonProvider.get());
    MineModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public MineModel get() {
    return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
