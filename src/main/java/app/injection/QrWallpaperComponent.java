/*
 * Wires the presenter of a QrWallpaperActivity from an AppComponent and an IQrWallpaperView
 * instance. Callers reach the private Builder only through builder(), which returns it as
 * QrWallpaperActivityComponent.Builder. The view object is passed in directly rather than made by
 * a module factory, and the presenter takes the QrWallpaperModel itself. inject then sets the
 * presenter via BaseActivity_MembersInjector.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.qr.QrWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.qr.QrWallpaperModel;
import com.android.theme.xiu.app.wallpaper.qr.QrWallpaperPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import qrwallpaper.QrWallpaperModelFactory;
import qrcontract.IQrWallpaperView;
import qrwallpaper.QrWallpaperPresenterFactory;
import com.jess.arms.integration.IRepositoryManager;

public final class QrWallpaperComponent implements QrWallpaperActivityComponent {
  private Provider<QrWallpaperModel> modelProvider;

  /**
   * Holds the exact IQrWallpaperView given to the Builder, not a fresh or derived object.
   */
  private Provider<IQrWallpaperView> repositoryProvider;

  private Provider<QrWallpaperPresenter> presenterProvider;

  private AppManagerProvider appProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private QrWallpaperComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The declared return type is the interface, which lets the concrete Builder stay private.
   */
  public static QrWallpaperActivityComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(QrWallpaperModelFactory.create(appProvider));
    // InstanceFactory wraps the already-built object, so every get() returns that same view
    // without creating anything.
    this.repositoryProvider = InstanceFactory.create(builder.qrWallpaperModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The model provider goes straight into the presenter factory, followed by the view and the
    // error handler.
    this.presenterProvider =
        DoubleCheck.provider(
            QrWallpaperPresenterFactory.create(modelProvider, repositoryProvider, errorHandlerProvider));
  }

  /**
   * Because the presenter provider caches, injecting more than one activity through one component
   * gives them a shared presenter.
   */
  private QrWallpaperActivity injectActivity(QrWallpaperActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(QrWallpaperActivity activity) {
    injectActivity(activity);
  }

  /**
   * Private so construction goes through builder(); it implements the interface's three methods
   * and nothing more.
   */
  private static final class Builder implements QrWallpaperActivityComponent.Builder {
    private AppComponent appComponent;

    private IQrWallpaperView qrWallpaperModule;

    private Builder() {}
    @Override
    public QrWallpaperActivityComponent build() {
      // Here AppComponent is checked before the module, so with both unset the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (qrWallpaperModule == null) {
        throw new IllegalStateException(IQrWallpaperView.class.getCanonicalName() + " must be set");
      }
      return new QrWallpaperComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder qrWallpaperModule(IQrWallpaperView qrWallpaperModule) {
      // A null view throws NullPointerException here, so build() only sees null when this setter
      // was never called.
      this.qrWallpaperModule = Preconditions.checkNotNull(qrWallpaperModule);
      return this;
    }
  }

  /**
   * Asks the AppComponent for its repository manager on each get(); the model built from it is the
   * part cached by DoubleCheck above.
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
