package app.di;

import userinfo.UserInfoModelContract;
import com.android.theme.xiu.app.account.userinfo.UserInfoModel;
import si.b_2;
import si.d_2;
import ti.a_2;

/**
 * Supplies UserInfoModelContract as the UserInfoModel from modelProvider, passed unchanged through
 * module.bindModel. Nothing is cached here.
 */
public final class UserInfoModelProvidesFactory implements b_2<UserInfoModelContract> {
  private final UserInfoModule module;

  private final a_2<UserInfoModel> modelProvider;

  public UserInfoModelProvidesFactory(UserInfoModule module,
      a_2<UserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static UserInfoModelProvidesFactory create(UserInfoModule module,
      a_2<UserInfoModel> modelProvider) {
    return new UserInfoModelProvidesFactory(module, modelProvider);
  }

  public static UserInfoModelContract provideFromProvider(UserInfoModule module,
      a_2<UserInfoModel> modelProvider) {
    // Makes one provider call per get(). The result then reaches d_2.b with the non-null binding
    // message.
    return d_2.b(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserInfoModelContract provideWithModel(UserInfoModule module,
                        UserInfoModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserInfoModelContract get() {
    return provideFromProvider(module, modelProvider);
  }
}
