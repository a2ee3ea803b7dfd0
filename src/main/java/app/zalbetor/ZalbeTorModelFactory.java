package app.zalbetor;

import com.android.theme.xiu.app.setskin.search.ZalbeTorModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates ZalbeTorModel instances, building a new one on every get() call instead of caching.
 */
public final class ZalbeTorModelFactory implements Factory<ZalbeTorModel> {
	private final Provider<IRepositoryManager> repository;

	public ZalbeTorModelFactory(Provider<IRepositoryManager> repository) {
		this.repository = repository;
	}

	@Override
	public ZalbeTorModel get() {
		return provideInstance(repository);
	}

	public static ZalbeTorModelFactory create(Provider<IRepositoryManager> repository) {
		return new ZalbeTorModelFactory(repository);
	}

	/** Proxies {@link ZalbeTorModel#ZalbeTorModel(IRepositoryManager)}. */
	public static ZalbeTorModel provideInstance(Provider<IRepositoryManager> repository) {
		// The repository is resolved when this runs, not when the factory is created.
		return new ZalbeTorModel(repository.get());
	}
}
