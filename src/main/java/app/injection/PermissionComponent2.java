package app.injection;

import android.app.Application;

import app.permission.di.PermissionModelView;
import app.permission.di.PermissionModel_Factory;
import app.permission.di.PermissionPresenter_Factory;
import com.android.theme.xiu.app.permission.PermissionActivity;
import com.android.theme.xiu.app.permission.PermissionModel;
import com.android.theme.xiu.app.permission.PermissionPresenter;
import com.google.gson.Gson;

/**
 * Injects a PermissionActivity. The concrete Builder is private, so callers reach it only as
 * PermissionComponent.Builder through builder().
 */
public final class PermissionComponent2 implements PermissionComponent {
  private ConfigurationProvider configurationProvider;

  private GsonProvider gsonProvider;

  private ti.a_2<PermissionModel> permissionModelProvider;

  private ti.a_2<PermissionModelView> mPermissionViewProvider;

  private ti.a_2<PermissionPresenter> permissionPresenterProvider;

  private PermissionComponent2(Builder builder) {
    initialize(builder);
  }

  public static PermissionComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before the factory that consumes it. Reordering these lines would
   * pass a field that is still null.
   */
  private void initialize(final Builder builder) {

    this.configurationProvider = new ConfigurationProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    // The application field is declared lower in the class, which Java allows. It gets its value
    // here, before the model factory reads it.
    this.application = new ApplicationProvider(builder.appComponent);

    this.permissionModelProvider = si.a_2.b(PermissionModel_Factory.create(configurationProvider, gsonProvider, application));

    // The view is the PermissionModelView object handed to the builder, not one made by a factory.
    // This presenter takes no RxErrorHandler.
    this.mPermissionViewProvider = si.c_2.a(builder.permissionModule);

    this.permissionPresenterProvider = si.a_2.b(PermissionPresenter_Factory.create(permissionModelProvider, mPermissionViewProvider));
  }

  /**
   * The presenter is fetched at injection time.
   */
  private PermissionActivity injectPermissionActivity(PermissionActivity instance) {
    com.jess.arms.base.b_2.a(instance, permissionPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PermissionActivity permissionActivity) {
    injectPermissionActivity(permissionActivity);
  }

  /**
   * Asks the app component for the Application on every get(), not once when constructed.
   */
  private static class ApplicationProvider implements ti.a_2<Application> {
    private final jf.a_2 appComponent;

    ApplicationProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public Application get() {
      return si.d_2.b(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements ti.a_2<Gson> {
    private final jf.a_2 appComponent;

    GsonProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public Gson get() {
      return si.d_2.b(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigurationProvider implements ti.a_2<lf.h_2> {
    private final jf.a_2 appComponent;

    ConfigurationProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public lf.h_2 get() {
      return si.d_2.b(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private ApplicationProvider application;
  private static final class Builder implements PermissionComponent.Builder {
    private PermissionModelView permissionModule;

    private jf.a_2 appComponent;

    private Builder() {
    }

    @Override
    public Builder appComponent(jf.a_2 appComponent) {
      this.appComponent = si.d_2.a(appComponent);
      return this;
    }

    @Override
    public PermissionComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      if (permissionModule == null) {
        throw new IllegalStateException(PermissionModelView.class.getCanonicalName() + " must be set");
      }

      return new PermissionComponent2(this);
    }

    @Override
    public Builder permissionModule(PermissionModelView installModule) {
      this.permissionModule = si.d_2.a(installModule);
      return this;
    }
  }
}
