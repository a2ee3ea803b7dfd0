package app.di;

import festivalavatar.TemplateModel2;
import com.android.theme.xiu.app.festivalavatar.FestivalAvatarFragmentModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TemplateModel2 by passing the provider's FestivalAvatarFragmentModel through
 * FestivalAvatarModule.asContract.
 */
public final class FestivalAvatarModelProvidesFactory implements Factory<TemplateModel2> {
  private final FestivalAvatarModule module;
  private final Provider<FestivalAvatarFragmentModel> modelProvider;

  public FestivalAvatarModelProvidesFactory(FestivalAvatarModule module,
      Provider<FestivalAvatarFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static FestivalAvatarModelProvidesFactory create(FestivalAvatarModule module,
      Provider<FestivalAvatarFragmentModel> modelProvider) {
    return new FestivalAvatarModelProvidesFactory(module, modelProvider);
  }

  public static TemplateModel2 provide(FestivalAvatarModule instance,
      Provider<FestivalAvatarFragmentModel> modelProvider) {
    // The provider is asked once per call. asContract returns its argument as is, so the result is
    // exactly the provider's object.
    return proxyPresentationBinding(instance, modelProvider.get());
  }

  /**
   * Proxies {@link FestivalAvatarModule#asContract(FestivalAvatarFragmentModel)}.
   */
  public static TemplateModel2 proxyPresentationBinding(FestivalAvatarModule instance,
      FestivalAvatarFragmentModel delegate) {
    // A null model from the provider passes through asContract unchanged and fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.asContract(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateModel2 get() {
    return provide(module, modelProvider);
  }
}
