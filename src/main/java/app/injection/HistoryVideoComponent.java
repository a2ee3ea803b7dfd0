/*
 * Builds the presenter for HistoryVideoFragment and sets it on the fragment. The Builder needs a
 * HistoryVideoModule and an AppComponent. initialize takes IRepositoryManager, Gson and
 * Application from the AppComponent to build a cached HistoryVideoModel. It passes that model,
 * with the module, to a factory that yields the HistoryVideoRepository binding, and takes the
 * HistoryVideoView from the module. Both are then combined with the RxErrorHandler into a cached
 * presenter, which inject assigns.
 */
package app.injection;

import android.app.Application;

import com.android.theme.xiu.app.history.HistoryVideoFragment;
import com.android.theme.xiu.app.history.HistoryVideoModel;
import com.android.theme.xiu.app.history.HistoryVideoPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.HistoryVideoModule;
import app.di.HistoryVideoViewFactory;
import history.HistoryVideoModelFactory;
import history.HistoryVideoPresenterFactory;
import history.HistoryVideoRepository;
import history.HistoryVideoView;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HistoryVideoComponent implements HistoryVideoInjector {
  /**
   * Cached model; the first get() pulls repository manager, Gson and Application through the three
   * providers below.
   */
  private Provider<HistoryVideoModel> historyVideoModelProvider;

  /**
   * Reads appComponent.gson() on each get(). Only the model built from it is cached, not the Gson
   * itself.
   */
  private GsonProvider gsonProvider;

  /**
   * Cached repository made by the module from the cached model.
   */
  private Provider<HistoryVideoRepository> historyVideoRepositoryProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached view binding made from the module alone.
   */
  private Provider<HistoryVideoView> historyVideoDataSourceProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<HistoryVideoPresenter> historyVideoPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // All three AppComponent-backed providers are created first, because the model factory below
    // takes them as arguments and receives their current field values.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.historyVideoModelProvider =
        DoubleCheck.provider(
            HistoryVideoModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The repository binding comes from app.di.HistoryVideoPresenterFactory, written fully
    // qualified because history.HistoryVideoPresenterFactory is imported and used for the
    // presenter below.
    this.historyVideoRepositoryProvider =
        DoubleCheck.provider(
            app.di.HistoryVideoPresenterFactory.create(
                builder.module, historyVideoModelProvider));
    this.historyVideoDataSourceProvider =
        DoubleCheck.provider(HistoryVideoViewFactory.create(builder.module));
    // Needed only by the presenter factory, so it just has to be assigned before that call.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.historyVideoPresenterProvider =
        DoubleCheck.provider(
            HistoryVideoPresenterFactory.create(
                historyVideoRepositoryProvider,
                historyVideoDataSourceProvider,
                rxErrorHandlerProvider));
  }

  /**
   * The first call builds model, repository, view and presenter behind the DoubleCheck wrapper.
   * Later calls, even for other fragments, reuse that same presenter.
   */
  private HistoryVideoFragment injectHistoryVideoFragment(HistoryVideoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, historyVideoPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HistoryVideoFragment fragment) {
    injectHistoryVideoFragment(fragment);
  }

  private HistoryVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private HistoryVideoModule module;

    private AppComponent appComponent;

    /**
     * The module is checked before the AppComponent, so a builder with neither set reports
     * HistoryVideoModule.
     */
    public HistoryVideoInjector build() {
      if (module == null) {
        throw new IllegalStateException(HistoryVideoModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new HistoryVideoComponent(this);
    }

    /**
     * Null throws NullPointerException at once, and a later call overwrites the module.
     */
    public Builder module(HistoryVideoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Private, so instances come only from builder().
     */
    private Builder() {}
  }

  /**
   * Calls appComponent.gson() on every get(). A null result throws NullPointerException with the
   * message below.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls appComponent.application() on every get(). A null result throws NullPointerException.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls appComponent.repositoryManager() on every get(). A null result throws NullPointerException.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls appComponent.rxErrorHandler() on each get() without caching. It throws
   * NullPointerException with the message below when that returns null.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
