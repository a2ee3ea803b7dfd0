package app.di;

import app.contract.TraceLog;
import com.android.theme.xiu.app.account.userinfo.UserInfoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TraceLog as the UserInfoModel from modelProvider, passed unchanged through
 * module.bindModel. Nothing is cached here.
 */
public final class UserInfoModelProvidesFactory implements Factory<TraceLog> {
  private final UserInfoModule module;

  private final Provider<UserInfoModel> modelProvider;

  public UserInfoModelProvidesFactory(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static UserInfoModelProvidesFactory create(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    return new UserInfoModelProvidesFactory(module, modelProvider);
  }

  public static TraceLog provideFromProvider(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    // Makes one provider call per get(). The result then reaches Preconditions.b with the non-null binding
    // message.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TraceLog provideWithModel(UserInfoModule module,
                        UserInfoModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TraceLog get() {
    return provideFromProvider(module, modelProvider);
  }
}
