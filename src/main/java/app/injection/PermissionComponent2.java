/*
 * Wires the permission activity to its presenter. The Builder is private and reached only through
 * the PermissionComponent.Builder interface that builder() returns. initialize() wraps three
 * AppComponent accessors (repository manager, Gson, Application) as providers and feeds them into
 * a cached PermissionModel. It then joins that model with the PermissionModelView handed to the
 * builder to form a cached presenter. No error handler is involved here, unlike the other
 * components.
 */
package app.injection;

import android.app.Application;

import app.permission.di.PermissionModelView;
import app.permission.di.PermissionModel_Factory;
import app.permission.di.PermissionPresenter_Factory;
import com.android.theme.xiu.app.permission.PermissionActivity;
import com.android.theme.xiu.app.permission.PermissionModel;
import com.android.theme.xiu.app.permission.PermissionPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PermissionComponent2 implements PermissionComponent {
  private ConfigurationProvider configurationProvider;

  private GsonProvider gsonProvider;

  private Provider<PermissionModel> permissionModelProvider;

  private Provider<PermissionModelView> mPermissionViewProvider;

  private Provider<PermissionPresenter> permissionPresenterProvider;

  private PermissionComponent2(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the interface type because the Builder class itself is private; callers set
   * appComponent and permissionModule, then call build().
   */
  public static PermissionComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // These three adapters must be assigned before the model provider below, which reads all of
    // them.
    this.configurationProvider = new ConfigurationProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    // The field being assigned is declared further down, after the nested classes, but is still
    // set before its first use.
    this.application = new ApplicationProvider(builder.appComponent);

    this.permissionModelProvider = DoubleCheck.provider(PermissionModel_Factory.create(configurationProvider, gsonProvider, application));

    // InstanceFactory hands back the exact object passed to permissionModule(), so it is already
    // one instance and needs no DoubleCheck.
    this.mPermissionViewProvider = InstanceFactory.create(builder.permissionModule);

    // Cached, so each inject() on this component stores the same presenter.
    this.permissionPresenterProvider = DoubleCheck.provider(PermissionPresenter_Factory.create(permissionModelProvider, mPermissionViewProvider));
  }

  private PermissionActivity injectPermissionActivity(PermissionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, permissionPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PermissionActivity permissionActivity) {
    injectPermissionActivity(permissionActivity);
  }

  /**
   * Not cached; each get() calls application() on the AppComponent and throws NullPointerException
   * with the message if it is null.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for Gson: read fresh from the AppComponent on each get(), with null turned into
   * NullPointerException.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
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
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private ApplicationProvider application;
  /**
   * Private and final; outside code sees it only as PermissionComponent.Builder.
   */
  private static final class Builder implements PermissionComponent.Builder {
    private PermissionModelView permissionModule;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PermissionComponent build() {
      // The AppComponent is checked before the view, so with both missing the
      // IllegalStateException names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (permissionModule == null) {
        throw new IllegalStateException(PermissionModelView.class.getCanonicalName() + " must be set");
      }

      return new PermissionComponent2(this);
    }

    @Override
    public Builder permissionModule(PermissionModelView installModule) {
      this.permissionModule = Preconditions.checkNotNull(installModule);
      return this;
    }
  }
}
