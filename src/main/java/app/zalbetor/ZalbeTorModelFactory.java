package app.zalbetor;

import com.android.theme.xiu.app.setskin.search.ZalbeTorModel;

import data.RepositoryManager;

import si.b_2;

import ti.a_2;

/**
 * Creates ZalbeTorModel instances, building a new one on every get() call instead of caching.
 */
public final class ZalbeTorModelFactory implements b_2<ZalbeTorModel> {
	private final a_2<RepositoryManager> repository;

	public ZalbeTorModelFactory(a_2<RepositoryManager> repository) {
		this.repository = repository;
	}

	@Override
	public ZalbeTorModel get() {
		return provideInstance(repository);
	}

	public static ZalbeTorModelFactory create(a_2<RepositoryManager> repository) {
		return new ZalbeTorModelFactory(repository);
	}

	/** Proxies {@link ZalbeTorModel#ZalbeTorModel(RepositoryManager)}. */
	public static ZalbeTorModel provideInstance(a_2<RepositoryManager> repository) {
		// The repository is resolved when this runs, not when the factory is created.
		return new ZalbeTorModel(repository.get());
	}
}
