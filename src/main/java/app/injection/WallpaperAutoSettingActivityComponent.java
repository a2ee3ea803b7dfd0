/*
 * Supplies WallpaperAutoSettingActivity with its presenter, using the AppComponent and a
 * WallpaperAutoView given directly to the builder. No module factory is involved. Instead, the
 * view object is wrapped as a provider, the repository manager feeds a cached
 * WallpaperAutoSettingModel, and the model, view and RxErrorHandler go to the presenter factory.
 * The Builder is private and can be reached only through the static builder(), which returns it as
 * the WallpaperAutoSettingComponent.Builder interface.
 */
package app.injection;

import app.wallpaper5.WallpaperAutoSettingModelFactory;
import app.wallpaper5.WallpaperAutoSettingPresenterFactory;
import app.wallpaper5.WallpaperAutoView;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingModel;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WallpaperAutoSettingActivityComponent
    implements WallpaperAutoSettingComponent {
  private Provider<WallpaperAutoSettingModel> modelProvider;

  /**
   * Wraps the builder's view object, so every get() returns that same object rather than making a
   * new one.
   */
  private Provider<WallpaperAutoView> moduleInstance;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<WallpaperAutoSettingPresenter> presenterProvider;

  /**
   * Created first in initialize, because the model factory is built from it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private WallpaperAutoSettingActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the private Builder under its interface type. This is the only way to obtain one.
   */
  public static WallpaperAutoSettingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The model provider must be assigned before it is cast and passed to the presenter factory, or
   * that argument would be null. The rawtypes suppression covers the raw Provider cast below.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            WallpaperAutoSettingModelFactory.create(repositoryManagerProvider));
    // The view given to the builder is passed through InstanceFactory.a instead of a module factory.
    this.moduleInstance = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    // The model provider is passed raw where the factory expects the contract's model type.
    this.presenterProvider =
        DoubleCheck.provider(
            WallpaperAutoSettingPresenterFactory.create(
                (Provider) modelProvider, moduleInstance, rxErrorHandlerProvider));
  }

  private WallpaperAutoSettingActivity injectActivity(WallpaperAutoSettingActivity instance) {
    // DoubleCheck makes the first inject build the presenter, and later injects on this component
    // reuse it.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(WallpaperAutoSettingActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements WallpaperAutoSettingComponent.Builder {
    private WallpaperAutoView module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * This builder checks the app component first, then the view. With neither set, the exception
     * names AppComponent.
     */
    @Override
    public WallpaperAutoSettingComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(WallpaperAutoView.class.getCanonicalName() + " must be set");
      }
      return new WallpaperAutoSettingActivityComponent(this);
    }

    /**
     * Takes the view itself rather than a module. A null argument throws NullPointerException
     * immediately.
     */
    @Override
    public Builder module(WallpaperAutoView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * A null argument throws NullPointerException. A repeated call replaces the stored component.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Caches nothing. Each get() calls repositoryManager() on the app component.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() reads rxErrorHandler() from the app component.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
