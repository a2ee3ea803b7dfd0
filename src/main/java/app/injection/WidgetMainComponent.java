/*
 * Wires the widget main fragment to its presenter. Builder takes a WidgetMainModule and an
 * AppComponent. initialize() feeds the AppComponent's repository manager into a cached
 * WidgetMainModel and lets the module turn it into the WidgetMainContract.Model. The module also
 * supplies the WidgetMainContract.View, and model, view and the AppComponent's RxErrorHandler form
 * a cached presenter. inject() stores that presenter on the fragment, so every fragment injected
 * through one component shares it.
 */
package app.injection;

import app.di.WidgetMainModule;
import app.di.WidgetMainModelFactory;
import app.di.WidgetMainViewFactory;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainContract;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainFragment;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainModel;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainModel_Factory;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainPresenter;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainPresenter_Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WidgetMainComponent implements WidgetMainFragmentInjector {
  /**
   * Not cached; only the DoubleCheck around the model limits how often the repository manager is
   * requested.
   */
  private ConfigurationProvider configurationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<WidgetMainModel> widgetMainModelProvider;

  /**
   * The contract-typed model, produced by the module from the cached WidgetMainModel.
   */
  private Provider<WidgetMainContract.Model> provideWidgetMainModelProvider;

  /**
   * Taken from the module alone, independent of the AppComponent.
   */
  private Provider<WidgetMainContract.View> provideWidgetMainViewProvider;

  private Provider<WidgetMainPresenter> widgetMainPresenterProvider;

  /**
   * Private, so instances exist only after Builder.build() has checked both inputs.
   */
  private WidgetMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order; any factory given a provider not yet set would
   * receive null.
   */
  private void initialize(final Builder builder) {
    this.configurationProvider = new ConfigurationProvider(builder.appComponent);
    this.widgetMainModelProvider = DoubleCheck.provider(WidgetMainModel_Factory.create(configurationProvider));
    this.provideWidgetMainModelProvider = DoubleCheck.provider(WidgetMainModelFactory.create(builder.widgetMainModule, widgetMainModelProvider));
    this.provideWidgetMainViewProvider = DoubleCheck.provider(WidgetMainViewFactory.create(builder.widgetMainModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Cached, so the presenter is created on the first get() and that same object is returned for
    // the life of this component.
    this.widgetMainPresenterProvider = DoubleCheck.provider(WidgetMainPresenter_Factory.create(provideWidgetMainModelProvider, provideWidgetMainViewProvider, rxErrorHandlerProvider));
  }

  private WidgetMainFragment injectWidgetMainFragment(WidgetMainFragment instance) {
    // Through that caching, injecting two fragments with one component hands both the same
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, widgetMainPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(WidgetMainFragment fragment) {
    injectWidgetMainFragment(fragment);
  }

  /**
   * Passed to the presenter factory unwrapped, so any get() it makes reaches rxErrorHandler()
   * directly.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public RxErrorHandler get() {
      // A null from the AppComponent becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigurationProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    /**
     * Stores the app component only; repositoryManager() is queried on each get().
     */
    ConfigurationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public IRepositoryManager get() {
      // Throws NullPointerException with the message if the AppComponent has no repository
      // manager.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null immediately with NullPointerException; a repeated call keeps the last
   * value.
   */
  public static final class Builder {
    private WidgetMainModule widgetMainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder widgetMainModule(WidgetMainModule widgetMainModule) {
      this.widgetMainModule = Preconditions.checkNotNull(widgetMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WidgetMainFragmentInjector build() {
      // The module is checked first, so with both unset the IllegalStateException names
      // WidgetMainModule.
      if (widgetMainModule == null) {
        throw new IllegalStateException(WidgetMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WidgetMainComponent(this);
    }
  }
}
