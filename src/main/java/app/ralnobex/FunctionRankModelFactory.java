package app.ralnobex;

import com.android.theme.xiu.app.wallpaper.rank.home.FunctionRankModel;

import data.RepositoryManager;

import si.b_2;

import ti.a_2;

/**
 * Creates FunctionRankModel instances, building a new one on every get() call instead of caching.
 */
public final class FunctionRankModelFactory implements b_2<FunctionRankModel> {
	private final a_2<RepositoryManager> repository;

	public FunctionRankModelFactory(a_2<RepositoryManager> repository) {
		this.repository = repository;
	}

	@Override
	public FunctionRankModel get() {
		return provideInstance(repository);
	}

	public static FunctionRankModelFactory create(a_2<RepositoryManager> repository) {
		return new FunctionRankModelFactory(repository);
	}

	/** Proxies {@link FunctionRankModel#FunctionRankModel(RepositoryManager)}. */
	public static FunctionRankModel provideInstance(a_2<RepositoryManager> repository) {
		// The repository is resolved when this runs, not when the factory is created.
		return new FunctionRankModel(repository.get());
	}
}
