/*
 * Wires a CustomVoteActivityPresenter into a CustomVoteActivity. The Builder must receive a
 * CustomVoteModule and an AppComponent before construction runs initialize. initialize wraps the
 * AppComponent's repository manager, Gson and Application in small delegating providers and feeds
 * them to the activity model. It passes the model and the module to the data source, asks the
 * module for the view, and combines data source, view and error handler into the presenter. inject
 * pulls the presenter and sets it on the activity.
 */
package app.injection;

import android.app.Application;

import com.android.theme.xiu.app.vote.custom.CustomVoteActivity;
import com.android.theme.xiu.app.vote.custom.CustomVoteActivityModel;
import com.android.theme.xiu.app.vote.custom.CustomVoteActivityPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import app.di.CustomVoteModelProvidesFactory;
import app.di.CustomVoteModule;
import app.di.CustomVoteProvidesFactory;
import com.jess.arms.di.component.AppComponent;
import customvote.CustomVoteActivityModelFactory;
import customvote.CustomVoteActivityPresenterFactory;
import customvote.CustomVoteService;
import customvote.CustomVoteView;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCustomVoteComponent implements CustomVoteInjector {
  private Provider<CustomVoteActivityModel> customVoteModelProvider;

  private Provider<CustomVoteService> dataSourceProvider;

  private Provider<CustomVoteView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<CustomVoteActivityPresenter> customVotePresenterProvider;

  private ApplicationProvider applicationProvider;

  private StorageProvider storageProvider;

  private GsonProvider gsonProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three AppComponent-backed providers go first because the model factory captures them when
   * it is created; a provider read before its assignment would be null. The Builder's module is
   * read only here, so later changes to that Builder do not reach this component.
   */
  private void initialize(final Builder builder) {
    this.storageProvider = new StorageProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Wrapping in DoubleCheck makes the model a single instance for this component, created on
    // first use and shared by the data source.
    this.customVoteModelProvider = DoubleCheck.provider(CustomVoteActivityModelFactory.create(storageProvider, gsonProvider, applicationProvider));
    this.dataSourceProvider = DoubleCheck.provider(CustomVoteModelProvidesFactory.create(builder.module, customVoteModelProvider));
    this.viewProvider = DoubleCheck.provider(CustomVoteProvidesFactory.create(builder.module));
    // Only the model, data source, view and presenter are cached; the error handler provider calls
    // rxErrorHandler on each get.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.customVotePresenterProvider = DoubleCheck.provider(CustomVoteActivityPresenterFactory.create(dataSourceProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * Calls get on the cached presenter provider, so repeated injections through one component give
   * every activity the same presenter.
   */
  private CustomVoteActivity injectActivity(CustomVoteActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, customVotePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CustomVoteActivity activity) {
    injectActivity(activity);
  }

  private DaggerCustomVoteComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private CustomVoteModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module fails here with a NullPointerException instead of reaching build.
     */
    public Builder setModule(CustomVoteModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first missing input, checking the module before the
     * AppComponent.
     */
    public CustomVoteInjector build() {
      if (module == null) {
        throw new IllegalStateException(CustomVoteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomVoteComponent(this);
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
