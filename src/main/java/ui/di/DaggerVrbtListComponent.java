/*
 * Builds and wires the dependency graph for VrbtListFragment. builder() returns a Builder that
 * must receive an AppComponent and a VideoListView before build(). The constructor then runs
 * initialize, which wraps four AppComponent getters in small providers and combines them into
 * DoubleCheck-scoped VrbtListModel and VrbtListPresenter providers. inject hands the fragment that
 * presenter through BaseFragment_MembersInjector, so every fragment injected by one component
 * instance receives the same presenter.
 */
package ui.di;

import android.app.Application;

import com.android.ring.mvp.model.VrbtListModel;
import com.android.ring.mvp.presenter.VrbtListPresenter;
import com.android.ring.mvp.ui.fragment.VrbtListFragment;
import com.google.gson.Gson;

import contract.VideoListView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.ring.di.VrbtListPresenterFactory;
import ring.VrbtListModelFactory;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerVrbtListComponent implements VrbtListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<VrbtListModel> vrbtListModelProvider;

  private Provider<VideoListView> moduleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<VrbtListPresenter> presenterProvider;

  public static VrbtListComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(Builder.getAppComponent(builder));
    this.gsonProvider = new GsonProvider(Builder.getAppComponent(builder));
    this.applicationProvider = new ApplicationProvider(Builder.getAppComponent(builder));
    // DoubleCheck caches the first model built, so within this component the model factory runs at
    // most once, however many times the presenter provider asks.
    this.vrbtListModelProvider =
        DoubleCheck.provider(
            VrbtListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory hands back the exact VideoListView given to the builder, and that object
    // serves as the presenter's view.
    this.moduleProvider = InstanceFactory.create(Builder.getModule(builder));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.getAppComponent(builder));
    // The raw Provider cast only bypasses generic type checking at compile time; at runtime the
    // same DoubleCheck object is passed.
    this.presenterProvider =
        DoubleCheck.provider(
            VrbtListPresenterFactory.create(
                (Provider) vrbtListModelProvider, moduleProvider, rxErrorHandlerProvider));
  }

  private VrbtListFragment injectFragment(VrbtListFragment instance) {
    // presenterProvider is a DoubleCheck, so repeated inject calls on the same component assign
    // one shared presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(VrbtListFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Private, so instances come only from Builder.build(), which has already checked both required
   * inputs.
   */
  private DaggerVrbtListComponent(Builder builder) {
    initialize(builder);
  }

  private static final class Builder implements VrbtListComponent.Builder {
    private AppComponent appComponent;

    private VideoListView module;

    static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    static VideoListView getModule(Builder builder) {
      return builder.module;
    }

    /**
     * Fails fast with an IllegalStateException naming the missing type, so initialize never
     * receives a null AppComponent or view; the setters already reject null through checkNotNull.
     */
    @Override
    public VrbtListComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(VideoListView.class.getCanonicalName() + " must be set");
      }
      return new DaggerVrbtListComponent(this);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setModule(VideoListView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Each of the four provider classes calls its AppComponent method on every get() and rejects
   * null with the same message; none caches its result itself, so reuse here comes from the
   * DoubleCheck wrappers built in initialize.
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
