/*
 * Wires the theme main fragment to its presenter. Builder takes a ThemeMainModule and an
 * AppComponent. initialize() feeds the AppComponent's repository manager into a cached
 * ThemeMainModel and lets the module turn that into the ThemeMainContract.Model. The module also
 * supplies the ThemeMainContract.View. The contract model, view and the AppComponent's
 * RxErrorHandler then build a cached presenter. inject() stores that presenter on the fragment, so
 * all fragments injected through one component share it.
 */
package app.injection;

import app.di.ThemeMainModelFactory;
import app.di.ThemeMainModule;
import app.di.ThemeMainViewFactory;
import com.android.theme.xiu.app.themewidget.theme.main.ThemeMainContract;
import com.android.theme.xiu.app.themewidget.theme.main.ThemeMainFragment;
import com.android.theme.xiu.app.themewidget.theme.main.ThemeMainModel;
import com.android.theme.xiu.app.themewidget.theme.main.ThemeMainModel_Factory;
import com.android.theme.xiu.app.themewidget.theme.main.ThemeMainPresenter;
import com.android.theme.xiu.app.themewidget.theme.main.ThemeMainPresenter_Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeMainComponent2 implements ThemeMainComponent {
  /**
   * Unwrapped adapter, so each get() reads the repository manager from the AppComponent again.
   */
  private ConfigurationProvider configurationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<ThemeMainModel> themeMainModelProvider;

  /**
   * The contract-typed model, made by the module from the cached ThemeMainModel.
   */
  private Provider<ThemeMainContract.Model> provideThemeMainModelProvider;

  /**
   * Comes from the module alone; the AppComponent plays no part in the view.
   */
  private Provider<ThemeMainContract.View> provideThemeMainViewProvider;

  private Provider<ThemeMainPresenter> themeMainPresenterProvider;

  /**
   * Private, so the only route in is Builder.build(), which has verified both inputs.
   */
  private ThemeMainComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the line that hands it to a factory; moving a line up would
   * pass null into that factory.
   */
  private void initialize(final Builder builder) {
    this.configurationProvider = new ConfigurationProvider(builder.appComponent);
    this.themeMainModelProvider = DoubleCheck.provider(ThemeMainModel_Factory.create(configurationProvider));
    this.provideThemeMainModelProvider = DoubleCheck.provider(ThemeMainModelFactory.create(builder.themeMainModule, themeMainModelProvider));
    this.provideThemeMainViewProvider = DoubleCheck.provider(ThemeMainViewFactory.create(builder.themeMainModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Cached, so the first get() creates the presenter and every later get() on this component
    // returns it.
    this.themeMainPresenterProvider = DoubleCheck.provider(ThemeMainPresenter_Factory.create(provideThemeMainModelProvider, provideThemeMainViewProvider, rxErrorHandlerProvider));
  }

  private ThemeMainFragment injectThemeMainFragment(ThemeMainFragment instance) {
    // Because of that caching, injecting two fragments through one component gives both the same
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, themeMainPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ThemeMainFragment fragment) {
    injectThemeMainFragment(fragment);
  }

  /**
   * Passed to the presenter factory without DoubleCheck, so any get() it makes reaches the
   * AppComponent directly.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    /**
     * Keeps the app component, and rxErrorHandler() is called at each get().
     */
    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public RxErrorHandler get() {
      // A null handler from the AppComponent turns into a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigurationProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ConfigurationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public IRepositoryManager get() {
      // Throws NullPointerException with the message if repositoryManager() returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters throw NullPointerException at once on null; calling one twice keeps the second value.
   */
  public static final class Builder {
    private ThemeMainModule themeMainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder themeMainModule(ThemeMainModule themeMainModule) {
      this.themeMainModule = Preconditions.checkNotNull(themeMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ThemeMainComponent build() {
      // The module is checked first, so when both are unset the IllegalStateException names
      // ThemeMainModule.
      if (themeMainModule == null) {
        throw new IllegalStateException(ThemeMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ThemeMainComponent2(this);
    }
  }
}
