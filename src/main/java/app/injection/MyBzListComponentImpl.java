/*
 * Builds the presenter graph for a MyBzListFragment. Three AppComponent wrappers (repository
 * manager, Gson, Application) feed a cached model. The module then makes two cached products from
 * it: one built from the model, one from the module alone. The presenter combines those two with
 * the error handler, and injection stores it through the fragment base class's injector. Both
 * builder inputs must be set before build().
 */
package app.injection;

import android.app.Application;

import app.di.MyBzListFactory;
import app.di.MyBzListModule;
import app.di.MyBzListRepositoryFactory;
import mybzlist.MyBzListModelFactory;
import mybzlist.MyBzListPresenterFactory;
import mybzlist.MyBzListRepository;
import mybzlist.MyBzListView;
import com.android.theme.xiu.app.minebzlist.MyBzListFragment;
import com.android.theme.xiu.app.minebzlist.MyBzListModel;
import com.android.theme.xiu.app.minebzlist.MyBzListPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the MyBzListFragment presenter from a parent component AppComponent and a MyBzListModule.
 */
public final class MyBzListComponentImpl implements MyBzListFragmentInjector {
    /**
     * Filled by MyBzListRepositoryFactory from the module alone; it becomes the presenter
     * factory's second argument.
     */
    private Provider<MyBzListView> myBzListViewProvider;
    /**
     * The presenter, created once per component; all fragments injected through this component
     * share it.
     */
    private Provider<MyBzListPresenter> presenterProvider;
    /**
     * Filled by MyBzListFactory from the module and the cached model; it becomes the presenter
     * factory's first argument.
     */
    private Provider<MyBzListRepository> myBzListRepositoryProvider;
    private Provider<MyBzListModel> myBzListModelProvider;
    /**
     * Holds the repository manager wrapper, the model factory's first argument.
     */
    private RepositoryManagerProvider appComponent;
    /**
     * Holds the Gson wrapper, the model factory's second argument.
     */
    private GsonProvider dummyProvider;
    private ApplicationProvider applicationProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private MyBzListComponentImpl(MyBzListComponentBuilder builder) {
        initialize(builder);
    }

    public static MyBzListComponentBuilder builder() {
        return new MyBzListComponentBuilder();
    }

    /**
     * No dependency is created here. Each assignment must come before the factory that takes its
     * field, since a factory receives the field's value at the moment it is created.
     */
    private void initialize(final MyBzListComponentBuilder builder) {
        this.appComponent = new RepositoryManagerProvider(builder.appComponent);
        this.dummyProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Arguments in order: repository manager, Gson, Application.
        this.myBzListModelProvider =
                DoubleCheck.provider(
                        MyBzListModelFactory.create(appComponent, dummyProvider, applicationProvider));
        // Needs myBzListModelProvider, so it comes after it. Both this and the next factory read
        // builder.myBzListModule.
        this.myBzListRepositoryProvider =
                DoubleCheck.provider(MyBzListFactory.create(builder.myBzListModule, myBzListModelProvider));
        // Its result, typed MyBzListView, reaches the presenter as the second provider.
        this.myBzListViewProvider =
                DoubleCheck.provider(MyBzListRepositoryFactory.create(builder.myBzListModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // Arguments in order: the module's model-based product, the view, and the error handler.
        this.presenterProvider =
                DoubleCheck.provider(
                        MyBzListPresenterFactory.create(
                                myBzListRepositoryProvider, myBzListViewProvider, rxErrorHandlerProvider));
    }

    @Override
    public void inject(MyBzListFragment fragment) {
        // Every injected fragment receives the single cached presenter.
        injectFragment(fragment);
    }

    private MyBzListFragment injectFragment(MyBzListFragment instance) {
        // Uses the fragment base-class injector. The first get() creates the model, both module
        // products and the presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Setters reject null with NullPointerException; build() reports any input that was never set.
     */
    public static final class MyBzListComponentBuilder {
        private MyBzListModule myBzListModule;

        private AppComponent appComponent;

        private MyBzListComponentBuilder() {}

        public MyBzListFragmentInjector build() {
            // The module is checked before the AppComponent, so with both missing the message
            // names MyBzListModule.
            if (myBzListModule == null) {
                throw new IllegalStateException(MyBzListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MyBzListComponentImpl(this);
        }

        /**
         * A later call replaces an earlier value; only the value present at build() is used.
         */
        public MyBzListComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public MyBzListComponentBuilder myBzListModule(MyBzListModule myBzListModule) {
            this.myBzListModule = Preconditions.checkNotNull(myBzListModule);
            return this;
        }
    }

    /**
     * Calls AppComponent.repositoryManager() on every get(); null fails with NullPointerException.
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
     * Calls AppComponent.gson() on every get(); null fails with NullPointerException.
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
     * Calls AppComponent.application() on every get(); null fails with NullPointerException.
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
     * Calls AppComponent.rxErrorHandler() on every get(); null fails with NullPointerException.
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
