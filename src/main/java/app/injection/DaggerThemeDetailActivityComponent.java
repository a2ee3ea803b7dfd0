/*
 * Assembles a ThemeDetailPresenter and places it into ThemeDetailActivity, drawing on a
 * ThemeDetailModule and an AppComponent. Builder requires both, build enforces that with
 * IllegalStateException, and the constructor then runs initialize. There the repository manager
 * feeds ThemeDetailModel, the module maps that model onto ThemeDetailContract.Model and provides
 * ThemeDetailContract.View, and the presenter factory combines both with the RxErrorHandler.
 * DoubleCheck wraps everything except the two AppComponent adapters, so each object is built once
 * per component, lazily. inject sets the activity's presenter through the base activity's
 * injector.
 */
package app.injection;

import app.di.ThemeDetailModelFactory;
import app.di.ThemeDetailModule;
import app.di.ThemeDetailViewFactory;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailContract;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailModel;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailModel_Factory;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailPresenter;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailPresenter_Factory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerThemeDetailActivityComponent implements ThemeDetailActivityComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ThemeDetailModel> modelProvider;

  private Provider<ThemeDetailContract.Model> contractModelProvider;

  private Provider<ThemeDetailContract.View> contractViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * DoubleCheck-wrapped; all activities injected by this component share a single presenter.
   */
  private Provider<ThemeDetailPresenter> presenterProvider;

  private DaggerThemeDetailActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statements are ordered by dependency; each factory needs the provider fields set above it to
   * be non-null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Created on first demand and then kept, reading the repository manager from the AppComponent
    // only at that moment.
    this.modelProvider =
        DoubleCheck.provider(ThemeDetailModel_Factory.create(repositoryManagerProvider));
    // The module factory receives the module and the concrete model provider and returns the
    // Contract.Model provider the presenter uses.
    this.contractModelProvider =
        DoubleCheck.provider(ThemeDetailModelFactory.create(builder.module, modelProvider));
    this.contractViewProvider =
        DoubleCheck.provider(ThemeDetailViewFactory.create(builder.module));
    // Uncached, so each get call reaches back into the AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            ThemeDetailPresenter_Factory.create(
                contractModelProvider, contractViewProvider, rxErrorHandlerProvider));
  }

  private ThemeDetailActivity injectActivity(ThemeDetailActivity instance) {
    // The first injection triggers construction of the model, view and presenter; later injections
    // reuse them.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ThemeDetailActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private ThemeDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder module(ThemeDetailModule module) {
      // Null is rejected with NullPointerException at once; a repeated call replaces the stored
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Module is checked before the AppComponent, so a builder with neither set reports
     * ThemeDetailModule.
     */
    public ThemeDetailActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(ThemeDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerThemeDetailActivityComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If the AppComponent supplies null, this throws NullPointerException with the message
      // instead of returning it.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
