package app.di;

import com.android.theme.xiu.app.wallpaper.special.FestivalColumnsModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import festivalcolumns.FestivalColumnsRepository;

/**
 * Supplies FestivalColumnsRepository: the FestivalColumnsModel from the provider, returned
 * unchanged by FestivalColumnsModule.adaptModel.
 */
public final class FestivalColumnsProvideFactory implements Factory<FestivalColumnsRepository> {
  private final FestivalColumnsModule module;

  private final Provider<FestivalColumnsModel> provider;

  public FestivalColumnsProvideFactory(FestivalColumnsModule module, Provider<FestivalColumnsModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FestivalColumnsRepository get() {
    return provideFromProvider(module, provider);
  }

  public static FestivalColumnsProvideFactory create(FestivalColumnsModule module, Provider<FestivalColumnsModel> provider) {
    return new FestivalColumnsProvideFactory(module, provider);
  }

  public static FestivalColumnsRepository provideFromProvider(FestivalColumnsModule module, Provider<FestivalColumnsModel> provider) {
    // The provider is consulted on every call, before adaptModel. Nothing is cached here.
    return provideChecked(module, provider.get());
  }

  public static FestivalColumnsRepository provideChecked(FestivalColumnsModule module, FestivalColumnsModel model) {
    // Because adaptModel passes null through, a null model throws NullPointerException here.
    return Preconditions.checkNotNull(module.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
