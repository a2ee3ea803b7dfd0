/*
 * Wires the wallpaper-editing fragment to its presenter. Builder collects an AppComponent and a
 * DiyWallpaperModule, and build() refuses to go on if either is missing. initialize() then chains
 * the providers: the AppComponent's repository manager feeds the model, the model and module feed
 * the service, the module alone feeds the view, and the service, view and AppComponent error
 * handler feed the presenter. Each provider wrapped in DoubleCheck makes its object on the first
 * get() and returns that same object afterwards, so every fragment injected through one component
 * shares one presenter.
 */
package app.injection;

import app.di.DiyWallpaperModule;
import app.di.DiyWallpaperFactory;
import app.di.HostViewFactory;
import app.wallpaper6.DiyWallpaperModel_Factory;
import app.wallpaper6.DiyWallpaperPresenter_Factory;
import app.wallpaper6.DiyWallpaperService;
import app.wallpaper6.DiyWallpaperView;
import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperFragment;
import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperModel;
import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DiyWallpaperComponent2 implements DiyWallpaperComponent {

  /**
   * Not wrapped in DoubleCheck, so each get() asks the AppComponent again; only the cached model
   * above it limits how often that happens.
   */
  private ConfigurationProvider configurationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<DiyWallpaperModel> diyWallpaperModelProvider;

  private Provider<DiyWallpaperService> diyWallpaperProvider;

  private Provider<DiyWallpaperView> mDiyWallpaperViewProvider;

  private Provider<DiyWallpaperPresenter> mDiyWallpaperPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), after both inputs have been checked.
   */
  private DiyWallpaperComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before the line that passes it to a factory, or that factory
   * would receive null; rxErrorHandlerProvider is set late but still before the presenter line
   * that reads it.
   */
  private void initialize(final Builder builder) {
    this.configurationProvider = new ConfigurationProvider(builder.appComponent);
    this.diyWallpaperModelProvider = DoubleCheck.provider(DiyWallpaperModel_Factory.create(configurationProvider));
    // The service is cached too, so the module's service and the cached model are combined at most
    // once per component.
    this.diyWallpaperProvider = DoubleCheck.provider(DiyWallpaperFactory.create(builder.diyWallpaperModule, diyWallpaperModelProvider));
    this.mDiyWallpaperViewProvider = DoubleCheck.provider(HostViewFactory.create(builder.diyWallpaperModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.mDiyWallpaperPresenterProvider = DoubleCheck.provider(DiyWallpaperPresenter_Factory.create(diyWallpaperProvider, mDiyWallpaperViewProvider, rxErrorHandlerProvider));
  }

  private DiyWallpaperFragment injectDiyWallpaperFragment(DiyWallpaperFragment instance) {
    // Because the presenter provider is DoubleCheck-wrapped, a second fragment injected through
    // this component gets the very object the first one got.
    BaseFragment_MembersInjector.injectMPresenter(instance, mDiyWallpaperPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(DiyWallpaperFragment diyWallpaperFragment) {
    injectDiyWallpaperFragment(diyWallpaperFragment);
  }

  /**
   * If repositoryManager() returns null, get() throws NullPointerException with the given message
   * instead of passing null on.
   */
  private static class ConfigurationProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    /**
     * Only stores the app component, and repositoryManager() is called on every get() rather than here.
     */
    ConfigurationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The presenter factory receives this provider unwrapped, so any get() it makes goes straight
   * back to the AppComponent.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters throw NullPointerException at once on null; calling a setter twice keeps the last
   * value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private DiyWallpaperModule diyWallpaperModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder diyWallpaperModule(DiyWallpaperModule diyWallpaperModule) {
      this.diyWallpaperModule = Preconditions.checkNotNull(diyWallpaperModule);
      return this;
    }

    /**
     * The module is checked before the AppComponent, so when neither is set the
     * IllegalStateException names DiyWallpaperModule.
     */
    public DiyWallpaperComponent build() {
      if (diyWallpaperModule == null) {
        throw new IllegalStateException(DiyWallpaperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DiyWallpaperComponent2(this);
    }
  }
}
