package app.di;

import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitContract;
import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitModel;
import si.b_2;
import si.d_2;
import ti.a_2;

/**
 * Supplies WidgetSuitContract.Model as the WidgetSuitModel from modelProvider, which
 * module.bindModel returns unchanged. Nothing is cached, so every get() asks the provider again.
 */
public final class WidgetSuitModelProvidesFactory implements b_2<WidgetSuitContract.Model> {
  private final WidgetSuitModule module;

  private final a_2<WidgetSuitModel> modelProvider;

  public WidgetSuitModelProvidesFactory(WidgetSuitModule module,
      a_2<WidgetSuitModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Keeps both references as given, without null checks.
   */
  public static WidgetSuitModelProvidesFactory create(WidgetSuitModule module,
      a_2<WidgetSuitModel> modelProvider) {
    return new WidgetSuitModelProvidesFactory(module, modelProvider);
  }

  public static WidgetSuitContract.Model provideFromProvider(WidgetSuitModule module,
      a_2<WidgetSuitModel> modelProvider) {
    // The result goes to d_2.b with the non-null binding message.
    return d_2.b(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WidgetSuitContract.Model provideWithModel(WidgetSuitModule module,
                        WidgetSuitModel model) {
    return d_2.b(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WidgetSuitContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }
}
