package app.di;

import com.android.theme.xiu.app.search.want.UserWantEditModel;

import app.userwant.UserWantEditModelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The model contract, bound by UserWantEditModule to the screen's model.
 */
public final class UserWantEditModelFactory implements Factory<UserWantEditModelContract> {
    private final UserWantEditModule module;
    private final Provider<UserWantEditModel> modelProvider;

    public UserWantEditModelFactory(UserWantEditModule module, Provider<UserWantEditModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static UserWantEditModelFactory create(UserWantEditModule module, Provider<UserWantEditModel> modelProvider) {
        return new UserWantEditModelFactory(module, modelProvider);
    }

    @Override
    public UserWantEditModelContract get() {
        return Preconditions.checkNotNull(module.bindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
