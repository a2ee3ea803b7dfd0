package app.setcallvideo.di;

import android.app.Application;
import com.android.theme.xiu.app.setcallvideo.VideoSetModel;
import com.android.theme.xiu.app.setcallvideo.VideoSetModelMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoSetModelFactory implements Factory<VideoSetModel> {
	private final Provider<IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public VideoSetModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public VideoSetModel get() {
		VideoSetModel result = new VideoSetModel(repositoryManagerProvider.get());
		VideoSetModelMembersInjector.injectGson(result, gsonProvider.get());
		VideoSetModelMembersInjector.injectApplication(result, applicationProvider.get());
		return result;
	}

	public static VideoSetModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
			Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		return new VideoSetModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}
}
