/*
 * Provides WidgetHomeContract.Model: each get takes one WidgetHomeModel from modelProvider and
 * passes it through WidgetHomeModule.bindModel, which returns that object untouched, before the
 * null check. The caller therefore receives the provider's own instance under the contract type.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.widget.home.WidgetHomeContract;
import com.android.theme.xiu.app.themewidget.widget.home.WidgetHomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WidgetHomeFactory implements Factory<WidgetHomeContract.Model> {
  private final WidgetHomeModule module;

  /**
   * Resolved on every get, since this factory stores no model; whether gets share one instance is
   * up to the provider.
   */
  private final Provider<WidgetHomeModel> modelProvider;

  public WidgetHomeFactory(WidgetHomeModule module, Provider<WidgetHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static WidgetHomeFactory create(WidgetHomeModule module,
      Provider<WidgetHomeModel> modelProvider) {
    return new WidgetHomeFactory(module, modelProvider);
  }

  public static WidgetHomeContract.Model provideFromProvider(WidgetHomeModule module,
      Provider<WidgetHomeModel> modelProvider) {
    return provideInstance(module, modelProvider.get());
  }

  public static WidgetHomeContract.Model provideInstance(WidgetHomeModule module,
      WidgetHomeModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WidgetHomeContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }
}
