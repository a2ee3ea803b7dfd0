package app.injection;

import android.app.Application;
import app.di.SyviZoModelFactory;
import app.di.SyviZoModule;
import app.di.SyviZoViewFactory;
import syvizo.SyviZoFragmentModelFactory;
import syvizo.SyviZoFragmentPresenterFactory;
import syvizo.SyviZoModelContract;
import syvizo.SyviZoViewContract;
import com.android.theme.xiu.app.syvizo.SyviZoFragment;
import com.android.theme.xiu.app.syvizo.SyviZoFragmentModel;
import com.android.theme.xiu.app.syvizo.SyviZoFragmentPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Per-fragment graph for SyviZoFragment. Builder.build creates it only after both
 * SyviZoModule and the app component are set.
 */
public final class SyviZoComponent implements SyviZoFragmentInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ti.a_2<SyviZoFragmentModel> syviZoFragmentModelProvider;

  private ti.a_2<SyviZoModelContract> provideModelProvider;

  private ti.a_2<SyviZoViewContract> provideViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ti.a_2<SyviZoFragmentPresenter> syviZoFragmentPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  // Builds the scoped providers of this graph in dependency order.
  private void initialize(Builder builder) {
    repositoryManagerProvider = new RepositoryManagerProvider(Builder.appComponentOf(builder));
    gsonProvider = new GsonProvider(Builder.appComponentOf(builder));
    // Repository, Gson and Application providers all read from the app component. All three must
    // exist before the model factory on the next line.
    applicationProvider = new ApplicationProvider(Builder.appComponentOf(builder));
    syviZoFragmentModelProvider = si.a_2.b(SyviZoFragmentModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model binding takes the concrete model provider. Moving this above the previous
    // line would pass a null provider.
    provideModelProvider = si.a_2.b(SyviZoModelFactory.create(Builder.syviZoModuleOf(builder), syviZoFragmentModelProvider));
    provideViewProvider = si.a_2.b(SyviZoViewFactory.create(Builder.syviZoModuleOf(builder)));
    // The error handler comes from the app component, so only model and view depend on
    // SyviZoModule.
    rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.appComponentOf(builder));
    // Model, view and error handler providers must already be assigned here. Otherwise null fields
    // reach the presenter factory.
    syviZoFragmentPresenterProvider = si.a_2.b(SyviZoFragmentPresenterFactory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
  }

  private SyviZoFragment injectSyviZoFragment(SyviZoFragment fragment) {
    // A presenter is requested from its provider on every inject call, then set through
    // injectMPresenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, syviZoFragmentPresenterProvider.get());
    return fragment;
  }

  @Override
  public void inject(SyviZoFragment fragment) {
    injectSyviZoFragment(fragment);
  }

  private SyviZoComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Exposes the app component's e() as a provider. It calls e() again on each get instead of
   * storing the value.
   */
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

  /**
   * Exposes c() from the app component. It is used only as an input to the model factory.
   */
  private static class ApplicationProvider implements ti.a_2<Application> {
    private final jf.a_2 appComponent;

    ApplicationProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return si.d_2.b(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes d() from the app component. It is passed only to the model factory.
   */
  private static class GsonProvider implements ti.a_2<Gson> {
    private final jf.a_2 appComponent;

    GsonProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return si.d_2.b(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes h() from the app component, fetched again on every get.
   */
  private static class RepositoryManagerProvider implements ti.a_2<lf.h_2> {
    private final jf.a_2 appComponent;

    RepositoryManagerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public lf.h_2 get() {
      return si.d_2.b(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SyviZoModule syviZoModule;

    private jf.a_2 appComponent;

    static jf.a_2 appComponentOf(Builder builder) {
      return builder.appComponent;
    }

    static SyviZoModule syviZoModuleOf(Builder builder) {
      return builder.syviZoModule;
    }

    public Builder appComponent(jf.a_2 appComponent) {
      this.appComponent = si.d_2.a(appComponent);
      return this;
    }

    public Builder syviZoModule(SyviZoModule syviZoModule) {
      this.syviZoModule = si.d_2.a(syviZoModule);
      return this;
    }

    /**
     * Setter order does not matter, since build checks both values only at the end.
     */
    public SyviZoFragmentInjector build() {
      // The module is checked before the app component, so when both are missing, the exception
      // names SyviZoModule.
      if(syviZoModule == null) {
        throw new IllegalStateException(SyviZoModule.class.getCanonicalName() + " must be set");
      }

      if(appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }

      return new SyviZoComponent(this);
    }

    /**
     * Private, so builders are created only through SyviZoComponent.builder().
     */
    private Builder() {}
  }
}
