/*
 * Produces a WidgetEditContract.Model for each get by pulling a WidgetEditModel from modelProvider
 * and passing it to WidgetEditModule.adaptModel, whose result is null-checked before it is
 * returned. Nothing is kept between calls, so each get consults the provider again.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditContract;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WidgetEditFactory implements Factory<WidgetEditContract.Model> {
  private final WidgetEditModule module;

  private final Provider<WidgetEditModel> modelProvider;

  public WidgetEditFactory(WidgetEditModule module, Provider<WidgetEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static WidgetEditFactory create(WidgetEditModule module,
      Provider<WidgetEditModel> modelProvider) {
    return new WidgetEditFactory(module, modelProvider);
  }

  public static WidgetEditContract.Model provideFromProvider(WidgetEditModule module,
      Provider<WidgetEditModel> modelProvider) {
    return provideInstance(module, modelProvider.get());
  }

  public static WidgetEditContract.Model provideInstance(WidgetEditModule module,
      WidgetEditModel model) {
    return Preconditions.checkNotNull(module.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WidgetEditContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }
}
