/*
 * Builds PermissionPresenter objects for Dagger. get() passes both stored providers to
 * newInstance, which fetches one value from each and hands them to the presenter constructor. No
 * member injection follows and nothing is cached, so each get() yields a new presenter.
 */
package app.permission.di;

import com.android.theme.xiu.app.permission.PermissionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final Provider<PermissionView> viewProvider;

  private final Provider<PermissionModelView> listViewProvider;

  public PermissionPresenterFactory(Provider<PermissionView> viewProvider,
      Provider<PermissionModelView> listViewProvider) {
    this.viewProvider = viewProvider;
    this.listViewProvider = listViewProvider;
  }

  public static PermissionPresenterFactory create(Provider<PermissionView> viewProvider,
      Provider<PermissionModelView> listViewProvider) {
    return new PermissionPresenterFactory(viewProvider, listViewProvider);
  }

  public static PermissionPresenter newInstance(Provider<PermissionView> viewProvider,
      Provider<PermissionModelView> listViewProvider) {
    // Argument order matters: the PermissionView value, an IModel contract, comes first and the
    // PermissionModelView value second.
    PermissionPresenter instance =
        new PermissionPresenter(viewProvider.get(), listViewProvider.get());
    return instance;
  }

  @Override
  public PermissionPresenter get() {
    return newInstance(viewProvider, listViewProvider);
  }
}
