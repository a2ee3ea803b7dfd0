package category.di;

import com.android.theme.xiu.app.category.categorylist.DynamicsCategoryPresenter;
import com.android.theme.xiu.app.category.categorylist.DynamicsCategoryPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new DynamicsCategoryPresenter on every get(). The three providers are read at that
 * time, not when the factory is created.
 */
public final class DynamicsCategoryPresenterFactory implements si.b_2<DynamicsCategoryPresenter> {
    private final ti.a_2<CategoryListModel2> modelProvider;

    private final ti.a_2<CategoryListView> viewProvider;

    private final ti.a_2<RxErrorHandler> errorHandlerProvider;

    public DynamicsCategoryPresenterFactory(ti.a_2<CategoryListModel2> modelProvider,
                                            ti.a_2<CategoryListView> viewProvider,
                                            ti.a_2<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static DynamicsCategoryPresenterFactory create(ti.a_2<CategoryListModel2> modelProvider,
                                                          ti.a_2<CategoryListView> viewProvider,
                                                          ti.a_2<RxErrorHandler> errorHandlerProvider) {
        return new DynamicsCategoryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static DynamicsCategoryPresenter newInstance(ti.a_2<CategoryListModel2> modelProvider,
                                                        ti.a_2<CategoryListView> viewProvider,
                                                        ti.a_2<RxErrorHandler> errorHandlerProvider) {
        // Model and view go through the constructor. The error handler is injected only after it
        // returns, so it is still unset while the constructor runs.
        DynamicsCategoryPresenter instance = new DynamicsCategoryPresenter(modelProvider.get(), viewProvider.get());
        DynamicsCategoryPresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public DynamicsCategoryPresenter get() {
        // Each call gets fresh values from all three providers.
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
