package app.di;

import com.android.theme.xiu.aidraw.AiWaitingModelContract;
import com.android.theme.xiu.app.aidraw.wait.AiWaitingModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AiWaitingModelContract as the AiWaitingModel from modelProvider, with its type widened
 * by AiWaitingModule.bindModel.
 */
public final class AiWaitingFactory implements Factory<AiWaitingModelContract> {
  private final AiWaitingModule module;

  private final Provider<AiWaitingModel> modelProvider;

  public AiWaitingFactory(AiWaitingModule module, Provider<AiWaitingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static AiWaitingFactory create(AiWaitingModule module,
      Provider<AiWaitingModel> modelProvider) {
    return new AiWaitingFactory(module, modelProvider);
  }

  public static AiWaitingModelContract provideFromProvider(AiWaitingModule module,
      Provider<AiWaitingModel> modelProvider) {
    // The provider is asked on every call, and no instance is kept here.
    return provideInstance(module, modelProvider.get());
  }

  public static AiWaitingModelContract provideInstance(AiWaitingModule module,
      AiWaitingModel model) {
    // bindModel returns its argument, so this throws only when the provider yielded null.
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AiWaitingModelContract get() {
    return provideFromProvider(module, modelProvider);
  }
}
