package app.injection;

import android.app.Application;

import com.android.theme.xiu.app.vote.misatra.MisaTraActivity;
import com.android.theme.xiu.app.vote.misatra.MisaTraActivityModel;
import com.android.theme.xiu.app.vote.misatra.MisaTraActivityPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import app.di.MisaTraModelProvidesFactory;
import app.di.MisaTraModule;
import app.di.MisaTraProvidesFactory;
import com.jess.arms.di.component.AppComponent;
import misatra.MisaTraActivityModelFactory;
import misatra.MisaTraActivityPresenterFactory;
import misatra.MisaTraService;
import misatra.MisaTraView;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the custom vote presenter for MisaTraActivity from a MisaTraModule and the
 * AppComponent; storage, Gson and the application feed only the model.
 */
public final class DaggerMisaTraComponent implements MisaTraInjector {
  private Provider<MisaTraActivityModel> misaTraModelProvider;

  private Provider<MisaTraService> dataSourceProvider;

  private Provider<MisaTraView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<MisaTraActivityPresenter> misaTraPresenterProvider;

  private ApplicationProvider applicationProvider;

  private StorageProvider storageProvider;

  private GsonProvider gsonProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are read when each create() runs, so keep every assignment above the factory that takes
   * it; moving one down passes null. Model, data source, view and presenter are
   * DoubleCheck-wrapped and shared within one component; the AppComponent wrappers are not.
   */
  private void initialize(final Builder builder) {
    this.storageProvider = new StorageProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.misaTraModelProvider = DoubleCheck.provider(MisaTraActivityModelFactory.create(storageProvider, gsonProvider, applicationProvider));
    this.dataSourceProvider = DoubleCheck.provider(MisaTraModelProvidesFactory.create(builder.module, misaTraModelProvider));
    this.viewProvider = DoubleCheck.provider(MisaTraProvidesFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.misaTraPresenterProvider = DoubleCheck.provider(MisaTraActivityPresenterFactory.create(dataSourceProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * Repeated injections through one component set the same presenter on each activity.
   */
  private MisaTraActivity injectActivity(MisaTraActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, misaTraPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MisaTraActivity activity) {
    injectActivity(activity);
  }

  /**
   * Private: only build() creates the component, after confirming both inputs are set.
   */
  private DaggerMisaTraComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private MisaTraModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setModule(MisaTraModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Setters already throw on null, so these checks only catch a setter that was never called;
     * the message names the missing type.
     */
    public MisaTraInjector build() {
      if (module == null) {
        throw new IllegalStateException(MisaTraModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMisaTraComponent(this);
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Queries the AppComponent on every get() and rejects a null result.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class StorageProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    StorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
