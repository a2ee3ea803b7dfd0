/*
 * Prepares the presenter of a WallpaperFunnyListFragment from an AppComponent and a
 * WallpaperFunnyModule, and the Builder checks that both are set. initialize creates uncached
 * bridges for the repository manager, Gson, Application and RxErrorHandler, and feeds the first
 * three into a cached WallpaperFunnyListModel. The module derives a WallpaperFunnyModel from that
 * model and makes a WallpaperFunnyView. These build the WallpaperFunnyListPresenter with the error
 * handler, and inject stores it on the fragment.
 */
package app.injection;

import android.app.Application;
import app.di.ThemeWidgetViewFactory;
import app.di.WallpaperFunnyFactory;
import app.di.WallpaperFunnyModule;
import app.wallpaper2.WallpaperFunnyListModelFactory;
import app.wallpaper2.WallpaperFunnyListPresenterFactory;
import app.wallpaper2.WallpaperFunnyModel;
import app.wallpaper2.WallpaperFunnyView;
import com.android.theme.xiu.app.wallpaper.recommend.WallpaperFunnyListFragment;
import com.android.theme.xiu.app.wallpaper.recommend.WallpaperFunnyListModel;
import com.android.theme.xiu.app.wallpaper.recommend.WallpaperFunnyListPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;

public final class WallpaperFunnyListComponent implements WallpaperFunnyListInjector {
  private Provider<WallpaperFunnyListModel> modelProvider;

  /**
   * Comes from WallpaperFunnyFactory using the module and the list model, so modelProvider must be
   * assigned first.
   */
  private Provider<WallpaperFunnyModel> repositoryProvider;

  /**
   * Made by ThemeWidgetViewFactory from the module alone, without the model.
   */
  private Provider<WallpaperFunnyView> serviceProvider;

  private AppManagerProvider appProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<WallpaperFunnyListPresenter> presenterProvider;

  private WallpaperFunnyListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider references it receives, so every provider must be assigned
   * before it is passed on; swapping the model and repository steps would hand
   * WallpaperFunnyFactory a null modelProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These three bridges are created without DoubleCheck, so each get() goes back to the
    // AppComponent.
    this.appProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Wrapping in DoubleCheck caches the model: the first get() builds it from the three bridges
    // and later calls return that object.
    this.modelProvider =
        DoubleCheck.provider(
            WallpaperFunnyListModelFactory.create(appProvider, gsonProvider, applicationProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            WallpaperFunnyFactory.create(builder.wallpaperFunnyModule, modelProvider));
    this.serviceProvider =
        DoubleCheck.provider(ThemeWidgetViewFactory.create(builder.wallpaperFunnyModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            WallpaperFunnyListPresenterFactory.create(
                repositoryProvider, serviceProvider, errorHandlerProvider));
  }

  /**
   * presenterProvider caches, so injecting two fragments with one component gives both the same
   * presenter.
   */
  private WallpaperFunnyListFragment injectFragment(WallpaperFunnyListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(WallpaperFunnyListFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private WallpaperFunnyModule wallpaperFunnyModule;

    private Builder() {}
    
    /**
     * The module check runs first; with neither value set, the exception names
     * WallpaperFunnyModule.
     */
    public WallpaperFunnyListInjector build() {
      if (wallpaperFunnyModule == null) {
        throw new IllegalStateException(WallpaperFunnyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WallpaperFunnyListComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder wallpaperFunnyModule(WallpaperFunnyModule wallpaperFunnyModule) {
      // Null is refused with NullPointerException, so build()'s null test only catches a setter
      // that was never called.
      this.wallpaperFunnyModule = Preconditions.checkNotNull(wallpaperFunnyModule);
      return this;
    }
  }

  /**
   * Repository manager bridge: reads appComponent.repositoryManager() on each get() and fails with
   * NullPointerException if it returns null.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson bridge with the same uncached, null-rejecting behaviour.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application bridge: calls application() on every get() and rejects a null result.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
