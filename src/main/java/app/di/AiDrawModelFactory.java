/*
 * Supplies Dagger with the AiDraw home model typed as AiDrawHomeContract. get() routes through
 * provide, which pulls one AiDrawHomeModel from the provider, and then through provideNonNull,
 * which passes it to the module's bindModel and rejects a null result.
 */
package app.di;

import aidraw.AiDrawHomeContract;
import com.android.theme.xiu.app.aidraw.draw.AiDrawHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AiDrawModelFactory implements Factory<AiDrawHomeContract> {
  private final AiDrawHomeModule module;
  /**
   * Resolved on each provide call, not at construction, so the model is fetched only when a value
   * is requested.
   */
  private final Provider<AiDrawHomeModel> modelProvider;

  public AiDrawModelFactory(AiDrawHomeModule module, Provider<AiDrawHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AiDrawHomeContract get() {
    return provide(module, modelProvider);
  }

  public static AiDrawModelFactory create(AiDrawHomeModule module,
      Provider<AiDrawHomeModel> modelProvider) {
    return new AiDrawModelFactory(module, modelProvider);
  }

  public static AiDrawHomeContract provide(AiDrawHomeModule instance,
      Provider<AiDrawHomeModel> modelProvider) {
    // Exactly one modelProvider.get() happens per call.
    return provideNonNull(instance, modelProvider.get());
  }

  public static AiDrawHomeContract provideNonNull(AiDrawHomeModule instance, AiDrawHomeModel model) {
    // checkNotNull throws a NullPointerException with this message when bindModel yields null, so
    // a null model fails here and never reaches the caller.
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
