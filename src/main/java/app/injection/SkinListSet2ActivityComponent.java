/*
 * Gives SkinListSet2Activity a SkinListSetActivityPresenter wired from a SkinListSetModule and the
 * AppComponent. Once the Builder holds both parts, initialize connects the repository manager to
 * SkinListSetActivityModel, that model and the module to HomeEnterListModel, the module to
 * VideoListView, and those three plus the RxErrorHandler to the presenter. Because of the
 * DoubleCheck wrapping, each of these values is made on first request and then reused for the
 * lifetime of the component.
 */
package app.injection;

import app.di.SkinListSetFactory;
import app.di.SkinListSetModule;
import app.di.SkinListSetViewBaseFactory;
import app.skinlist.HomeEnterListModel;
import app.skinlist.SkinListSetActivityModelFactory;
import app.skinlist.SkinListSetActivityPresenterFactory;
import app.skinlist.VideoListView;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSet2Activity;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivityModel;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivityPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SkinListSet2ActivityComponent implements SkinListSet2Injector {
  private Provider<SkinListSetActivityModel> modelProvider;

  /**
   * Typed as HomeEnterListModel and produced by SkinListSetFactory from the module and the cached
   * model.
   */
  private Provider<HomeEnterListModel> repositoryProvider;

  /**
   * Produced from the module alone by SkinListSetViewBaseFactory.
   */
  private Provider<VideoListView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<SkinListSetActivityPresenter> presenterProvider;

  /**
   * Created first in initialize, since the model factory takes it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private SkinListSet2ActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads only providers assigned on earlier lines, so moving one below its user
   * would pass null into a factory. The builder fields are non-null here because only build()
   * calls the constructor.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            SkinListSetActivityModelFactory.create(repositoryManagerProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            SkinListSetFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            SkinListSetViewBaseFactory.create(builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            SkinListSetActivityPresenterFactory.create(
                repositoryProvider, viewProvider, rxErrorHandlerProvider));
  }

  /**
   * presenterProvider.get() is called on every inject and handed over through
   * BaseActivity_MembersInjector.
   */
  private SkinListSet2Activity injectActivity(SkinListSet2Activity instance) {
    // After the first inject, the DoubleCheck wrapper returns the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SkinListSet2Activity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SkinListSetModule module;

    private Builder() {}

    /**
     * Validates the module first, then the app component, throwing IllegalStateException with the
     * missing class's canonical name. Each passing call returns a new component with its own
     * caches.
     */
    public SkinListSet2Injector build() {
      if (module == null) {
        throw new IllegalStateException(SkinListSetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SkinListSet2ActivityComponent(this);
    }

    /**
     * Throws NullPointerException on null here rather than in build(). Repeated calls keep the
     * last value.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Applies the same null check to the module.
     */
    public Builder setModule(SkinListSetModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * No state beyond the app component. Every get() calls repositoryManager() again.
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
   * Every get() calls rxErrorHandler() on the app component again.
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
