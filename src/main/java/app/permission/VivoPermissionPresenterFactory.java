package app.permission;

import com.android.theme.xiu.app.permission.vivo.VivoPermissionPresenter;

import si.b_2;

import ti.a_2;

/**
 * Each get() returns a new presenter from the current model and view providers.
 */
public final class VivoPermissionPresenterFactory implements b_2<VivoPermissionPresenter> {
  private final a_2<VivoPermissionDataSource> model;
  private final a_2<VivoPermissionView> view;

  public VivoPermissionPresenterFactory(a_2<VivoPermissionDataSource> model, a_2<VivoPermissionView> view) {
    this.model = model;
    this.view = view;
  }

  @Override
  public VivoPermissionPresenter get() {
    return newInstance(model, view);
  }

  public static VivoPermissionPresenterFactory create(a_2<VivoPermissionDataSource> model,
      a_2<VivoPermissionView> view) {
    return new VivoPermissionPresenterFactory(model, view);
  }

  /**
   * No error handler is injected here, unlike the other presenter factories.
   */
  public static VivoPermissionPresenter newInstance(a_2<VivoPermissionDataSource> model,
      a_2<VivoPermissionView> view) {
    return new VivoPermissionPresenter(model.get(), view.get());
  }
}
