/*
 * Builds the presenter for WallpaperMainFragment and injects it through
 * BaseFragment_MembersInjector. A WallpaperMainModule and an AppComponent enter through the
 * builder. The AppComponent's repository manager feeds WallpaperMainModel, and the module turns
 * that model into a WallpaperMainModel2 and also supplies the WallpaperMainView. The presenter
 * combines these with the AppComponent's error handler. Each provider other than the adapters is
 * memoized, so one component instance shares one presenter across the fragments it injects.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.main.WallpaperMainFragment;
import com.android.theme.xiu.app.wallpaper.main.WallpaperMainModel;
import com.android.theme.xiu.app.wallpaper.main.WallpaperMainPresenter;

import app.di.WallpaperMainModelProvidesFactory;
import app.di.WallpaperMainModule;
import app.di.WallpaperMainViewProvidesFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import wallpapermain.WallpaperMainModelFactory;
import wallpapermain.WallpaperMainPresenterFactory;
import wallpapermain.WallpaperMainModel2;
import wallpapermain.WallpaperMainView;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WallpaperMainComponent implements WallpaperMainInjector {
  private Provider<WallpaperMainModel> modelProvider;

  private ConfigProvider configProvider;

  /**
   * Module output derived from modelProvider; this, not the model, is what the presenter receives.
   */
  private Provider<WallpaperMainModel2> helperProvider;

  private Provider<WallpaperMainView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<WallpaperMainPresenter> presenterProvider;

  public static WallpaperMainComponentBuilder builder() {
    return new WallpaperMainComponentBuilder();
  }

  private void initialize(final WallpaperMainComponentBuilder builder) {
    // configProvider is created and assigned inside this expression, so it exists before the model
    // factory captures it.
    this.modelProvider = DoubleCheck.provider(WallpaperMainModelFactory.create(configProvider = new ConfigProvider(builder.appComponent)));
    // Must follow modelProvider, which it captures; assigning it earlier would give the module
    // factory a null provider.
    this.helperProvider =
        DoubleCheck.provider(
            WallpaperMainModelProvidesFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(WallpaperMainViewProvidesFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(WallpaperMainPresenterFactory.create(helperProvider, viewProvider, errorHandlerProvider));
  }

  private WallpaperMainFragment injectFragment(WallpaperMainFragment fragment) {
    // The first call builds the presenter chain; later calls, even for another fragment, get the
    // same presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    return fragment;
  }

  @Override
  public void inject(WallpaperMainFragment instance) {
    injectFragment(instance);
  }

  private WallpaperMainComponent(WallpaperMainComponentBuilder builder) {
    initialize(builder);
  }

  public static final class WallpaperMainComponentBuilder {
    private WallpaperMainModule module;

    private AppComponent appComponent;

    private WallpaperMainComponentBuilder() {}

    public WallpaperMainInjector build() {
      // The setters reject null on their own, so these checks only report a setter that was never
      // called; the module is checked before the AppComponent.
      if (module == null) {
        throw new IllegalStateException(
            WallpaperMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WallpaperMainComponent(this);
    }

    public WallpaperMainComponentBuilder setModule(WallpaperMainModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null throws NullPointerException at once; a repeated call replaces the earlier value.
     */
    public WallpaperMainComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Looks up the repository manager on every get() and rejects null; only the model factory uses
   * it.
   */
  private static class ConfigProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Looks up the error handler on every call with a null check; the presenter factory consumes it.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
