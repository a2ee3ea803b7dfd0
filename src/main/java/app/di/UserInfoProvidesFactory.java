/*
 * get() forwards through provideFromModule to provide, which passes module.getDelegate() to
 * Preconditions.checkNotNull. A VendorSettingsLauncher left null in the UserInfoModule constructor
 * therefore throws NullPointerException with the binding message here.
 */
package app.di;

import app.contract.VendorSettingsLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the VendorSettingsLauncher held by UserInfoModule, the module UserInfoModelProvidesFactory also
 * takes. It is re-read on every get().
 */
public final class UserInfoProvidesFactory implements Factory<VendorSettingsLauncher> {
  /**
   * Set once in the constructor; create is a static shortcut for that same constructor.
   */
  private final UserInfoModule module;

  public UserInfoProvidesFactory(UserInfoModule module) {
    this.module = module;
  }

  public static UserInfoProvidesFactory create(UserInfoModule module) {
    return new UserInfoProvidesFactory(module);
  }

  public static VendorSettingsLauncher provideFromModule(UserInfoModule module) {
    return provide(module);
  }

  public static VendorSettingsLauncher provide(UserInfoModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VendorSettingsLauncher get() {
    return provideFromModule(module);
  }
}
