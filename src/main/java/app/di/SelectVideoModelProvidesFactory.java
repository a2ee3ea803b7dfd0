/*
 * Supplies VideoSelectModelContract from a SelectVideoModel. provideFromProvider fetches the model
 * from modelProvider and passes it to SelectVideoModule.asContract, and get() simply calls it.
 * provideWithModel runs the same asContract step on a model the caller supplies. Either way the
 * result goes through Preconditions.checkNotNull, which throws NullPointerException with the
 * binding message on null.
 */
package app.di;

import com.android.theme.xiu.app.localfile.videoselect.SelectVideoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import videoselect.VideoSelectModelContract;

public final class SelectVideoModelProvidesFactory implements Factory<VideoSelectModelContract> {
  private final SelectVideoModule module;

  private final Provider<SelectVideoModel> modelProvider;

  public SelectVideoModelProvidesFactory(SelectVideoModule module,
      Provider<SelectVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SelectVideoModelProvidesFactory create(SelectVideoModule module,
      Provider<SelectVideoModel> modelProvider) {
    return new SelectVideoModelProvidesFactory(module, modelProvider);
  }

  public static VideoSelectModelContract provideFromProvider(SelectVideoModule module,
      Provider<SelectVideoModel> modelProvider) {
    // The provider is asked once per call, so repeated get() calls may return different models.
    return Preconditions.checkNotNull(module.asContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoSelectModelContract provideWithModel(SelectVideoModule module,
                        SelectVideoModel model) {
    return Preconditions.checkNotNull(module.asContract(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoSelectModelContract get() {
    return provideFromProvider(module, modelProvider);
  }
}
