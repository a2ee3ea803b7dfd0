/*
 * Supplies SkinListModel2 by pulling a SkinListActivityModel from modelProvider and passing it
 * through SkinListActivityModule.bindModel, which returns the same object. get() calls
 * provideFromProvider each time and stores nothing, so modelProvider decides whether instances are
 * shared. A null result makes Preconditions.checkNotNull throw NullPointerException with the
 * binding message.
 */
package app.di;

import com.android.theme.xiu.app.setskin.list.skinactivity.SkinListActivityModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import skinlist.SkinListModel2;
import javax.inject.Provider;

public final class SkinListModelProvidesFactory implements Factory<SkinListModel2> {
  private final SkinListActivityModule module;

  private final Provider<SkinListActivityModel> modelProvider;

  public SkinListModelProvidesFactory(SkinListActivityModule module,
      Provider<SkinListActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SkinListModelProvidesFactory create(SkinListActivityModule module,
      Provider<SkinListActivityModel> modelProvider) {
    return new SkinListModelProvidesFactory(module, modelProvider);
  }

  public static SkinListModel2 provideFromProvider(SkinListActivityModule module,
      Provider<SkinListActivityModel> modelProvider) {
    // A null module or modelProvider fails here with NullPointerException before the null check
    // runs.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same path as provideFromProvider for a model already in hand, ending at Preconditions.b with
   * the non-null message.
   */
  public static SkinListModel2 provideWithModel(SkinListActivityModule module,
                        SkinListActivityModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SkinListModel2 get() {
    return provideFromProvider(module, modelProvider);
  }
}
