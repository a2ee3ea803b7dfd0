/*
 * Builds the dependencies of a WXPayEntryActivity and assigns it a WechatPayEntryPresenter.
 * Callers obtain a private Builder through WXPayEntryComponent.Builder, and must set an
 * AppComponent and a WechatPayEntryRepository before build(). initialize then creates five thin
 * providers that read the repository manager, Gson, Application, RxErrorHandler and AppManager
 * from the AppComponent. It caches a model built from the first three, and caches a presenter
 * built from the model, the supplied repository, the error handler, the Application and the
 * AppManager. inject hands that presenter to the activity, so every activity injected by one
 * component instance shares it.
 */
package app.injection;

import android.app.Application;
import app.webpay.di.WechatPayEntryModelFactory;
import app.webpay.di.WechatPayEntryPresenterFactory;
import app.webpay.di.WechatPayEntryRepository;
import com.android.theme.xiu.app.webpay.wechat.WechatPayEntryModel;
import com.android.theme.xiu.app.webpay.wechat.WechatPayEntryPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.elbelix.xiu.wxapi.WXPayEntryActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WechatPayEntryComponent implements WXPayEntryComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * Uncached; each get() re-reads appComponent.gson().
     */
    private GsonProvider gsonProvider;
    /**
     * Shared by the model factory and the presenter factory; both read the same AppComponent
     * application.
     */
    private ApplicationProvider applicationProvider;
    /**
     * DoubleCheck-cached, so the presenter and any later lookups use one model instance.
     */
    private Provider<WechatPayEntryModel> wechatPayEntryModelProvider;
    /**
     * Always returns the repository instance given to wxPayModule.
     */
    private Provider<WechatPayEntryRepository> payRepositoryProvider;
    private RxErrorHandlerProvider errorHandlerFieldProvider;
    /**
     * Despite its name, this supplies the AppManager from appComponent.appManager().
     */
    private ConfigProvider configProvider;
    private Provider<WechatPayEntryPresenter> wechatPayEntryPresenterProvider;

    public static WXPayEntryComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The three AppComponent-backed providers must exist before the model factory captures them.
     * Likewise, every presenter input must be assigned before the last statement, or the factory
     * would receive a null field.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model depends on the repository manager, Gson and Application, all read lazily
        // through their providers.
        this.wechatPayEntryModelProvider = DoubleCheck
                .provider(WechatPayEntryModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.payRepositoryProvider = InstanceFactory.create(builder.module);
        this.errorHandlerFieldProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.configProvider = new ConfigProvider(builder.appComponent);
        // The raw Provider cast drops the generic type check at compile time. The object passed is
        // still the cached model provider, so the presenter sees the same model.
        this.wechatPayEntryPresenterProvider = DoubleCheck.provider(WechatPayEntryPresenterFactory
                .create((Provider) wechatPayEntryModelProvider, payRepositoryProvider, errorHandlerFieldProvider, applicationProvider, configProvider));
    }

    private WXPayEntryActivity injectWXPayEntryActivity(WXPayEntryActivity instance) {
        // The first get() builds the presenter and its cached model; later injections reuse both.
        BaseActivity_MembersInjector.injectMPresenter(instance, wechatPayEntryPresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(WXPayEntryActivity activity) {
        injectWXPayEntryActivity(activity);
    }

    private static final class Builder implements WXPayEntryComponent.Builder {
        private AppComponent appComponent;
        private WechatPayEntryRepository module;

        @Override
        public WXPayEntryComponent build() {
            // appComponent is checked before the module, so an empty builder fails naming
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(WechatPayEntryRepository.class.getCanonicalName() + " must be set");
            }
            return new WechatPayEntryComponent(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Null input throws a NullPointerException here, so build() only detects setters that
            // were never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder wxPayModule(WechatPayEntryRepository module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

    }

    private WechatPayEntryComponent(Builder builder) {

        initialize(builder);
    }

    /**
     * Each get() calls appComponent.appManager() and converts a null result into a
     * NullPointerException with the message below.
     */
    private static class ConfigProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Not cached; the handler is requested from the AppComponent on every get().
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

    /**
     * Asks the AppComponent for the Application on each get() and fails with a
     * NullPointerException on null.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Pass-through to appComponent.gson(); a null result becomes a NullPointerException.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Re-reads the repository manager from the AppComponent on every call; nothing is stored
     * besides the AppComponent reference.
     */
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
