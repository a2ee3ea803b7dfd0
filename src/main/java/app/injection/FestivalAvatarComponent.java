package app.injection;

import android.app.Application;
import app.di.FestivalAvatarModelFactory;
import app.di.FestivalAvatarModule;
import app.di.FestivalAvatarViewFactory;
import festivalavatar.FestivalAvatarFragmentModelFactory;
import festivalavatar.FestivalAvatarFragmentPresenterFactory;
import festivalavatar.TemplateModel2;
import festivalavatar.TemplateListView;
import com.android.theme.xiu.app.festivalavatar.FestivalAvatarFragment;
import com.android.theme.xiu.app.festivalavatar.FestivalAvatarFragmentModel;
import com.android.theme.xiu.app.festivalavatar.FestivalAvatarFragmentPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Per-fragment graph for FestivalAvatarFragment. Builder.build creates it only after both
 * FestivalAvatarModule and the app component are set.
 */
public final class FestivalAvatarComponent implements FestivalAvatarFragmentInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<FestivalAvatarFragmentModel> festivalAvatarFragmentModelProvider;

  private Provider<TemplateModel2> provideModelProvider;

  private Provider<TemplateListView> provideViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<FestivalAvatarFragmentPresenter> festivalAvatarFragmentPresenterProvider;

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
    festivalAvatarFragmentModelProvider = DoubleCheck.provider(FestivalAvatarFragmentModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model binding takes the concrete model provider. Moving this above the previous
    // line would pass a null provider.
    provideModelProvider = DoubleCheck.provider(FestivalAvatarModelFactory.create(Builder.festivalAvatarModuleOf(builder), festivalAvatarFragmentModelProvider));
    provideViewProvider = DoubleCheck.provider(FestivalAvatarViewFactory.create(Builder.festivalAvatarModuleOf(builder)));
    // The error handler comes from the app component, so only model and view depend on
    // FestivalAvatarModule.
    rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.appComponentOf(builder));
    // Model, view and error handler providers must already be assigned here. Otherwise null fields
    // reach the presenter factory.
    festivalAvatarFragmentPresenterProvider = DoubleCheck.provider(FestivalAvatarFragmentPresenterFactory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
  }

  private FestivalAvatarFragment injectFestivalAvatarFragment(FestivalAvatarFragment fragment) {
    // A presenter is requested from its provider on every inject call, then set through
    // injectMPresenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, festivalAvatarFragmentPresenterProvider.get());
    return fragment;
  }

  @Override
  public void inject(FestivalAvatarFragment fragment) {
    injectFestivalAvatarFragment(fragment);
  }

  private FestivalAvatarComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Exposes the app component's rxErrorHandler() as a provider. It calls rxErrorHandler() again on each get instead of
   * storing the value.
   */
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

  /**
   * Exposes application() from the app component. It is used only as an input to the model factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes gson() from the app component. It is passed only to the model factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes repositoryManager() from the app component, fetched again on every get.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private FestivalAvatarModule festivalAvatarModule;

    private AppComponent appComponent;

    static AppComponent appComponentOf(Builder builder) {
      return builder.appComponent;
    }

    static FestivalAvatarModule festivalAvatarModuleOf(Builder builder) {
      return builder.festivalAvatarModule;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder festivalAvatarModule(FestivalAvatarModule festivalAvatarModule) {
      this.festivalAvatarModule = Preconditions.checkNotNull(festivalAvatarModule);
      return this;
    }

    /**
     * Setter order does not matter, since build checks both values only at the end.
     */
    public FestivalAvatarFragmentInjector build() {
      // The module is checked before the app component, so when both are missing, the exception
      // names FestivalAvatarModule.
      if(festivalAvatarModule == null) {
        throw new IllegalStateException(FestivalAvatarModule.class.getCanonicalName() + " must be set");
      }

      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new FestivalAvatarComponent(this);
    }

    /**
     * Private, so builders are created only through FestivalAvatarComponent.builder().
     */
    private Builder() {}
  }
}
