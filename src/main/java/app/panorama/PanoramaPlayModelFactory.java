package app.panorama;

import com.android.theme.xiu.app.play.panorama.PanoramaPlayModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the PanoramaPlayModel from the app's repository manager; a new model on each get().
 */
public final class PanoramaPlayModelFactory implements Factory<PanoramaPlayModel> {
	private final Provider<IRepositoryManager> repositoryManagerProvider;

	public PanoramaPlayModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
	}

	@Override
	public PanoramaPlayModel get() {
		return newInstance(repositoryManagerProvider.get());
	}

	public static PanoramaPlayModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
		return new PanoramaPlayModelFactory(repositoryManagerProvider);
	}

	public static PanoramaPlayModel newInstance(IRepositoryManager repositoryManager) {
		return new PanoramaPlayModel(repositoryManager);
	}
}
