/*
 * Supplies a FoundHomeApi: get() draws a FoundHomeModel from the provider,
 * FoundHomeModule.adaptModel returns it as FoundHomeApi, and provideChecked throws a
 * NullPointerException if the result is null.
 */
package app.di;

import app.foundhome.FoundHomeApi;
import com.android.theme.xiu.app.found.FoundHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FoundHomeProvideFactory implements Factory<FoundHomeApi> {
  private final FoundHomeModule module;

  private final Provider<FoundHomeModel> provider;

  public FoundHomeProvideFactory(FoundHomeModule module, Provider<FoundHomeModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FoundHomeApi get() {
    return provideFromProvider(module, provider);
  }

  public static FoundHomeProvideFactory create(FoundHomeModule module, Provider<FoundHomeModel> provider) {
    return new FoundHomeProvideFactory(module, provider);
  }

  public static FoundHomeApi provideFromProvider(FoundHomeModule module, Provider<FoundHomeModel> provider) {
    return provideChecked(module, provider.get());
  }

  /**
   * Because adaptModel returns its argument as is, this check fails only when the model passed in
   * is null.
   */
  public static FoundHomeApi provideChecked(FoundHomeModule module, FoundHomeModel model) {
    return Preconditions.checkNotNull(module.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
