/*
 * Creates HotRankFragment's presenter from a HotRankModule and an AppComponent, then injects it.
 * The chain runs from the repository manager to the concrete HotRankModel, and through the module
 * to a HotSearchApi and a HotSearchView. Those two then go, with the error handler, into the
 * presenter factory. Each provider is kept in a field, and the memoized ones are created at most
 * once per component instance.
 */
package app.injection;

import com.android.theme.xiu.app.hotrank.HotRankFragment;
import com.android.theme.xiu.app.hotrank.HotRankModel;
import com.android.theme.xiu.app.hotrank.HotRankPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.HotRankModelFactory;
import app.di.HotRankModule;
import app.di.WallpaperHomeProvideFactory;
import app.hotlist.HotRankPresenterFactory;
import app.hotlist.HotSearchApi;
import app.hotlist.HotSearchView;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerHotRankComponent implements HotRankFragmentInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<HotRankModel> modelProvider;
    /**
     * HotSearchApi produced by the module from the concrete HotRankModel.
     */
    private Provider<HotSearchApi> contractModelProvider;
    private Provider<HotSearchView> contractViewProvider;
    private RxErrorHandlerProvider errorHandlerProvider;
    private Provider<HotRankPresenter> presenterProvider;

    private DaggerHotRankComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh builder on each call; both module and appComponent are required before
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(HotRankFragment fragment) {
        injectHotRankFragment(fragment);
    }

    private void initialize(Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // Fully qualified because the simple name HotRankModelFactory is already imported from
        // app.di, and that import is used on the next line for the contract model.
        this.modelProvider = DoubleCheck.provider(app.hotlist.HotRankModelFactory.create(repositoryManagerProvider));
        this.contractModelProvider = DoubleCheck.provider(HotRankModelFactory.create(builder.module, modelProvider));
        // The view provider depends only on the module.
        this.contractViewProvider = DoubleCheck.provider(WallpaperHomeProvideFactory.create(builder.module));
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // This line must come after all three providers it reads have been assigned.
        this.presenterProvider = DoubleCheck.provider(HotRankPresenterFactory.create(contractModelProvider, contractViewProvider, errorHandlerProvider));
    }

    /**
     * Reuses one presenter for every inject on this component, because presenterProvider is a
     * DoubleCheck.
     */
    private HotRankFragment injectHotRankFragment(HotRankFragment hotRankFragment) {
        BaseFragment_MembersInjector.injectMPresenter(hotRankFragment, this.presenterProvider.get());
        return hotRankFragment;
    }

    /**
     * Passes through to repositoryManager() and fails with NullPointerException if the app
     * component returns null.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Unwrapped provider, so every get() reaches the app component's rxErrorHandler().
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private HotRankModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder module(HotRankModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks the module first, then the app component. Either one missing yields an
         * IllegalStateException naming the missing type's canonical name.
         */
        public HotRankFragmentInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(HotRankModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerHotRankComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }
    }
}
