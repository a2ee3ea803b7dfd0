/*
 * Builds an IAiWaitingModel on demand: get calls provideFromProvider, which pulls one
 * AiWaitingModel from modelProvider and passes it to provideInstance. Because bindModel returns
 * its argument unchanged, the result is that same object. A null from the provider ends in a
 * NullPointerException.
 */
package app.di;

import aidraw.IAiWaitingModel;
import com.android.theme.xiu.app.aidraw.wait.AiWaitingModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies IAiWaitingModel as the AiWaitingModel from modelProvider, with its type widened
 * by AiWaitingModule.bindModel.
 */
public final class AiWaitingFactory implements Factory<IAiWaitingModel> {
  private final AiWaitingModule module;

  /**
   * Queried anew on every get call, since this factory keeps no instance of its own.
   */
  private final Provider<AiWaitingModel> modelProvider;

  public AiWaitingFactory(AiWaitingModule module, Provider<AiWaitingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static AiWaitingFactory create(AiWaitingModule module,
      Provider<AiWaitingModel> modelProvider) {
    return new AiWaitingFactory(module, modelProvider);
  }

  public static IAiWaitingModel provideFromProvider(AiWaitingModule module,
      Provider<AiWaitingModel> modelProvider) {
    return provideInstance(module, modelProvider.get());
  }

  /**
   * Needs no Provider when the model is already at hand, and it applies the same null check.
   */
  public static IAiWaitingModel provideInstance(AiWaitingModule module,
      AiWaitingModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IAiWaitingModel get() {
    return provideFromProvider(module, modelProvider);
  }
}
