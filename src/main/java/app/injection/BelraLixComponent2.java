package app.injection;

import app.di.BelraLixFactory;
import app.di.BelraLixModule;
import app.di.BelraLixRepositoryFactory;
import com.android.theme.xiu.app.create.recommend.home.BelraLixFragment;
import com.android.theme.xiu.app.create.recommend.home.BelraLixModel;
import com.android.theme.xiu.app.create.recommend.home.BelraLixPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import belralix.BelraLixModelFactory;
import belralix.BelraLixPresenterFactory;
import belralix.SpecialColumnsService;
import belralix.SpecialColumnsView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires BelraLixFragment to its presenter. The class implements BelraLixComponent, so
 * build() hands callers only that interface.
 */
public final class BelraLixComponent2 implements BelraLixComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<BelraLixModel> belraLixModelProvider;
    private Provider<SpecialColumnsService> diyRepositoryProvider;
    private Provider<SpecialColumnsView> diySourceProvider;
    private RxErrorHandlerProvider errorHandlerProvider;
    private Provider<BelraLixPresenter> belraLixPresenterProvider;

    /**
     * Each call gives a new Builder. Both appComponent(...) and module(...) are required, or
     * build() throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. The model provider feeds diyRepositoryProvider, and the presenter needs three
     * earlier fields. Moving any line down would pass a null into a factory.
     */
    private void initialize(final Builder builder) {
        // Holds the builder's current appComponent. Later changes on the builder do not reach this
        // component.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.belraLixModelProvider = DoubleCheck.provider(BelraLixModelFactory.create(repositoryManagerProvider));
        this.diyRepositoryProvider = DoubleCheck.provider(BelraLixFactory.create(builder.module, belraLixModelProvider));
        this.diySourceProvider = DoubleCheck.provider(BelraLixRepositoryFactory.create(builder.module));
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.belraLixPresenterProvider = DoubleCheck
                .provider(BelraLixPresenterFactory.create(diyRepositoryProvider, diySourceProvider, errorHandlerProvider));
    }

    /**
     * Passes the instance and a presenter from belraLixPresenterProvider to
     * BaseFragment_MembersInjector. Returns the same instance.
     */
    private BelraLixFragment injectBelraLixFragment(BelraLixFragment instance) {
        BaseFragment_MembersInjector.a(instance, belraLixPresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(BelraLixFragment fragment) {
        injectBelraLixFragment(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private BelraLixModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is checked first, so with nothing set the message names BelraLixModule.
         * Each call creates a new component from the same inputs.
         */
        public BelraLixComponent build() {
            if (module == null) {
                throw new IllegalStateException(BelraLixModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BelraLixComponent2(this);
        }

        public Builder module(BelraLixModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

    }

    /**
     * Private and called only after build()'s checks, so initialize never sees null builder
     * fields.
     */
    private BelraLixComponent2(Builder builder) {

        initialize(builder);
    }

    /**
     * Calls appComponent on every get() and keeps nothing itself.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
