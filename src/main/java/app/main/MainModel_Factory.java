package app.main;

import com.android.theme.xiu.app.main.MainModel;

import lf.h_2;

import si.b_2;

import ti.a_2;

public final class MainModel_Factory implements b_2<MainModel> {
  private final a_2<h_2> repositoryManagerProvider;

  public MainModel_Factory(a_2<h_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static MainModel_Factory create(a_2<h_2> repositoryManagerProvider) {
    return new MainModel_Factory(repositoryManagerProvider);
  }

  public static MainModel provideInstance(
      a_2<h_2> repositoryManagerProvider) {
    // Builds a new MainModel on every call from repositoryManagerProvider.get(); nothing is
    // cached.
    return new MainModel(repositoryManagerProvider.get());
  }
}
