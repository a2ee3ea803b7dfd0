/*
 * Produces an AiStyleProduceModelContract on demand: get() pulls an AiStyleProduceModel from the
 * injected provider, passes it through the module's adaptModel and rejects a null result. The
 * static create and provide methods let callers build the factory, or run the same steps without
 * an instance.
 */
package app.di;

import com.android.theme.xiu.app.aidraw.stytleproduce.AiStyleProduceModel;
import aistyleproduce.AiStyleProduceModelContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AiStyleProduceProvideFactory implements Factory<AiStyleProduceModelContract> {
  private final AiStyleProduceModule module;

  private final Provider<AiStyleProduceModel> provider;

  public AiStyleProduceProvideFactory(AiStyleProduceModule module, Provider<AiStyleProduceModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AiStyleProduceModelContract get() {
    return provideFromProvider(module, provider);
  }

  public static AiStyleProduceProvideFactory create(AiStyleProduceModule module, Provider<AiStyleProduceModel> provider) {
    return new AiStyleProduceProvideFactory(module, provider);
  }

  /**
   * Calls provider.get() once per invocation, so whether each call gets a new model depends on how
   * that provider is bound.
   */
  public static AiStyleProduceModelContract provideFromProvider(AiStyleProduceModule module, Provider<AiStyleProduceModel> provider) {
    return provideChecked(module, provider.get());
  }

  public static AiStyleProduceModelContract provideChecked(AiStyleProduceModule module,
      AiStyleProduceModel model) {
    return Preconditions.checkNotNull(module.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
