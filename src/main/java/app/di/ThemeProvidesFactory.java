package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import useredit.UserInfoEditView;

/**
 * Supplies the UserInfoEditView held by the given UserInfoEditModule. get() reads
 * module.getDelegate() again each time.
 */
public final class ThemeProvidesFactory implements Factory<UserInfoEditView> {
  private final UserInfoEditModule module;

  public ThemeProvidesFactory(UserInfoEditModule module) {
    this.module = module;
  }

  public static ThemeProvidesFactory create(UserInfoEditModule module) {
    return new ThemeProvidesFactory(module);
  }

  public static UserInfoEditView provideFromModule(UserInfoEditModule module) {
    return provide(module);
  }

  public static UserInfoEditView provide(UserInfoEditModule module) {
    // A null delegate is passed on to Preconditions.b with the non-null message.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserInfoEditView get() {
    return provideFromModule(module);
  }
}
