package app.di;

import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailContract;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeDetailModelFactory implements Factory<ThemeDetailContract.Model> {
  private final ThemeDetailModule module;
  /**
   * Held instead of a model, so a lookup happens on each request.
   */
  private final Provider<ThemeDetailModel> modelProvider;

  public ThemeDetailModelFactory(ThemeDetailModule module,
      Provider<ThemeDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ThemeDetailContract.Model get() {
    return provide(module, modelProvider);
  }

  public static ThemeDetailModelFactory create(ThemeDetailModule module,
      Provider<ThemeDetailModel> modelProvider) {
    return new ThemeDetailModelFactory(module, modelProvider);
  }

  public static ThemeDetailContract.Model provide(ThemeDetailModule instance,
      Provider<ThemeDetailModel> modelProvider) {
    // The provider is called once per invocation.
    return provideNonNull(instance, modelProvider.get());
  }

  public static ThemeDetailContract.Model provideNonNull(ThemeDetailModule instance,
      ThemeDetailModel model) {
    // checkNotNull throws a NullPointerException with this message on null, so a
    // ThemeDetailContract.Model from this factory is never null.
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
