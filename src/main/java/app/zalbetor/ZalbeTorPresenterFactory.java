package app.zalbetor;

import com.android.theme.xiu.app.setskin.search.ZalbeTorPresenter;
import com.android.theme.xiu.app.setskin.search.ZalbeTorPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Creates ZalbeTorPresenter instances, a new one per get() call, with the error handler injected
 * after construction.
 */
public final class ZalbeTorPresenterFactory implements b_2<ZalbeTorPresenter> {
	private final a_2<ZalbeTorRepository> repository;
	private final a_2<ZalbeTorView> view;
	private final a_2<RxErrorHandler> errorHandler;

	public ZalbeTorPresenterFactory(
			a_2<ZalbeTorRepository> repository,
			a_2<ZalbeTorView> view,
			a_2<RxErrorHandler> errorHandler) {
		this.repository = repository;
		this.view = view;
		this.errorHandler = errorHandler;
	}

	@Override
	public ZalbeTorPresenter get() {
		return provideInstance(repository, view, errorHandler);
	}

	public static ZalbeTorPresenterFactory create(
			a_2<ZalbeTorRepository> repository,
			a_2<ZalbeTorView> view,
			a_2<RxErrorHandler> errorHandler) {
		return new ZalbeTorPresenterFactory(repository, view, errorHandler);
	}

	/** Proxies {@link ZalbeTorPresenter#ZalbeTorPresenter(ZalbeTorRepository, ZalbeTorView)}. */
	public static ZalbeTorPresenter provideInstance(
			a_2<ZalbeTorRepository> repository, a_2<ZalbeTorView> view, a_2<RxErrorHandler> errorHandler) {
		// The constructor runs before the error handler is injected, so it must not rely on it.
		ZalbeTorPresenter instance = new ZalbeTorPresenter(repository.get(), view.get());
		// The handler is set here, before the instance is returned, so callers never see a
		// presenter without it.
		ZalbeTorPresenter_MembersInjector.injectErrorHandler(instance, errorHandler.get());
		return instance;
	}
}
