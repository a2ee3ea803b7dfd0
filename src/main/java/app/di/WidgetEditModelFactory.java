package app.di;

import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditContract;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the WidgetEditContract.Model that WidgetEditModule.adaptModel makes of the
 * WidgetEditModel.
 */
public final class WidgetEditModelFactory implements Factory<WidgetEditContract.Model> {
  private final WidgetEditModule module;

  private final Provider<WidgetEditModel> modelProvider;

  public WidgetEditModelFactory(WidgetEditModule module, Provider<WidgetEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static WidgetEditModelFactory create(WidgetEditModule module, Provider<WidgetEditModel> modelProvider) {
    return new WidgetEditModelFactory(module, modelProvider);
  }

  public static WidgetEditContract.Model provideInstance(WidgetEditModule module, Provider<WidgetEditModel> modelProvider) {
    return Preconditions.checkNotNull(module.adaptModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WidgetEditContract.Model get() {
    return provideInstance(module, modelProvider);
  }
}
