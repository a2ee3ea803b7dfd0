/*
 * Dagger factory that builds a VivoPermissionPresenter from a data source provider and a view
 * provider, using only constructor injection.
 */
package app.permission;

import com.android.theme.xiu.app.permission.vivo.VivoPermissionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VivoPermissionPresenterFactory implements Factory<VivoPermissionPresenter> {
  /**
   * Accepts a provider of any VivoPermissionDataSource subtype, so a provider typed to a concrete
   * model can be passed without a cast.
   */
  private final Provider<? extends VivoPermissionDataSource> model;
  private final Provider<VivoPermissionView> view;

  public VivoPermissionPresenterFactory(Provider<? extends VivoPermissionDataSource> model, Provider<VivoPermissionView> view) {
    this.model = model;
    this.view = view;
  }

  @Override
  public VivoPermissionPresenter get() {
    return newInstance(model, view);
  }

  public static VivoPermissionPresenterFactory create(Provider<? extends VivoPermissionDataSource> model,
      Provider<VivoPermissionView> view) {
    return new VivoPermissionPresenterFactory(model, view);
  }

  public static VivoPermissionPresenter newInstance(Provider<? extends VivoPermissionDataSource> model,
      Provider<VivoPermissionView> view) {
    // Both providers are resolved on each call, so every call makes a new presenter.
    return new VivoPermissionPresenter(model.get(), view.get());
  }
}
