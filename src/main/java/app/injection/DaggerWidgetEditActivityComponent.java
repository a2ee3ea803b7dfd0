/*
 * Injects a WidgetEditPresenter into WidgetEditActivity, built from a WidgetEditModule and an
 * AppComponent. The Builder collects both, and build throws IllegalStateException if either is
 * unset before constructing the component and running initialize. initialize links providers in
 * order: the repository manager feeds WidgetEditModel, the module adapts it to
 * WidgetEditContract.Model and supplies WidgetEditContract.View, and the presenter factory takes
 * both plus the RxErrorHandler. Every provider besides the two AppComponent adapters goes through
 * DoubleCheck, so each object exists once per component, created lazily on first request.
 */
package app.injection;

import app.di.WidgetEditModelFactory;
import app.di.WidgetEditModule;
import app.di.WidgetEditViewFactory;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditContract;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditModel;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditModel_Factory;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditPresenter;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditPresenter_Factory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWidgetEditActivityComponent implements WidgetEditActivityComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<WidgetEditModel> modelProvider;

  private Provider<WidgetEditContract.Model> contractModelProvider;

  private Provider<WidgetEditContract.View> contractViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * A single cached presenter per component instance, shared across all activities it injects.
   */
  private Provider<WidgetEditPresenter> presenterProvider;

  private DaggerWidgetEditActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line depends on fields assigned before it; placing a factory call earlier would give it a
   * null provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Created on first request and reused afterwards; the repository manager is read only at that
    // moment.
    this.modelProvider =
        DoubleCheck.provider(WidgetEditModel_Factory.create(repositoryManagerProvider));
    // The module factory takes the module and the concrete model provider and yields the
    // Contract.Model provider.
    this.contractModelProvider =
        DoubleCheck.provider(WidgetEditModelFactory.create(builder.module, modelProvider));
    this.contractViewProvider =
        DoubleCheck.provider(WidgetEditViewFactory.create(builder.module));
    // Not memoized, so each get call fetches the handler from the AppComponent again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            WidgetEditPresenter_Factory.create(
                contractModelProvider, contractViewProvider, rxErrorHandlerProvider));
  }

  private WidgetEditActivity injectActivity(WidgetEditActivity instance) {
    // This get constructs the presenter chain the first time and returns the cached presenter
    // afterwards.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(WidgetEditActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private WidgetEditModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder module(WidgetEditModule module) {
      // Rejects null with NullPointerException right away; a second call replaces the earlier
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked before the AppComponent, so the error names WidgetEditModule when both
     * are missing.
     */
    public WidgetEditActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(WidgetEditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWidgetEditActivityComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message when the AppComponent returns null.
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
