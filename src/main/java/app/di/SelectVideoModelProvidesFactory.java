package app.di;

import com.android.theme.xiu.app.localfile.videoselect.SelectVideoModel;
import si.b_2;
import si.d_2;
import ti.a_2;
import videoselect.VideoSelectModelContract;

/**
 * Supplies VideoSelectModelContract by applying module.asContract to a model taken from
 * modelProvider. No value is cached, so each get() asks the provider again.
 */
public final class SelectVideoModelProvidesFactory implements b_2<VideoSelectModelContract> {
  private final SelectVideoModule module;

  private final a_2<SelectVideoModel> modelProvider;

  public SelectVideoModelProvidesFactory(SelectVideoModule module,
      a_2<SelectVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SelectVideoModelProvidesFactory create(SelectVideoModule module,
      a_2<SelectVideoModel> modelProvider) {
    return new SelectVideoModelProvidesFactory(module, modelProvider);
  }

  public static VideoSelectModelContract provideFromProvider(SelectVideoModule module,
      a_2<SelectVideoModel> modelProvider) {
    return d_2.b(module.asContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same path as provideFromProvider for a model already in hand, so keep both in step.
   */
  public static VideoSelectModelContract provideWithModel(SelectVideoModule module,
                        SelectVideoModel model) {
    return d_2.b(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoSelectModelContract get() {
    return provideFromProvider(module, modelProvider);
  }
}
