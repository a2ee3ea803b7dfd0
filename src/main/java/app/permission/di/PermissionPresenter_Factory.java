package app.permission.di;

import com.android.theme.xiu.app.permission.PermissionModel;
import com.android.theme.xiu.app.permission.PermissionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PermissionPresenter on every get().
 */
public final class PermissionPresenter_Factory implements Factory<PermissionPresenter> {
    private final Provider<PermissionModel> modelProvider;
    private final Provider<PermissionModelView> rootViewProvider;

    public PermissionPresenter_Factory(Provider<PermissionModel> modelProvider, Provider<PermissionModelView> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    public static PermissionPresenter_Factory create(Provider<PermissionModel> modelProvider,
                                                     Provider<PermissionModelView> rootViewProvider) {
        return new PermissionPresenter_Factory(modelProvider, rootViewProvider);
    }

    @Override
    public PermissionPresenter get() {
        return new PermissionPresenter(modelProvider.get(), rootViewProvider.get());
    }
}
