/*
 * Supplies MainActivity with its presenter, built from an AppComponent and a MainModule. The
 * Builder gathers both and build() checks them. initialize then makes a MainModel from the
 * repository manager and gets a TemplateModel2 and a TemplateView from the module. It combines
 * these with the app's RxErrorHandler into a MainPresenter, which inject sets through
 * BaseActivity_MembersInjector.
 */
package app.injection;

import app.di.MainModelProvidesFactory;
import app.di.MainModule;
import app.di.MainProvidesFactory;
import app.main.MainModel_Factory;
import app.main.MainPresenter_Factory;
import app.main.TemplateModel2;
import app.main.TemplateView;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.app.main.MainModel;
import com.android.theme.xiu.app.main.MainPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;

public final class MainComponent implements MainInjector {
  /**
   * Declared first but assigned last in initialize, since it depends on the other providers; the
   * order of field declarations has no effect.
   */
  private Provider<MainPresenter> presenterProvider;

  private Provider<MainModel> modelProvider;

  private Provider<TemplateModel2> repositoryProvider;

  private Provider<TemplateView> serviceProvider;

  private AppManagerProvider appProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private MainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order here is the one that counts: each factory keeps the provider objects it
   * is given, so every provider must exist before it is passed on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(MainModel_Factory.create(appProvider));
    this.repositoryProvider =
        DoubleCheck.provider(MainModelProvidesFactory.create(builder.mainModule, modelProvider));
    // Depends only on the module, not on the model, so this step has no ordering tie to
    // modelProvider; it only has to precede presenterProvider.
    this.serviceProvider = DoubleCheck.provider(MainProvidesFactory.create(builder.mainModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                repositoryProvider, serviceProvider, errorHandlerProvider));
  }

  /**
   * presenterProvider is cached by DoubleCheck, so repeated injections from one MainComponent
   * reuse one presenter.
   */
  private MainActivity injectActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MainActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MainModule mainModule;

    private Builder() {}
    
    /**
     * Throws IllegalStateException for a missing module before looking at the AppComponent.
     */
    public MainInjector build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected with NullPointerException on the spot.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }
  }

  /**
   * Not cached: each get() asks the AppComponent again and rejects a null repository manager with
   * a NullPointerException.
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
