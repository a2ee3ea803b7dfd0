package app.di;

import com.android.theme.xiu.app.festivalavatar.FestivalAvatarFragmentModel;

import festivalavatar.TemplateModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies TemplateModel2: the FestivalAvatarFragmentModel from the provider, returned unchanged by
 * FestivalAvatarModule.asContract.
 */
public final class FestivalAvatarModelFactory implements Factory<TemplateModel2> {
  private final FestivalAvatarModule module;

  private final Provider<FestivalAvatarFragmentModel> modelProvider;

  public FestivalAvatarModelFactory(FestivalAvatarModule module, Provider<FestivalAvatarFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static FestivalAvatarModelFactory create(FestivalAvatarModule module, Provider<FestivalAvatarFragmentModel> modelProvider) {
    return new FestivalAvatarModelFactory(module, modelProvider);
  }

  public static TemplateModel2 provideChecked(FestivalAvatarModule module, FestivalAvatarFragmentModel model) {
    // A null model throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateModel2 get() {
    return provideChecked(module, modelProvider.get());
  }
}
