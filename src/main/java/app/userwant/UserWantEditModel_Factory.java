package app.userwant;

import com.android.theme.xiu.app.search.want.UserWantEditModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UserWantEditModel on every get().
 */
public final class UserWantEditModel_Factory implements Factory<UserWantEditModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public UserWantEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static UserWantEditModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new UserWantEditModel_Factory(repositoryManagerProvider);
    }

    public static UserWantEditModel newInstance(IRepositoryManager repositoryManager) {
        return new UserWantEditModel(repositoryManager);
    }

    @Override
    public UserWantEditModel get() {
        return newInstance(repositoryManagerProvider.get());
    }
}
