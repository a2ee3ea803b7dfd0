package app.di;

import com.android.theme.xiu.app.pet.wallpaper.ValbeVexActivityModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import valbevex.ValbeVexService;

public final class ValbeVexModelFactory implements Factory<ValbeVexService> {
  private final ValbeVexModule module;
  private final Provider<ValbeVexActivityModel> modelProvider;

  public ValbeVexModelFactory(ValbeVexModule module,
      Provider<ValbeVexActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ValbeVexService get() {
    return provide(module, modelProvider);
  }

  public static ValbeVexModelFactory create(ValbeVexModule module,
      Provider<ValbeVexActivityModel> modelProvider) {
    return new ValbeVexModelFactory(module, modelProvider);
  }

  public static ValbeVexService provide(ValbeVexModule instance,
      Provider<ValbeVexActivityModel> modelProvider) {
    // Fetches a model on every call; whether it is new or shared depends on how
    // ValbeVexActivityModel is bound.
    return provideNonNull(instance, modelProvider.get());
  }

  public static ValbeVexService provideNonNull(ValbeVexModule instance,
      ValbeVexActivityModel model) {
    // bindModel returns its argument unchanged, so this throws NullPointerException only when the
    // provider yielded null.
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
