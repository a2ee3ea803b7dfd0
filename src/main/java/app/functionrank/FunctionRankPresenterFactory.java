/*
 * Builds FunctionRankPresenter for Dagger in two steps: constructor injection with a
 * FunctionRankRepository and a FunctionRankView, then field injection of an RxErrorHandler through
 * FunctionRankPresenterMembersInjector. The three providers are stored at construction and queried
 * anew on every get(), so each call yields a separate presenter.
 */
package app.functionrank;

import com.android.theme.xiu.app.wallpaper.rank.home.FunctionRankPresenter;
import com.android.theme.xiu.app.wallpaper.rank.home.FunctionRankPresenterMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FunctionRankPresenterFactory implements Factory<FunctionRankPresenter> {
	private final Provider<FunctionRankRepository> repository;
	private final Provider<FunctionRankView> view;
	private final Provider<RxErrorHandler> errorHandler;

	public FunctionRankPresenterFactory(
			Provider<FunctionRankRepository> repository,
			Provider<FunctionRankView> view,
			Provider<RxErrorHandler> errorHandler) {
		this.repository = repository;
		this.view = view;
		this.errorHandler = errorHandler;
	}

	@Override
	public FunctionRankPresenter get() {
		return provideInstance(repository, view, errorHandler);
	}

	public static FunctionRankPresenterFactory create(
			Provider<FunctionRankRepository> repository,
			Provider<FunctionRankView> view,
			Provider<RxErrorHandler> errorHandler) {
		// Only wraps the providers; none of them is called until get() runs.
		return new FunctionRankPresenterFactory(repository, view, errorHandler);
	}

	/** Proxies {@link FunctionRankPresenter#FunctionRankPresenter(FunctionRankRepository, FunctionRankView)}. */
	public static FunctionRankPresenter provideInstance(
			Provider<FunctionRankRepository> repository, Provider<FunctionRankView> view, Provider<RxErrorHandler> errorHandler) {
		FunctionRankPresenter instance = new FunctionRankPresenter(repository.get(), view.get());
		// The error handler is set only after the constructor returns, so the presenter's
		// constructor cannot rely on it being present.
		FunctionRankPresenterMembersInjector.injectErrorHandler(instance, errorHandler.get());
		return instance;
	}
}
