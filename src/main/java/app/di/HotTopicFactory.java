/*
 * Creates a HotTopicRepository for each get by taking a HotTopicModel from modelProvider and
 * passing it to HotTopicModule.bindModel, which returns it untouched. Only a null from the
 * provider can trip the null check.
 */
package app.di;

import com.android.theme.xiu.app.hottopic.HotTopicModel;
import app.hottopic.HotTopicRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HotTopicFactory implements Factory<HotTopicRepository> {
  private final HotTopicModule module;

  private final Provider<HotTopicModel> modelProvider;

  public HotTopicFactory(HotTopicModule module, Provider<HotTopicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static HotTopicFactory create(HotTopicModule module,
      Provider<HotTopicModel> modelProvider) {
    return new HotTopicFactory(module, modelProvider);
  }

  /**
   * Resolves the provider once per call, then defers to provideInstance, which also serves callers
   * that already hold a model.
   */
  public static HotTopicRepository provideFromProvider(HotTopicModule module,
      Provider<HotTopicModel> modelProvider) {
    return provideInstance(module, modelProvider.get());
  }

  public static HotTopicRepository provideInstance(HotTopicModule module, HotTopicModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HotTopicRepository get() {
    return provideFromProvider(module, modelProvider);
  }
}
