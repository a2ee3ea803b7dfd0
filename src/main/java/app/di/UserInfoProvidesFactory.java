package app.di;

import userinfo.UserInfoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the UserInfoView held by UserInfoModule, the module UserInfoModelProvidesFactory also
 * takes. It is re-read on every get().
 */
public final class UserInfoProvidesFactory implements Factory<UserInfoView> {
  private final UserInfoModule module;

  public UserInfoProvidesFactory(UserInfoModule module) {
    this.module = module;
  }

  public static UserInfoProvidesFactory create(UserInfoModule module) {
    return new UserInfoProvidesFactory(module);
  }

  public static UserInfoView provideFromModule(UserInfoModule module) {
    return provide(module);
  }

  public static UserInfoView provide(UserInfoModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserInfoView get() {
    return provideFromModule(module);
  }
}
