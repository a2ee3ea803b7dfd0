package app.di;

import com.android.theme.xiu.app.wallpaper.special.AlnoRoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import alnoro.AlnoRoRepository;

/**
 * Supplies AlnoRoRepository: the AlnoRoModel from the provider, returned
 * unchanged by AlnoRoModule.adaptModel.
 */
public final class AlnoRoProvideFactory implements Factory<AlnoRoRepository> {
  private final AlnoRoModule module;

  private final Provider<AlnoRoModel> provider;

  public AlnoRoProvideFactory(AlnoRoModule module, Provider<AlnoRoModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AlnoRoRepository get() {
    return provideFromProvider(module, provider);
  }

  public static AlnoRoProvideFactory create(AlnoRoModule module, Provider<AlnoRoModel> provider) {
    return new AlnoRoProvideFactory(module, provider);
  }

  public static AlnoRoRepository provideFromProvider(AlnoRoModule module, Provider<AlnoRoModel> provider) {
    // The provider is consulted on every call, before adaptModel. Nothing is cached here.
    return provideChecked(module, provider.get());
  }

  public static AlnoRoRepository provideChecked(AlnoRoModule module, AlnoRoModel model) {
    // Because adaptModel passes null through, a null model throws NullPointerException here.
    return Preconditions.checkNotNull(module.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
