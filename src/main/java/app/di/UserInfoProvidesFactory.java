package app.di;

import userinfo.UserInfoView;
import si.b_2;
import si.d_2;

/**
 * Supplies the UserInfoView held by UserInfoModule, the module UserInfoModelProvidesFactory also
 * takes. It is re-read on every get().
 */
public final class UserInfoProvidesFactory implements b_2<UserInfoView> {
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
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserInfoView get() {
    return provideFromModule(module);
  }
}
