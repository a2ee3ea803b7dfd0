/*
 * Produces WidgetMainContract.Model: get() takes a WidgetMainModel from modelProvider and returns
 * it through WidgetMainModule.asContract, which passes the same object back. The result is
 * therefore the provider's model itself, and the not-null check throws NullPointerException only
 * if the provider returns null. The static provide and proxyPresentationBinding carry the whole
 * path without a factory instance.
 */
package app.di;

import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainContract;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WidgetMainModelFactory implements Factory<WidgetMainContract.Model> {
  private final WidgetMainModule module;
  private final Provider<WidgetMainModel> modelProvider;

  public WidgetMainModelFactory(WidgetMainModule module,
      Provider<WidgetMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static WidgetMainModelFactory create(WidgetMainModule module,
      Provider<WidgetMainModel> modelProvider) {
    return new WidgetMainModelFactory(module, modelProvider);
  }

  public static WidgetMainContract.Model provide(WidgetMainModule instance,
      Provider<WidgetMainModel> modelProvider) {
    // The model is requested anew on each call; the factory itself keeps no model between calls.
    return proxyPresentationBinding(instance, modelProvider.get());
  }

  /**
   * Proxies {@link WidgetMainModule#asContract(WidgetMainModel)}.
   */
  public static WidgetMainContract.Model proxyPresentationBinding(WidgetMainModule instance,
      WidgetMainModel delegate) {
    return Preconditions.checkNotNull(instance.asContract(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WidgetMainContract.Model get() {
    return provide(module, modelProvider);
  }
}
