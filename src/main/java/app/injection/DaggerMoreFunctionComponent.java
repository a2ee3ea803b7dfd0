/*
 * Gives MoreFunctionActivity its MoreFunctionPresenter, built from a MoreFunctionModel backed by
 * the repository manager, a MoreFunctionView instance supplied to the builder, and the app
 * component's error handler. There is no module. The view comes straight from the builder through
 * InstanceFactory, and the model provider goes to the presenter factory directly. builder()
 * returns the MoreFunctionInjector.MoreFunctionComponentBuilder interface, whose build() creates
 * the component and runs initialize once. inject(...) then stores the cached presenter via
 * BaseActivity_MembersInjector.
 */
package app.injection;

import com.android.theme.xiu.app.more.MoreFunctionActivity;
import com.android.theme.xiu.app.more.MoreFunctionModel;
import com.android.theme.xiu.app.more.MoreFunctionPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import morefunction.MoreFunctionModelFactory;
import morefunction.MoreFunctionPresenterFactory;
import morefunction.MoreFunctionView;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMoreFunctionComponent implements MoreFunctionInjector {
  private Provider<MoreFunctionModel> modelProvider;

  private MoreFunctionPresenterDependencyProvider moreFunctionPresenterDependencyProvider;

  private Provider<MoreFunctionView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<MoreFunctionPresenter> presenterProvider;

  public static MoreFunctionInjector.MoreFunctionComponentBuilder builder() {
    return new MoreFunctionComponentBuilderImpl();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MoreFunctionComponentBuilderImpl builder) {
    // The wrapper named moreFunctionPresenterDependencyProvider actually returns appComponent.repositoryManager().
    // It is only passed to the model factory.
    this.modelProvider = DoubleCheck.provider(MoreFunctionModelFactory.create(moreFunctionPresenterDependencyProvider = new MoreFunctionPresenterDependencyProvider(builder.appComponent)));

    // InstanceFactory wraps the view given to the builder, so every get() returns that same
    // object; build() has already ensured it is non-null.
    this.viewProvider = InstanceFactory.create(builder.moreFunctionView);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The raw (Provider) cast drops the generic type of modelProvider, so the compiler does not
    // check it against the factory's parameter. The unchecked warning that results is what
    // @SuppressWarnings on initialize silences.
    this.presenterProvider = DoubleCheck.provider(MoreFunctionPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider));
  }

  private MoreFunctionActivity injectMoreFunctionActivity(MoreFunctionActivity instance) {
    // Uses the activity members injector because the target is an activity; the presenter passed
    // is the one cached by DoubleCheck.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MoreFunctionActivity activity) {
    injectMoreFunctionActivity(activity);
  }

  private DaggerMoreFunctionComponent(MoreFunctionComponentBuilderImpl builder) {
    initialize(builder);
  }

  /**
   * Private and final, so callers see it only through the interface returned by builder(). Its
   * setters return the concrete type, which still satisfies the interface.
   */
  private static final class MoreFunctionComponentBuilderImpl implements MoreFunctionInjector.MoreFunctionComponentBuilder {
    private AppComponent appComponent;

    private MoreFunctionView moreFunctionView;

    private MoreFunctionComponentBuilderImpl() {
    }

    @Override
    public MoreFunctionComponentBuilderImpl appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MoreFunctionComponentBuilderImpl moreFunctionView(MoreFunctionView view) {
      // Null is refused here with NullPointerException, so a null view never reaches
      // InstanceFactory.
      this.moreFunctionView = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Unlike the module-based components, the app component is checked before the view. If both
     * are missing, the message names AppComponent.
     */
    @Override
    public MoreFunctionInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (moreFunctionView == null) {
        throw new IllegalStateException(MoreFunctionView.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreFunctionComponent(this);
    }
  }

  private static class MoreFunctionPresenterDependencyProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    MoreFunctionPresenterDependencyProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls appComponent.repositoryManager() on every get().
     */
    @Override
    public IRepositoryManager get() {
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
      // Not memoized: a null from appComponent.rxErrorHandler() becomes a NullPointerException
      // carrying the given message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
