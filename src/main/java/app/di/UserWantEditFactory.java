/*
 * Builds a UserWantRepository from a UserWantEditModel: proxyProvide asks the provider for the
 * model, provideChecked passes it to UserWantEditModule.bindModel, which returns the same object
 * under the repository type, and a null result becomes a NullPointerException. get() simply runs
 * this chain with the module and provider stored at construction.
 */
package app.di;

import com.android.theme.xiu.app.search.want.UserWantEditModel;

import app.userwant.UserWantRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserWantEditFactory implements Factory<UserWantRepository> {
    private final UserWantEditModule module;

    private final Provider<UserWantEditModel> modelProvider;

    public UserWantEditFactory(UserWantEditModule module, Provider<UserWantEditModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static UserWantEditFactory create(UserWantEditModule module, Provider<UserWantEditModel> modelProvider) {
        return new UserWantEditFactory(module, modelProvider);
    }

    public static UserWantRepository proxyProvide(UserWantEditModule instance, Provider<UserWantEditModel> modelProvider) {
        return provideChecked(instance, modelProvider.get());
    }

    /**
     * Usable directly when a model is already at hand, bypassing the provider.
     */
    public static UserWantRepository provideChecked(UserWantEditModule instance, UserWantEditModel model) {
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserWantRepository get() {
        return proxyProvide(module, modelProvider);
    }
}
