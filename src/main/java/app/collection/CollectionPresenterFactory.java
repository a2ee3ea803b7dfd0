package app.collection;

import com.android.theme.xiu.app.collection.CollectionPresenter;
import com.android.theme.xiu.app.collection.CollectionPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Each get() builds a new presenter and pulls fresh values from all three providers.
 */
public final class CollectionPresenterFactory implements b_2<CollectionPresenter> {
    private final a_2<CollectionDataSource> model;
    private final a_2<CollectionView> view;
    private final a_2<RxErrorHandler> rxErrorHandler;

    public CollectionPresenterFactory(a_2<CollectionDataSource> model, a_2<CollectionView> view,
                                      a_2<RxErrorHandler> rxErrorHandler) {
        this.model = model;
        this.view = view;
        this.rxErrorHandler = rxErrorHandler;
    }

    @Override
    public CollectionPresenter get() {
        return newInstance(model, view, rxErrorHandler);
    }

    public static CollectionPresenterFactory create(a_2<CollectionDataSource> model, a_2<CollectionView> view,
                                                    a_2<RxErrorHandler> rxErrorHandler) {
        return new CollectionPresenterFactory(model, view, rxErrorHandler);
    }

    /**
     * The error handler is injected only after construction. The presenter constructor must not
     * use it, because it is still unset there.
     */
    public static CollectionPresenter newInstance(a_2<CollectionDataSource> model, a_2<CollectionView> view,
                                                  a_2<RxErrorHandler> rxErrorHandler) {
        CollectionPresenter instance = new CollectionPresenter(model.get(), view.get());
        // This runs before the instance is returned, so callers never see a presenter without its
        // handler.
        CollectionPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
        return instance;
    }
}
