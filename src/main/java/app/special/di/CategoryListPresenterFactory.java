package app.special.di;

import com.android.theme.xiu.app.special.list.CategoryListPresenter;
import com.android.theme.xiu.app.special.list.CategoryListPresenterErrorInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Builds a CategoryListPresenter over the app.special.di VideoListModel2 and VideoListView. These
 * share names with the contract types that VrbtListPresenterFactory uses.
 */
public final class CategoryListPresenterFactory implements b_2<CategoryListPresenter> {
    private final a_2<VideoListModel2> modelProvider;

    private final a_2<VideoListView> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    public CategoryListPresenterFactory(a_2<VideoListModel2> modelProvider,
                                        a_2<VideoListView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static CategoryListPresenterFactory create(a_2<VideoListModel2> modelProvider,
                                                      a_2<VideoListView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        return new CategoryListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * The error handler is set through CategoryListPresenterErrorInjector after the constructor
     * returns, so the presenter cannot use it while it is being constructed.
     */
    public static CategoryListPresenter newInstance(
            a_2<VideoListModel2> modelProvider, a_2<VideoListView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        CategoryListPresenter instance =
                new CategoryListPresenter(modelProvider.get(), viewProvider.get());

        CategoryListPresenterErrorInjector.injectErrorHandler(instance, errorHandlerProvider.get());

        return instance;
    }

    @Override
    public CategoryListPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
