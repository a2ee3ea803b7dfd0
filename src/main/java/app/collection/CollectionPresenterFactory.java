/*
 * Dagger factory for CollectionPresenter. It resolves the data source and view providers,
 * constructs the presenter with them, then injects the RxErrorHandler as a member. Each get call
 * goes through newInstance and produces a new presenter.
 */
package app.collection;

import com.android.theme.xiu.app.collection.CollectionPresenter;
import com.android.theme.xiu.app.collection.CollectionPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionPresenterFactory implements Factory<CollectionPresenter> {
    private final Provider<CollectionDataSource> model;
    private final Provider<CollectionView> view;
    private final Provider<RxErrorHandler> rxErrorHandler;

    public CollectionPresenterFactory(Provider<CollectionDataSource> model, Provider<CollectionView> view,
                                      Provider<RxErrorHandler> rxErrorHandler) {
        this.model = model;
        this.view = view;
        this.rxErrorHandler = rxErrorHandler;
    }

    @Override
    public CollectionPresenter get() {
        // Delegates to the static newInstance, so the instance path and the static path build the
        // presenter in the same steps.
        return newInstance(model, view, rxErrorHandler);
    }

    public static CollectionPresenterFactory create(Provider<CollectionDataSource> model, Provider<CollectionView> view,
                                                    Provider<RxErrorHandler> rxErrorHandler) {
        return new CollectionPresenterFactory(model, view, rxErrorHandler);
    }

    public static CollectionPresenter newInstance(Provider<CollectionDataSource> model, Provider<CollectionView> view,
                                                  Provider<RxErrorHandler> rxErrorHandler) {
        // The presenter is constructed before the error handler is injected, so this factory
        // supplies the handler only after the constructor has returned. All three providers are
        // resolved again on each call.
        CollectionPresenter instance = new CollectionPresenter(model.get(), view.get());
        CollectionPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandler.get());
        return instance;
    }
}
