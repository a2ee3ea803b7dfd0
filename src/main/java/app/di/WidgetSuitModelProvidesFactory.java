/*
 * Supplies WidgetSuitContract.Model by fetching a WidgetSuitModel from modelProvider and returning
 * it through WidgetSuitModule.bindModel, which passes it back unchanged. get() calls
 * provideFromProvider once per request with no caching, so sharing is up to modelProvider.
 * provideWithModel does the same for a given model. Preconditions.checkNotNull throws
 * NullPointerException with the binding message on a null result.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitContract;
import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WidgetSuitModelProvidesFactory implements Factory<WidgetSuitContract.Model> {
  private final WidgetSuitModule module;

  private final Provider<WidgetSuitModel> modelProvider;

  public WidgetSuitModelProvidesFactory(WidgetSuitModule module,
      Provider<WidgetSuitModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static WidgetSuitModelProvidesFactory create(WidgetSuitModule module,
      Provider<WidgetSuitModel> modelProvider) {
    return new WidgetSuitModelProvidesFactory(module, modelProvider);
  }

  public static WidgetSuitContract.Model provideFromProvider(WidgetSuitModule module,
      Provider<WidgetSuitModel> modelProvider) {
    // The result goes to Preconditions.b with the non-null binding message.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does not touch modelProvider, so it needs only the module and the model.
   */
  public static WidgetSuitContract.Model provideWithModel(WidgetSuitModule module,
                        WidgetSuitModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WidgetSuitContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }
}
