package app.di;

import com.android.theme.xiu.app.vote.misatra.MisaTraActivityModel;
import misatra.MisaTraService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies MisaTraService as the MisaTraActivityModel from modelProvider, passed unchanged
 * through module.bindModel. No value is cached here.
 */
public final class MisaTraModelProvidesFactory implements Factory<MisaTraService> {
  private final MisaTraModule module;

  private final Provider<MisaTraActivityModel> modelProvider;

  public MisaTraModelProvidesFactory(MisaTraModule module,
      Provider<MisaTraActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static MisaTraModelProvidesFactory create(MisaTraModule module,
      Provider<MisaTraActivityModel> modelProvider) {
    return new MisaTraModelProvidesFactory(module, modelProvider);
  }

  public static MisaTraService provideFromProvider(MisaTraModule module,
      Provider<MisaTraActivityModel> modelProvider) {
    // The provider is read once per call, before bindModel. The result then goes to Preconditions.b with the
    // non-null message.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MisaTraService provideWithModel(MisaTraModule module,
                        MisaTraActivityModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MisaTraService get() {
    return provideFromProvider(module, modelProvider);
  }
}
