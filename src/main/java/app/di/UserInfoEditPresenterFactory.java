/*
 * Each get() fetches a UserInfoEditModel from modelProvider and returns it as the EditDataHelper,
 * since asContract returns its argument unchanged. The object handed out is therefore the
 * provider's model itself, and the not-null check throws NullPointerException only when the
 * provider yields null. The static provide and proxyPresentationBinding carry the whole path, so
 * it can run without a factory instance.
 */
package app.di;

import com.android.theme.xiu.app.account.edit.UserInfoEditModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import editcontract.EditDataHelper;

/**
 * Supplies EditDataHelper by passing the provider's UserInfoEditModel through
 * UserInfoEditModule.asContract.
 */
public final class UserInfoEditPresenterFactory implements Factory<EditDataHelper> {
  private final UserInfoEditModule module;
  private final Provider<UserInfoEditModel> modelProvider;

  public UserInfoEditPresenterFactory(UserInfoEditModule module,
      Provider<UserInfoEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static UserInfoEditPresenterFactory create(UserInfoEditModule module,
      Provider<UserInfoEditModel> modelProvider) {
    return new UserInfoEditPresenterFactory(module, modelProvider);
  }

  public static EditDataHelper provide(UserInfoEditModule instance,
      Provider<UserInfoEditModel> modelProvider) {
    // The model is fetched here on every call, not at construction, so repeated get() calls share
    // a model only if the provider returns the same one.
    return proxyPresentationBinding(instance, modelProvider.get());
  }

  /**
   * Proxies {@link UserInfoEditModule#asContract(UserInfoEditModel)}.
   */
  public static EditDataHelper proxyPresentationBinding(UserInfoEditModule instance,
      UserInfoEditModel delegate) {
    return Preconditions.checkNotNull(instance.asContract(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EditDataHelper get() {
    return provide(module, modelProvider);
  }
}
