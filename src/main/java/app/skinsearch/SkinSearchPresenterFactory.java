package app.skinsearch;

import com.android.theme.xiu.app.setskin.search.SkinSearchPresenter;
import com.android.theme.xiu.app.setskin.search.SkinSearchPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates SkinSearchPresenter instances, a new one per get() call, with the error handler injected
 * after construction.
 */
public final class SkinSearchPresenterFactory implements Factory<SkinSearchPresenter> {
	private final Provider<SkinSearchRepository> repository;
	private final Provider<SkinSearchView> view;
	private final Provider<RxErrorHandler> errorHandler;

	public SkinSearchPresenterFactory(
			Provider<SkinSearchRepository> repository,
			Provider<SkinSearchView> view,
			Provider<RxErrorHandler> errorHandler) {
		this.repository = repository;
		this.view = view;
		this.errorHandler = errorHandler;
	}

	@Override
	public SkinSearchPresenter get() {
		return provideInstance(repository, view, errorHandler);
	}

	public static SkinSearchPresenterFactory create(
			Provider<SkinSearchRepository> repository,
			Provider<SkinSearchView> view,
			Provider<RxErrorHandler> errorHandler) {
		return new SkinSearchPresenterFactory(repository, view, errorHandler);
	}

	/** Proxies {@link SkinSearchPresenter#SkinSearchPresenter(SkinSearchRepository, SkinSearchView)}. */
	public static SkinSearchPresenter provideInstance(
			Provider<SkinSearchRepository> repository, Provider<SkinSearchView> view, Provider<RxErrorHandler> errorHandler) {
		// The constructor runs before the error handler is injected, so it must not rely on it.
		SkinSearchPresenter instance = new SkinSearchPresenter(repository.get(), view.get());
		// The handler is set here, before the instance is returned, so callers never see a
		// presenter without it.
		SkinSearchPresenter_MembersInjector.injectErrorHandler(instance, errorHandler.get());
		return instance;
	}
}
