package app.permission.di;

import com.android.theme.xiu.app.permission.PermissionPresenter;

import si.b_2;

import ti.a_2;

/**
 * Builds a PermissionPresenter from constructor arguments only. Unlike the other presenter
 * factories, it injects no error handler or other member.
 */
public final class PermissionPresenterFactory implements b_2<PermissionPresenter> {
  private final a_2<PermissionView> viewProvider;

  private final a_2<PermissionModelView> listViewProvider;

  public PermissionPresenterFactory(a_2<PermissionView> viewProvider,
      a_2<PermissionModelView> listViewProvider) {
    this.viewProvider = viewProvider;
    this.listViewProvider = listViewProvider;
  }

  public static PermissionPresenterFactory create(a_2<PermissionView> viewProvider,
      a_2<PermissionModelView> listViewProvider) {
    return new PermissionPresenterFactory(viewProvider, listViewProvider);
  }

  /**
   * viewProvider supplies the IModel-side contract and listViewProvider the IView side, in that
   * constructor order.
   */
  public static PermissionPresenter newInstance(a_2<PermissionView> viewProvider,
      a_2<PermissionModelView> listViewProvider) {
    PermissionPresenter instance =
        new PermissionPresenter(viewProvider.get(), listViewProvider.get());
    return instance;
  }

  @Override
  public PermissionPresenter get() {
    return newInstance(viewProvider, listViewProvider);
  }
}
