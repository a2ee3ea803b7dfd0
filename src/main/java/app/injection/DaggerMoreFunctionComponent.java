package app.injection;

import com.android.theme.xiu.app.more.MoreFunctionActivity;
import com.android.theme.xiu.app.more.MoreFunctionModel;
import com.android.theme.xiu.app.more.MoreFunctionPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import morefunction.MoreFunctionModelFactory;
import morefunction.MoreFunctionPresenterFactory;
import morefunction.MoreFunctionView;

/**
 * Builds the presenter for MoreFunctionActivity. The view is supplied directly to the builder, not
 * through a module.
 */
public final class DaggerMoreFunctionComponent implements MoreFunctionInjector {
  private ti.a_2<MoreFunctionModel> modelProvider;

  private MoreFunctionPresenterDependencyProvider moreFunctionPresenterDependencyProvider;

  private ti.a_2<MoreFunctionView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ti.a_2<MoreFunctionPresenter> presenterProvider;

  public static MoreFunctionInjector.MoreFunctionComponentBuilder builder() {
    return new MoreFunctionComponentBuilderImpl();
  }

  /**
   * The unchecked suppression covers the raw cast below. Providers are assigned before the
   * presenter factory, which takes them as they stand.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final MoreFunctionComponentBuilderImpl builder) {
    // The wrapper named moreFunctionPresenterDependencyProvider actually returns appComponent.h().
    // It is only passed to the model factory.
    this.modelProvider = si.a_2.b(MoreFunctionModelFactory.create(moreFunctionPresenterDependencyProvider = new MoreFunctionPresenterDependencyProvider(builder.appComponent)));

    // The view instance given to the builder is wrapped as-is. That is why build() requires
    // moreFunctionView.
    this.viewProvider = si.c_2.a(builder.moreFunctionView);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The raw cast drops modelProvider's generic type so the factory accepts it whatever its
    // declared parameter. This is the source of the unchecked warning.
    this.presenterProvider = si.a_2.b(MoreFunctionPresenterFactory.create((ti.a_2) modelProvider, viewProvider, rxErrorHandlerProvider));
  }

  /**
   * The presenter is fetched on each inject call.
   */
  private MoreFunctionActivity injectMoreFunctionActivity(MoreFunctionActivity instance) {
    com.jess.arms.base.b_2.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MoreFunctionActivity activity) {
    injectMoreFunctionActivity(activity);
  }

  private DaggerMoreFunctionComponent(MoreFunctionComponentBuilderImpl builder) {
    initialize(builder);
  }

  private static final class MoreFunctionComponentBuilderImpl implements MoreFunctionInjector.MoreFunctionComponentBuilder {
    private jf.a_2 appComponent;

    private MoreFunctionView moreFunctionView;

    private MoreFunctionComponentBuilderImpl() {
    }

    @Override
    public MoreFunctionComponentBuilderImpl appComponent(jf.a_2 appComponent) {
      this.appComponent = si.d_2.a(appComponent);
      return this;
    }

    @Override
    public MoreFunctionComponentBuilderImpl moreFunctionView(MoreFunctionView view) {
      this.moreFunctionView = si.d_2.a(view);
      return this;
    }

    /**
     * Unlike the module-based components, the app component is checked before the view. If both
     * are missing, the message names jf.a_2.
     */
    @Override
    public MoreFunctionInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      if (moreFunctionView == null) {
        throw new IllegalStateException(MoreFunctionView.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreFunctionComponent(this);
    }
  }

  private static class MoreFunctionPresenterDependencyProvider implements ti.a_2<lf.h_2> {
    private final jf.a_2 appComponent;

    MoreFunctionPresenterDependencyProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls appComponent.h() on every get().
     */
    @Override
    public lf.h_2 get() {
      return si.d_2.b(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements ti.a_2<RxErrorHandler> {
    private final jf.a_2 appComponent;

    RxErrorHandlerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return si.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
