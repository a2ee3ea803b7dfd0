package app.setcallvideo.di;

import com.android.theme.xiu.app.setcallvideo.VideoSetModel;
import com.android.theme.xiu.app.setcallvideo.VideoSetPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoSetPresenterFactory implements Factory<VideoSetPresenter> {
	private final Provider<VideoSetModel> modelProvider;
	private final Provider<VideoSetViewContract> viewProvider;

	public VideoSetPresenterFactory(Provider<VideoSetModel> modelProvider, Provider<VideoSetViewContract> viewProvider) {
		this.modelProvider = modelProvider;
		this.viewProvider = viewProvider;
	}

	@Override
	public VideoSetPresenter get() {
		return new VideoSetPresenter(modelProvider.get(), viewProvider.get());
	}

	public static VideoSetPresenterFactory create(Provider<VideoSetModel> modelProvider,
			Provider<VideoSetViewContract> viewProvider) {
		return new VideoSetPresenterFactory(modelProvider, viewProvider);
	}
}
