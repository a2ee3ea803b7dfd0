/*
 * Supplies the UserWantEditView held by a UserWantEditModule rather than the model. get() calls
 * proxyProvide, which calls provideChecked, which reads module.getView() and throws
 * NullPointerException with the given message when it is null; otherwise the stored view object is
 * returned as is.
 */
package app.di;

import app.userwant.UserWantEditView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserWantEditRepositoryFactory implements Factory<UserWantEditView> {
    private final UserWantEditModule module;

    public UserWantEditRepositoryFactory(UserWantEditModule module) {
        this.module = module;
    }

    public static UserWantEditRepositoryFactory create(UserWantEditModule module) {
        return new UserWantEditRepositoryFactory(module);
    }

    public static UserWantEditView proxyProvide(UserWantEditModule instance) {
        return provideChecked(instance);
    }

    public static UserWantEditView provideChecked(UserWantEditModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserWantEditView get() {
        return proxyProvide(module);
    }
}
