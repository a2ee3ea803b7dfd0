/*
 * Assembles SkinListActivity's presenter from a SkinListActivityModule and an AppComponent and
 * injects it through the activity base injector. Data flows from the repository manager into
 * SkinListActivityModel, then through the module into a SkinListModel2 and a SkinListView. Those
 * two plus the error handler feed the presenter factory. The model, contract model, view and
 * presenter are memoized, so one component yields one of each.
 */
package app.injection;

import com.android.theme.xiu.app.setskin.list.skinactivity.SkinListActivity;
import com.android.theme.xiu.app.setskin.list.skinactivity.SkinListActivityModel;
import com.android.theme.xiu.app.setskin.list.skinactivity.SkinListActivityPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.SkinListActivityModule;
import app.di.SkinListActivityViewFactory;
import app.di.SkinListModelProvidesFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import skinlist.SkinListActivityModel_Factory;
import skinlist.SkinListActivityPresenter_Factory;
import skinlist.SkinListModel2;
import skinlist.SkinListView;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerSkinListComponent implements SkinListActivityInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * Concrete activity model; contractModelProvider wraps the module's SkinListModel2, which is
     * made from it.
     */
    private Provider<SkinListActivityModel> modelProvider;
    private Provider<SkinListModel2> contractModelProvider;
    private Provider<SkinListView> contractViewProvider;
    private RxErrorHandlerProvider errorHandlerProvider;
    private Provider<SkinListActivityPresenter> presenterProvider;

    private DaggerSkinListComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The Builder type is public, so callers may hold it and set values in any order before
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SkinListActivity activity) {
        injectActivity(activity);
    }

    /**
     * Each assignment uses only fields set above it. The final presenter line needs the contract
     * model, view and error handler already in place.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(SkinListActivityModel_Factory.create(this.repositoryManagerProvider));
        this.contractModelProvider = DoubleCheck.provider(SkinListModelProvidesFactory.create(builder.module, this.modelProvider));
        // Takes the view from the module, independent of the repository.
        this.contractViewProvider = DoubleCheck.provider(SkinListActivityViewFactory.create(builder.module));
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.presenterProvider = DoubleCheck.provider(SkinListActivityPresenter_Factory.create(this.contractModelProvider, this.contractViewProvider, this.errorHandlerProvider));
    }

    /**
     * Returns the activity after setting its presenter; repeated injects on one component share
     * that presenter.
     */
    private SkinListActivity injectActivity(SkinListActivity skinListActivity) {
        // Activities go through BaseActivity_MembersInjector and the fragment components through
        // BaseFragment_MembersInjector. Keep the matching one when copying this class.
        BaseActivity_MembersInjector.injectMPresenter(skinListActivity, this.presenterProvider.get());
        return skinListActivity;
    }

    /**
     * Not memoized: each get() calls repositoryManager() and throws NullPointerException with the
     * message on null.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override // javax.inject.Provider
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Null-checked pass-through to the app component's rxErrorHandler() on every get().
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

    /**
     * Setters fail fast on null with NullPointerException, so build() only guards against a setter
     * never being called.
     */
    public static final class Builder {
        private SkinListActivityModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder module(SkinListActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SkinListActivityInjector build() {
            // With only module set, build() throws an IllegalStateException naming AppComponent.
            // With nothing set, it names SkinListActivityModule, because that check runs first.
            if (this.module == null) {
                throw new IllegalStateException(SkinListActivityModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerSkinListComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }
    }
}
