package app.di;

import com.android.theme.xiu.app.hotrank.list.HotRankListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hotrank.HotRankListDataSource;
import javax.inject.Provider;

public final class HotRankListFactory implements Factory<HotRankListDataSource> {
  private final HotRankListModule module;
  /**
   * Looked up lazily; the factory holds the provider, not a model.
   */
  private final Provider<HotRankListModel> modelProvider;

  public HotRankListFactory(HotRankListModule module, Provider<HotRankListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HotRankListDataSource get() {
    return provide(module, modelProvider);
  }

  public static HotRankListFactory create(HotRankListModule module,
      Provider<HotRankListModel> modelProvider) {
    return new HotRankListFactory(module, modelProvider);
  }

  public static HotRankListDataSource provide(HotRankListModule instance,
      Provider<HotRankListModel> modelProvider) {
    // Exactly one modelProvider.get() per call, with no caching in this class.
    return provideNonNull(instance, modelProvider.get());
  }

  public static HotRankListDataSource provideNonNull(HotRankListModule instance,
      HotRankListModel model) {
    // checkNotNull throws a NullPointerException carrying this message on a null result.
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
