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

/**
 * Component for VrbtListFragment. It builds the list model and presenter from the app component
 * and from the VideoListView module given to the builder.
 */
public final class DaggerVrbtListComponent implements VrbtListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ti.a_2<VrbtListModel> vrbtListModelProvider;

  private ti.a_2<VideoListView> moduleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ti.a_2<VrbtListPresenter> presenterProvider;

  public static VrbtListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field must be assigned before the factory that takes it. The factories receive
   * the field values, and a field read too early is still null.
   */
  private void initialize(final Builder builder) {
    // These providers only keep the app component; nothing is read from it until get() is called.
    this.repositoryManagerProvider = new RepositoryManagerProvider(Builder.getAppComponent(builder));
    this.gsonProvider = new GsonProvider(Builder.getAppComponent(builder));
    this.applicationProvider = new ApplicationProvider(Builder.getAppComponent(builder));
    // The model needs the repository manager, Gson and Application providers assigned just above.
    this.vrbtListModelProvider =
        si.a_2.b(
            VrbtListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleProvider = si.c_2.a(Builder.getModule(builder));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.getAppComponent(builder));
    // The presenter takes the model, module and error handler providers, so it has to be assigned
    // last.
    this.presenterProvider =
        si.a_2.b(
            VrbtListPresenterFactory.create(
                (ti.a_2) vrbtListModelProvider, moduleProvider, rxErrorHandlerProvider));
  }

  /**
   * Gets a presenter from presenterProvider on every injection and hands it to the fragment.
   * Returns the same fragment that was passed in.
   */
  private VrbtListFragment injectFragment(VrbtListFragment instance) {
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(VrbtListFragment fragment) {
    injectFragment(fragment);
  }

  private DaggerVrbtListComponent(Builder builder) {
    initialize(builder);
  }

  private static final class Builder implements VrbtListComponent.Builder {
    private jf.a_2 appComponent;

    private VideoListView module;

    static jf.a_2 getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    static VideoListView getModule(Builder builder) {
      return builder.module;
    }

    @Override
    public VrbtListComponent build() {
      // Both setters must be called before build(). A missing one fails here with its type's name,
      // before any provider is created.
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(VideoListView.class.getCanonicalName() + " must be set");
      }
      return new DaggerVrbtListComponent(this);
    }

    @Override
    public Builder setAppComponent(jf.a_2 appComponent) {
      this.appComponent = si.d_2.a(appComponent);
      return this;
    }

    @Override
    public Builder setModule(VideoListView module) {
      this.module = si.d_2.a(module);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements ti.a_2<lf.h_2> {
    private final jf.a_2 appComponent;

    RepositoryManagerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public lf.h_2 get() {
      // The app component is asked again on every call, not once when this provider is
      // constructed.
      return si.d_2.b(
          appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements ti.a_2<Gson> {
    private final jf.a_2 appComponent;

    GsonProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return si.d_2.b(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements ti.a_2<Application> {
    private final jf.a_2 appComponent;

    ApplicationProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return si.d_2.b(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements ti.a_2<RxErrorHandler> {
    private final jf.a_2 appComponent;

    RxErrorHandlerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return si.d_2.b(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
