package app.di;

import app.userwant.UserWantEditView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The screen itself, as UserWantEditModule holds it.
 */
public final class UserWantEditViewFactory implements Factory<UserWantEditView> {
    private final UserWantEditModule module;

    public UserWantEditViewFactory(UserWantEditModule module) {
        this.module = module;
    }

    public static UserWantEditViewFactory create(UserWantEditModule module) {
        return new UserWantEditViewFactory(module);
    }

    @Override
    public UserWantEditView get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
