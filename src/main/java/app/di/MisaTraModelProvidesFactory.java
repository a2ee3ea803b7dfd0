package app.di;

import com.android.theme.xiu.app.vote.misatra.MisaTraActivityModel;
import misatra.MisaTraService;
import si.b_2;
import si.d_2;
import ti.a_2;

/**
 * Supplies MisaTraService as the MisaTraActivityModel from modelProvider, passed unchanged
 * through module.bindModel. No value is cached here.
 */
public final class MisaTraModelProvidesFactory implements b_2<MisaTraService> {
  private final MisaTraModule module;

  private final a_2<MisaTraActivityModel> modelProvider;

  public MisaTraModelProvidesFactory(MisaTraModule module,
      a_2<MisaTraActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static MisaTraModelProvidesFactory create(MisaTraModule module,
      a_2<MisaTraActivityModel> modelProvider) {
    return new MisaTraModelProvidesFactory(module, modelProvider);
  }

  public static MisaTraService provideFromProvider(MisaTraModule module,
      a_2<MisaTraActivityModel> modelProvider) {
    // The provider is read once per call, before bindModel. The result then goes to d_2.b with the
    // non-null message.
    return d_2.b(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MisaTraService provideWithModel(MisaTraModule module,
                        MisaTraActivityModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MisaTraService get() {
    return provideFromProvider(module, modelProvider);
  }
}
