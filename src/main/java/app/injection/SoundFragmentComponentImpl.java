/*
 * Builds the presenter graph for a SoundFragment. Wrappers over the AppComponent's repository
 * manager, Gson and Application feed a cached model. The module turns that model into a cached
 * SoundFragmentApi and supplies a cached SoundFragmentView. The presenter takes the api, the view
 * and the error handler, and injection hands that presenter to the fragment. Several field names
 * do not match the types they hold, so read the types before changing the wiring.
 */
package app.injection;

import android.app.Application;

import app.di.ServiceBindingFactory;
import app.di.SoundFragmentFactory;
import app.di.SoundFragmentModule;
import app.sound.SoundFragmentApi;
import app.sound.SoundFragmentModel_Factory;
import app.sound.SoundFragmentPresenter_Factory;
import app.sound.SoundFragmentView;
import com.android.theme.xiu.app.sound.SoundFragment;
import com.android.theme.xiu.app.sound.SoundFragmentModel;
import com.android.theme.xiu.app.sound.SoundFragmentPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the SoundFragment presenter from a parent component AppComponent and a SoundFragmentModule.
 */
public final class SoundFragmentComponentImpl implements SoundFragmentComponent {
    /**
     * Holds the cached SoundFragmentModel provider.
     */
    private Provider<SoundFragmentModel> aboutUsModelProvider;
    /**
     * Holds the cached SoundFragmentApi provider that SoundFragmentFactory builds from the module
     * and the model; it is the presenter's first argument.
     */
    private Provider<SoundFragmentApi> rxErrorHandlerProvider;
    private Provider<SoundFragmentPresenter> presenterProvider;
    /**
     * Holds the cached SoundFragmentView provider from ServiceBindingFactory.
     */
    private Provider<SoundFragmentView> pageDataProvider;
    /**
     * Holds the repository manager wrapper.
     */
    private RepositoryManagerProvider appComponent;
    /**
     * Holds the Gson wrapper, not an Application wrapper.
     */
    private GsonProvider applicationProvider;
    /**
     * Holds the Application wrapper, not a Gson wrapper.
     */
    private ApplicationProvider gsonProvider;
    /**
     * Holds the error handler wrapper, the presenter's third argument.
     */
    private RxErrorHandlerProvider dataSourceProvider;

    private SoundFragmentComponentImpl(SoundFragmentComponentBuilder builder) {
        initialize(builder);
    }

    public static SoundFragmentComponentBuilder builder() {
        return new SoundFragmentComponentBuilder();
    }

    /**
     * Each field is assigned before the factory that takes it; a factory that received a
     * still-unset field would get null.
     */
    private void initialize(final SoundFragmentComponentBuilder builder) {
        this.appComponent = new RepositoryManagerProvider(builder.appComponent);
        this.applicationProvider = new GsonProvider(builder.appComponent);
        this.gsonProvider = new ApplicationProvider(builder.appComponent);
        // The model factory takes the repository manager, Gson and Application, in that order; the
        // arguments here match that order by type.
        this.aboutUsModelProvider =
                DoubleCheck.provider(SoundFragmentModel_Factory.create(appComponent, applicationProvider, gsonProvider));
        // Depends on the cached model, so the model must be assigned first.
        this.rxErrorHandlerProvider =
                DoubleCheck.provider(SoundFragmentFactory.create(builder.module, aboutUsModelProvider));
        // Needs only the module, so it could move, but it must stay before the presenter factory.
        this.pageDataProvider =
                DoubleCheck.provider(ServiceBindingFactory.create(builder.module));
        this.dataSourceProvider = new RxErrorHandlerProvider(builder.appComponent);
        // The presenter factory takes the api, the view and the error handler, in that order.
        this.presenterProvider =
                DoubleCheck.provider(
                        SoundFragmentPresenter_Factory.create(
                                rxErrorHandlerProvider, pageDataProvider, dataSourceProvider));
    }

    @Override
    public void inject(SoundFragment fragment) {
        // Every fragment injected by this component gets the one cached presenter.
        injectFragment(fragment);
    }

    private SoundFragment injectFragment(SoundFragment instance) {
        // The first get() builds the model, the api, the view and the presenter; later calls
        // return the cached presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Reads AppComponent.application() on every get(); null fails with NullPointerException.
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
     * Reads AppComponent.repositoryManager() on every get(); null fails with NullPointerException.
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
     * Reads AppComponent.rxErrorHandler() on every get(); null fails with NullPointerException.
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

    /**
     * Reads AppComponent.gson() on every get(); null fails with NullPointerException.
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
     * Both inputs are required; each setter rejects null at once, and build() rejects one that was
     * never set.
     */
    public static final class SoundFragmentComponentBuilder {
        private SoundFragmentModule module;

        private AppComponent appComponent;

        private SoundFragmentComponentBuilder() {
        }

        public SoundFragmentComponent build() {
            // The module is checked first, so with both missing the message names
            // SoundFragmentModule.
            if (module == null) {
                throw new IllegalStateException(SoundFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SoundFragmentComponentImpl(this);
        }

        /**
         * Stores the argument in the builder's module field, which initialize reads for both
         * module-based factories.
         */
        public SoundFragmentComponentBuilder soundFragmentModule(SoundFragmentModule SoundFragmentModule) {
            this.module = Preconditions.checkNotNull(SoundFragmentModule);
            return this;
        }

        public SoundFragmentComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
