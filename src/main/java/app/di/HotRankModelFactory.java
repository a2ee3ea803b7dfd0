package app.di;

import app.hotlist.HotSearchApi;
import com.android.theme.xiu.app.hotrank.HotRankModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HotRankModelFactory implements Factory<HotSearchApi> {
  private final HotRankModule module;
  private final Provider<HotRankModel> modelProvider;

  public HotRankModelFactory(HotRankModule module, Provider<HotRankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HotSearchApi get() {
    // Goes through the static provide so instance and static callers share one code path.
    return provide(module, modelProvider);
  }

  public static HotRankModelFactory create(HotRankModule module,
      Provider<HotRankModel> modelProvider) {
    return new HotRankModelFactory(module, modelProvider);
  }

  public static HotSearchApi provide(HotRankModule instance,
      Provider<HotRankModel> modelProvider) {
    // One provider lookup happens per call.
    return provideNonNull(instance, modelProvider.get());
  }

  public static HotSearchApi provideNonNull(HotRankModule instance, HotRankModel model) {
    // A null result here throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
