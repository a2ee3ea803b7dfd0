package app.permission.di;

import android.app.Application;

import com.android.theme.xiu.app.permission.PermissionModel;
import com.android.theme.xiu.app.permission.PermissionModel_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PermissionModel on every get() and sets its gson and application.
 */
public final class PermissionModel_Factory implements Factory<PermissionModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public PermissionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
                                   Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static PermissionModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                 Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new PermissionModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    @Override
    public PermissionModel get() {
        PermissionModel instance = new PermissionModel(repositoryManagerProvider.get());
        PermissionModel_MembersInjector.injectGson(instance, mGsonProvider.get());
        PermissionModel_MembersInjector.injectApplication(instance, mApplicationProvider.get());
        return instance;
    }
}
