package app.di;

import aistyle.AiStyleModel;
import com.android.theme.xiu.app.aidraw.style.AiStyleHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AiStyleModelFactory implements Factory<AiStyleModel> {
  private final AiStyleModule module;
  /**
   * Not called until get() or provide runs.
   */
  private final Provider<AiStyleHomeModel> modelProvider;

  public AiStyleModelFactory(AiStyleModule module, Provider<AiStyleHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AiStyleModel get() {
    // Delegates to the static form so both paths share one null check.
    return provide(module, modelProvider);
  }

  public static AiStyleModelFactory create(AiStyleModule module,
      Provider<AiStyleHomeModel> modelProvider) {
    return new AiStyleModelFactory(module, modelProvider);
  }

  public static AiStyleModel provide(AiStyleModule instance,
      Provider<AiStyleHomeModel> modelProvider) {
    // One provider lookup per call; the result goes unchanged into provideNonNull.
    return provideNonNull(instance, modelProvider.get());
  }

  public static AiStyleModel provideNonNull(AiStyleModule instance, AiStyleHomeModel model) {
    // A null here raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
