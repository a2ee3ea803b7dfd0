package app.injection;

import app.di.LocalVideoModule;
import app.di.LocalVideoPresenterFactory;
import app.di.SettingsProvidesFactory;

import com.android.theme.xiu.app.localfile.video.LocalVideoFragment;
import com.android.theme.xiu.app.localfile.video.LocalVideoModel;
import com.android.theme.xiu.app.localfile.video.LocalVideoModelMembersInjector;
import com.android.theme.xiu.app.localfile.video.LocalVideoPresenter;
import com.android.theme.xiu.app.localfile.video.LocalVideoPresenterMembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import localvideo.LocalVideoModelContract;
import localvideo.LocalVideoViewContract;

/**
 * Wires LocalVideoFragment to its presenter. The model, its contract, the view and the presenter
 * are each made once per component; a new component gives new ones.
 */
public final class LocalVideoComponentImpl {
  private Provider<LocalVideoModel> modelProvider;

  private Provider<LocalVideoModelContract> contractModelProvider;

  private Provider<LocalVideoViewContract> contractViewProvider;

  private Provider<LocalVideoPresenter> presenterProvider;

  private LocalVideoComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before a later one captures it.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final LocalVideoModule module = builder.module;
    this.modelProvider = DoubleCheck.provider(() -> {
      // Gson and Application are field-injected after the constructor.
      LocalVideoModel model = new LocalVideoModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
      LocalVideoModelMembersInjector.injectGson(model, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
      LocalVideoModelMembersInjector.injectApplication(model, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
      return model;
    });
    this.contractModelProvider = DoubleCheck.provider(LocalVideoPresenterFactory.create(module, modelProvider));
    this.contractViewProvider = DoubleCheck.provider(SettingsProvidesFactory.create(module));
    this.presenterProvider = DoubleCheck.provider(() -> {
      LocalVideoPresenter presenter = new LocalVideoPresenter(contractModelProvider.get(), contractViewProvider.get());
      LocalVideoPresenterMembersInjector.injectErrorHandler(presenter, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
      return presenter;
    });
  }

  public void inject(LocalVideoFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private LocalVideoModule module;

    private Builder() {
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder localVideoModule(LocalVideoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Both the module and AppComponent are required; a missing one fails here.
     */
    public LocalVideoComponentImpl build() {
      if (module == null) {
        throw new IllegalStateException(LocalVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LocalVideoComponentImpl(this);
    }
  }
}
