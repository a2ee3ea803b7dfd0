package app.injection;

import android.app.Application;

import app.di.SoundMainModule;
import app.di.SoundMainPresenterFactory;
import app.di.SoundMainViewFactory;
import com.android.theme.xiu.app.sound.SoundMainFragment.SoundMainFragment;
import com.android.theme.xiu.app.sound.SoundMainFragment.SoundMainFragmentModel;
import com.android.theme.xiu.app.sound.SoundMainFragment.SoundMainFragmentPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sound.di.SoundMainFragmentModelFactory;
import sound.di.SoundMainFragmentPresenterFactory;
import sound.di.SoundMainModel;
import sound.di.SoundMainView;

/**
 * Wires the SoundMainFragment presenter from a parent component AppComponent and a
 * SoundMainModule.
 */
public final class SoundMainComponentImpl {
    private Provider<SoundMainFragmentModel> soundMainFragmentModelProvider;
    private Provider<SoundMainModel> modelProvider;
    private Provider<SoundMainView> viewProvider;
    private Provider<SoundMainFragmentPresenter> presenterProvider;

    private SoundMainComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory gets the provider fields as they stand, so the model comes before its
     * contract binding and both before the presenter.
     */
    private void initialize(final Builder builder) {
        RepositoryManagerProvider repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        GsonProvider gsonProvider = new GsonProvider(builder.appComponent);
        ApplicationProvider applicationProvider = new ApplicationProvider(builder.appComponent);
        this.soundMainFragmentModelProvider =
                DoubleCheck.provider(SoundMainFragmentModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.modelProvider =
                DoubleCheck.provider(SoundMainPresenterFactory.create(builder.module, soundMainFragmentModelProvider));
        this.viewProvider =
                DoubleCheck.provider(SoundMainViewFactory.create(builder.module));
        RxErrorHandlerProvider rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.presenterProvider =
                DoubleCheck.provider(SoundMainFragmentPresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider));
    }

    public void inject(SoundMainFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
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

    public static final class Builder {
        private SoundMainModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public SoundMainComponentImpl build() {
            if (module == null) {
                throw new IllegalStateException(SoundMainModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SoundMainComponentImpl(this);
        }

        public Builder soundMainModule(SoundMainModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Sets the parent component.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
