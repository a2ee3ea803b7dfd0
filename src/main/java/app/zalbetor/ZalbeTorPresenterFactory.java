package app.zalbetor;

import com.android.theme.xiu.app.setskin.search.ZalbeTorPresenter;
import com.android.theme.xiu.app.setskin.search.ZalbeTorPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates ZalbeTorPresenter instances, a new one per get() call, with the error handler injected
 * after construction.
 */
public final class ZalbeTorPresenterFactory implements Factory<ZalbeTorPresenter> {
	private final Provider<ZalbeTorRepository> repository;
	private final Provider<ZalbeTorView> view;
	private final Provider<RxErrorHandler> errorHandler;

	public ZalbeTorPresenterFactory(
			Provider<ZalbeTorRepository> repository,
			Provider<ZalbeTorView> view,
			Provider<RxErrorHandler> errorHandler) {
		this.repository = repository;
		this.view = view;
		this.errorHandler = errorHandler;
	}

	@Override
	public ZalbeTorPresenter get() {
		return provideInstance(repository, view, errorHandler);
	}

	public static ZalbeTorPresenterFactory create(
			Provider<ZalbeTorRepository> repository,
			Provider<ZalbeTorView> view,
			Provider<RxErrorHandler> errorHandler) {
		return new ZalbeTorPresenterFactory(repository, view, errorHandler);
	}

	/** Proxies {@link ZalbeTorPresenter#ZalbeTorPresenter(ZalbeTorRepository, ZalbeTorView)}. */
	public static ZalbeTorPresenter provideInstance(
			Provider<ZalbeTorRepository> repository, Provider<ZalbeTorView> view, Provider<RxErrorHandler> errorHandler) {
		// The constructor runs before the error handler is injected, so it must not rely on it.
		ZalbeTorPresenter instance = new ZalbeTorPresenter(repository.get(), view.get());
		// The handler is set here, before the instance is returned, so callers never see a
		// presenter without it.
		ZalbeTorPresenter_MembersInjector.injectErrorHandler(instance, errorHandler.get());
		return instance;
	}
}
