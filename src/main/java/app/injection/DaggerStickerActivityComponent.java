/*
 * Supplies StickerActivity with a StickerActivityPresenter. Uncached wrappers over the app
 * component's repository manager, Gson and Application feed StickerActivityModel_Factory. The
 * resulting cached StickerActivityModel goes with the StickerActivityModule to
 * StickerModelFactory, which yields a StickerActivityContract.Model. StickerViewFactory gets the
 * StickerActivityContract.View from the module alone, and StickerActivityPresenter_Factory
 * combines model, view and error handler. The builder must receive both the module and the app
 * component before build(), which runs initialize once. inject(...) then sets the cached presenter
 * via BaseActivity_MembersInjector.
 */
package app.injection;

import android.app.Application;

import app.di.StickerActivityModule;
import app.di.StickerModelFactory;
import app.di.StickerViewFactory;
import com.android.theme.xiu.app.themewidget.sticker.StickerActivity;
import com.android.theme.xiu.app.themewidget.sticker.StickerActivityContract;
import com.android.theme.xiu.app.themewidget.sticker.StickerActivityModel;
import com.android.theme.xiu.app.themewidget.sticker.StickerActivityModel_Factory;
import com.android.theme.xiu.app.themewidget.sticker.StickerActivityPresenter;
import com.android.theme.xiu.app.themewidget.sticker.StickerActivityPresenter_Factory;
import com.google.gson.Gson;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerStickerActivityComponent implements StickerInjector {
  private Provider<StickerActivityModel> stickerActivityModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Distinct from stickerActivityModelProvider: this one is typed as StickerActivityContract.Model
   * and is produced by StickerModelFactory from the module and that concrete model provider.
   */
  private Provider<StickerActivityContract.Model> modelProvider;

  private Provider<StickerActivityContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<StickerActivityPresenter> presenterProvider;

  public static StickerActivityComponentBuilderImpl builder() {
    return new StickerActivityComponentBuilderImpl();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final StickerActivityComponentBuilderImpl builder) {
    // All three wrappers must be assigned before StickerActivityModel_Factory.create reads them
    // two statements below. Creating a wrapper calls nothing on appComponent.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Arguments go in the order repository manager, Gson, Application. DoubleCheck ensures the
    // concrete model is built once per component, on first demand.
    this.stickerActivityModelProvider = DoubleCheck.provider(StickerActivityModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Reads stickerActivityModelProvider from the previous line and the module kept by the
    // builder.
    this.modelProvider = DoubleCheck.provider(StickerModelFactory.create(builder.stickerActivityModule, stickerActivityModelProvider));

    this.viewProvider = DoubleCheck.provider(StickerViewFactory.create(builder.stickerActivityModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Assigned last because it takes modelProvider, viewProvider and rxErrorHandlerProvider. The
    // presenter is created on the first get() and reused for every later inject through this
    // component.
    this.presenterProvider = DoubleCheck.provider(StickerActivityPresenter_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider));
  }

  private StickerActivity injectStickerActivity(StickerActivity instance) {
    // On the first call here DoubleCheck creates the presenter; later calls return the cached one.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(StickerActivity activity) {
    injectStickerActivity(activity);
  }

  private DaggerStickerActivityComponent(StickerActivityComponentBuilderImpl builder) {
    initialize(builder);
  }

  /**
   * Public and returned directly by builder(). Setters reject null with NullPointerException, and
   * build() demands both values, checking the module first.
   */
  public static final class StickerActivityComponentBuilderImpl {
    private StickerActivityModule stickerActivityModule;

    private AppComponent appComponent;

    private StickerActivityComponentBuilderImpl() {
    }

    public StickerActivityComponentBuilderImpl stickerActivityModule(StickerActivityModule stickerActivityModule) {
      this.stickerActivityModule = Preconditions.checkNotNull(stickerActivityModule);
      return this;
    }

    public StickerActivityComponentBuilderImpl appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public StickerInjector build() {
      if (stickerActivityModule == null) {
        throw new IllegalStateException(
            StickerActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStickerActivityComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Uncached: each get() calls appComponent.repositoryManager() again and throws
      // NullPointerException with the fixed message on null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Returns appComponent.gson() on each call, uncached.
     */
    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Returns appComponent.application() on each call, uncached.
     */
    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Each get() calls appComponent.rxErrorHandler() again, and a null result raises
      // NullPointerException.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
