/*
 * Builds the object graph that gives a DiyRecommendFragment its DiyRecommendPresenter. The Builder
 * collects an AppComponent and a DiyRecommendModule, and build() stops unless both are set. The
 * private constructor then runs initialize once, wiring providers in dependency order: the
 * app-wide repository manager feeds the model, and the module plus the model feed the presenter's
 * inputs. Each inject call takes the presenter from a cached provider and hands it to the
 * fragment's base-class field, so fragments injected through one component instance share a single
 * presenter.
 */
package app.injection;

import app.di.DiyRecommendFactory;
import app.di.DiyRecommendModule;
import app.di.DiyRecommendRepositoryFactory;
import com.android.theme.xiu.app.create.recommend.home.DiyRecommendFragment;
import com.android.theme.xiu.app.create.recommend.home.DiyRecommendModel;
import com.android.theme.xiu.app.create.recommend.home.DiyRecommendPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import diyrecommend.DiyRecommendModelFactory;
import diyrecommend.DiyRecommendPresenterFactory;
import diyrecommend.SpecialColumnsService;
import diyrecommend.SpecialColumnsView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DiyRecommendComponent2 implements DiyRecommendComponent {
    /**
     * Not cached: each get() asks the AppComponent again for its repository manager.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<DiyRecommendModel> diyRecommendModelProvider;
    private Provider<SpecialColumnsService> diyRepositoryProvider;
    private Provider<SpecialColumnsView> diySourceProvider;
    private RxErrorHandlerProvider errorHandlerProvider;
    /**
     * Wrapped in DoubleCheck, so every fragment injected by this component receives the same
     * presenter object.
     */
    private Provider<DiyRecommendPresenter> diyRecommendPresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before the next factory receives it. Reordering these lines would
     * pass a still-null field into a factory; for example, creating diyRepositoryProvider before
     * diyRecommendModelProvider would hand it null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.diyRecommendModelProvider = DoubleCheck.provider(DiyRecommendModelFactory.create(repositoryManagerProvider));
        // Built from the module and the cached model provider; DoubleCheck creates the
        // SpecialColumnsService on the first get() and returns that instance afterwards.
        this.diyRepositoryProvider = DoubleCheck.provider(DiyRecommendFactory.create(builder.module, diyRecommendModelProvider));
        // Depends only on the module, not on the model.
        this.diySourceProvider = DoubleCheck.provider(DiyRecommendRepositoryFactory.create(builder.module));
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.diyRecommendPresenterProvider = DoubleCheck
                .provider(DiyRecommendPresenterFactory.create(diyRepositoryProvider, diySourceProvider, errorHandlerProvider));
    }

    private DiyRecommendFragment injectDiyRecommendFragment(DiyRecommendFragment instance) {
        // The first get() builds the presenter; later injections reuse it.
        BaseFragment_MembersInjector.injectMPresenter(instance, diyRecommendPresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(DiyRecommendFragment fragment) {
        injectDiyRecommendFragment(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private DiyRecommendModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here with a NullPointerException, so the checks in build()
            // only catch setters that were never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DiyRecommendComponent build() {
            // The module is checked before appComponent, so a builder with neither set reports the
            // missing DiyRecommendModule.
            if (module == null) {
                throw new IllegalStateException(DiyRecommendModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DiyRecommendComponent2(this);
        }

        public Builder module(DiyRecommendModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

    }

    private DiyRecommendComponent2(Builder builder) {

        initialize(builder);
    }

    /**
     * Queries the AppComponent on every get() and turns a null result into a NullPointerException
     * with the message below.
     */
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

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
