/*
 * Creates CategoryPresenter instances for Dagger in two stages: constructor injection of the
 * category service and view, then field injection of an RxErrorHandler through the members
 * injector. The constructor keeps the three providers, and get() hands them to provideInstance().
 * That method calls each provider's get() once per call and returns a new presenter every time,
 * with no caching.
 */
package category;

import com.android.theme.xiu.app.category.list.CategoryPresenter;
import com.android.theme.xiu.app.category.list.CategoryPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {

    private final Provider<CategoryService> categoryServiceProvider;
    private final Provider<CategoryView> categoryViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CategoryPresenterFactory(Provider<CategoryService> categoryServiceProvider,
                                          Provider<CategoryView> categoryViewProvider,
                                          Provider<RxErrorHandler> errorHandlerProvider) {

        this.categoryServiceProvider = categoryServiceProvider;
        this.categoryViewProvider = categoryViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Static twin of the constructor; it adds no checks, so a null provider only fails when get()
     * runs.
     */
    public static CategoryPresenterFactory create(
            Provider<CategoryService> categoryServiceProvider,
            Provider<CategoryView> categoryViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new CategoryPresenterFactory(
                categoryServiceProvider, categoryViewProvider, errorHandlerProvider);
    }

    public static CategoryPresenter provideInstance(
            Provider<CategoryService> categoryServiceProvider,
            Provider<CategoryView> categoryViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        CategoryPresenter instance =
                new CategoryPresenter(categoryServiceProvider.get(), categoryViewProvider.get());
        // The error handler is set only after construction, so the presenter's constructor cannot
        // rely on it; it is in place before the instance is returned.
        CategoryPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public CategoryPresenter get() {

        return provideInstance(
                categoryServiceProvider,
                categoryViewProvider,
                errorHandlerProvider);
    }
}
