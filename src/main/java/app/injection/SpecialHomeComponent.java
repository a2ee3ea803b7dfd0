/*
 * Creates the presenter for a SpecialHomeFragment and injects it. The Builder requires an
 * AppComponent and a SpecialHomeModule. initialize builds a SpecialHomeModel from the app's
 * repository manager, and the module turns it into a SpecialHomeService and supplies a
 * SpecialHomeView. Those are combined with the app's RxErrorHandler into a SpecialHomePresenter,
 * which inject places on the fragment.
 */
package app.injection;

import app.di.SpecialHomeModule;
import app.di.SpecialHomeModelProvidesFactory;
import app.di.SpecialHomeViewFactory;
import com.android.theme.xiu.app.special.home.SpecialHomeFragment;
import com.android.theme.xiu.app.special.home.SpecialHomeModel;
import com.android.theme.xiu.app.special.home.SpecialHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;
import specialhome.SpecialHomeModelFactory;
import specialhome.SpecialHomePresenterFactory;
import specialhome.SpecialHomeService;
import specialhome.SpecialHomeView;

public final class SpecialHomeComponent implements SpecialHomeInjector {
  private Provider<SpecialHomeModel> modelProvider;

  private Provider<SpecialHomeService> repositoryProvider;

  private Provider<SpecialHomeView> serviceProvider;

  private AppManagerProvider appProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<SpecialHomePresenter> presenterProvider;

  private SpecialHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every create call captures provider references at that moment, so the lines keep dependency
   * order: model before service, and all of them before the presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(SpecialHomeModelFactory.create(appProvider));
    // Both module-based factories use the same SpecialHomeModule instance set on the Builder.
    this.repositoryProvider =
        DoubleCheck.provider(
            SpecialHomeModelProvidesFactory.create(builder.specialHomeModule, modelProvider));
    this.serviceProvider =
        DoubleCheck.provider(SpecialHomeViewFactory.create(builder.specialHomeModule));
    // Not wrapped in DoubleCheck, so it asks the AppComponent afresh on each get().
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            SpecialHomePresenterFactory.create(
                repositoryProvider, serviceProvider, errorHandlerProvider));
  }

  /**
   * One presenter per component: the DoubleCheck wrapper returns the same instance to every
   * fragment injected here.
   */
  private SpecialHomeFragment injectFragment(SpecialHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SpecialHomeFragment homeFragment) {
    injectFragment(homeFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SpecialHomeModule specialHomeModule;

    private Builder() {}
    
    /**
     * With both missing, the error names SpecialHomeModule because it is checked first.
     */
    public SpecialHomeInjector build() {
      if (specialHomeModule == null) {
        throw new IllegalStateException(SpecialHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SpecialHomeComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException right away for null, so build()'s null checks only
     * cover values that were never set.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder specialHomeModule(SpecialHomeModule specialHomeModule) {
      this.specialHomeModule = Preconditions.checkNotNull(specialHomeModule);
      return this;
    }
  }

  /**
   * Looks up the repository manager through the AppComponent on each get(); a null return raises
   * NullPointerException with this message.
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
