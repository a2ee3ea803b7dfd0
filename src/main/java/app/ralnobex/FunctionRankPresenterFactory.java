package app.ralnobex;

import com.android.theme.xiu.app.wallpaper.rank.home.FunctionRankPresenter;
import com.android.theme.xiu.app.wallpaper.rank.home.FunctionRankPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

/**
 * Creates FunctionRankPresenter instances, a new one per get() call, with the error handler
 * injected after construction.
 */
public final class FunctionRankPresenterFactory implements b_2<FunctionRankPresenter> {
	private final a_2<FunctionRankRepository> repository;
	private final a_2<FunctionRankView> view;
	private final a_2<RxErrorHandler> errorHandler;

	public FunctionRankPresenterFactory(
			a_2<FunctionRankRepository> repository,
			a_2<FunctionRankView> view,
			a_2<RxErrorHandler> errorHandler) {
		this.repository = repository;
		this.view = view;
		this.errorHandler = errorHandler;
	}

	@Override
	public FunctionRankPresenter get() {
		return provideInstance(repository, view, errorHandler);
	}

	public static FunctionRankPresenterFactory create(
			a_2<FunctionRankRepository> repository,
			a_2<FunctionRankView> view,
			a_2<RxErrorHandler> errorHandler) {
		return new FunctionRankPresenterFactory(repository, view, errorHandler);
	}

	/** Proxies {@link FunctionRankPresenter#FunctionRankPresenter(FunctionRankRepository, FunctionRankView)}. */
	public static FunctionRankPresenter provideInstance(
			a_2<FunctionRankRepository> repository, a_2<FunctionRankView> view, a_2<RxErrorHandler> errorHandler) {
		// The constructor runs before the error handler is injected, so it must not rely on it.
		FunctionRankPresenter instance = new FunctionRankPresenter(repository.get(), view.get());
		// The handler is set here, before the instance is returned, so callers never see a
		// presenter without it.
		FunctionRankPresenter_MembersInjector.injectErrorHandler(instance, errorHandler.get());
		return instance;
	}
}
