package app.di;

import com.android.theme.xiu.app.setskin.list.skinactivity.SkinListActivityModel;
import si.b_2;
import si.d_2;
import skinlist.SkinListModel2;
import ti.a_2;

/**
 * Supplies SkinListModel2 as the SkinListActivityModel from modelProvider, which module.bindModel
 * returns unchanged. Nothing is cached, so get() asks the provider each time.
 */
public final class SkinListModelProvidesFactory implements b_2<SkinListModel2> {
  private final SkinListActivityModule module;

  private final a_2<SkinListActivityModel> modelProvider;

  public SkinListModelProvidesFactory(SkinListActivityModule module,
      a_2<SkinListActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SkinListModelProvidesFactory create(SkinListActivityModule module,
      a_2<SkinListActivityModel> modelProvider) {
    return new SkinListModelProvidesFactory(module, modelProvider);
  }

  public static SkinListModel2 provideFromProvider(SkinListActivityModule module,
      a_2<SkinListActivityModel> modelProvider) {
    return d_2.b(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same path as provideFromProvider for a model already in hand, ending at d_2.b with
   * the non-null message.
   */
  public static SkinListModel2 provideWithModel(SkinListActivityModule module,
                        SkinListActivityModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SkinListModel2 get() {
    return provideFromProvider(module, modelProvider);
  }
}
