/*
 * Dagger factory for DynamicsCategoryPresenter that combines a CategoryListModel2, a
 * CategoryListView and an RxErrorHandler. get() passes the three stored providers to newInstance,
 * which uses constructor injection for the model and view and then field injection for the error
 * handler. It returns a fresh presenter on each call.
 */
package category.di;

import com.android.theme.xiu.app.category.categorylist.DynamicsCategoryPresenter;
import com.android.theme.xiu.app.category.categorylist.DynamicsCategoryPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DynamicsCategoryPresenterFactory implements Factory<DynamicsCategoryPresenter> {
    private final Provider<CategoryListModel2> modelProvider;

    private final Provider<CategoryListView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public DynamicsCategoryPresenterFactory(Provider<CategoryListModel2> modelProvider,
                                            Provider<CategoryListView> viewProvider,
                                            Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static DynamicsCategoryPresenterFactory create(Provider<CategoryListModel2> modelProvider,
                                                          Provider<CategoryListView> viewProvider,
                                                          Provider<RxErrorHandler> errorHandlerProvider) {
        return new DynamicsCategoryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static DynamicsCategoryPresenter newInstance(Provider<CategoryListModel2> modelProvider,
                                                        Provider<CategoryListView> viewProvider,
                                                        Provider<RxErrorHandler> errorHandlerProvider) {
        // The model and view are resolved here and handed to the constructor; the error handler is
        // not a constructor argument.
        DynamicsCategoryPresenter instance = new DynamicsCategoryPresenter(modelProvider.get(), viewProvider.get());
        // This field injection has to follow construction because it writes into the instance
        // built on the line above.
        DynamicsCategoryPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public DynamicsCategoryPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
