package app.panorama;

import com.android.theme.xiu.app.play.panorama.PanoramaPlayModel;
import com.android.theme.xiu.app.play.panorama.PanoramaPlayPresenter;
import com.android.theme.xiu.app.play.panorama.PanoramaPlayPresenterInjector;

import contract.PanoramaPlayView;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

/**
 * Builds the PanoramaPlayPresenter for the fragment given as PanoramaModule, then injects the
 * error handler into it.
 */
public final class PanoramaPlayPresenterFactory implements Factory<PanoramaPlayPresenter> {
	private final Provider<PanoramaPlayModel> modelProvider;

	private final Provider<PanoramaModule> viewProvider;

	private final Provider<RxErrorHandler> errorHandlerProvider;

	public PanoramaPlayPresenterFactory(Provider<PanoramaPlayModel> modelProvider, Provider<PanoramaModule> viewProvider,
			Provider<RxErrorHandler> errorHandlerProvider) {
		this.modelProvider = modelProvider;
		this.viewProvider = viewProvider;
		this.errorHandlerProvider = errorHandlerProvider;
	}

	@Override
	public PanoramaPlayPresenter get() {
		PanoramaPlayPresenter presenter = new PanoramaPlayPresenter(modelProvider.get(), (PanoramaPlayView) viewProvider.get());
		PanoramaPlayPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
		return presenter;
	}

	public static PanoramaPlayPresenterFactory create(Provider<PanoramaPlayModel> modelProvider,
			Provider<PanoramaModule> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
		return new PanoramaPlayPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
	}
}
