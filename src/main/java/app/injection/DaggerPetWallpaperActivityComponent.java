/*
 * Supplies PetWallpaperActivity with its presenter, assembled from a PetWallpaperModule and the
 * shared AppComponent. Builder gathers the two inputs, and build throws IllegalStateException when
 * either is absent, so initialize never sees a null one. initialize builds providers in dependency
 * order: the repository manager feeds PetWallpaperActivityModel, the module turns that into the
 * PetWallpaperService and also supplies the PetWallpaperView, and both join the RxErrorHandler in
 * the presenter factory. DoubleCheck caches each result except the two AppComponent lookups, so
 * one component yields one presenter. inject passes that presenter to the activity's base class.
 */
package app.injection;

import app.di.PetWallpaperModelFactory;
import app.di.PetWallpaperModule;
import app.di.PetWallpaperViewFactory;
import com.android.theme.xiu.app.pet.wallpaper.PetWallpaperActivity;
import com.android.theme.xiu.app.pet.wallpaper.PetWallpaperActivityModel;
import com.android.theme.xiu.app.pet.wallpaper.PetWallpaperActivityPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import petwallpaper.PetWallpaperActivityModelFactory;
import petwallpaper.PetWallpaperActivityPresenterFactory;
import petwallpaper.PetWallpaperService;
import petwallpaper.PetWallpaperView;

public final class DaggerPetWallpaperActivityComponent implements PetWallpaperActivityComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PetWallpaperActivityModel> modelProvider;

  private Provider<PetWallpaperService> contractModelProvider;

  private Provider<PetWallpaperView> contractViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Cached by DoubleCheck, so repeated injections from this component share one presenter.
   */
  private Provider<PetWallpaperActivityPresenter> presenterProvider;

  private DaggerPetWallpaperActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses providers assigned before it, so reordering these statements would hand
   * null providers to the factories below.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The model is created once, on the first request, using whatever repository manager the
    // AppComponent returns at that moment.
    this.modelProvider =
        DoubleCheck.provider(
            PetWallpaperActivityModelFactory.create(repositoryManagerProvider));
    // Takes both the module and the cached model provider, and produces the PetWallpaperService
    // the presenter depends on.
    this.contractModelProvider =
        DoubleCheck.provider(PetWallpaperModelFactory.create(builder.module, modelProvider));
    this.contractViewProvider =
        DoubleCheck.provider(PetWallpaperViewFactory.create(builder.module));
    // Left uncached; each get call goes back to the AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            PetWallpaperActivityPresenterFactory.create(
                contractModelProvider, contractViewProvider, rxErrorHandlerProvider));
  }

  private PetWallpaperActivity injectActivity(PetWallpaperActivity instance) {
    // Calling get here builds the full chain only on the first injection; afterwards it returns
    // the stored presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PetWallpaperActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private PetWallpaperModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder module(PetWallpaperModule module) {
      // Null is refused here with a NullPointerException; setting twice keeps the last value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is validated before the AppComponent, so when both are missing the error mentions
     * PetWallpaperModule.
     */
    public PetWallpaperActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(PetWallpaperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPetWallpaperActivityComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fails with NullPointerException and this message when the AppComponent hands back null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
